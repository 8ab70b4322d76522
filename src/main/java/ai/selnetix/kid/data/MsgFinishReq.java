package ai.selnetix.kid.data;

/**
 * 结束消息: the audio is complete, the service is to send its final result.
 */
public class MsgFinishReq extends MsgReq {
    private boolean finished;

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
