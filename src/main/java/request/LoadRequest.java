/*
 * Holder whose nested LoadParam carries fromId, toId, userId and an id list.
 */
package request;

import java.util.List;

/**
 * 按序号区间加载消息
 */
public class LoadRequest {

    public static class LoadParam {
        public long fromId;
        public long toId;
        public long userId;
        public List<Long> ids;
    }
}
