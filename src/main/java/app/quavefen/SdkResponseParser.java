/*
 * Decodes an SDK response message. From the buffer getBody returns, it reads two longs and then
 * two single bytes into a QuaveFenBean, and passes the bean with the whole buffer to readHeader. A
 * body shorter than 18 bytes throws BufferUnderflowException.
 */
package app.quavefen;

import com.gardenor.baseclass.socket.core.MessageHandler;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;

import java.nio.ByteBuffer;

public class SdkResponseParser extends MessageHandler {

    @Override
    public QuaveFenBean parse(ByteBuffer in) {
        ByteBuffer in_data = getBody(in);

        QuaveFenBean quaveFenBean = new QuaveFenBean();
        quaveFenBean.classId = in_data.getLong();
        quaveFenBean.sourceUID = in_data.getLong();
        quaveFenBean.sdkId = in_data.get();
        quaveFenBean.rsp = in_data.get();
        readHeader(quaveFenBean, in);
        return quaveFenBean;
    }
}
