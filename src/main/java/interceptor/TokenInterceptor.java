/*
 * OkHttp interceptor that, while a user is logged in, adds userId and the stored talk_token to
 * requests: into form bodies, or into the URL query when there is no body. It then peeks at the
 * JSON answer. When the code says the login has ended, it posts one RemindEvent per token; the
 * static sEndedToken, guarded by the class lock, stops concurrent requests with the same token
 * from posting again.
 */
package interceptor;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.classroom.AppState;
import app.http.RemindEvent;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 登录后给表单请求加上 userId 和 talk_token（LoginBean.save 保存的 token）；
 * 服务器答复这个 token 的登录已失效时（过期，或账号在其他设备登录）通知首页下线（RemindEvent 类型 3 / 1）
 */
public class TokenInterceptor implements Interceptor {
    /** 服务器对已失效登录的应答码：token 过期 */
    public static final int CODE_TOKEN_EXPIRED = -100;
    /** 服务器对已失效登录的应答码：账号在其他设备登录，本机被挤下线 */
    public static final int CODE_LOGGED_IN_ELSEWHERE = -101;
    /** 已通知过下线的 token：同一登录的多个请求只通知一次 */
    private static String sEndedToken;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = SpUtils.getString("token", "talk_token", "");
        // Logged-out requests and an empty token pass through unchanged, and their responses are
        // not inspected.
        if (!AppState.isLogin || TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        RequestBody body = request.body();
        // FormBody is rebuilt with every pair copied in order. The flags keep existing userId or
        // talk_token fields from being added a second time. Other body types, such as JSON or
        // multipart, are sent unchanged, but their answers are still checked.
        if (body instanceof FormBody) {
            FormBody oldForm = (FormBody) body;
            FormBody.Builder newForm = new FormBody.Builder();
            boolean hasUserId = false;
            boolean hasToken = false;
            for (int i = 0; i < oldForm.size(); i++) {
                newForm.add(oldForm.name(i), oldForm.value(i));
                hasUserId |= "userId".equals(oldForm.name(i));
                hasToken |= "talk_token".equals(oldForm.name(i));
            }
            // userId is added only when it is non-empty.
            if (!hasUserId && !TextUtils.isEmpty(AppState.userId)) {
                newForm.add("userId", AppState.userId);
            }
            if (!hasToken) {
                newForm.add("talk_token", token);
            }
            request = request.newBuilder().method(request.method(), newForm.build()).build();
        } else if (body == null) {
            // setQueryParameter replaces any values already present under these names.
            request = request.newBuilder().url(request.url().newBuilder()
                    .setQueryParameter("userId", AppState.userId)
                    .setQueryParameter("talk_token", token).build()).build();
        }
        Response response = chain.proceed(request);
        remindIfEnded(token, response);
        return response;
    }

    private static void remindIfEnded(String token, Response response) {
        int type;
        String message;
        try {
            // peekBody reads at most 4096 bytes without consuming the body, so the caller can
            // still read it. Longer or non-JSON bodies fail to parse and are ignored.
            JSONObject answer = new JSONObject(response.peekBody(4096).string());
            int code = answer.optInt("code");
            // For example, -101 gives type 1 and -100 gives type 3. Any other code, including a
            // missing one (optInt returns 0), gives 0 and posts nothing.
            type = code == CODE_LOGGED_IN_ELSEWHERE ? 1 : code == CODE_TOKEN_EXPIRED ? 3 : 0;
            message = answer.optString("message");
        } catch (IOException | JSONException e) {
            return;
        }
        if (type == 0) {
            return;
        }
        // The check and the set happen together under the lock, so only the first thread to see a
        // given token posts. A different token, after a new login, posts again.
        synchronized (TokenInterceptor.class) {
            if (token.equals(sEndedToken)) {
                return;
            }
            sEndedToken = token;
        }
        RemindEvent event = new RemindEvent(message);
        event.type = type;
        EventBus.getDefault().post(event);
    }
}
