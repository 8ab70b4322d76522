/*
 * Holder whose nested PeerParam carries class id, target user id and content.
 */
package peer;

/**
 * 点对点消息
 */
public class PeerRequest {

    public static class PeerParam {
        public long classId;
        public long targetUid;
        public String content;
    }
}
