/*
 * View contract for a web page screen: it is handed a WebViewManager through h5Init and told of a
 * load error message or a finished load.
 */
package app.h5;

import app.webview.WebViewManager;

import com.gardenor.basiclib.baseui.mvp.IBaseView;

public interface H5View extends IBaseView {

    /**
     * 初始化WebViewManager
     * @param webViewManager
     */
    void h5Init(WebViewManager webViewManager);

    /**
     * 加载错误
     * @param msg
     */
    void h5LoadError(String msg);

    /**
     * 加载成功
     */
    void h5LoadFinished();
}
