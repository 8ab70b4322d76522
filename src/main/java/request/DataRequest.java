/*
 * Holder whose nested DataParam carries an id range, user, room and an explicit id list.
 */
package request;

import java.util.List;

/**
 * 按序号区间拉取教室数据
 */
public class DataRequest {

    public static class DataParam {
        public long fromId;
        public long toId;
        public long userId;
        public long roomId;
        public List<Long> ids;
    }
}
