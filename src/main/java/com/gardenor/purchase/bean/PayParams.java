/*
 * Turns the pay-order JSON into a PayParams tagged with the requested pay type. For type 1 the
 * wx_pay object's fields are copied into WxPayParams, and for type 2 the ali_pay string goes into
 * AliPayParams. Any other type gets only an error message, so callers check which of the three
 * fields is set.
 */
package com.gardenor.purchase.bean;

import org.json.JSONObject;

/**
 * What /Api/Pay/confirmOrder answers for an order: the parameters for the WeChat or Alipay SDK,
 * or an error to show.
 */
public class PayParams {

    /**
     * PayController.TYPE_WECHAT (1) or TYPE_ALIPAY (2).
     */
    public int type;
    public WxPayParams wxPayParams;
    public AliPayParams aliPayParams;
    public String error;

    /**
     * A type 1 or 2 answer with no wx_pay object, or with an empty ali_pay string, leaves both
     * params fields and error null, so the caller gets neither parameters nor a message.
     */
    public static PayParams parse(JSONObject res, int payType) {
        PayParams payParams = new PayParams();
        payParams.type = payType;
        if (payType == 1) {
            JSONObject wx = res.optJSONObject("wx_pay");
            if (wx != null) {
                WxPayParams wxPayParams = new WxPayParams();
                // A missing key becomes an empty string rather than null, so no WeChat field is
                // null once wx_pay is present.
                wxPayParams.appId = wx.optString("appid", "");
                wxPayParams.partnerId = wx.optString("partnerid", "");
                wxPayParams.prepayId = wx.optString("prepayid", "");
                wxPayParams.packageName = wx.optString("package", "");
                wxPayParams.noncestr = wx.optString("noncestr", "");
                wxPayParams.timestamp = wx.optString("timestamp", "");
                wxPayParams.sign = wx.optString("sign", "");
                payParams.wxPayParams = wxPayParams;
            }
        } else if (payType == 2) {
            String payInfo = res.optString("ali_pay", "");
            if (payInfo.length() > 0) {
                AliPayParams aliPayParams = new AliPayParams();
                aliPayParams.payInfoStr = payInfo;
                payParams.aliPayParams = aliPayParams;
            }
        } else {
            // The server's remindMsg is used when present; otherwise a fixed retry message is
            // used.
            payParams.error = res.optString("remindMsg", "支付失败，请重试！");
        }
        return payParams;
    }

    public static class WxPayParams {
        public String appId;
        public String partnerId;
        public String prepayId;
        public String packageName;
        public String noncestr;
        public String timestamp;
        public String sign;
    }

    public static class AliPayParams {
        /**
         * The signed order string handed to PayTask.payV2.
         */
        public String payInfoStr;
    }
}
