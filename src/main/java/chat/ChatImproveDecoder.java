/*
 * Decodes the extended chat notification. It fills the bean with the current message using the
 * shared reader in ChatResponseDecoder, then reads a count and that many earlier messages into
 * mChatList.
 */
package chat;

import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 改造后的聊天通知：当前消息（同 ChatResponseDecoder），然后 之前消息数(4) + 各条之前的消息
 */
public class ChatImproveDecoder extends MessageHandler<TextChatBean> {

    @Override
    public TextChatBean decode(ByteBuffer msg) {
        TextChatBean bean = beginDecode(new TextChatBean(), msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        ChatResponseDecoder.readChat(body, bean);
        // The count sits right after the current message, so readChat must consume exactly one
        // record. A count of zero gives an empty list, not null.
        int count = body.getInt();
        bean.mChatList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            bean.mChatList.add(ChatResponseDecoder.readChat(body, new TextChatBean()));
        }
        return bean;
    }
}
