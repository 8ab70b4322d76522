/*
 * Sends each event straight to the server as one GET request, with the BaseBean header and the
 * event's pairs joined into the query string. Nothing is written to the log file, so each event
 * gets one attempt and its outcome is only logged.
 */
package com.gardenor.userevent.policy;

import android.content.Context;
import android.util.Log;

import com.gardenor.userevent.Constant;
import com.gardenor.userevent.DataCollect;
import com.gardenor.userevent.EventHelper;
import com.gardenor.userevent.bean.BaseBean;
import com.gardenor.userevent.bean.EventBean;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class FlatUploadPolicyImpl implements UploadPolicy {

    private static final String URL = "https://analytics.example/a/t.gif?";

    public FlatUploadPolicyImpl() {
    }

    @Override
    public void uploadLogData(Map<String, String> paramsList, EventBean event, Context context) {
        if (context == null) return;
        // Offline calls return without sending or storing the event.
        if (!EventHelper.isNetworkConnected(context)) {
            Log.d("tt", "没有网络 直接返回");
            return;
        }
        if (Constant.isDebug) Log.i("tt", "开始上传BI日志..");
        String baseBeanStr = BaseBean.getBaseBeanStr(context);

        // Header pairs come first, then the event's pairs after "&", for example
        // "uuid=...&fbl=...&time=...&note=".
        String data = baseBeanStr + (event != null ? "&" + event.toString() : "");
        boolean isSuccess = uploadLog(data);
        if (isSuccess) {
            if (Constant.isDebug) Log.i("tt", "上传BI日志成功..");
        } else {
            if (Constant.isDebug) Log.i("tt", "上传BI日志失败..");
        }
    }

    private boolean uploadLog(String data) {
        if (Constant.isDebug) Log.i("tt", "上传到服务器的数据："+data);
        try {
            // The data string is appended right after whatever Constant.serverUrl returns for URL,
            // so it must already be query-safe; EventBean encodes its values, while the header is
            // used as it stands.
            Request request = new Request.Builder()
                    .get()
                    .url(Constant.serverUrl(URL) + data).build();
            Call call = DataCollect.getClient().newCall(request);
            // execute blocks until the response arrives, so callers must run off the main thread;
            // try-with-resources closes the response on every path.
            try (Response response = call.execute()) {
                // Any 2xx status counts as success; other statuses and any exception return false.
                if (response.isSuccessful()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
