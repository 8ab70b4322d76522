package event;

/**
 * 教室 H5 页与原生之间的事件（EventBus）：cmd 为事件号，data 为随事件带的数据（可为空）
 */
public class H5Event {
    public int cmd;
    public Object data;
    /** H5 消息名（20015 socket 转来的 H5 消息带） */
    public String name;

    public H5Event(int cmd) {
        this.cmd = cmd;
    }

    public H5Event(int cmd, Object data) {
        this.cmd = cmd;
        this.data = data;
    }

    public H5Event(int cmd, String name, Object data) {
        this.cmd = cmd;
        this.name = name;
        this.data = data;
    }
}
