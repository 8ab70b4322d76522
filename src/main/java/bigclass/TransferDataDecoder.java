/*
 * Decodes a forwarded-data notification into a TransferDataResponseBean. The fixed-size fields
 * come first, then one string, then an optional second string.
 */
package bigclass;

import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.ByteBuffer;

/**
 * 转发数据通知。包体：cid(8) sourceType(1) broadcastType(1) sourceUID(8) strData(字符串) [extStrData(字符串)]
 */
public class TransferDataDecoder extends MessageHandler<TransferDataResponseBean> {

    @Override
    public TransferDataResponseBean decode(ByteBuffer msg) {
        TransferDataResponseBean bean = beginDecode(new TransferDataResponseBean(), msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        bean.cid = body.getLong();
        bean.sourceType = body.get();
        bean.broadcastType = body.get();
        bean.sourceUID = body.getLong();
        bean.strData = readString(body);
        // The second string is optional. It is read only when bytes remain after strData, so a
        // body that ends there leaves extStrData at its default value.
        if (body.hasRemaining()) {
            bean.extStrData = readString(body);
        }
        return bean;
    }
}
