package app.http;

/**
 * 提醒主页的事件：message 是要提示的文字，type 是原因（1 被挤下线，2 自杀重启，3 token 过期）
 */
public class RemindEvent {

    public String message;
    public int type;

    public RemindEvent(String message) {
        this.message = message;
    }
}
