/*
 * Decodes a notice that another user entered a sub-classroom, reading class id, sub-class id, user
 * id and then the user name through readString, in that fixed order. SubClassLeaveNotifyDecoder
 * inherits this decoder unchanged.
 */
package subclass;

import com.gardenor.baseclass.socket.bigclass.bean.SubClassEnterNotifyBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.ByteBuffer;

/**
 * 其他人进入子教室通知。包体：cid(8) subCID(8) uid(8) userName(字符串)
 */
public class SubClassEnterNotifyDecoder extends MessageHandler<SubClassEnterNotifyBean> {

    @Override
    public SubClassEnterNotifyBean decode(ByteBuffer msg) {
        SubClassEnterNotifyBean bean = beginDecode(new SubClassEnterNotifyBean(), msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        bean.cid = body.getLong();
        bean.subCID = body.getLong();
        bean.uid = body.getLong();
        bean.userName = readString(body);
        return bean;
    }
}
