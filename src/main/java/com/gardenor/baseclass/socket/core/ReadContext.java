/*
 * Holds the five header fields that MessageHandler.readHeader fills in from a frame.
 */
package com.gardenor.baseclass.socket.core;

/**
 * 消息头解析结果：版本、整包长度、序号、标志位、命令号
 */
public class ReadContext {
    public short version;
    public int length;
    public int seq;
    public byte flag;
    public int commandId;
}
