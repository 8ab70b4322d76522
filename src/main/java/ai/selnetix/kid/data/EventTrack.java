/*
 * Holds one tracked event: who and where (kid number, app version, platform, network type,
 * source), what (event type, id and value, all strings) and when (a long timestamp). The empty
 * constructor and setters let an instance be filled field by field. The all-field constructor
 * builds one in a single call.
 */
package ai.selnetix.kid.data;

/**
 * 埋点事件, one row of EventTrackDao's EVENT_TRACK table; kept until sent to the backend.
 */
public class EventTrack {
    /**
     * id is boxed so that null can stand for an event not yet stored. The timestamp is a primitive
     * and defaults to 0 instead.
     */
    private Long id;
    private String gkidno;
    private String app_version;
    private String source;
    private String event_type;
    private String platform;
    private String event_id;
    /**
     * Event id and value are strings, so any numeric id or structured value must be turned into
     * text before it is set.
     */
    private String event_value;
    private String network_type;
    private long timestamp;

    public EventTrack() {
    }

    /**
     * Arguments follow the field order. With eight strings in a row, swapping two still compiles,
     * so call sites must keep this order.
     */
    public EventTrack(Long id, String gkidno, String app_version, String source, String event_type, String platform, String event_id, String event_value, String network_type, long timestamp) {
        this.id = id;
        this.gkidno = gkidno;
        this.app_version = app_version;
        this.source = source;
        this.event_type = event_type;
        this.platform = platform;
        this.event_id = event_id;
        this.event_value = event_value;
        this.network_type = network_type;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGkidno() {
        return gkidno;
    }

    public void setGkidno(String gkidno) {
        this.gkidno = gkidno;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_value() {
        return event_value;
    }

    public void setEvent_value(String event_value) {
        this.event_value = event_value;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
