/*
 * Holds the options for opening a web page as one Serializable object with public fields and no
 * methods. Defaults are portrait orientation, media playback that needs a user gesture,
 * DEFAULT_PATH as the route, no form data, and empty strings instead of null for most text fields,
 * so a caller only sets what differs.
 */
package com.gardenor.basiclib.bean;

import android.content.pm.ActivityInfo;

import java.io.Serializable;

/**
 * H5传参对象
 */
public class H5Params implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable after compatible field changes,
     * as long as this value stays the same.
     */
    private static final long serialVersionUID = 958740931456798862L;

    /**
     * Bundle传参
     */
    public static final String KEY_PARAMS = "key_params";

    /**
     * 默认路由路径
     */
    private static final String DEFAULT_PATH = "/purchase/PurchaseDetail";

    /**
     * 页面标题
     */
    public String title = "";

    /**
     * 分享信息
     */
    public boolean addShareParamOnEntry = false;

    /**
     * 是否显示关闭按钮 默认不显示
     */
    public boolean showCloseBtn = false;

    /**
     * 地址
     */
    public String url = "";

    /**
     * 统计事件名
     */
    public String eventName = "";

    /**
     * true - 播放媒体资源需要用户交互（播放，声音）
     */
    public boolean mediaPlayRequiresUserGesture = true;

    /**
     * 路由 默认入口
     */
    public String routePath = DEFAULT_PATH;

    /**
     * 表单数据
     */
    public byte[] formData = null;

    /**
     * 点退出是否回到首页
     */
    public boolean enterHomeOnExit = false;

    /**
     * 推送信息
     */
    public String pushInfo = "";

    /**
     * 屏幕方向
     */
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;


    /**
     * 右上角按钮文字
     */
    public String rightTxt = "";


    /**
     * 是否隐藏返回按钮
     */
    public boolean isHiddenBack = false;


    /**
     * 课程type类型
     */
    public int readingType;

    /**
     * These fields have no initializer, so they start at 0, false or null, unlike the empty-string
     * text fields above.
     */
    public int courseType;

    public boolean isFirst;

    public String bookId;

    public String appointId;

    public String guideDownloadUrl; //APP 下载平台引导地址


}
