/*
 * Turns raw recorded audio into playable files. mergeToWav concatenates PCM files behind a 44-byte
 * WAV header built with WavHeader, fixed to 16-bit mono at 16 kHz. decodeAmr encodes PCM to AMR
 * through a platform class found by reflection. convertToMp3 loads the AndroidAudioConverter
 * library's FFmpeg when needed, then converts a WAV file to MP3 and reports through the given
 * callback. RecorderManager chains mergeToWav and then convertToMp3.
 */
package com.zalletia.edu.views.widgets.record.recorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.zalletia.edu.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PcmManager {//合并pcm文件
    /**
     * The header is 12 bytes of RIFF chunk, 24 of fmt chunk and 8 of data chunk header, as
     * WavHeader.toBytes writes them.
     */
    private static final int WAV_HEADER_SIZE = 44;

    private static final int BUFFER_SIZE = 1024;

    /**
     * 合并pcm文件为wav文件
     * @param pcmFiles 等待合并的pcm文件
     * @param outputFile 合并到wav文件的输出位置
     * @param deleteOriginal 是否删除原始的pcm文件
     * @return 是否合并成功
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean mergeToWav(List<String> pcmFiles, String outputFile, boolean deleteOriginal) {
        // Total PCM bytes across all inputs; this becomes the data size in the header.
        int fileSize = 0;
        File[] files = new File[pcmFiles.size()];
        File wavFile;
        for (int i = 0, len = pcmFiles.size(); i < len; i++) {
            files[i] = new File(pcmFiles.get(i));
            fileSize += files[i].length();
        }

        WavHeader header = new WavHeader();
        // riffSize counts everything after the 8-byte RIFF id and size fields. For example, 64000
        // PCM bytes (two seconds) give riffSize 64036 and dataSize 64000.
        header.riffSize = fileSize + (WAV_HEADER_SIZE - 8);
        header.formatSize = 16;
        header.bitsPerSample = 16;
        header.channels = 1;
        header.audioFormat = 1;
        header.sampleRate = 16000;
        // As RecorderManager records: mono at 16 kHz. blockAlign is 1 * 16 / 8 = 2 bytes per frame,
        // so byteRate is 2 * 16000 = 32000 bytes per second.
        header.blockAlign = (short)(header.channels * header.bitsPerSample / 8);
        header.byteRate = header.blockAlign * header.sampleRate;
        header.dataSize = fileSize;
        byte[] h;
        try {
            h = header.toBytes();
        } catch (IOException e) {
            Log.e("PcmManager", e.getMessage());
            return false;
        }

        // Refuses to write a file whose header is not exactly the expected 44 bytes.
        if (h.length != WAV_HEADER_SIZE) {
            return false;
        }

        wavFile = new File(outputFile);
        // Any earlier output is removed so the merge always starts from an empty file.
        if (wavFile.exists()) {
            wavFile.delete();
        }

        // Both streams are closed on failure too.
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(outputFile))) {
            byte[] buff = new byte[4096];
            os.write(h, 0, h.length);
            // Files are appended in list order, so the order of segments is the order of playback.
            for (int i = 0, len = pcmFiles.size(); i < len; i++) {
                try (InputStream is = new BufferedInputStream(new FileInputStream(files[i]))) {
                    int ne = is.read(buff);
                    while(ne != -1) {
                        os.write(buff, 0, ne);
                        ne = is.read(buff);
                    }
                }
            }
        } catch (IOException e) {
            LogUtil.logError("PcmManager" + e.getMessage());
            return false;
        }

        // The sources are deleted only after a complete write; on any failure above, the PCM files
        // stay.
        if (deleteOriginal) {
            deleteFiles(pcmFiles);
        }

        LogUtil.logInfo("PcmManager"+"mergePCMFilesToWAVFile  success!"+new SimpleDateFormat("yyyy-MM-dd hh:mm").format(new Date()));
        return true;
    }


    /**
     * The six-byte magic that starts an AMR-NB file.
     */
    private static final byte[] AMR_HEADER = new byte[] { '#', '!', 'A', 'M', 'R', '\n' };

    /**
     * Encodes a PCM file into an AMR file via android.media.AmrInputStream
     **/
    public static boolean decodeAmr(String sourceFile, String outFile) {
        // The class is looked up by name at run time. Any failure, including the class being
        // absent, returns false. Both files are closed either way.
        try (FileInputStream inputStream = new FileInputStream(sourceFile);
             FileOutputStream outputStream = new FileOutputStream(outFile)) {
            Class<?> cla = Class.forName("android.media.AmrInputStream");
            Method[] method = cla.getMethods();
            outputStream.write(AMR_HEADER);
            Object amrInputStream = cla.getConstructor(InputStream.class).newInstance(inputStream);

            // Takes the first public read method with three parameters, i.e. read(byte[], int,
            // int), and copies until it returns 0 or -1.
            for (Method m : method) {
                Class<?>[] cas = m.getParameterTypes();
                if ("read".equals(m.getName()) && cas.length == 3) {
                    byte[] bs = new byte[1024];
                    int i;
                    while ((i = (Integer) m.invoke(amrInputStream, bs, 0, 1024)) > 0) {
                        outputStream.write(bs, 0, i);
                    }
                    break;
                }
            }
            // Closes the AMR stream through its own close method before reporting success.
            for (Method m : method) {
                if ("close".equals(m.getName())) {
                    m.invoke(amrInputStream);
                    break;
                }
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * 转化为Mp3
     * @param wavFile 需要转换为mp3的wav文件
     */
    public static void convertToMp3(Context context, String wavFile, IConvertCallback callback) {
        LogUtil.logDebug("ffmpeg is loaded" + AndroidAudioConverter.isLoaded());
        // Loading is asynchronous: conversion starts from onSuccess, and a load failure is passed
        // to the caller's onFailure.
        if (!AndroidAudioConverter.isLoaded()) {
            AndroidAudioConverter.load(context, new ILoadCallback() {
                @Override
                public void onSuccess() {
                    LogUtil.logDebug("ffmpeg loaded success");
                    doConvertToMp3(context, wavFile, callback);
                }

                @Override
                public void onFailure(Exception e) {
                    LogUtil.logDebug("ffmpeg loaded onFailure");
                    e.printStackTrace();
                    callback.onFailure(e);
                }
            });
        } else {
            doConvertToMp3(context, wavFile, callback);
        }
    }

    /**
     * The converted file, or the error, is delivered through callback.
     */
    private static void doConvertToMp3(Context context, String wavFile, IConvertCallback callback) {
        File file = new File(wavFile);
        AndroidAudioConverter.with(context)
            .setFile(file)
            .setFormat(AudioFormat.MP3)
            .setCallback(callback)
            .convert();
    }


    /**
     * 这里提供一个静态方法，用于根据一组路径删除对应的文件
     *
     * @param filePaths
     */
    private static void deleteFiles(List<String> filePaths) {
        // Paths that do not exist are skipped, and the result of delete is not checked.
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
