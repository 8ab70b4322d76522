/*
 * Mutable event identified by an int code, carrying either a payload or a name and level. Codes
 * are plain ints, so any value is accepted.
 */
package bridge;

public class BridgeEvent {
    /**
     * code
     */
    public static final int CODE_CREATE = 10001;
    public static final int CODE_UPDATE = 10002;
    public static final int CODE_DELETE = 10003;
    public static final int CODE_QUERY = 1005;
    public static final int CODE_SYNC = 10006;
    public static final int CODE_CANCEL = 10007;
    public static final int CODE_RETRY = 10008;
    public static final int CODE_TIMEOUT = 10009;


    /**
     * data
     */
    public Object data;
    /**
     * code
     */
    public int code;
    /**
     * name
     */
    public String name;
    /**
     * level
     */
    public int level;

    /**
     * @param code code
     */
    public BridgeEvent(int code) {
        this.code = code;
    }

    /**
     * @param code code
     * @param data data
     */
    public BridgeEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    /**
     * Each constructor sets only its own fields, and the others keep Java defaults: data stays
     * null here, and level stays 0 in the other two constructors.
     */
    public BridgeEvent(int code, String name, int level) {
        this.code = code;
        this.name = name;
        this.level = level;
    }
}
