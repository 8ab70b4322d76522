/*
 * Fetches one leaderboard by type with a blocking post. The object returned by UserApi.successRes
 * goes to RankListBean.parse, and a null from it becomes a null result.
 */
package com.gardenor.kid.api;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.bean.RankListBean;
import com.gardenor.kid.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行榜（同步，在后台线程调用）
 */
public class RankApi {

    /**
     * 一个榜单：rankType 1 今日学霸、2 超级新星、3 卓越同窗、4 最快升级、5 进步神速；不成功时返回 null
     */
    public static RankListBean getRankList(Context context, String userId, int rankType) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // rankType is sent as text, for example 3 becomes "3".
        params.put("rankType", String.valueOf(rankType));
        JSONObject res = UserApi.successRes(new UrlUtils().request(ApiConfig.BASE_URL + "/User/getRankList", params));
        return res == null ? null : RankListBean.parse(res);
    }
}
