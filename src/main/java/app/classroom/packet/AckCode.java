/*
 * Holds two shared int constants, 0x81 (129) and 0x82 (130).
 */
package app.classroom.packet;

public class AckCode {
    public static final int CODE_LOGIN_ACK = 0x81;
    public static final int CODE_REPORT_ACK = 0x82;
}
