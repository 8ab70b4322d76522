package com.gardenor.bespoke.bean;

import org.json.JSONObject;

/**
 * 急需试听老师列表的一页
 */
public class AtOnceHaveTestInfoBean {

    public int code;
    public int totalPage;
    public String remindMsg;

    /**
     * res 可能为 null（成功但没有 res）
     */
    public static AtOnceHaveTestInfoBean parse(JSONObject res, int code) {
        AtOnceHaveTestInfoBean bean = new AtOnceHaveTestInfoBean();
        bean.code = code;
        if (res != null) {
            bean.totalPage = res.optInt("totalPage");
            bean.remindMsg = res.optString("remindMsg");
        }
        return bean;
    }
}
