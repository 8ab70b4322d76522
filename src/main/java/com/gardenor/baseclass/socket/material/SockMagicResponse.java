/*
 * Decodes the magic-message notice into a MagicResponseBean: class and user ids, an unsigned type
 * byte, then a text whose length prefix counts a terminator. decode never sets starType or
 * receiverIds, so they keep their defaults.
 */
package com.gardenor.baseclass.socket.material;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * 魔法消息通知。包体：classId(8) uid(8) type(1) 内容长度(4，含结束符) 内容
 */
public class SockMagicResponse extends MessageHandler<SockMagicResponse.MagicResponseBean> {

    @Override
    public MagicResponseBean decode(ByteBuffer msg) {
        MagicResponseBean bean = beginDecode(new MagicResponseBean(), msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        bean.classId = body.getLong();
        bean.uid = body.getLong();
        // 无符号字节，0x98 等类型大于127
        bean.type = body.get() & 0xFF;
        int len = body.getInt();
        // A zero or negative length leaves content null; otherwise len - 1 bytes are read, so a
        // length of 1 gives an empty string.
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

    public static class MagicResponseBean extends BaseSocketBean {
        public long classId;
        public long uid;
        public int type;
        public String content;
        /** 星星类型 */
        public int starType;
        /** 发送者在前，其后为接收者 */
        public long[] receiverIds;
    }
}
