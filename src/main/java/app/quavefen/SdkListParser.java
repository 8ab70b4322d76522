/*
 * Decodes an SDK list message. From the buffer getBody returns, it reads two longs, a count byte
 * and then that many SDK bytes into a QuaveFenBean, then passes the bean and the whole buffer to
 * readHeader.
 */
package app.quavefen;

import com.gardenor.baseclass.socket.core.MessageHandler;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;

import java.nio.ByteBuffer;

/**
 * @describtion SDK列表数据解析
 */
public class SdkListParser extends MessageHandler {

    @Override
    public QuaveFenBean parse(ByteBuffer in) {
        ByteBuffer in_data = getBody(in);

        QuaveFenBean quaveFenBean = new QuaveFenBean();
        quaveFenBean.classId = in_data.getLong();
        quaveFenBean.sourceUID = in_data.getLong();
        quaveFenBean.sDKNum = in_data.get();
        // Masking treats the count as unsigned, so a byte of 0xC8 gives 200 instead of -56.
        int sdkLen = quaveFenBean.sDKNum & 0xFF;
        if (quaveFenBean.vecSDK == null) {
            quaveFenBean.vecSDK = new byte[sdkLen];
        }
        in_data.get(quaveFenBean.vecSDK);
        readHeader(quaveFenBean, in);
        return quaveFenBean;
    }
}
