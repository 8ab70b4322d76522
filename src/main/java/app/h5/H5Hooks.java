/*
 * Page lifecycle callbacks with empty bodies, so a subclass overrides only the stages it needs.
 */
package app.h5;

public class H5Hooks {

    /**
     * 页面开始加载
     */
    public void onPageStart() {}
    /**
     * 页面onResume
     */
    public void onPageResume() {}
    /**
     * 页面完成加载
     */
    public void onPageFinish() {}
}
