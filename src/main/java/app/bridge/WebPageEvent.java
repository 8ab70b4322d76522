package app.bridge;

/**
 * H5 页面发给宿主页面的事件：1001 标题（data 为标题），1003 关闭页面，1004 标题栏显隐（data 为是否隐藏）
 */
public class WebPageEvent {

    public int code;
    public Object data;

    public WebPageEvent(int code) {
        this.code = code;
    }

    public WebPageEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
