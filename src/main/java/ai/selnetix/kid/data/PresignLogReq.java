package ai.selnetix.kid.data;

/**
 * 预签名请求 (client log): the name the log archive is stored under and its content type.
 */
public class PresignLogReq {
    private String filename;
    private String contenttype;

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }
}
