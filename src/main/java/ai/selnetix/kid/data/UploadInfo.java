package ai.selnetix.kid.data;

/**
 * 待上传的数据, one row of UploadInfoDao's UPLOAD_INFO table: what to upload (type, the request as
 * JSON) and when it was kept; removed once uploaded.
 */
public class UploadInfo {
    private Long id;
    private long timestamp;
    private String type;
    private String json;

    public UploadInfo() {
    }

    public UploadInfo(Long id, long timestamp, String type, String json) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.json = json;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
