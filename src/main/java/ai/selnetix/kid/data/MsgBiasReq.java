package ai.selnetix.kid.data;

import java.util.List;

/**
 * 选择题请求: the words to choose from and the one expected.
 */
public class MsgBiasReq extends MsgAudioReq {
    private List<String> text;
    private String target;

    public void setText(List<String> text) {
        this.text = text;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
