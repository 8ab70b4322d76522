package com.gardenor.kid.api;

import android.content.Context;
import android.util.Xml;

import com.alibaba.fastjson.JSON;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.bean.SeachTeaBean;
import com.gardenor.kid.util.UrlUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 旧版用户相关接口（同步请求，在后台线程调用）。
 */
public class UserApi {

    /**
     * 向视频服务要点播视频的播放地址。服务回 XML：成功时 &lt;playurl&gt; 里是地址，
     * 失败时 &lt;error&gt; 里是 INVALID_REQUEST、SERVICE_EXPIRED 等状态词，原样返回；都没有时返回 ""
     *
     * @param videoId 视频id
     * @param hash    视频服务的key
     * @param uid     视频服务的用户id
     */
    public static String getVideoUrl(String videoId, String hash, String uid) throws XmlPullParserException, IOException {
        Map<String, String> params = new HashMap<>();
        params.put("videoId", videoId);
        params.put("hash", hash);
        params.put("uid", uid);
        String body = new UrlUtils().request(ApiConfig.BASE_URL + "/Video/getPlayUrl", params);
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(body));
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG
                    && ("playurl".equals(parser.getName()) || "error".equals(parser.getName()))) {
                return parser.nextText();
            }
        }
        return "";
    }

    /**
     * 兑换体验卡：用兑换码给用户充值体验卡，返回服务端的原始 JSON（res.status 为 "1" 表示已兑换，res.remindMsg 为提示）
     */
    public static String exchange(String userId, String exchangeCode, Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("code", exchangeCode);
        return new UrlUtils().request(ApiConfig.BASE_URL + "/User/exchange", params);
    }

    /**
     * 筛选老师的条件（性别、擅长、活动）；没有 res 时返回 null
     */
    public static SeachTeaBean getTeacherFilter(Context context) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppConfig.userId);
        JSONObject res = new JSONObject(new UrlUtils().request(ApiConfig.BASE_URL + "/Teacher/getTeacherFilter", params))
                .optJSONObject("res");
        return res == null ? null : JSON.parseObject(res.toString(), SeachTeaBean.class);
    }
}
