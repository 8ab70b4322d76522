/*
 * Declares integer status codes as interface fields, which Java makes implicitly public, static
 * and final; each name ends in its own value, and the entries are not in numeric order.
 */
package app.config3;

public interface StatusCodes {
    int STATUS_0 = 0;
    int STATUS_1 = 1;
    int STATUS_2 = 2;
    int STATUS_152 = 152;
    int STATUS_4 = 4;
    int STATUS_5 = 5;
    int STATUS_111 = 111;
    int STATUS_110 = 110;
    int STATUS_91 = 91;
    int STATUS_90 = 90;
    int STATUS_131 = 131;
    int STATUS_41 = 41;
    int STATUS_40 = 40;
    int STATUS_148 = 148;
    int STATUS_147 = 147;
    int STATUS_146 = 146;
    int STATUS_145 = 145;
    int STATUS_144 = 144;
    int STATUS_128 = 128;
    int STATUS_127 = 127;
    int STATUS_126 = 126;
    int STATUS_125 = 125;
    int STATUS_124 = 124;
    int STATUS_81 = 81;
    int STATUS_80 = 80;
}
