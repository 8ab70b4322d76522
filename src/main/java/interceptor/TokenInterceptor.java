package interceptor;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.SpUtils;

import java.io.IOException;

import app.classroom.AppState;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 登录后给表单请求加上 userId 和 talk_token（LoginBean.save 保存的 token）
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = SpUtils.getString("token", "talk_token", "");
        if (!AppState.isLogin || TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        RequestBody body = request.body();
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
            if (!hasUserId && !TextUtils.isEmpty(AppState.userId)) {
                newForm.add("userId", AppState.userId);
            }
            if (!hasToken) {
                newForm.add("talk_token", token);
            }
            request = request.newBuilder().method(request.method(), newForm.build()).build();
        } else if (body == null) {
            request = request.newBuilder().url(request.url().newBuilder()
                    .setQueryParameter("userId", AppState.userId)
                    .setQueryParameter("talk_token", token).build()).build();
        }
        return chain.proceed(request);
    }
}
