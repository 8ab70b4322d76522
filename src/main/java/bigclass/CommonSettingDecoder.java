/*
 * Decodes a common-settings notification. beginDecode and bodyBuffer are applied first, and then
 * the fields are read from the body.
 */
package bigclass;

import com.gardenor.baseclass.socket.bigclass.bean.CommonSettingNotifyBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.ByteBuffer;

/**
 * 通用设置通知。包体：cid(8) classType(1) 全体禁言(1)
 */
public class CommonSettingDecoder extends MessageHandler<CommonSettingNotifyBean> {

    @Override
    public CommonSettingNotifyBean decode(ByteBuffer msg) {
        CommonSettingNotifyBean bean = beginDecode(new CommonSettingNotifyBean(), msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        // The reads must follow the body layout: 8 bytes of cid, then 1 byte each, 10 bytes in
        // all.
        bean.cid = body.getLong();
        bean.classType = body.get();
        // Only a byte of exactly 1 sets this flag; 0, 2 or -1 leave it false.
        bean.set = body.get() == 1;
        return bean;
    }
}
