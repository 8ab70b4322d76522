/*
 * Decodes the removed-from-class notice into a FocusLeaveBean, reading classId, uid and the reason
 * byte in wire order.
 */
package com.gardenor.baseclass.socket.logout;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.ByteBuffer;

/**
 * 被请出教室通知。包体：classId(8) uid(8) reason(1)；reason 0 为管理员请出，其余为其他终端登录
 */
public class SockFocusLeaveReponse extends MessageHandler {

    @Override
    public Object decode(ByteBuffer msg) {
        FocusLeaveBean bean = new FocusLeaveBean();
        beginDecode(bean, msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        bean.classId = body.getLong();
        bean.uid = body.getLong();
        // The byte is sign-extended into the int, so the wire value 0x80 becomes -128, which still
        // counts as a non-zero reason.
        bean.reason = body.get();
        return bean;
    }

    public static class FocusLeaveBean extends BaseSocketBean {
        public long classId;
        public long uid;
        public int reason;
    }
}
