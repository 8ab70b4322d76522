package server;

/**
 * Stands in for the speech recogniser behind the evaluation services (the app's evaluation WebSocket service and the
 * SkEgn cloud), which can't be had. It takes the audio to carry what was said as text: the letters and apostrophes
 * among the audio's bytes (16-bit samples: silence is zeros), any other bytes part words, so silence hears nothing.
 */
public final class Recogniser {
    private Recogniser() {
    }

    /** What was said in the audio, lower case, one space between words. */
    public static String hear(byte[] audio, int size) {
        StringBuilder sb = new StringBuilder();
        boolean gap = false;
        for (int i = 0; i < size; i++) {
            char c = (char) (audio[i] & 0xff);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '\'') {
                if (gap && sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(Character.toLowerCase(c));
                gap = false;
            } else {
                gap = true;
            }
        }
        return sb.toString();
    }
}
