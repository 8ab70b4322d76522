/*
 * Returns only the result code of a pull receipt, through the inherited getResultCode; no bean is
 * built.
 */
package chat;

import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.ByteBuffer;

/**
 * 主动拉取消息的回执，结果码为包体的第一个int
 */
public class ChatPullDecoder extends MessageHandler<Integer> {

    @Override
    public Integer decode(ByteBuffer msg) {
        return getResultCode(msg);
    }
}
