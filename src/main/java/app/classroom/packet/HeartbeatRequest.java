/*
 * Uses the same command number as AckRequest; only the body byte differs. With msgType 2 it is
 * 0x80 | 2 = 0x82.
 */
package app.classroom.packet;

import com.gardenor.baseclass.socket.core.SocketPacket;

import java.nio.ByteBuffer;

public class HeartbeatRequest extends SocketPacket {

    @Override
    public int getCommand() {
        return 1245231;
    }

    @Override
    public byte[] getBody() {
        int msgType = 2;

        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        //消息体
        byteBuffer.put((byte) (0x80 | msgType));

        return toBytes(byteBuffer);
    }
}
