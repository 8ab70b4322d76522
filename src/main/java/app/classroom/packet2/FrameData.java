/*
 * Mutable holder pairing a timestamp and flags with a raw byte payload.
 */
package app.classroom.packet2;

public class FrameData {
    public long timestamp;
    public int flags;
    public byte[] payload;
}
