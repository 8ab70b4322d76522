/*
 * Socket packet that writes a fixed-size status record, plus a reader that advances a buffer past
 * a related record without keeping its contents.
 */
package app.socket;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import app.classroom.AppState;

import com.gardenor.baseclass.socket.core.SocketPacket;

public class ClassStatusPacket extends SocketPacket {

    public long roomId;
    public long userId;
    public byte status;

    @Override
    public int getCommandId() {
        return 1245218;
    }

    @Override
    public byte[] encode() {
        // 29 bytes: three longs (8+8+8), an int (4) and the status byte (1); ByteBuffer writes
        // them big-endian by default.
        ByteBuffer allocate = ByteBuffer.allocate(8 + 8 + 8 + 4 + 1);

        allocate.putLong(AppState.getUserIdentityKey());
        allocate.putLong(roomId);
        allocate.putLong(userId);
        // Always the constant 1, written between userId and status.
        allocate.putInt(1);
        allocate.put(status);

        return SocketPacket.toByteArray(allocate);
    }

    /**
     * 按顺序读过各字段，读出的数据不保留
     */
    public static void skipFields(ByteBuffer buffer) {
        buffer.get(); // 单字节字段
        int len = buffer.getInt(); // 带长度前缀的字节段
        // Zero or negative lengths read nothing; checkRemaining runs first, so a length beyond the
        // buffer throws before a large array is allocated.
        if (len > 0) {
            checkRemaining(buffer, len);
            byte[] ch = new byte[len];
            buffer.get(ch);
        }
        len = buffer.getInt(); // 带长度前缀的字节段
        if (len > 0) {
            checkRemaining(buffer, len);
            byte[] ch = new byte[len];
            buffer.get(ch);
        }
        // 列表：每项为带长度前缀的字节段
        int size = buffer.getInt();
        for (int i = 0; i < size; i++) {
            int dataLen = buffer.getInt();
            if (dataLen > 0) {
                checkRemaining(buffer, dataLen);
                byte[] data = new byte[dataLen];
                buffer.get(data);
            }
        }

        // 列表：每项一个字节
        int own_role_size = buffer.getInt();
        for (int i = 0; i < own_role_size; i++) {
            buffer.get();
        }
    }

    /**
     * Example: len 10 with 6 bytes remaining throws BufferUnderflowException, the same type
     * ByteBuffer.get throws on a short read.
     */
    private static void checkRemaining(ByteBuffer buffer, int len) {
        if (len > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
    }
}
