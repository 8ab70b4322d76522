/*
 * Decodes the reply to entering a sub-classroom into its bean: response code, sid, cid and course
 * ID, then a count-prefixed list of longs read into subCIDs.
 */
package subclass;

import com.gardenor.baseclass.socket.bigclass.bean.SubClassEnterResponseBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 进入子教室应答。包体：rspCode(4) sid(8) cid(8) courseID(8) 子教室数(4) 子教室id(8)...
 */
public class SubClassEnterDecoder extends MessageHandler<SubClassEnterResponseBean> {

    @Override
    public SubClassEnterResponseBean decode(ByteBuffer msg) {
        SubClassEnterResponseBean bean = beginDecode(new SubClassEnterResponseBean(), msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        bean.rspCode = body.getInt();
        bean.sid = body.getLong();
        bean.cid = body.getLong();
        bean.courseID = body.getLong();
        // A count of 0 leaves subCIDs an empty list rather than null; a count larger than the
        // remaining body makes getLong throw BufferUnderflowException.
        int count = body.getInt();
        bean.subCIDs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            bean.subCIDs.add(body.getLong());
        }
        return bean;
    }
}
