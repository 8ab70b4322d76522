package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Alipay's payment SDK (com.alipay.sdk.app.PayTask), which no registry here serves.
 * There is no Alipay here: every payment answers "4000" (the order was not paid), the status the SDK
 * gives when the payment did not go through.
 */
public class PayTask {
    private static final String UNPAID = "4000";

    public PayTask(Activity activity) {
    }

    /** Returns resultStatus, result and memo, as the SDK does. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", UNPAID);
        result.put("result", "");
        result.put("memo", "支付宝未安装，订单未支付");
        return result;
    }
}
