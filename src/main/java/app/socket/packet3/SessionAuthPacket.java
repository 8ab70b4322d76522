/*
 * Builds the 14-byte body for command 1245231: the user identity key from AppState as a long, then
 * a fixed byte, the int 1 and a zero byte.
 */
package app.socket.packet3;

import java.nio.ByteBuffer;

import app.classroom.AppState;
import com.gardenor.baseclass.socket.core.SocketPacket;

public final class SessionAuthPacket extends SocketPacket {

    @Override
    public int getCommandId() {
        return 1245231;
    }

    @Override
    public byte[] encodeBody() {
        // Sized 8 + 1 + 4 + 1 = 14, so the four puts fill the buffer exactly, in the default
        // big-endian order.
        ByteBuffer buf = ByteBuffer.allocate(14);
        buf.putLong(AppState.getUserIdentityKey());
        buf.put((byte) 0x92);
        buf.putInt(1);
        buf.put((byte) 0);
        return toBytes(buf);
    }

}
