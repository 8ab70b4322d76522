package ai.selnetix.kid.utils;

/**
 * 录音音量: the root mean square of each 16-bit little-endian PCM frame, scaled so full scale is
 * 10000 (callers divide by 100 for a percentage).
 */
public class RecordVolumeHelper {
    private volatile int volume = 0;

    public void onStart() {
        volume = 0;
    }

    public void onFrame(byte[] frame, int readSize) {
        int samples = readSize / 2;
        if (samples <= 0) {
            return;
        }
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            short s = (short) ((frame[2 * i] & 0xff) | (frame[2 * i + 1] << 8));
            sum += s * s;
        }
        volume = (int) (Math.sqrt(sum / samples) * 10000 / 32768);
    }

    public int getVolume() {
        return volume;
    }
}
