package ai.selnetix.kid.data;

/**
 * 音频请求: the first message of an upload, before the audio frames: who speaks, the session and the app.
 */
public class MsgAudioReq extends MsgReq {
    private String gkidno;
    private boolean save;
    private String session_type;
    private String uid;
    private String version;
    private String raw_json_param;

    public void setGkidno(String gkidno) {
        this.gkidno = gkidno;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public void setSession_type(String session_type) {
        this.session_type = session_type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setRaw_json_param(String raw_json_param) {
        this.raw_json_param = raw_json_param;
    }
}
