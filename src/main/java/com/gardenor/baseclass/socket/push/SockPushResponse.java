/*
 * Reads the push message body into a PushInfoBean in wire order: two longs, a type byte, then the
 * Other text, whose length prefix counts a terminator.
 */
package com.gardenor.baseclass.socket.push;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * 推送类消息。包体：classId(8) uid(8) Type(1) Other长度(4，含结束符) Other
 */
public class SockPushResponse extends MessageHandler<SockPushResponse.PushInfoBean> {

    @Override
    public PushInfoBean parse(ByteBuffer msg) {
        PushInfoBean bean = beginDecode(new PushInfoBean(), msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        bean.classId = body.getLong();
        bean.uid = body.getLong();
        // Kept as a signed byte, so wire values above 127 read as negative.
        bean.Type = body.get();
        int len = body.getInt();
        // A length of 0 or less leaves Other null; a length beyond the remaining bytes throws
        // BufferUnderflowException.
        if (len > 0) {
            if (len - 1 > body.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] bys = new byte[len - 1];
            body.get(bys);
            bean.Other = new String(bys);
        }
        return bean;
    }

    public static class PushInfoBean extends BaseSocketBean {
        public long classId;
        public long uid;
        public byte Type;
        public String Other;
    }
}
