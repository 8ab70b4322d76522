/*
 * NotificationInfo subclass with a gift-package title, a title, a message and two numeric ids. Its
 * string getters replace null or empty values with fixed fallbacks, so callers never get null
 * back.
 */
package com.gardenor.course.bean.notfication;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class NotificationAccountBindingWeChatInfo extends NotificationInfo {
    @JSONField(name = "gift_package_title")
    private String giftPackageTitle = "";
    private String title;//标题
    private String message;//正文描述
    @JSONField(name = "gift_id")
    private int giftId;//绘本ID
    @JSONField(name = "resource_id")
    private int resourceId;//资源ID

    public String getGiftPackageTitle() {
        // An empty or null value falls back to "绘本"; the field starts as an empty string, so an
        // unset value also hits the fallback.
        return TextUtils.isEmpty(giftPackageTitle) ? "绘本" : giftPackageTitle;
    }

    public void setGiftPackageTitle(String giftPackageTitle) {
        this.giftPackageTitle = giftPackageTitle;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "温馨提示" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Null becomes an empty string, so callers can use the result without a null check.
     */
    public String getMessage() {
        return TextUtils.isEmpty(message) ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
