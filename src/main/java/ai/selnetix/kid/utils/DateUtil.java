package ai.selnetix.kid.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time helpers.
 */
public class DateUtil {

    /** Now, in milliseconds since the epoch. */
    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }

    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
