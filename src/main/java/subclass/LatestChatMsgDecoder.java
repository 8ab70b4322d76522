/*
 * Decodes a latest-chat-messages packet. beginDecode and bodyBuffer give the header bean and its
 * body, then it reads the class id and a count, followed by that many entries of source, send time
 * and string content, in that order.
 */
package subclass;

import com.gardenor.baseclass.socket.bigclass.bean.LatestChatMsgNotifyBean;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 最近聊天消息列表。包体：cid(8) 条数(4)，每条：source(8) sentTime(8) content(字符串)
 */
public class LatestChatMsgDecoder extends MessageHandler<LatestChatMsgNotifyBean> {

    @Override
    public LatestChatMsgNotifyBean decode(ByteBuffer msg) {
        LatestChatMsgNotifyBean bean = beginDecode(new LatestChatMsgNotifyBean(), msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        bean.cid = body.getLong();
        int count = body.getInt();
        bean.msgs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            TextChatBean chat = new TextChatBean();
            // Each message gets the list's cid, because the entries carry no cid of their own.
            chat.cid = bean.cid;
            chat.source = body.getLong();
            chat.sentTime = body.getLong();
            chat.content = readString(body);
            bean.msgs.add(chat);
        }
        return bean;
    }
}
