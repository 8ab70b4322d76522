/*
 * Decodes an acknowledgement frame by running the inherited header reader and then the body
 * reader, which takes the header's context. It returns the body's first int boxed as an Integer,
 * or null for a null buffer.
 */
package app.socket.packet2;

import java.nio.ByteBuffer;

import com.gardenor.baseclass.socket.core.MessageHandler;
import com.gardenor.baseclass.socket.core.ReadContext;

public class AckResponse extends MessageHandler {

    @Override
    public Object decode(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        } else {
            ReadContext context = new ReadContext();
            context = readHeader(context, buffer);
            ByteBuffer body = readBody(context, buffer);
            return body.getInt();
        }
    }

}
