/*
 * Base decoder for received socket frames, plus static helpers that read the 15-byte header and
 * slice out the body. decode forwards to parse, which subclasses override; the base version
 * returns null. The helpers read the caller's buffer at absolute offsets or through a duplicate,
 * so its position stays where it was, and every offset is counted from that position, so one
 * buffer can hold several frames back to back.
 */
package com.gardenor.baseclass.socket.core;

import java.lang.reflect.Field;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * 收到的socket帧的解析器基类。帧格式见 SocketPacket；buffer 的 position 指向帧的第一个字节。
 */
public class MessageHandler<T> {

    /**
     * Entry point for callers; a subclass only needs to override parse.
     */
    public T decode(ByteBuffer buffer) {
        return parse(buffer);
    }

    /**
     * Base version builds nothing and returns null.
     */
    public T parse(ByteBuffer buffer) {
        return null;
    }

    /**
     * 包体（消息头之后的部分），position 为 0
     */
    public static ByteBuffer getBody(ByteBuffer msg) {
        // Works on a duplicate so the caller's position and limit stay unchanged; the frame's
        // total length is read at offset 2 from the frame start. Example: a frame at position 30
        // with length 27 gives a body from 45 up to 57, a 12-byte slice whose position is 0. A
        // length below 15 yields an empty slice, and a length past the capacity throws
        // IllegalArgumentException.
        ByteBuffer dup = msg.duplicate();
        int start = msg.position();
        int length = dup.getInt(start + 2);
        dup.position(start + SocketPacket.HEADER_LENGTH);
        dup.limit(start + length);
        return dup.slice();
    }

    /**
     * 应答包的结果码：包体的第一个int
     */
    public static int getResultCode(ByteBuffer msg) {
        // Throws BufferUnderflowException when the body is shorter than four bytes.
        return getBody(msg).getInt();
    }

    /**
     * Fills the header at absolute offsets that match SocketPacket.frame: version at 0, length at
     * 2, sequence at 6, flag at 10 and command at 11. The buffer's position does not move.
     */
    public static <C extends ReadContext> C readHeader(C context, ByteBuffer msg) {
        int start = msg.position();
        context.version = msg.getShort(start);
        context.length = msg.getInt(start + 2);
        context.seq = msg.getInt(start + 6);
        context.flag = msg.get(start + 10);
        context.commandId = msg.getInt(start + 11);
        return context;
    }

    /**
     * Ignores the context and returns the same slice as getBody.
     */
    public static ByteBuffer readBody(ReadContext context, ByteBuffer msg) {
        return getBody(msg);
    }

    /**
     * unwrap, beginDecode and bodyBuffer are protected hooks that pass straight through to
     * getBody, readHeader and readBody.
     */
    protected ByteBuffer unwrap(ByteBuffer msg) {
        return getBody(msg);
    }

    protected <C extends ReadContext> C beginDecode(C context, ByteBuffer msg) {
        return readHeader(context, msg);
    }

    protected ByteBuffer bodyBuffer(ReadContext context, ByteBuffer msg) {
        return readBody(context, msg);
    }

    /**
     * Re-reads the header into the context and reads nothing from the body.
     */
    protected void finishDecode(ReadContext context, ByteBuffer msg) {
        readHeader(context, msg);
    }

    /**
     * 按类型串逐个读取包体字段并写入 bean 的同名字段：l=long, i=int, t=short, b=byte,
     * B=带int长度前缀的字节数组。读取失败返回 false。
     */
    public static boolean parseFields(ByteBuffer msg, Object bean, String types, String[] names) {
        // Each type character pairs with the name at the same index, so a null argument or a
        // length mismatch fails before anything is read.
        if (types == null || names == null || types.length() != names.length) {
            return false;
        }
        // Any reading or reflection error is caught and turned into false: a missing or non-public
        // field, a field type that can't take the value, or a short body. Fields set before the
        // failure keep their new values.
        try {
            ByteBuffer body = getBody(msg);
            // Example: types "li" with names {"cid","count"} reads eight bytes into cid and then
            // four into count, in body order.
            for (int i = 0; i < names.length; i++) {
                // getField finds only public fields, inherited ones included.
                Field field = bean.getClass().getField(names[i]);
                switch (types.charAt(i)) {
                    case 'l':
                        field.setLong(bean, body.getLong());
                        break;
                    case 'i':
                        field.setInt(bean, body.getInt());
                        break;
                    case 't':
                        field.setShort(bean, body.getShort());
                        break;
                    case 'b':
                        field.setByte(bean, body.get());
                        break;
                    case 'B':
                        // A negative length, or one larger than what remains, becomes
                        // BufferUnderflowException before any array is allocated, so a bad prefix
                        // can't cause a huge allocation; the catch then returns false.
                        int len = body.getInt();
                        if (len < 0 || len > body.remaining()) {
                            throw new BufferUnderflowException();
                        }
                        byte[] bytes = new byte[len];
                        body.get(bytes);
                        field.set(bean, bytes);
                        break;
                    // An unknown type character stops parsing and returns false, leaving earlier
                    // fields already set.
                    default:
                        return false;
                }
            }
            // The header fields are filled last, and only after every body field was read.
            if (bean instanceof ReadContext) {
                readHeader((ReadContext) bean, msg);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 读取带长度前缀的字符串：长度(4，含结束符) + 内容 + 结束符(1)；长度小于1时为空串
     */
    public static String readString(ByteBuffer body) {
        // Example: a prefix of 6 reads 5 content bytes, then skips the one terminator byte. A
        // prefix of 1 gives an empty string after consuming the terminator; 0 or a negative value
        // consumes only the prefix.
        int len = body.getInt();
        if (len < 1) {
            return "";
        }
        if (len > body.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] bys = new byte[len - 1];
        body.get(bys);
        body.get();
        // Decodes with the platform's default charset.
        return new String(bys);
    }
}
