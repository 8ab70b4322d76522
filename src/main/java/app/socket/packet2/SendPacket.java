/*
 * Encodes an outgoing packet of type 0x130017. encodeBody builds the body from a Request2, and the
 * result is passed to the inherited toBytes. The body is a 21-byte header of id, timestamp in
 * seconds, a zero int, version byte and item count. Each item follows as three ints and its raw
 * data, all in ByteBuffer's default big-endian order.
 */
package app.socket.packet2;

import java.nio.ByteBuffer;
import java.util.List;

import app.classroom.AppState;
import com.gardenor.baseclass.socket.core.SocketPacket;

public class SendPacket extends SocketPacket {

    public Request2 request;

    public SendPacket() {
    }

    public SendPacket(Request2 request) {
        this.request = request;
    }

    @Override
    public int getType() {
        return 0x130017;
    }

    public synchronized static byte[] encodeBody(Request2 body) {
        int size = 0;

        for (Item item : body.items) {
            size = size + 12 + item.length;
        }

        // The header takes 8 + 4 + 4 + 1 + 4 = 21 bytes, and each item takes 12 plus its length.
        // Two items of lengths 5 and 0 give size 29 and a 50-byte buffer.
        ByteBuffer buffer = ByteBuffer.allocate(size + 21);
        buffer.putLong(body.id);
        buffer.putInt((int) body.timestamp);
        buffer.putInt(0);
        buffer.put(body.version);
        buffer.putInt(body.count);
        // The loop runs over count while size is summed over all of items, so count must not
        // exceed items.size(). Each item's data must hold exactly length bytes for the layout to
        // match.
        for (int i = 0; i < body.count; ++i) {
            Item item = body.items.get(i);
            buffer.putInt(item.id);
            buffer.putInt(item.value);
            buffer.putInt(item.length);
            if (item.length > 0) {
                buffer.put(item.data);
            }
        }

        return buffer.array();
    }

    @Override
    public byte[] encode() {
        return toBytes(ByteBuffer.wrap(encodeBody(request)));
    }

    public static class Item {

        public int id;
        public int value;
        public int length;
        public byte[] data;
    }

    public static class Request2 {

        public long id = AppState.getUserIdentityKey();
        /**
         * Epoch seconds taken at construction; encodeBody narrows it to an int.
         */
        public long timestamp = System.currentTimeMillis() / 1000;
        public int flags;
        public byte version = 1;
        public int count;
        public List<Item> items;
        public String token = "";
    }
}
