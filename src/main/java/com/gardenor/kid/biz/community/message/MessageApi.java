/*
 * Wraps the reply-message requests in BaseAsyncTask subclasses so the network call and JSON
 * parsing run in doInBackground, and the result goes to the callback with the given taskId.
 * requestReplies and requestMoreReplies both go through fetch and differ only in the lastId they
 * pass and what they return. A first page also refreshes the unread count and last time stored in
 * MessageBean. markAllRead posts separately and zeroes the stored count when the code is "1".
 */
package com.gardenor.kid.biz.community.message;

import android.app.Activity;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.kid.community.data.MessageBean;
import com.gardenor.kid.community.data.MessageInfo;
import com.gardenor.kid.util.BaseAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.classroom.AppState;
import app.http.HttpClientUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息盒子里的回复消息（同 /MessageBox/pullMsg 一族的接口；回复列表和全部已读的路径由方法名定）：
 * 按页取回复，加载更多时带上已显示的最后一条，全部标为已读。结果按 taskId 交给回调。
 */
public class MessageApi {

    static final String REPLIES_PATH = "/MessageBox/getReplies";
    static final String MARK_ALL_READ_PATH = "/MessageBox/markAllRead";

    /**
     * One static client shared by all requests of this class.
     */
    static HttpClientUtil util = new HttpClientUtil();

    /**
     * 第 page 页的回复，结果为 MessageBean（失败为 null）；第一页的未读条数存入 MessageBean.saveUneadNum
     */
    public static void requestReplies(final int page, Activity activity, BaseAsyncTask.TaskCallback callback, int taskId) {
        new BaseAsyncTask<Void, Void, MessageBean>(activity, callback, taskId) {
            @Override
            protected MessageBean doInBackground(Void... params) {
                // Without an app context the token is null, which fetch sends as an empty string.
                MessageBean bean = fetch(mAppContext == null ? null : TokenStore.getToken(mAppContext), page, "");
                // Only page 1 updates the stored state, so loading later pages never changes the
                // unread count. For example, a first page of 5 replies with 2 marked
                // MESSAGE_UNREAD saves 2. msgInfos is never null here, because fetch always
                // creates it.
                if (bean != null && page == 1) {
                    int unread = 0;
                    for (MessageInfo info : bean.msgInfos) {
                        if (MessageBean.MESSAGE_UNREAD.equals(info.isRead)) {
                            unread++;
                        }
                    }
                    MessageBean.saveUneadNum(unread);
                    MessageBean.saveLastTime(bean.lastTime);
                }
                return bean;
            }
        }.execute();
    }

    /**
     * 加载更多：第 page 页，lastId 为已显示的最后一条（getLoadMoreParam）；结果为这一页的回复列表（失败为 null）
     */
    public static void requestMoreReplies(final int page, Activity activity, BaseAsyncTask.TaskCallback callback,
                                          int taskId, final String lastId) {
        new BaseAsyncTask<Void, Void, List<MessageInfo>>(activity, callback, taskId) {
            @Override
            protected List<MessageInfo> doInBackground(Void... params) {
                MessageBean bean = fetch(mAppContext == null ? null : TokenStore.getToken(mAppContext), page, lastId);
                // Only the list is returned; the code and remindMsg of later pages are dropped.
                return bean == null ? null : bean.msgInfos;
            }
        }.execute();
    }

    /**
     * 已显示的最后一条回复的 id，没有时为空串
     */
    public static String getLoadMoreParam(List<MessageInfo> messages) {
        if (messages == null || messages.isEmpty()) {
            return "";
        }
        // With 20 messages this is the msgId of the one at index 19; a null msgId also gives an
        // empty string.
        String id = messages.get(messages.size() - 1).msgId;
        return id == null ? "" : id;
    }

    /**
     * 全部回复标为已读，结果为服务端的 code（失败为 null）；成功后存的未读条数为 0
     */
    public static void markAllRead(Activity activity, BaseAsyncTask.TaskCallback callback, int taskId) {
        new BaseAsyncTask<Void, Void, String>(activity, callback, taskId) {
            @Override
            protected String doInBackground(Void... params) {
                Map<String, String> map = new HashMap<>();
                map.put("talk_token", mAppContext == null ? "" : TokenStore.getToken(mAppContext));
                map.put("userId", AppState.userId);
                try {
                    // Any failure, including a null or non-JSON reply, is caught and reported as
                    // null. A code other than "1" is still returned but leaves the stored count
                    // untouched.
                    String code = new JSONObject(util.post2(ApiConfig.baseUrl + MARK_ALL_READ_PATH, map)).optString("code");
                    if ("1".equals(code)) {
                        MessageBean.saveUneadNum(0);
                    }
                    return code;
                } catch (Exception e) {
                    return null;
                }
            }
        }.execute();
    }

    /**
     * 一页回复：{code, res: {lastTime, remindMsg, list: [...]}}；list 里只有 bbsAt 的条目能读出（MessageInfo.parse）
     */
    static MessageBean fetch(String token, int page, String lastId) {
        Map<String, String> map = new HashMap<>();
        map.put("talk_token", token == null ? "" : token);
        map.put("userId", AppState.userId);
        map.put("page", String.valueOf(page));
        // requestReplies sends an empty lastId; requestMoreReplies sends the id from
        // getLoadMoreParam.
        map.put("lastId", lastId);
        try {
            JSONObject obj = new JSONObject(util.post2(ApiConfig.baseUrl + REPLIES_PATH, map));
            MessageBean bean = new MessageBean();
            bean.code = obj.optString("code");
            JSONObject res = obj.optJSONObject("res");
            // The list is created even when res is missing, so callers get an empty list rather
            // than null for an answer without res.
            bean.msgInfos = new ArrayList<>();
            if (res != null) {
                bean.remindMsg = res.optString("remindMsg");
                bean.lastTime = res.optString("lastTime");
                JSONArray list = res.optJSONArray("list");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    // Non-object entries, and items for which MessageInfo.parse returns null, are
                    // skipped.
                    MessageInfo info = item == null ? null : MessageInfo.parse(item);
                    if (info != null) {
                        bean.msgInfos.add(info);
                    }
                }
            }
            return bean;
        } catch (Exception e) {
            return null;
        }
    }
}
