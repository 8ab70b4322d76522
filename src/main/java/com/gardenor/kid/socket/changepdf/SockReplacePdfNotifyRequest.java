/*
 * Builds the body of a courseware-replacement notification: a class id, a one-byte type and an
 * optional text content preceded by its length and followed by a zero terminator. The filled
 * buffer is handed to packBuffer from the base request.
 */
package com.gardenor.kid.socket.changepdf;

import android.text.TextUtils;

import com.gardenor.common.config.GlobalParams;
import com.gardenor.kid.socket.BaseResponseBean;
import com.gardenor.kid.socket.SockBaseRequest;

import java.nio.ByteBuffer;

public class SockReplacePdfNotifyRequest extends SockBaseRequest {

    public ConfirmPdfNotifyBean confirmBean;

    @Override
    public int getCommandId() {
        return 1245231;
    }

    @Override
    public byte[] encode() {
        String content = confirmBean == null ? "" : confirmBean.content;
        // Fixed part is 14 bytes: 8 for the long class id, 1 for the type, 4 for the length and 1
        // for the terminator. For example, content "ab" gives a capacity of 16.
        int capacity = 4 + 1 + 9;
        if (!TextUtils.isEmpty(content)) {
            capacity = capacity + content.getBytes().length;
        } else {
            capacity = capacity + 0;
        }
        ByteBuffer buffer = ByteBuffer.allocate(capacity);
        buffer.putLong(confirmBean.classId);//教室id
        buffer.put((byte) confirmBean.type);
        // The length counts the terminator, so empty or null content is sent as length 1 followed
        // only by the zero byte. Content bytes use the platform default charset of
        // String.getBytes().
        buffer.putInt(TextUtils.isEmpty(content)?1:content.getBytes().length + 1);//内容长度
        buffer.put(TextUtils.isEmpty(content)?"".getBytes():content.getBytes());//内容
        byte b = 0x00;
        buffer.put(b);//终止符
        return packBuffer(buffer);
    }

    //课件替换通知请求参数实体
    public static class ConfirmPdfNotifyBean extends BaseResponseBean {

        public long classId = GlobalParams.getClassId();//操作的教室
        public int type = 80;
        public String content;

        public ConfirmPdfNotifyBean() { }

        public ConfirmPdfNotifyBean(int status) { type = status; }
    }
}
