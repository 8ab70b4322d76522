/*
 * Fetches one post's details from the server. getPostDetailModel posts the stored token, the
 * current user id and the post id to the getPostsInfo endpoint through a shared static
 * HttpClientUtil, then parses the reply with PostInfoBean.parse.
 */
package com.gardenor.community.dao;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.kid.biz.community.data.PostInfoBean;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;

import org.json.JSONException;
import org.json.JSONObject;

import app.http.HttpClientUtil;

public class CommunityDao {

    private static final String TAG = "CommunityDao";
    static HttpClientUtil util = new HttpClientUtil();

    //帖子详情
    public static PostInfoBean getPostDetailModel(String postId) throws JSONException {
        Map map = new HashMap<>();
        map.put("talk_token", TokenStore.getToken(AppInfoUtils.getAppContext()));
        map.put("userId", AppState.userId);
        map.put("postsId",postId);
        // A reply that is not a JSON object makes the JSONObject constructor throw JSONException,
        // which reaches the caller.
        String ret = util.post2(ApiConfig.baseUrl+"/Bbs/getPostsInfo",map);
        return  PostInfoBean.parse( new JSONObject(ret) );
    }
}
