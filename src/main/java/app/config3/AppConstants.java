/*
 * Holds app-wide configuration as static fields: a server host and port, byte order and
 * length-field settings, a heartbeat value, zero and empty-text defaults, and a table of protocol
 * command numbers. Only SERVER_HOST and SERVER_PORT are non-final, so they are the only values
 * other code can reassign at runtime. The rest are compile-time constants, which Java copies into
 * the classes that read them, so changing one needs those classes recompiled as well.
 */
package app.config3;

import java.nio.ByteOrder;

public final class AppConstants {
    /**
     * Not final, so an assignment from any class affects later reads; it is neither volatile nor
     * synchronized, so a write on one thread is not guaranteed to be seen at once by another.
     */
    public static String SERVER_HOST = "203.0.113.10";
    public static int SERVER_PORT = 6000;
    /**
     * A ByteBuffer ordered with this puts the least significant byte first: the int 0x01020304 is
     * laid out as 04 03 02 01.
     */
    public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;
    public static final int LENGTH_FIELD_OFFSET = 40;
    public static final int LENGTH_FIELD_LENGTH = 1;
    public static final int HEART_BEAT = 60007;

    public static final int CODE_235 = 235;
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final String EMPTY_TEXT = "";
    public static final String DEFAULT_TEXT = "";

    // 协议命令号，按其十六进制值命名
    public static final int CMD_130114 = 1245460;
    /**
     * Every entry follows the rule in the comment above: CMD_130115 is 0x130115 = 1245461. To add
     * a command, convert the hex digits of its name rather than counting on from a neighbour,
     * because the table is not in numeric order, e.g. CMD_130016 follows CMD_13011C.
     */
    public static final int CMD_130115 = 1245461;
    public static final int CMD_130116 = 1245462;
    public static final int CMD_130117 = 1245463;
    public static final int CMD_13011B = 1245467;
    public static final int CMD_13011C = 1245468;
    public static final int CMD_130016 = 1245206;
    public static final int CMD_13011A = 1245466;
    public static final int CMD_130118 = 1245464;
    public static final int CMD_130119 = 1245465;
    public static final int CMD_130011 = 1245201;
    public static final int CMD_130012 = 1245202;
    public static final int CMD_130120 = 1245472;
    public static final int CMD_130121 = 1245473;
    public static final int CMD_130014 = 1245204;
    public static final int CMD_130013 = 1245203;
    public static final int CMD_130019 = 1245209;
    public static final int CMD_13002F = 1245231;
    public static final int CMD_130111 = 1245457;
    public static final int CMD_13002B = 1245227;
    public static final int CMD_130017 = 1245207;
    public static final int CMD_130018 = 1245208;
    public static final int CMD_130026 = 1245222;
    public static final int CMD_130027 = 1245223;
    public static final int CMD_130110 = 1245456;
    public static final int CMD_130112 = 1245458;
    public static final int CMD_130113 = 1245459;
    public static final int CMD_132005 = 1253381;
    public static final int CMD_130125 = 1245477;
    public static final int CMD_130021 = 1245217;
    public static final int CMD_13011D = 1245469;
    public static final int CMD_130123 = 1245475;
    public static final int CMD_130022 = 1245218;
    public static final int CMD_130084 = 1245316;
    public static final int CMD_130083 = 1245315;
    public static final int CMD_130080 = 1245312;
    public static final int CMD_130003 = 1245187;
    public static final int CMD_130001 = 1245185;
    /**
     * Other command groups are mixed into the table: 0x110021 = 1114145 sits among the 0x13xxxx
     * values, so entries must be found by name, not by position.
     */
    public static final int CMD_110021 = 1114145;
    public static final int CMD_11000F = 1114127;
    public static final int CMD_110012 = 1114130;
    public static final int CMD_110001 = 1114113;
    public static final int CMD_11001E = 1114142;
    public static final int CMD_110011 = 1114129;
    public static final int CMD_100010 = 1048592;
    public static final int CMD_100030 = 1048624;
    public static final int CMD_130170 = 1245552;
    public static final int CMD_130141 = 1245505;
    public static final int CMD_130146 = 1245510;
    public static final int CMD_110014 = 1114132;
    public static final int CMD_190056 = 1638486;
    public static final int CMD_190057 = 1638487;
    public static final int CMD_190058 = 1638488;
    public static final int CMD_14001C = 1310748;
    public static final int CMD_14001D = 1310749;
    public static final int CMD_1300F0 = 1245424;
    public static final int CMD_1300F1 = 1245425;
    public static final int CMD_1300F8 = 1245432;
    public static final int CMD_1300F9 = 1245433;
    public static final int CMD_1300FA = 1245434;
    public static final int CMD_13014C = 1245516;
    public static final int CMD_13014D = 1245517;
    public static final int CMD_13014E = 1245518;
    public static final int CMD_13014F = 1245519;
    public static final int CMD_130150 = 1245520;
    public static final int CMD_13015F = 1245535;
    public static final int CMD_130151 = 1245521;
    public static final int CMD_130152 = 1245522;
    public static final int CMD_130153 = 1245523;
    public static final int CMD_130154 = 1245524;
    public static final int CMD_130155 = 1245525;
    public static final int CMD_130156 = 1245526;
    public static final int CMD_130157 = 1245527;
    public static final int CMD_130158 = 1245528;
    public static final int CMD_130159 = 1245529;
    public static final int CMD_13015A = 1245530;
    public static final int CMD_13015B = 1245531;
    public static final int CMD_132030 = 1253424;
    public static final int CMD_132001 = 1253377;
    public static final int CMD_132002 = 1253378;
    public static final int CMD_132003 = 1253379;
    public static final int CMD_132004 = 1253380;
    public static final int CMD_132027 = 1253415;
    public static final int CMD_132028 = 1253416;
    public static final int CMD_13201D = 1253405;
    public static final int CMD_1300E1 = 1245409;
    public static final int CMD_130301 = 1245953;
    public static final int CMD_1300E0 = 1245408;
    public static final int CMD_132006 = 1253382;
    /**
     * 0x1F0010 = 2031632 is the largest value listed and still fits well inside an int.
     */
    public static final int CMD_1F0010 = 2031632;
    public static final int CMD_110015 = 1114133;
}
