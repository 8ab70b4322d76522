/*
 * Maps an agreement-update response by fastjson field names; isPop decides whether a dialog may be
 * shown, alongside the tip texts and update flag.
 */
package com.gardenor.course.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AgreementUpdateResp {

    @JSONField(name = "tips")
    public UpdateTip tips;

    /**
     * 是否需要弹框
     */
    @JSONField(name = "isPop")
    public int isPop = 1;
    /**
     * 协议更新标识
     */
    @JSONField(name = "updateFlag")
    public long updateFlag;
    /**
     * 请求弹框信息
     */
    @JSONField(name = "remindMsg")
    public String remindMsg;


    /**
     * isPop starts at 1, so a response without the key still allows the pop-up; any other value
     * blocks it.
     */
    public boolean userCanPop() {
        return isPop == 1;
    }

    public static class UpdateTip {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "subTitle")
        public String subTitle;
        @JSONField(name = "content")
        public String content;
    }
}
