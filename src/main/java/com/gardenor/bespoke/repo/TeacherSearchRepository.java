/*
 * Loads two paged teacher lists, a name search and the user's collected teachers, by posting to
 * baseUrl endpoints with the current user id. Both receive the raw body through BizCallback3 and
 * build a ColTeaInfoBean the same way: the top-level code and reqSig are set directly, then the
 * res object goes to parseRes. isSuccessful then chooses between onSuc and onError with remindMsg.
 * A JSONException yields a fixed prompt specific to each call instead of the exception text, and
 * the callback is never null-checked.
 */
package com.gardenor.bespoke.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.bean.ColTeaInfoBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.callback.BizCallback3;
import app.classroom.AppState;

public class TeacherSearchRepository extends AbsRepository {

    /**
     * 按老师名称精确搜索
     * @param name      关键字
     * @param pageNo    第几页
     * @param otherType 其他类型
     * @param callback  callback
     */
    public void searchTeacherByName(String name, int pageNo, String otherType, DataCallBack<ColTeaInfoBean> callback) {
        String url = ApiConfig.baseUrl + "/Teacher/searchTeacherByName";
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppState.userId);
        params.put("name", name);
        // This endpoint takes the page as "page", while getCollectedTeacher sends "pageNo" and
        // "pageSize".
        params.put("page", String.valueOf(pageNo));
        params.put("type", otherType);
        postRequest(url, params, new BizCallback3() {
            @Override
            public void onErrorBiz(int i, String errorStr) {
                callback.onError(errorStr);
            }

            @Override
            public void onSuccessBiz(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // optJSONObject returns null when res is missing or not an object, and that
                    // null is passed on to parseRes.
                    JSONObject res = obj.optJSONObject("res");
                    // 先创建一个新对象，再给参数赋值
                    ColTeaInfoBean cti = new ColTeaInfoBean();
                    // A missing code defaults to 0 before isSuccessful judges the bean.
                    cti.code = obj.optInt("code", 0);
                    cti.reqSig = obj.optString("reqSig", "");
                    cti.parseRes(res);

                    if (cti.isSuccessful()) {
                        callback.onSuc(cti);
                    } else {
                        callback.onError(cti.remindMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not a JSON object lands here and is shown to the user as a
                    // no-matching-teachers hint.
                    callback.onError("暂时没有符合条件的老师，尝试一下其他老师");
                }
            }
        });
    }

    /**
     * 获取收藏的老师
     * @param pageNo   第几页
     * @param pageSize 每页数量
     * @param callback callback
     */
    public void getCollectedTeacher(int pageNo, int pageSize, DataCallBack<ColTeaInfoBean> callback) {
        String url = ApiConfig.baseUrl + "/Teacher/getCollectedTeacher";
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppState.userId);
        // Both paging values are sent as decimal strings.
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        postRequest(url, params, new BizCallback3() {
            @Override
            public void onErrorBiz(int i, String errorStr) {
                callback.onError(errorStr);
            }

            @Override
            public void onSuccessBiz(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONObject res = obj.optJSONObject("res");
                    ColTeaInfoBean cti = new ColTeaInfoBean();
                    cti.code = obj.optInt("code", 0);
                    cti.reqSig = obj.optString("reqSig", "");
                    cti.parseRes(res);

                    if (cti.isSuccessful()) {
                        callback.onSuc(cti);
                    } else {
                        callback.onError(cti.remindMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failures are presented as an empty-collection hint.
                    callback.onError("还没有收藏的老师，快去收藏喜欢的老师吧");
                }
            }
        });
    }
}
