/*
 * Callback pair that signals the start of a load and its completion.
 */
package app.home.listener;

public interface LoadStateCallback {
    /**
     * start
     */
    void onStartLoad();

    /**
     * done
     */
    void onDone();

}
