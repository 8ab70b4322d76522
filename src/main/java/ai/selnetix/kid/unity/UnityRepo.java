/*
 * Singleton repository that calls the backend at ApiConfig.baseUrl over OkHttp with JSON bodies
 * and parses replies with Gson. It delivers every result on the main thread. getFeature, login and
 * getLessonModule each go through the shared post helper and wrap the parsed bean in a Transfer
 * holder. getLessonAssets fetches many files in parallel and counts the answers down to a single
 * completion call. Network work runs on OkHttp's threads, and no callback runs there.
 */
package ai.selnetix.kid.unity;

import ai.selnetix.kid.data.FeatureRsp;
import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.data.LessonModulesReq;
import ai.selnetix.kid.data.LoginRsp;
import ai.selnetix.kid.utils.FeatureManager;
import ai.selnetix.kid.utils.NetworkApi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.gson.Gson;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;

import app.classroom.AppState;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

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
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UnityRepo instance;

    /**
     * One client serves every call, so connections and threads are pooled across requests.
     */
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
        // Keeps only the application context, which outlives any single screen. Passing null
        // clears it.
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

    /**
     * 登录AI课程后台: the app's user (id, app key, token) is exchanged for the AI backend's login.
     */
    public void login(DataCallBack<TransferLoginBean> callBack) {
        Map<String, String> req = new HashMap<>();
        req.put("stu_id", AppState.userId);
        req.put("appkey", AppState.appKey);
        // The token comes from SpUtils with an empty-string fallback. stu_id and appkey come from
        // AppState.
        req.put("token", SpUtils.getString("token", "talk_token", ""));
        post("gkids/user/login", new Gson().toJson(req), LoginRsp.class, new DataCallBack<LoginRsp>() {
            @Override
            public void onSuc(LoginRsp rsp) {
                callBack.onSuc(new TransferLoginBean(rsp));
            }

            @Override
            public void onError(String msg) {
                callBack.onError(msg);
            }
        });
    }

    /**
     * 获取课程模块: the modules of one schedule (lesson) for the logged-in child.
     */
    public void getLessonModule(String scheduleId, DataCallBack<TransferLessonModuleBean> callBack) {
        LoginRsp loginRsp = NetworkApi.getInstance().getLoginRsp();
        // With no login reply or no child yet, the request still goes out, with an empty child id.
        String childId = loginRsp == null || loginRsp.getChild() == null ? "" : loginRsp.getChild().getId();
        post("gkids/user/lesson_modules", new Gson().toJson(new LessonModulesReq(childId, scheduleId)), LessonModule.class,
                new DataCallBack<LessonModule>() {
                    @Override
                    public void onSuc(LessonModule rsp) {
                        callBack.onSuc(new TransferLessonModuleBean(rsp));
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * 下载课程文件: fetches each (user course id, url) pair and hands on (user course id, file text) for each
     * one fetched, an error for each one that fails; onComplete runs once after the last answer.
     */
    public void getLessonAssets(List<Pair<String, String>> assets, DataCallBack<Pair<String, String>> callBack, Runnable onComplete) {
        // An empty list sends no requests, but onComplete is still posted, so callers get exactly
        // one completion call.
        if (assets.isEmpty()) {
            mainHandler.post(onComplete);
            return;
        }
        // Counts outstanding answers. Each success or failure decrements it on the main thread,
        // and the answer that reaches zero runs onComplete. With three assets the count goes
        // 3→2→1→0, then onComplete runs.
        AtomicInteger left = new AtomicInteger(assets.size());
        for (Pair<String, String> asset : assets) {
            String url = asset.second.startsWith("http") ? asset.second : baseUrl() + asset.second.replaceFirst("^/", "");
            client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mainHandler.post(() -> {
                        callBack.onError(e.getMessage());
                        if (left.decrementAndGet() == 0) {
                            onComplete.run();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body;
                    try {
                        // string() reads the whole body here on the OkHttp thread, so the main
                        // thread only receives the finished text.
                        body = response.body() == null ? null : response.body().string();
                    } catch (IOException e) {
                        // A read failure goes through onFailure, so it is reported and counted
                        // down like a network error.
                        onFailure(call, e);
                        return;
                    }
                    boolean ok = response.isSuccessful() && body != null;
                    // Built before posting so the error text carries the status code, for example
                    // 404 followed by the body.
                    final String msg = response.code() + " " + body;
                    mainHandler.post(() -> {
                        if (ok) {
                            callBack.onSuc(Pair.create(asset.first, body));
                        } else {
                            callBack.onError(msg);
                        }
                        if (left.decrementAndGet() == 0) {
                            onComplete.run();
                        }
                    });
                }
            });
        }
    }

    private static String baseUrl() {
        // Guarantees exactly one trailing slash, so the base plus a path without a leading slash
        // forms a full url.
        return ApiConfig.baseUrl.endsWith("/") ? ApiConfig.baseUrl : ApiConfig.baseUrl + "/";
    }

    private <T> void post(String path, String json, Class<T> clazz, DataCallBack<T> callBack) {
        Request request = new Request.Builder().url(baseUrl() + path).post(RequestBody.create(JSON, json)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body() == null ? null : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                T data = null;
                try {
                    // Only a successful reply with a body is parsed. A Gson parse error is a
                    // RuntimeException, and its message then replaces the body in the error text.
                    data = response.isSuccessful() && body != null ? new Gson().fromJson(body, clazz) : null;
                } catch (RuntimeException e) {
                    body = e.getMessage();
                }
                final T result = data;
                final String msg = response.code() + " " + body;
                mainHandler.post(() -> {
                    // A null result covers non-2xx replies, a missing body, a parse error and Gson
                    // yielding null for empty text. All of these reach onError with the status
                    // code and text.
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
