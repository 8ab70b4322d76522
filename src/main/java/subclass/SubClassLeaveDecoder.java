/*
 * Decodes the reply to leaving a sub-classroom: a 4-byte response code, then the 8-byte class id
 * and sub-class id, read from the body that bodyBuffer returns after beginDecode fills the header.
 */
package subclass;

import com.gardenor.baseclass.socket.bigclass.bean.SubClassLeaveResponseBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.ByteBuffer;

/**
 * 离开子教室应答。包体：rspCode(4) cid(8) subCID(8)
 */
public class SubClassLeaveDecoder extends MessageHandler<SubClassLeaveResponseBean> {

    @Override
    public SubClassLeaveResponseBean decode(ByteBuffer msg) {
        SubClassLeaveResponseBean bean = beginDecode(new SubClassLeaveResponseBean(), msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        bean.rspCode = body.getInt();
        bean.cid = body.getLong();
        bean.subCID = body.getLong();
        return bean;
    }
}
