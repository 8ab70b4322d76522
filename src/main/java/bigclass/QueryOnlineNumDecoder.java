/*
 * Decodes the reply to an online-count query into a QueryOnlineNumResponseBean. The inherited
 * helpers start the bean and give the body buffer, and then the three body fields are read in
 * order.
 */
package bigclass;

import com.gardenor.baseclass.socket.bigclass.bean.QueryOnlineNumResponseBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.ByteBuffer;

/**
 * 在线人数应答。包体：rspCode(4) cid(8) 在线人数(4)
 */
public class QueryOnlineNumDecoder extends MessageHandler<QueryOnlineNumResponseBean> {

    @Override
    public QueryOnlineNumResponseBean decode(ByteBuffer msg) {
        QueryOnlineNumResponseBean bean = beginDecode(new QueryOnlineNumResponseBean(), msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        // Each get advances the buffer, so the order int, long, int decides where each field
        // starts; swapping two reads would shift every later value.
        bean.rspCode = body.getInt();
        bean.cid = body.getLong();
        bean.clsOnlineUserCount = body.getInt();
        return bean;
    }
}
