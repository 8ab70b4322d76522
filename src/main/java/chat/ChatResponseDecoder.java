/*
 * Decodes one chat notification into a TextChatBean. The field reading lives in readChat so that
 * ChatImproveDecoder can reuse it for every record in its list.
 */
package chat;

import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.ByteBuffer;

/**
 * 聊天通知。包体：cid(8) source(8) sentTime(8) chatType(1) options(字符串) content(字符串)
 */
public class ChatResponseDecoder extends MessageHandler<TextChatBean> {

    @Override
    public TextChatBean decode(ByteBuffer msg) {
        TextChatBean bean = beginDecode(new TextChatBean(), msg);
        readChat(bodyBuffer(bean, msg), bean);
        return bean;
    }

    /**
     * Reads one record from the buffer's current position into bean and returns the same bean. It
     * leaves the buffer just past content, so another record can follow at once.
     */
    static TextChatBean readChat(ByteBuffer body, TextChatBean bean) {
        bean.cid = body.getLong();
        bean.source = body.getLong();
        bean.sentTime = body.getLong();
        bean.chatType = body.get();
        bean.options = readString(body);
        bean.content = readString(body);
        return bean;
    }
}
