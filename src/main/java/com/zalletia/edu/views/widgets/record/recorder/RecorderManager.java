/*
 * Records microphone audio as raw 16-bit PCM, one file per stretch of recording, and later merges
 * those files. A singleton holds the AudioRecord, the base file name, the segment names and a
 * status shared with a worker thread. startRecord launches recordLoop on a new thread, which opens
 * the next segment file and copies reads into it while the status is START. pauseRecord and
 * stopRecord change the status and join that thread. A Timer posts ticks through a Handler that
 * reports elapsed seconds. finishRecording merges all segments and converts them to MP3, and
 * audition does the same for the last segment only and plays it.
 */
package com.zalletia.edu.views.widgets.record.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;

import com.zalletia.edu.app.VoleApplication;
import com.zalletia.edu.util.FileUtils;
import com.zalletia.edu.util.LogUtil;
import com.zalletia.edu.util.ThreadUtil;
import com.zalletia.edu.views.widgets.record.AudioPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecorderManager {
    //音频输入-麦克风
    private final static int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    //采用频率
    private final static int SAMPLE_RATE = 16000;
    //声道 单声道
    private final static int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    //编码
    private final static int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    //缓冲区字节大小
    private int bufferSize = 0;

    //录音对象
    private AudioRecord audioRecord;

    /**
     * Lifecycle: initRecorder or initDefaultRecorder sets READY and the recording thread sets
     * START. pauseRecord sets PAUSE. stopRecord and reset return to NO_READY, after which a new
     * init is required.
     */
    public enum RecordStatus {
        /**
         * STATUS_STOP is set only briefly inside stopRecord, just before the recorder is released.
         */
        STATUS_NO_READY, STATUS_READY, STATUS_START, STATUS_PAUSE, STATUS_STOP
    }

    //录音文件名
    private String fileName;

    //录音状态
    private volatile RecordStatus status = RecordStatus.STATUS_NO_READY;

    /**
     * Base names of the PCM segments in recording order; FileUtils.getPcmFilePath turns each name
     * into a path.
     */
    private List<String> segments = new ArrayList<>();

    private Timer timer;
    private TimerTask timerTask;
    private TickHandler tickHandler = new TickHandler();
    private RecordListener listener;
    private Thread recordThread;

    Object lock = new Object();

    /**
     * 获取录音对象的状态
     *
     * @return
     */

    public RecordStatus getStatus() {
        return status;
    }

    //单例模式
    private static RecorderManager instance;

    private RecorderManager() {
    }

    /**
     * 录音Manager的实例
     *
     * @return
     */
    public static RecorderManager getInstance() {
        // Built lazily on the first call; every caller then shares the one recorder, its status
        // and its segments.
        if (instance == null) {
            instance = new RecorderManager();
        }
        return instance;
    }

    /**
     * 创建录音对象
     *
     */
    public void initRecorder(String fileName, int audioSource, int sampleRate, int channelConfig, int audioFormat) {
        //获得缓冲区字节大小
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        //创建AudioRecord对象
        audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
        // This name is the base of every segment name until reset or a successful finishRecording
        // clears it.
        this.fileName = fileName;
        status = RecordStatus.STATUS_READY;
    }

    /**
     * The fixed constants give mono 16 kHz 16-bit PCM, which matches the header that
     * PcmManager.mergeToWav writes.
     */
    public void initDefaultRecorder(String fileName) {
        //获得缓冲区字节大小
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
        //创建AudioRecord对象
        audioRecord = new AudioRecord(AUDIO_SOURCE, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize);
        this.fileName = fileName;
        status = RecordStatus.STATUS_READY;
    }

    private void startTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                tickHandler.sendEmptyMessage(1);
            }
        };
        // A delay of 0 makes the first tick fire at once, followed by one every 1000 ms, each
        // posting what = 1.
        timer.schedule(timerTask, 0, 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * The counter is not cleared by pauseRecord, only by stopRecord. For example, ticks report 0
     * to 3 and leave it at 4; pausing and resuming then reports 4 at once, because the restarted
     * timer has no delay.
     */
    private int elapsedSeconds = 0;

    private class TickHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The listener receives the value before the increment, and messages with any other
            // what value do nothing here.
            if (msg.what == 1 && listener != null) {
                listener.onTick(elapsedSeconds);
                elapsedSeconds++;
            }
        }
    }


    /**
     * 开始录音
     *
     */
    public void startRecord(RecordListener listener) {
        // Requires READY or PAUSE with a non-empty file name; otherwise it throws, after the
        // listener has already been stored.
        this.listener = listener;
        if (status == RecordStatus.STATUS_NO_READY || TextUtils.isEmpty(fileName)) {
            throw new IllegalStateException("录音尚未初始化,请检查是否禁止了录音权限~");
        }
        if (status == RecordStatus.STATUS_START) {
            throw new IllegalStateException("正在录音");
        }
        LogUtil.logDebug( "===startRecord===" + audioRecord.getState());
        // Capture begins before the worker starts, so the worker's first read already has a
        // started recorder.
        audioRecord.startRecording();

        Runnable runnable = () -> recordLoop();
        recordThread = new Thread(runnable);
        recordThread.start();
        tickHandler.sendEmptyMessageDelayed(111, 1000);
        startTimer();
    }

    /**
     * 暂停录音
     */
    public void pauseRecord() {
        // The timer stops even if this then throws. Setting PAUSE ends recordLoop's loop, which
        // closes the current segment file before this returns.
        LogUtil.logDebug( "===pauseRecord===");
        stopTimer();
        if (status != RecordStatus.STATUS_START) {
            throw new IllegalStateException("没有在录音");
        } else {
            // Stopping the AudioRecord lets a blocked read in recordLoop return; the status change
            // then ends its loop.
            audioRecord.stop();
            status = RecordStatus.STATUS_PAUSE;
            awaitRecordLoop();
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        // AudioRecord is stopped and released only if recording had started, and only once
        // recordLoop has ended. Afterwards status is NO_READY.
        elapsedSeconds = 0;
        LogUtil.logDebug( "===stopRecord===");
        stopTimer();
        // Before any recording has started there is nothing to stop or release, so only the
        // counter and the timer are cleared.
        if (status == RecordStatus.STATUS_NO_READY || status == RecordStatus.STATUS_READY) {
            LogUtil.logError( "录音尚未开始");
        } else {
            audioRecord.stop();
            status = RecordStatus.STATUS_STOP;
            awaitRecordLoop();
            releaseRecorder();
        }
    }

    /**
     * Waits for the recording thread to leave its loop, so that no two loops overlap and the
     * recorder is not released under a read.
     */
    private void awaitRecordLoop() {
        try {
            // recordThread is always set here: START, and so PAUSE and STOP, are reached only
            // after startRecord has created the thread.
            recordThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that join cleared when it threw.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 释放资源
     */
    public void releaseRecorder() {
        // Unlike reset, this keeps the segment list and the base name.
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = RecordStatus.STATUS_NO_READY;
    }

    /**
     * Forgets the segment names only; the PCM files stay on disk.
     */
    public void clearSegments() {
        if (segments != null) {
            segments.clear();
        }
    }
    /**
     * Full teardown: forgets the segments and the base name, releases the recorder and requires a
     * fresh init before recording again.
     */
    public void reset() {
        segments.clear();
        fileName = null;
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = RecordStatus.STATUS_NO_READY;
    }

    private void recordLoop() {

        byte data[] = new byte[bufferSize];
        String file = fileName;
        FileOutputStream os = null;
        try {

            // The first stretch uses the base name, and each one after a pause adds the current
            // segment count. For example, base "rec" gives "rec", then "rec1", then "rec2".
            if (status == RecordStatus.STATUS_PAUSE) {
                file = file + segments.size();
            }

            // The name is added before the file opens. If opening fails, it is removed again and
            // the loop below still runs, but it discards what it reads because os is null.
            segments.add(file);
            String fileName = FileUtils.getPcmFilePath(file);
            File f = new File(fileName);

            // Deleting an old file of the same name makes the segment start empty.
            if (f.exists()) {
                f.delete();
            }
            os = new FileOutputStream(f);
        } catch (IllegalStateException e) {
            LogUtil.logError("RecorderManager" + e.getMessage() );
            throw new IllegalStateException(e.getMessage());
        } catch (FileNotFoundException e) {
            LogUtil.logError("RecorderManager" + e.getMessage());
            segments.remove(file);
        }
        // START is set here on the worker thread, after the file is open, and not in startRecord.
        status = RecordStatus.STATUS_START;

        // The status is volatile, so a pause or stop from another thread ends this loop on its
        // next check.
        while (status == RecordStatus.STATUS_START) {
            int bufferReadResult = audioRecord.read(data, 0, bufferSize);

            // Only the bytes read are written: a read cut short by stop returns fewer than the
            // buffer holds, and an error returns less than 0.
            if (bufferReadResult > 0) {
                if (os != null) {
                    try {
                        os.write(data, 0, bufferReadResult);
                    } catch (IOException e) {
                        LogUtil.logError("RecorderManager" + e.getMessage());
                    }
                }
            }

        }
        // Closing here, before the join in pauseRecord or stopRecord returns, means the segment is
        // complete by the time it can be merged.
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                LogUtil.logError("RecorderManager" + e.getMessage());
            }
        }
    }

    /**
     * Reads samples as shorts and turns their mean square into decibels. For example, every sample
     * at 1000 gives a mean of 1,000,000 and 10 · log10 of that is 60 dB.
     */
    private void measureVolume(RecordListener listener) {
        short[] buffer = new short[bufferSize];
        int audioRecordState;
        while (status == RecordStatus.STATUS_START) {
            audioRecordState = audioRecord.read(buffer, 0, bufferSize);
            long v = 0;
            for (int i = 0; i < buffer.length; i++) {
                v += buffer[i] * buffer[i];
            }
            double mean = v / (double) audioRecordState;
            double db = 10 * Math.log10(mean);
            LogUtil.logDebug("分贝值:" + db);
            listener.onVolume(db);

        }
    }

    public void finishRecording() {
        // With no segments nothing happens and the listener is never called.
        if (segments.size() > 0) {
            List<String> pcmFiles = new ArrayList<>();
            for (String file : segments) {
                // Full PCM paths in recording order, so the merge plays the segments back in the
                // order they were recorded.
                pcmFiles.add(FileUtils.getPcmFilePath(file));
            }
            mergeAndConvert(pcmFiles);
        }
    }

    private void mergeAndConvert(List<String> pcmFiles) {
        Runnable runnable = () -> {
            // The WAV file is named after the base name, and the PCM sources are deleted once the
            // merge succeeds. A failed merge throws inside the background task.
            if (PcmManager.mergeToWav(pcmFiles, FileUtils.getWavFilePath(fileName), true)) {
                LogUtil.logDebug("录音合成成功" + FileUtils.getWavFilePath(fileName));
                PcmManager.convertToMp3(VoleApplication.getContext(), FileUtils.getWavFilePath(fileName), new IConvertCallback() {
                    @Override
                    public void onSuccess(File convertedFile) {
                        LogUtil.logDebug("mp3 转换成功");
                        // Reports to the listener given by the most recent startRecord.
                        listener.onFileReady(convertedFile.getPath());
                    }

                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        LogUtil.logError("mp3 转换失败");
                    }
                });
                // Runs as soon as convertToMp3 returns, not when conversion ends; the callback
                // does not read either of these fields.
                segments.clear();
                fileName = null;
            } else {
                LogUtil.logError("RecorderManager mergePCMFilesToWAVFile fail");
                throw new IllegalStateException("mergePCMFilesToWAVFile fail");
            }
        };
        ThreadUtil.INSTANCE.startTask(runnable);
    }

    public void audition() {
        mergeLastSegment();
    }
    private void mergeLastSegment() {
        Runnable runnable = () -> {
            // Picks the last segment: index 2 of three, or index 0 of one. It needs at least one
            // segment, because get throws on an empty list.
            int lastSegmentIndex = 0;
            if (segments.size() > 1) {
                lastSegmentIndex = segments.size() - 1;
            }
            String fileName = segments.get(lastSegmentIndex);
            List<String> pcmFiles = new ArrayList<>();
            pcmFiles.add(FileUtils.getPcmFilePath(fileName));
            // Keeping the PCM file (false) lets finishRecording still merge this segment later;
            // the WAV file takes the segment's name.
            if (PcmManager.mergeToWav(pcmFiles, FileUtils.getWavFilePath(fileName), false)) {
                convertAndPlay(FileUtils.getWavFilePath(fileName));
            }
        };

        ThreadUtil.INSTANCE.startTask(runnable);
    }

    private void convertAndPlay(String wavFileName) {
        PcmManager.convertToMp3(VoleApplication.getContext(), wavFileName, new IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {
                // A null listener means nothing runs when playback ends, and this call cuts off
                // any earlier playback.
                AudioPlayer.play(convertedFile.getPath(), null);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
    }
}
