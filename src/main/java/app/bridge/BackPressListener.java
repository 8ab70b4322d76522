/*
 * Single callback through which a back-button press is passed to a listener.
 */
package app.bridge;

/**
 * 返回键的事件分发
 */
public interface BackPressListener {

    void onBackPressed();
}
