/*
 * Socket packet with a fixed command number whose getBody returns null rather than an empty array.
 */
package app.classroom.packet;

import com.gardenor.baseclass.socket.core.SocketPacket;

public class EmptyRequest extends SocketPacket {

    @Override
    public int getCommand() {
        return 1638488;
    }

    @Override
    public byte[] getBody() {
        return null;
    }

}
