/*
 * Contract with two operations: writing a message under a tag and reporting an online state as a
 * boolean.
 */
package app.network.logging;

public interface Logger {

    void log(String tag, String message);

    boolean isOnline();
}
