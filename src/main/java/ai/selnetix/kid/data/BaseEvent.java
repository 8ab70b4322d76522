package ai.selnetix.kid.data;

/**
 * 页面事件的来源: the page (class name) and its id, and the page and id it was opened from; kept
 * across a restore as JSON.
 */
public class BaseEvent {
    private String current;
    private String current_id;
    private String from;
    private String from_id;

    public BaseEvent(String current, String current_id, String from, String from_id) {
        this.current = current;
        this.current_id = current_id;
        this.from = from;
        this.from_id = from_id;
    }

    public String getCurrent_id() {
        return current_id;
    }
}
