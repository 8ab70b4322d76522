/*
 * Holder whose nested AppointParam groups class and subclass ids, a one-byte type, three lists and
 * two strings.
 */
package params;

import java.util.List;

/**
 * 课件信令
 */
public class AppointParams {

    public static class AppointParam {
        public long classId;
        public long subClassId;
        public byte type;
        public List<Long> subClassIds;
        public List<Long> coursewareIds;
        public List<Short> pageNums;
        public String extraJson;
        public String classInfo;
    }
}
