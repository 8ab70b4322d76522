package com.selnetix.vadlib;

/**
 * Stand-in for the native voice activity detector (com.selnetix.vadlib.VadJni, a JNI library not
 * available here). Only the members VadRecordHelper calls. It reports voice (1) when a frame of
 * 16-bit little-endian PCM is louder than a fixed level that rises with the mode (0..3), else 0.
 */
public class VadJni {
    private static int mode = 0;

    public static void init(int vadMode) {
        mode = Math.max(0, Math.min(3, vadMode));
    }

    public static int putVoiceFrame(byte[] frame, int size) {
        int samples = size / 2;
        if (samples <= 0) {
            return 0;
        }
        long sum = 0;
        for (int i = 0; i < samples; i++) {
            short s = (short) ((frame[2 * i] & 0xff) | (frame[2 * i + 1] << 8));
            sum += Math.abs(s);
        }
        return sum / samples > 500L * (mode + 1) ? 1 : 0;
    }
}
