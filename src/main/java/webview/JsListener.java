package webview;

/**
 * 把消息发给 H5 页面（JsMessageSender 的接收方）
 */
public interface JsListener {

    /**
     * @param type   消息类型
     * @param params 消息内容（JSON）
     */
    void sendToH5(String type, String params);
}
