package com.sinaapp.bashell;

/**
 * Stand-in for the VisualOn AAC encoder JNI wrapper (com.sinaapp.bashell.VoAACEncoder), whose
 * native library is not available here. Only the members DecoderEx calls; it encodes nothing.
 */
public class VoAACEncoder {
    private boolean inited;

    public int Init(int sampleRate, int bitRate, short channels, short adts) {
        inited = true;
        return 0;
    }

    /** No encoder: returns no bytes, so nothing is written. */
    public byte[] Enc(byte[] pcm) {
        return inited ? new byte[0] : null;
    }

    public int Uninit() {
        inited = false;
        return 0;
    }
}
