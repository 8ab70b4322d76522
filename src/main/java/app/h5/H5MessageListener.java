/*
 * Extends JsListener with two string callbacks: a typed message with its payload, and console
 * text.
 */
package app.h5;

import webview.JsListener;

/**
 * H5 页面和原生之间的消息：页面发来的消息和控制台输出，以及发给页面的消息
 */
public interface H5MessageListener extends JsListener {

    void onMessageFromH5(String type, String par);

    void onConsoleMessage(String consoleMessage);
}
