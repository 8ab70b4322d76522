/*
 * Holder whose nested PacketParam carries sid, classId and userId as longs.
 */
package request;

/**
 * 进入子教室成功后回给socket的数据
 */
public class PacketRequest {

    public static class PacketParam {
        public long sid;
        public long classId;
        public long userId;
    }
}
