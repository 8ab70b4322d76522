package app.http;

import com.gardenor.basiclib.network.HttpClient;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 旧接口的同步请求：在调用线程（后台任务里）提交表单，返回响应文本
 */
public class HttpClientUtil {

    /**
     * 以表单 POST 提交 params，返回响应体文本；网络出错或服务器没有正常应答时返回 null
     */
    public String post2(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = HttpClient.getInstance().getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            return body.string();
        } catch (IOException e) {
            return null;
        }
    }
}
