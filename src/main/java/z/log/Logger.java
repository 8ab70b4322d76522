package z.log;

/**
 * The frame's log files, kept by the app's logger.
 */
public class Logger {

    /** The log of one tag, kept by the app's logger. */
    public static class LogFile {
        public final String tag;

        public LogFile(String tag) {
            this.tag = tag;
        }

        /** Writes out what is logged so far. */
        public void save(boolean flush) {
            com.gardenor.basiclib.common.utils.Logger.flush();
        }
    }
}
