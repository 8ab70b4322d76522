/*
 * Holds one process-wide Logger in an eagerly created singleton. setLogger stores only the first
 * non-null logger passed to it, and getLogger returns null until then.
 */
package app.network.logging;

public class LoggerHolder {
    private static final LoggerHolder instance = new LoggerHolder();
    private Logger logger;

    private LoggerHolder() {
    }

    public static LoggerHolder getInstance() {
        return instance;
    }

    public Logger getLogger() {
        return this.logger;
    }

    public void setLogger(Logger logger) {
        if (this.logger == null) {
            this.logger = logger;
        }

    }
}
