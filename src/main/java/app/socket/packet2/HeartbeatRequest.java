/*
 * Heartbeat packet of type 0x130026. Its body is a single four-byte zero int, which is handed to
 * the inherited toBytes.
 */
package app.socket.packet2;

import java.nio.ByteBuffer;

import com.gardenor.baseclass.socket.core.SocketPacket;

public class HeartbeatRequest extends SocketPacket {

    @Override
    public int getType() {
        return 0x130026;
    }

    @Override
    public byte[] encode() {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt(0);
        return toBytes(buffer);
    }
}
