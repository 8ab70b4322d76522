/*
 * Holds a message's type, start and end times and text, plus three status codes 0, 1 and 2.
 */
package app.classroom.packet;

public class SocketMessage {

    public interface MessageStatus {
        int STATUS_OK = 0;//发送成功
        int STATUS_WAITING = 1;//等待回包
        int STATUS_ERROR = 2;//发送失败
    }

    public int type;
    public long startTime;
    public long endTime;
    public String content;
}
