package ai.selnetix.kid.data;

/**
 * 录音回调. Frames are 16 kHz 16-bit mono PCM; onFrame returns false to end the recording.
 */
public interface RecordListener {
    void onStart();

    boolean onFrame(byte[] frame, int readSize);

    void onStop();

    void onVolume(int dbFs);

    void onError(Exception e);
}
