package com.gardenor.baseclass.repository;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.common.utils.ApiConfig;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.callback.BizCallback2;

import com.gardenor.basiclib.network.resp.BizResponse;

// 数据仓库获取数据
public class StarRepository extends AbsRepository {

    // 发送星星给个人
    public void sendStarsToPerson(String classId, String cType, String awardType, String receiverId, String senderType, final DataCallBack<ToastBean> callback) {
        // TreeMap keeps the parameters in ascending key order whenever the map is iterated.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appid", "YOUR_APP_ID");

        long s = System.currentTimeMillis();
        // The timestamp is in whole seconds, e.g. 1700000000123 ms becomes "1700000000".
        String times = String.valueOf(s / 1000);
        map.put("timestamp", times);
        map.put("cid", classId);
        map.put("ctype", cType);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sid", receiverId);
            jsonObject.put("gid", classId);
            jsonObject.put("star", awardType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // "person" is a JSON array holding one object, e.g. [{"sid":"r","gid":"c","star":"a"}].
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(jsonObject);
        map.put("person", jsonArray.toString());
        map.put("stars", awardType);
        map.put("sender_type", senderType);
        map.put("sender_id", receiverId);
        postRequest(ApiConfig.baseUrl + "/ClassRoom/sendStarsToPerson", map, new BizCallback2<BizResponse<ToastBean>>() {
            @Override
            public void onErrorBiz(int code, String description) {
                callback.onError(description);
            }

            @Override
            public void onSuccessBiz(BizResponse<ToastBean> result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuc(result.data);
                } else {
                    callback.onError("");
                }
            }
        });
    }


}
