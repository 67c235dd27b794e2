/*
 * Holds the fields of a 44-byte PCM WAV header and serialises them in file order with toBytes: the
 * RIFF chunk, the fmt chunk, then the data chunk header. writeInt and writeShort emit numbers
 * little-endian, and the four-character ids are written one byte per char. Callers fill the
 * numeric fields before calling toBytes, and PcmManager.mergeToWav checks that the result is 44
 * bytes.
 */
package com.zalletia.edu.views.widgets.record.recorder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeader {
    /**
     * RIFF Chunk
     */
    public final char[] riffId = new char[] {'R', 'I', 'F', 'F'}; // RIFF  4

    public int riffSize; // 丛这里一直到文件末尾的byte数 4
    public char[] riffType = new char[] {'W', 'A', 'V', 'E'}; // 'WAVE'  4

    /**
     * format Chunk
     */
    public char[] formatId = new char[] {'f', 'm', 't', ' '}; // 'fmt ' chunk  4
    public int formatSize;       // 4
    public short audioFormat;    // 2
    public short channels;       // 2
    public int sampleRate;       // 4
    public int byteRate;         // 4
    public short blockAlign;     // 2
    public short bitsPerSample;  // 2

    /**
     * data Chunk
     */
    public char[] dataId = new char[] {'d', 'a', 't', 'a'}; // 4
    public int dataSize; // 4

    /**
     * 保存文件的字节顺序是低字节在前，高字节在后
     *
     * @return wav文件的头部
     * @throws IOException
     */
    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        writeChars(bos, riffId);
        writeInt(bos, riffSize);
        writeChars(bos, riffType);

        writeChars(bos, formatId);
        writeInt(bos, formatSize);
        writeShort(bos, audioFormat);
        writeShort(bos, channels);
        writeInt(bos, sampleRate);
        writeInt(bos, byteRate);
        writeShort(bos, blockAlign);
        writeShort(bos, bitsPerSample);

        writeChars(bos, dataId);
        writeInt(bos, dataSize);

        bos.flush();
        byte[] r = bos.toByteArray();
        bos.close();
        return r;
    }

    /**
     * 这里主要考虑的是int是4byte的
     * byte是8位,右移一般多少位要弄对
     *
     * @param bos 输出流
     * @param v 写入字节
     * @throws IOException
     */
    private void writeShort(ByteArrayOutputStream bos, int v) throws IOException {
        byte[] tmp = new byte[2];
        // The shifts isolate bits 8-15 and bits 0-7, low byte first. For example, bitsPerSample 16
        // is written as 0x10 0x00.
        tmp[1] = (byte) (v << 16 >> 24);
        tmp[0] = (byte) (v << 24 >> 24);

        bos.write(tmp);
    }

    /**
     * 这里主要考虑的是int是4byte的
     * byte是8位,右移一般多少位要弄对
     *
     * @param bos 输出流
     * @param v   写入字节
     * @throws IOException
     */
    private void writeInt(ByteArrayOutputStream bos, int v) throws IOException {
        byte[] tmp = new byte[4];
        // Bytes are written from lowest to highest. For example, sampleRate 16000 (0x00003E80)
        // becomes 0x80 0x3E 0x00 0x00.
        tmp[3] = (byte) (v >> 24);
        tmp[2] = (byte) (v << 8 >> 24);
        tmp[1] = (byte) (v << 16 >> 24);
        tmp[0] = (byte) (v << 24 >> 24);
        bos.write(tmp);
    }

    /**
     * 将char数组写入流
     *
     * @param bos 输出流
     * @param v   写入的数组
     */
    private void writeChars(ByteArrayOutputStream bos, char[] v) {
        for (int i = 0; i < v.length; i++) {
            // The cast keeps only the low 8 bits of each char, which holds the whole value of the
            // ASCII ids used here.
            bos.write((byte) v[i]);
        }
    }
}
