/*
 * Holder whose nested SocketParam carries only a class id.
 */
package params;

/**
 * 在线人数查询
 */
public class SocketRequest {

    public static class SocketParam {
        public long classId;
    }
}
