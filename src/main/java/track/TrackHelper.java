/*
 * A process-wide started flag, marked volatile so that a start on one thread is seen by other
 * threads.
 */
package track;

/**
 * 行为追踪：用户同意隐私政策后才开始
 */
public class TrackHelper {
    private static volatile boolean started;

    public static void start() {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
