package app.classroom.packet;

/**
 * TYPE_HEARTBEAT's value 2 is the msgType HeartbeatRequest writes.
 */
public interface MessageType {
    int TYPE_LOGIN = 1;//登陆上线
    int TYPE_HEARTBEAT = 2;//心跳包
    int TYPE_REPORT = 5;//上报
}
