/*
 * Builds a one-byte socket packet body. With msgType 1 the byte is 0x80 | 1 = 0x81, equal in value
 * to AckCode.CODE_LOGIN_ACK.
 */
package app.classroom.packet;

import com.gardenor.baseclass.socket.core.SocketPacket;

import java.nio.ByteBuffer;

public class AckRequest extends SocketPacket {
    @Override
    public int getCommand() {
        return 1245231;
    }

    @Override
    public byte[] getBody() {
        int msgType = 1;

        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        //消息体
        byteBuffer.put((byte) (0x80 | msgType));

        return toBytes(byteBuffer);
    }
}
