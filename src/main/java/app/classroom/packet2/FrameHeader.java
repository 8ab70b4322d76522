/*
 * Mutable holder for a timestamp, sequence number, length and byte payload.
 */
package app.classroom.packet2;

public class FrameHeader {
    public long timestamp;
    public int sequence;
    public int length;
    public byte[] payload;
}
