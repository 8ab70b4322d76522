/*
 * Reports a completed share to the server with a blocking HTTP POST of the user id and the stored
 * token, then logs the reply. The network call runs inside run, so the task is meant to be started
 * off the main thread.
 */
package task;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenStore;

import java.util.HashMap;
import java.util.Map;

import app.classroom.ApiConstants;
import app.http.HttpClientUtil;

/**
 * 分享成功后上报（分享得积分），在子线程里运行：new Thread(new ShareRecordTask(userId, context)).start()
 */
public class ShareRecordTask implements Runnable {
    private static final String TAG = "ShareRecordTask";
    private final String userId;
    private final Context context;

    public ShareRecordTask(String userId, Context context) {
        this.userId = userId;
        // Keeps the application context rather than the caller's, so a pending task holds no
        // activity; a null context stays null.
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("talk_token", TokenStore.getToken(context));
        String result = new HttpClientUtil().post2(ApiConfig.baseUrl + ApiConstants.creditAddSharePath, params);
        LogUtil.d(TAG, "share record: " + result);
    }
}
