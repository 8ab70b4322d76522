/*
 * Builds outgoing frames: a subclass supplies the command and body through one of several chained
 * getters, and frame() writes the 15-byte header in big-endian order followed by the body. The
 * default chains end in getType returning 0 and encodeBody returning null, so a subclass that
 * overrides neither sends command 0 with no body.
 */
package com.gardenor.baseclass.socket.core;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 发往socket的数据包。帧格式：版本(2) + 整包长度(4) + 序号(4) + 标志(1) + 命令号(4) + 包体，
 * 与 SockRecvRunnable 读取的格式一致（长度在第2-5字节，命令号在第11-14字节）。
 * 子类给出命令号（getCommand/getCommandId/getType 任一）和包体（encode/toBytes/getBody/encodeBody 任一）。
 */
public abstract class SocketPacket {

    public static final int HEADER_LENGTH = 15;
    public static final short VERSION = 1;

    /**
     * Shared by all packets and threads; incrementAndGet gives each frame a distinct sequence
     * starting at 1, which wraps to negative after Integer.MAX_VALUE.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    public int getCommand() {
        return getCommandId();
    }

    public int getCommandId() {
        return getType();
    }

    public int getType() {
        return 0;
    }

    public byte[] encode() {
        return toBytes();
    }

    public byte[] toBytes() {
        return getBody();
    }

    public byte[] getBody() {
        return encodeBody();
    }

    public byte[] encodeBody() {
        return null;
    }

    /**
     * 整个帧：消息头 + 包体
     */
    public ByteBuffer frame() {
        return frame(getCommand(), encode());
    }

    /**
     * Example: a 12-byte body gives a 27-byte buffer whose length field says 27; the flag byte is
     * always 0. The buffer comes back with its position at the end, so callers take array().
     */
    public static ByteBuffer frame(int command, byte[] body) {
        int bodyLen = body == null ? 0 : body.length;
        ByteBuffer buffer = ByteBuffer.allocate(HEADER_LENGTH + bodyLen);
        buffer.putShort(VERSION);
        buffer.putInt(HEADER_LENGTH + bodyLen);
        buffer.putInt(SEQ.incrementAndGet());
        buffer.put((byte) 0);
        buffer.putInt(command);
        if (bodyLen > 0) {
            buffer.put(body);
        }
        return buffer;
    }

    /**
     * Returns the entire backing array, ignoring position and limit.
     */
    protected static byte[] toBytes(ByteBuffer buffer) {
        return buffer.array();
    }

    protected static byte[] pack(ByteBuffer buffer) {
        return toBytes(buffer);
    }

    public static byte[] toByteArray(ByteBuffer buffer) {
        return toBytes(buffer);
    }
}
