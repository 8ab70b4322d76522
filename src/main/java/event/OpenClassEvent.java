/*
 * Mutable event whose constructors each set type and at most one of userId or data.
 */
package event;

/**
 * 公开课教室里的事件（EventBus）：type 1/2 打开/关闭 userId 的视频，3 课件打开（data 为 PdfInfo）
 */
public class OpenClassEvent {
    public int type;
    public String userId;
    public Object data;

    public OpenClassEvent(int type) {
        this.type = type;
    }

    public OpenClassEvent(int type, String userId) {
        this.type = type;
        this.userId = userId;
    }

    /**
     * Overloads are chosen at compile time, so a String argument selects the userId constructor
     * instead of this one.
     */
    public OpenClassEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
