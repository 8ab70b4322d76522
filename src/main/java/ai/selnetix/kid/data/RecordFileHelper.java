/*
 * Streams raw PCM frames from a recorder into a RandomAccessFile at dstPath, acting as a
 * RecordListener. onStart truncates the file and reserves the header, onFrame appends bytes, and
 * onStop or onError fill in the header and close the file. setDstPath must be called before
 * onStart, and the open file is the only state the callbacks share.
 */
package ai.selnetix.kid.data;

import com.gardenor.basiclib.common.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音保存: writes the frames of one recording to dstPath as a WAV file (16 kHz, 16-bit, mono; the
 * header's sizes are filled in when the recording stops).
 */
public class RecordFileHelper implements RecordListener {
    private static final String TAG = "RecordFileHelper";
    private String dstPath;
    private RandomAccessFile file;

    public void setDstPath(String dstPath) {
        this.dstPath = dstPath;
    }

    @Override
    public void onStart() {
        try {
            File f = new File(dstPath);
            if (f.getParentFile() != null) {
                f.getParentFile().mkdirs();
            }
            file = new RandomAccessFile(f, "rw");
            // Truncating matters when dstPath already holds an older recording, since its stale
            // tail would otherwise be counted as audio data.
            file.setLength(0);
            // Zero-filled placeholder for the 44-byte header, which close() overwrites once the
            // data length is known.
            file.write(new byte[44]);
        } catch (IOException e) {
            LogUtil.exception(TAG, e);
            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
            // With file null, onFrame writes nothing and close() returns at once.
            file = null;
        }
    }

    @Override
    public boolean onFrame(byte[] frame, int readSize) {
        try {
            if (file != null) {
                file.write(frame, 0, readSize);
            }
        } catch (IOException e) {
            LogUtil.exception(TAG, e);
        }
        // Always true, so this listener never asks the recorder to stop, even after a write error.
        return true;
    }

    @Override
    public void onStop() {
        close();
    }

    @Override
    public void onVolume(int dbFs) {
    }

    @Override
    public void onError(Exception e) {
        close();
    }

    private void close() {
        if (file == null) {
            return;
        }
        try {
            // Everything after the header is sample data. One second of audio is 16000 samples × 2
            // bytes = 32000 bytes, which gives a RIFF size of 36 + 32000 = 32036.
            int dataLen = (int) file.length() - 44;
            file.seek(0);
            file.writeBytes("RIFF");
            // RandomAccessFile writes big-endian, but WAV fields are little-endian, so every
            // number goes through reverseBytes.
            file.writeInt(Integer.reverseBytes(36 + dataLen));
            file.writeBytes("WAVEfmt ");
            file.writeInt(Integer.reverseBytes(16));
            file.writeShort(Short.reverseBytes((short) 1));
            file.writeShort(Short.reverseBytes((short) 1));
            file.writeInt(Integer.reverseBytes(16000));
            file.writeInt(Integer.reverseBytes(16000 * 2));
            file.writeShort(Short.reverseBytes((short) 2));
            file.writeShort(Short.reverseBytes((short) 16));
            file.writeBytes("data");
            file.writeInt(Integer.reverseBytes(dataLen));
            file.close();
        } catch (IOException e) {
            LogUtil.exception(TAG, e);
            try {
                file.close();
            } catch (IOException ignored) {
            }
        }
        file = null;
    }
}
