/*
 * Calls two gateway endpoints for binding a student to teachers, each sending the current user id,
 * app key and a millisecond timestamp from AppState. addTeacherBind posts the ids to bind, parses
 * the raw body with fastjson and reports the start time of the first returned item, or an empty
 * string. queryTeacherTime issues a GET, receives a typed BizResponse and forwards either data or
 * the server message. Both methods null-check the callback before every use.
 */
package com.gardenor.bespoke.repo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.bean.RegularInfoBean;
import com.gardenor.bespoke.bean.TeacherBindTimeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.callback.BizCallback3;
import app.classroom.AppState;
import com.gardenor.basiclib.network.resp.BizResponse;

public class TeacherBindRepository extends AbsRepository {
    /**
     * 用户添加绑定老师
     */
    public void addTeacherBind(String uniqIds, DataCallBack<String> callback) {
        String url = ApiConfig.GATEWAY_BASE_URL + "/userprofile/v1/teacher_bind/front/add_bind";
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", AppState.userId);
        // stu_id and admin_id both carry the same current user id.
        params.put("admin_id", AppState.userId);
        params.put("appkey", AppState.appKey);
        params.put("timestamp", "" + System.currentTimeMillis());
        // The ids are sent as one string, unchanged.
        params.put("uniq_ids", uniqIds);
        postRequest(url, params, new BizCallback3() {
            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) {
                    // onErrorWithCode keeps the numeric code, so callers can branch on the
                    // transport or business error code.
                    callback.onErrorWithCode(code, msg);
                }
            }

            @Override
            public void onSuccessBiz(String json) {
                JSONObject parse = JSON.parseObject(json);
                int code = parse.getIntValue("code");
                String message = parse.getString("message");
                // If res is absent, list stays null and a success code still reports onSuc("").
                JSONObject res = parse.getJSONObject("res");
                List<RegularInfoBean> list = null;
                // 解析反馈数据
                JSONArray listObj = res != null ? res.getJSONArray("list") : null;
                // An empty list is treated the same as a missing one.
                if (listObj != null && listObj.size() > 0) {
                    int count = listObj.size();
                    list = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        JSONObject item = listObj.getJSONObject(i);
                        // Each item is parsed, although only the first one's start_time is used
                        // below.
                        list.add(new RegularInfoBean(item.getString("uniq_id"), item.getString("start_time")));
                    }
                }
                if (callback != null) {
                    // Codes 1 and 10000 both count as success. For example, code 10000 with list
                    // [{uniq_id:"a",start_time:"S"}] gives onSuc("S").
                    if (code == 1 || code == 10000) {
                        if (list != null && !list.isEmpty()) {
                            callback.onSuc(list.get(0).getStart_time());
                        } else {
                            callback.onSuc("");
                        }
                    } else {
                        // message is whatever the body's message field held, which may be null if
                        // the field is absent.
                        callback.onErrorWithCode(code, message);
                    }
                }
            }
        });
    }

    public void queryTeacherTime(int teacherId, String courseTime, DataCallBack<TeacherBindTimeBean> callback) {
        String url = ApiConfig.GATEWAY_BASE_URL + "/userprofile/v1/teacher_bind/front/query_teacher_time";
        Map<String, String> params = new HashMap<>();
        // The int id is sent as its decimal string.
        params.put("teacher_id", String.valueOf(teacherId));
        params.put("stu_id", AppState.userId);
        params.put("included_time", courseTime);
        params.put("appkey", AppState.appKey);
        params.put("timestamp", "" + System.currentTimeMillis());

        getRequest(url, params, new BizCallback2<BizResponse<TeacherBindTimeBean>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccessBiz(BizResponse<TeacherBindTimeBean> t) {
                if (callback != null) {
                    if (t.isSuccess()) {
                        callback.onSuc(t.data);
                    } else {
                        // Unlike loadGuideBanners, the server's message is forwarded on business
                        // failure.
                        callback.onError(t.message);
                    }
                }
            }
        });
    }
}
