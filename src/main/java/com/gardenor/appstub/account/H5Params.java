/*
 * Carries the settings for opening an H5 page or for returning to the app home screen, as a
 * Serializable object with a fixed serialVersionUID. The instance initializer runs before any
 * constructor body. Every new instance therefore starts with empty strings instead of nulls, false
 * flags and a null formData.
 */
package com.gardenor.appstub.account;

import java.io.Serializable;

/**
 * 跳转到H5界面，或者跳回APP首页的参数
 */
public class H5Params implements Serializable {
    /**
     * H5界面title
     */
    public String title;

    /**
     * 是否需要给H5跳转链接进行看、评分数量，分享信息的参数拼接<br>
     * 课程状态跳转所需要的参数
     */
    public boolean addShareParamOnEntry;

    /**
     * 要跳转的H5页面链接
     */
    public String url;

    /**
     * 友盟事件标识
     */
    public String eventName;

    /**
     * 发送彩贝礼品订单ARouter路由
     */
    public String routePath;

    /**
     * 发送彩贝礼品订单如果想用Post提交，用于表单提交的参数字节数组
     */
    public byte[] formData;

    /**
     * 彩贝商城：如果返回后需要返回首页，该字段设置为true.设置其他字段为空<br>
     */
    public boolean enterHomeOnExit;

    /**
     * 如果是推送弹窗，此处主要是为了收集推送弹窗的点击，记录messageId<br>
     * 格式：messageId,link
     */
    public String pushInfo;

    // 版本号
    private static final long serialVersionUID = 958740931456798862L;

    {
        title = "";
        addShareParamOnEntry = false;
        url = "";
        eventName = "";
        // routePath is the only field with a non-empty default, so a caller that sets just url
        // still carries this purchase-detail route.
        routePath = "/purchase/PurchaseDetail";
        formData = null;
        enterHomeOnExit = false;
        pushInfo = "";
    }
}
