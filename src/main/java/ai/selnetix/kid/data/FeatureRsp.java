package ai.selnetix.kid.data;

/**
 * 机型特性: no_echo 0 turns echo cancelling on; discard_ms is how long to drop at the start of a
 * recording when the loudspeaker plays.
 */
public class FeatureRsp {
    private int no_echo;
    private long discard_ms;

    public int getNo_echo() {
        return no_echo;
    }

    public long getDiscard_ms() {
        return discard_ms;
    }
}
