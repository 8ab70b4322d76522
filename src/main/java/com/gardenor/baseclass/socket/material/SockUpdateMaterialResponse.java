package com.gardenor.baseclass.socket.material;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * 教材变更推送。包体：classId(8) sourceUID(8) pdfId(8) 内容长度(4，含结束符) 内容
 */
public class SockUpdateMaterialResponse extends MessageHandler<SockUpdateMaterialResponse.ReplaceTeachBean> {

    @Override
    public ReplaceTeachBean decode(ByteBuffer msg) {
        ReplaceTeachBean bean = beginDecode(new ReplaceTeachBean(), msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        bean.classId = body.getLong();
        bean.sourceUID = body.getLong();
        bean.pdfId = body.getLong();
        int len = body.getInt();
        if (len > 0) {
            if (len - 1 > body.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] bys = new byte[len - 1];
            body.get(bys);
            bean.content = new String(bys);
        }
        return bean;
    }

    public static class ReplaceTeachBean extends BaseSocketBean {
        public long classId;
        public long sourceUID;
        public long pdfId;
        public String content;
    }
}
