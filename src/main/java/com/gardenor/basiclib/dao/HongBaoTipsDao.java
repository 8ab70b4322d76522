/*
 * Builds the form parameters from the stored token, the current user id and the tip id, posts them
 * to the drop endpoint under ApiConfig.BASE_URL, and only logs the raw response.
 */
package com.gardenor.basiclib.dao;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ConfigHolder;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenStore;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;

/**
 * 红包弹窗的 tips 上报：用户点了"不要"，这条红包提示不再弹出 (/Hongbao/drop)
 */
public class HongBaoTipsDao {

    private static final String TAG = "HongBaoTipsDao";

    /**
     * 同步请求，需在后台线程调用
     */
    public static void report(Context context, String hongBaoTipsId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", TokenStore.getToken(context));
        params.put("userId", AppState.userId);
        params.put("tipsId", hongBaoTipsId);
        String httpResult = ConfigHolder.config.post2(ApiConfig.BASE_URL + "/Hongbao/drop", params);
        // The response is neither parsed nor returned, so callers cannot tell whether the report
        // succeeded.
        LogUtil.d(TAG, "红包tips上报返回>>>>>  " + httpResult);
    }
}
