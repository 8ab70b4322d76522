/*
 * Adds the evaluation fields to those of the audio request. All of them are set-only, so unset
 * strings stay null and is_correction defaults to false.
 */
package ai.selnetix.kid.data;

/**
 * 评测请求: the text to read, for sentence and phoneme evaluation.
 */
public class MsgEvalReq extends MsgAudioReq {
    private String text;
    private String phonemes;
    private boolean is_correction;
    private String keywords;

    public void setText(String text) {
        this.text = text;
    }

    public void setPhonemes(String phonemes) {
        this.phonemes = phonemes;
    }

    public void setIs_correction(boolean is_correction) {
        this.is_correction = is_correction;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
