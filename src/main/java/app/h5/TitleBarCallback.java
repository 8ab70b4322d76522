package app.h5;

/**
 * Receives the taps of the class screens' title, bottom and tool bars as action numbers
 * (3 back, 9 feedback, 10 chat, ...).
 */
public interface TitleBarCallback {

    void onAction(int action);
}
