/*
 * Writes 16-bit PCM audio as a WAV file. open truncates the file and writes a 44-byte header with
 * zero lengths, write appends raw bytes and counts them, and close seeks back to rewrite the
 * header with the final size. Calls go open, then any number of writes, then close; writes before
 * open or after close are dropped.
 */
package com.gardenor.asr.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 把16位PCM录音写成wav文件：open写入44字节头，write追加数据，close回填长度
 */
public class WavFileWriter {

    private static final int HEADER_SIZE = 44;

    private final int channel;
    private final int sampleRate;
    private RandomAccessFile file;
    private int dataSize;

    public WavFileWriter(int channel, int sampleRate) {
        this.channel = channel;
        this.sampleRate = sampleRate;
    }

    public boolean open(String path) {
        try {
            File f = new File(path);
            if (f.getParentFile() != null) {
                f.getParentFile().mkdirs();
            }
            file = new RandomAccessFile(f, "rw");
            // Truncating matters when the path already holds a longer file, whose old bytes would
            // otherwise trail the new data.
            file.setLength(0);
            dataSize = 0;
            file.write(header(0));
            return true;
        } catch (IOException e) {
            ASRLogger.e(e, "WavFileWriter open");
            if (file != null) {
                closeFile();
            }
            file = null;
            return false;
        }
    }

    public void write(byte[] data, int offset, int length) {
        if (file == null) {
            return;
        }
        try {
            file.write(data, offset, length);
            // Counted only after a successful write, so a failed write is logged and adds nothing
            // to the header length.
            dataSize += length;
        } catch (IOException e) {
            ASRLogger.e(e, "WavFileWriter write");
        }
    }

    public void close() {
        if (file == null) {
            return;
        }
        try {
            file.seek(0);
            file.write(header(dataSize));
        } catch (IOException e) {
            ASRLogger.e(e, "WavFileWriter close");
        }
        // The file is closed even if the header rewrite failed, which leaves the zero-length
        // header in place.
        closeFile();
        file = null;
    }

    private void closeFile() {
        try {
            file.close();
        } catch (IOException e) {
            ASRLogger.e(e, "WavFileWriter close");
        }
    }

    private byte[] header(int size) {
        // Example: 16000 Hz mono gives 16000*1*2 = 32000 bytes per second and a block align of 2.
        int byteRate = sampleRate * channel * 2;
        byte[] h = new byte[HEADER_SIZE];
        put(h, 0, "RIFF");
        // The RIFF size covers everything after these first 8 bytes: 36 header bytes plus the
        // data.
        putInt(h, 4, 36 + size);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        // 16 is the size of the fmt chunk, and the following 1 marks uncompressed PCM.
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channel);
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        putShort(h, 32, channel * 2);
        putShort(h, 34, 16);
        put(h, 36, "data");
        putInt(h, 40, size);
        return h;
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            h[at + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Little-endian: the low 16 bits come first, then the high 16 bits, each written low byte
     * first.
     */
    private static void putInt(byte[] h, int at, int v) {
        putShort(h, at, v & 0xFFFF);
        putShort(h, at + 2, v >>> 16);
    }

    private static void putShort(byte[] h, int at, int v) {
        h[at] = (byte) (v & 0xFF);
        h[at + 1] = (byte) ((v >> 8) & 0xFF);
    }
}
