package ai.selnetix.kid.unity;

import ai.selnetix.kid.data.FeatureRsp;
import ai.selnetix.kid.utils.FeatureManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.ApiConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * AI课程的数据仓库: asks the backend (ApiConfig.baseUrl) and answers on the main thread.
 */
public class UnityRepo {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile UnityRepo instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    public static UnityRepo getInstance() {
        if (instance == null) {
            synchronized (UnityRepo.class) {
                if (instance == null) {
                    instance = new UnityRepo();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /**
     * 获取机型特性
     */
    public void getFeature(DataCallBack<TransferFeature> callBack) {
        post("gkids/version/android_feature", new Gson().toJson(FeatureManager.getFeatureReq()), FeatureRsp.class,
                new DataCallBack<FeatureRsp>() {
                    @Override
                    public void onSuc(FeatureRsp rsp) {
                        callBack.onSuc(new TransferFeature(rsp));
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    private <T> void post(String path, String json, Class<T> clazz, DataCallBack<T> callBack) {
        String base = ApiConfig.baseUrl.endsWith("/") ? ApiConfig.baseUrl : ApiConfig.baseUrl + "/";
        Request request = new Request.Builder().url(base + path).post(RequestBody.create(JSON, json)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? null : response.body().string();
                T data = null;
                try {
                    data = response.isSuccessful() && body != null ? new Gson().fromJson(body, clazz) : null;
                } catch (RuntimeException e) {
                    body = e.getMessage();
                }
                final T result = data;
                final String msg = response.code() + " " + body;
                mainHandler.post(() -> {
                    if (result != null) {
                        callBack.onSuc(result);
                    } else {
                        callBack.onError(msg);
                    }
                });
            }
        });
    }
}
