/*
 * Central client for the app's HTTP API. init builds one OkHttpClient, a Retrofit for the
 * switchable app base URL and a second Retrofit for WECHAT_URL, then restores the saved LoginRsp
 * and its token from SharedPreferencesHelper. Each request method creates a service proxy from the
 * current Retrofit, subscribes on the io scheduler, and routes errors through
 * ExceptionHandleFunction, which counts connectivity failures in the static failCount; getInstance
 * uses that count to decide when to rebuild the clients. Every exchange passes through
 * LogInterceptor, which records it through the NetRequest manager, and through
 * UserAgentInterceptor, which adds the token, device id and app headers. Static context, token and
 * failCount are shared between the instance and those static interceptors, so init must run before
 * any request is made.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.ActivityRsp;
import ai.selnetix.kid.data.AddAddress;
import ai.selnetix.kid.data.Address;
import ai.selnetix.kid.data.AdvertiseRsp;
import ai.selnetix.kid.data.AiEventReq;
import ai.selnetix.kid.data.AlipayNotifyRsp;
import ai.selnetix.kid.data.AwardsReq;
import ai.selnetix.kid.data.AwardsRsp;
import ai.selnetix.kid.data.BannerRsp;
import ai.selnetix.kid.data.BaseRsp;
import ai.selnetix.kid.data.CIdReq;
import ai.selnetix.kid.data.CalculatePriceReq;
import ai.selnetix.kid.data.CalculatePriceRsp;
import ai.selnetix.kid.data.Card;
import ai.selnetix.kid.data.ChangeDeliveryAddrRsp;
import ai.selnetix.kid.data.ChildProfile;
import ai.selnetix.kid.data.ClassAvailabilityRsp;
import ai.selnetix.kid.data.ClassService;
import ai.selnetix.kid.data.Clazz;
import ai.selnetix.kid.data.CommonRsp;
import ai.selnetix.kid.data.Config;
import ai.selnetix.kid.data.CorrectionReply;
import ai.selnetix.kid.data.CorrectionRsp;
import ai.selnetix.kid.data.Coupon;
import ai.selnetix.kid.data.Course;
import ai.selnetix.kid.data.CourseListRsp;
import ai.selnetix.kid.data.CourseReport;
import ai.selnetix.kid.data.CourseReportDone;
import ai.selnetix.kid.data.CourseTemplateReq;
import ai.selnetix.kid.data.CourseTemplateRsp;
import ai.selnetix.kid.data.CreateAndPayReq;
import ai.selnetix.kid.data.CreateAndPayRsp;
import ai.selnetix.kid.data.CreateGroupBuyReq;
import ai.selnetix.kid.data.CreateGroupBuyRsp;
import ai.selnetix.kid.data.DebugService;
import ai.selnetix.kid.data.DefaultHeaderInfoRsp;
import ai.selnetix.kid.data.DeleteAccountRsp;
import ai.selnetix.kid.data.EventTrackReq;
import ai.selnetix.kid.data.EventTrackRsp;
import ai.selnetix.kid.data.ExpressInfo;
import ai.selnetix.kid.data.FeatureReq;
import ai.selnetix.kid.data.FeatureRsp;
import ai.selnetix.kid.data.FmAllRsp;
import ai.selnetix.kid.data.FmService;
import ai.selnetix.kid.data.GetGroupBuyRsp;
import ai.selnetix.kid.data.GiftDiamondInfoRsp;
import ai.selnetix.kid.data.GiftDiamondRsp;
import ai.selnetix.kid.data.GillyStarHistory;
import ai.selnetix.kid.data.GillyStarRsp;
import ai.selnetix.kid.data.GillyStatusRsp;
import ai.selnetix.kid.data.GillySummaryRsp;
import ai.selnetix.kid.data.GkidsService;
import ai.selnetix.kid.data.Homework;
import ai.selnetix.kid.data.HomeworkSubmitReq;
import ai.selnetix.kid.data.ItemInfoReq;
import ai.selnetix.kid.data.ItemInfoRsp;
import ai.selnetix.kid.data.LessonBody;
import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.data.LessonModulesReq;
import ai.selnetix.kid.data.LessonUrl;
import ai.selnetix.kid.data.LoggedinRes;
import ai.selnetix.kid.data.LoginReq;
import ai.selnetix.kid.data.LoginRsp;
import ai.selnetix.kid.data.LoginWxReq;
import ai.selnetix.kid.data.MallDeliveryInfoRsp;
import ai.selnetix.kid.data.MallInfoRsp;
import ai.selnetix.kid.data.MallNewItemRsp;
import ai.selnetix.kid.data.MallNotificationRsp;
import ai.selnetix.kid.data.MallOrderRsp;
import ai.selnetix.kid.data.MallService;
import ai.selnetix.kid.data.MomentsInfoReq;
import ai.selnetix.kid.data.MomentsInfoRsp;
import ai.selnetix.kid.data.MomentsLikeReq;
import ai.selnetix.kid.data.MomentsLikeRsp;
import ai.selnetix.kid.data.MomentsService;
import ai.selnetix.kid.data.Namings;
import ai.selnetix.kid.data.NetRequest;
import ai.selnetix.kid.data.NotificationRsp;
import ai.selnetix.kid.data.Order;
import ai.selnetix.kid.data.PhoneRegisteredReq;
import ai.selnetix.kid.data.PhoneRegisteredRsp;
import ai.selnetix.kid.data.PhoneTransferReq;
import ai.selnetix.kid.data.PictureBook;
import ai.selnetix.kid.data.PictureBookRecorder;
import ai.selnetix.kid.data.PictureBooks;
import ai.selnetix.kid.data.PictureByLevelRsp;
import ai.selnetix.kid.data.PictureLevel;
import ai.selnetix.kid.data.PictureListRsp;
import ai.selnetix.kid.data.PictureRecordRsp;
import ai.selnetix.kid.data.PresignAvatarReq;
import ai.selnetix.kid.data.PresignLogReq;
import ai.selnetix.kid.data.PresignService;
import ai.selnetix.kid.data.PresignVideoReq;
import ai.selnetix.kid.data.PresignVideoUrlReq;
import ai.selnetix.kid.data.PunchConfigInfoRsp;
import ai.selnetix.kid.data.PunchCourseResultRsp;
import ai.selnetix.kid.data.PunchReq;
import ai.selnetix.kid.data.PunchResultsRsp;
import ai.selnetix.kid.data.PunchRsp;
import ai.selnetix.kid.data.PurchasedCourseRsp;
import ai.selnetix.kid.data.QueryGroupBuyPlanRsp;
import ai.selnetix.kid.data.RequestCorrectionReq;
import ai.selnetix.kid.data.RequestCorrectionRsp;
import ai.selnetix.kid.data.Schedule;
import ai.selnetix.kid.data.ScreenShotReq;
import ai.selnetix.kid.data.ShipmentsInfoRsp;
import ai.selnetix.kid.data.ShowerHistory;
import ai.selnetix.kid.data.ShowerInfo;
import ai.selnetix.kid.data.ShowerRemain;
import ai.selnetix.kid.data.ShowerResultReq;
import ai.selnetix.kid.data.ShowerResultRsp;
import ai.selnetix.kid.data.ShowerSharedReq;
import ai.selnetix.kid.data.SmartCourseReq;
import ai.selnetix.kid.data.SmartCourseRsp;
import ai.selnetix.kid.data.SmsReq;
import ai.selnetix.kid.data.SmsRsp;
import ai.selnetix.kid.data.SpecRsp;
import ai.selnetix.kid.data.StarRainHistoryRsp;
import ai.selnetix.kid.data.StatusReq;
import ai.selnetix.kid.data.StatusRsp;
import ai.selnetix.kid.data.TeacherCourseRsp;
import ai.selnetix.kid.data.ThirdPartyService;
import ai.selnetix.kid.data.ThumbReq;
import ai.selnetix.kid.data.UnityService;
import ai.selnetix.kid.data.UpdateAddress;
import ai.selnetix.kid.data.UserAckReq;
import ai.selnetix.kid.data.UserFeedbackReq;
import ai.selnetix.kid.data.UserService;
import ai.selnetix.kid.data.UserToken;
import ai.selnetix.kid.data.VideoUploadResultReq;
import ai.selnetix.kid.data.WechatBindInfo;
import ai.selnetix.kid.data.WechatTokenRsp;
import ai.selnetix.kid.data.WechatUserInfo;
import ai.selnetix.kid.data.WeekendQuizInfoRsp;
import ai.selnetix.kid.data.WeekendQuizUserInfoRsp;
import ai.selnetix.kid.data.WeekendQuizUserScheduleReq;
import ai.selnetix.kid.data.WeekendQuizUserScheduleRsp;
import ai.selnetix.kid.data.Weekly;
import ai.selnetix.kid.data.WxOrderExtReq;
import ai.selnetix.kid.data.WxOrderReq;
import ai.selnetix.kid.data.WxOrderRsp;
import ai.selnetix.kid.data.WxPayNotifyReq;
import ai.selnetix.kid.data.WxPayNotifyRsp;
import ai.selnetix.kid.data.WxchatFriendsReq;
import ai.selnetix.kid.data.WxchatFriendsRewardReq;
import ai.selnetix.kid.data.WxchatFriendsRewardRsp;
import ai.selnetix.kid.data.WxchatFriendsRsp;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;
import com.gardenor.basiclib.network.HttpClient;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Configuration lives in instance fields, but context, token and failCount are static because the
 * static interceptor classes and record helpers read them without holding an instance.
 */
public class NetworkApi {
    private static final String TAG = "NetworkApi";
    public static final String GKID_PRIVACY = "https://www.learning.example/app/inner/announce/privacy.html";
    public static final String GKID_PROTOCOL = "https://www.learning.example/app/inner/announce/userprotocol.html";
    private static final String WECHAT_URL = "https://api.weixin.qq.com/";

    private static final String URL_EVAL = "https://app.learning.example/api/service/ai_serving/eval";
    private static final String URL_EVAL_TEST = "https://app-testfulllink.learning.example/service/ai_serving/eval";
    private static final String URL_WS_EVAL = "/ws_eval";
    private static final String URL_WS_EVAL_TEST = "wss://app-testfulllink.learning.example/service/ai_serving/ws_eval";
    private static final String URL_WS_EVAL_PHONEME = "/ws_eval_phoneme";
    private static final String URL_WS_EVAL_PHONEME_TEST = "wss://app-testfulllink.learning.example/service/ai_serving/ws_eval_phoneme";


    private static final String URL_DECODE_BIAS = "https://app.learning.example/api/service/ai_serving/decode_bias";
    private static final String URL_DECODE_BIAS_TEST = "https://app-testfulllink.learning.example/service/ai_serving/decode_bias";
    private static final String URL_WS_DECODE_BIAS = "/ws_decode_bias";
    private static final String URL_WS_DECODE_BIAS_TEST = "wss://app-testfulllink.learning.example/service/ai_serving/ws_decode_bias";

    // 生产baseurl，来自设置 "kid.api.url"（测试和启动命令指向本机）
    private static final String BASE_URL = System.getProperty(ApiConfig.KEY_API_URL, "https://app.learning.example/api") + "/";
    // 预发布地址
    private static final String TEST_FULL_LINK_URL = "https://app-testfulllink.learning.example/";
    /**
     * These folder prefixes are public and not final, so any caller can reassign them;
     * buildPresignFilename takes the folder as a plain argument and does not read them itself.
     */
    public static String FOLDER_VIDEO = "video";
    public static String FOLDER_CLIENTLOG = "clientlog";
    public static String FOLDER_OTHER = "other";

    /**
     * Replaced on every initGkidRetrofit call, with the previous client's Cache carried over;
     * retrofitWechat keeps whichever client existed when init last ran.
     */
    private OkHttpClient okHttpClient;
    /**
     * Read fresh by every request method, so a rebuild after setUrl, switchUrl or reInit redirects
     * later calls, while observables already created keep their old proxy. It is null until init
     * runs, so any request method called earlier fails.
     */
    private Retrofit retrofit;
    private Retrofit retrofitWechat;
    /**
     * In-memory copy of the persisted login; loadLoginRsp and saveLoginRsp mirror its user token
     * into the static token field, and isLogin only tests it for null.
     */
    private LoginRsp loginRsp;

    /**
     * When false, the base URL is always BASE_URL and every host getter returns production values;
     * when true, the persisted defaultUrl and serverGkid flag take effect.
     */
    private boolean isEng = false;
    /**
     * True when the app API points at BASE_URL; in isEng builds it selects the web host and the
     * evaluation socket URLs.
     */
    private boolean serverGkid = false;
    /**
     * Counts connectivity errors seen by ExceptionHandleFunction since the last 2xx response or
     * rebuild; LogInterceptor zeroes it on success, and getInstance rebuilds once it exceeds 3.
     */
    private static int failCount;
    /**
     * Static so the static interceptors and record helpers can reach preferences, the cache
     * directory and package info; init sets it, and anything that reads it before init sees null.
     */
    private static Context context;
    /**
     * Bearer token read by UserAgentInterceptor on OkHttp threads, which is why it is volatile;
     * null means no Authorization header is sent.
     */
    private static volatile String token;

    private static NetworkApi instance;

    /**
     * Copied into the X-Gkid-flavor header on every request and passed again to init by reInit.
     */
    public String flavor;

    /**
     * The first call only constructs the object and builds no clients; init must still be called
     * before any request method can work.
     */
    public static NetworkApi getInstance() {
        if (instance == null) {
            synchronized (NetworkApi.class) {
                if (instance == null) {
                    instance = new NetworkApi();
                }
            }
        } else {
            // Example: after four counted connectivity failures with no 2xx response between them,
            // failCount is 4, which is greater than 3, so this call rebuilds both clients before
            // returning the instance.
            if (failCount > 3) {
                instance.reInit();
            }
        }
        return instance;
    }

    /**
     * Zeroes the counter before rebuilding so the following getInstance calls see 0. It then
     * replays init with the last stored context, isEng and flavor, which also reloads loginRsp
     * from preferences and rebuilds retrofitWechat.
     */
    private void reInit() {
        LogUtil.debug(TAG, "reInit() called");
        failCount = 0;
        init(context, isEng, flavor);
    }

    /**
     * Stores context first because initGkidRetrofit needs its cache directory and loadLoginRsp
     * reads preferences through the static field; this.context assigns that static field.
     */
    public synchronized void init(Context context, boolean isEng, String flavor) {
        this.context = context;
        this.isEng = isEng;
        this.flavor = flavor;

        // isEng builds start on the persisted defaultUrl, falling back to BASE_URL; other builds
        // always use BASE_URL, matching getBaseUrl.
        initGkidRetrofit(isEng ? getDefaultUrl(context) : BASE_URL);
        // Non-isEng builds always count as being on the production server; isEng builds restore
        // the saved flag, which defaults to true.
        serverGkid = isEng ? SharedPreferencesHelper.getBoolean(context, "serverGkid", true) : true;
        // Restores the saved login and, on success, the static token, so requests issued right
        // after init already carry Authorization.
        loginRsp = loadLoginRsp();

        // Built after initGkidRetrofit because it needs the fresh okHttpClient, whose
        // interceptors, cache and timeouts it shares. It is rebuilt only here, not by setUrl or
        // switchUrl.
        retrofitWechat = new Retrofit.Builder()
                .baseUrl(WECHAT_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Rebuilds okHttpClient and the app Retrofit for baseUrl. Retrofit rejects a base URL whose
     * path does not end in a slash, so callers such as setUrl must pass one ending in '/';
     * BASE_URL and TEST_FULL_LINK_URL both do.
     */
    public void initGkidRetrofit(String baseUrl) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        // Reuses the previous client's Cache, so repeated rebuilds keep a single Cache over the
        // HttpCache directory instead of opening another. The first build needs context to be set,
        // which init does before calling here.
        Cache cache = okHttpClient != null && okHttpClient.cache() != null ? okHttpClient.cache()
                : new Cache(new File(context.getCacheDir(), "HttpCache"), cacheSize);

        // These go onto the shared HttpClient, which is separate from the okHttpClient built
        // below; both end up with the same two interceptor types. Added on the first build only.
        if (okHttpClient == null) {
            HttpClient.getInstance().addInterceptor(new LogInterceptor());
            HttpClient.getInstance().addInterceptor(new UserAgentInterceptor());
        }

        // Each rebuild creates fresh interceptor instances. Application interceptors run in the
        // order they are added, so LogInterceptor wraps UserAgentInterceptor and its record covers
        // the whole exchange. Connect, read and write each time out after 10 seconds.
        okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .retryOnConnectionFailure(true)
                .addInterceptor(new LogInterceptor())
                .addInterceptor(new UserAgentInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        // GsonConverterFactory maps JSON bodies to the data classes, and RxJava2CallAdapterFactory
        // lets the service interfaces return Observables.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    static Context getContext() {
        return context;
    }

    /**
     * Generates an upper-case random UUID on first use and persists it under android-udid, so
     * later calls and later app runs get the same value; every request header and every NetRequest
     * record uses it.
     */
    public static String getUdid(Context context) {
        String udid = SharedPreferencesHelper.getString(context, "android-udid", null);
        if (udid == null) {
            udid = UUID.randomUUID().toString().toUpperCase();
            SharedPreferencesHelper.saveString(context, "android-udid", udid);
        }
        return udid;
    }

    /**
     * Used with onErrorResumeNext on every request chain. It never swallows an error; it re-emits
     * it after getThrowable has turned network failures into a RuntimeException with a user-facing
     * message.
     */
    private class ExceptionHandleFunction<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable throwable) throws Exception {
            // Only these three connectivity types count toward a rebuild; HTTP error responses and
            // parse errors leave failCount unchanged.
            if (throwable instanceof UnknownHostException
                || throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException) {
                failCount++;
            }
            return Observable.error(getThrowable(throwable));
        }
    }

    // 获取一个错误的消息，优先返回网络错误提示，其次是原始错误的消息
    public static String getErrorMessage(Throwable e) {
        String networkError = getNetworkError(e);
        // getMessage can itself be null for exceptions created without a message.
        return networkError == null ? e.getMessage() : networkError;
    }

    /**
     * Wraps rather than replaces, keeping the original as the cause, so callers can still inspect
     * it through getCause while getMessage returns the friendly text; errors with no network
     * mapping pass through unchanged.
     */
    public static Throwable getThrowable(Throwable e) {
        String networkError = getNetworkError(e);
        if (networkError != null) {
            e = new RuntimeException(networkError, e);
            LogUtil.debug(TAG, networkError);
        }
        return e;
    }

    /**
     * Classifies by exception type. Unknown host and refused connection share one message, HTTP
     * errors yield the server's error body, socket timeouts get a second message, and anything
     * else returns null.
     */
    public static String getNetworkError(Throwable e) {
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "无法连接到服务器，请检查网络连接是否已打开";
        } else if (e instanceof HttpException) {
            try {
                // string() reads and closes the error body, so its text can be read only once;
                // ExceptionHandleFunction keeps it as the wrapping RuntimeException's message for
                // later readers. A null errorBody or a failed read lands in the catch.
                String string = ((HttpException) e).response().errorBody().string();
                // An empty body becomes unknown error, the same text a failed read produces.
                return TextUtils.isEmpty(string) ? "unknown error" : string;
            } catch (Exception e2) {
                LogUtil.debug(TAG, e2.toString());
            }
            return "unknown error";
        } else if (e instanceof SocketTimeoutException) {
            return "服务器连接超时，请检查网络连接是否正常";
        }

        return null;
    }

    /**
     * Blocks the calling thread for sleepTime milliseconds before approving a retry, and that
     * sleep is the only delay between attempts. It approves only TimeoutException,
     * UnknownHostException and ConnectException; any other type, SocketTimeoutException and HTTP
     * errors included, ends the chain at once.
     */
    public boolean retryPredicate(Throwable throwable, int sleepTime) throws Exception {
        if (throwable instanceof TimeoutException || throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            LogUtil.debug(TAG, "retry");
            Thread.sleep(sleepTime);
            return true;
        }
        return false;
    }


    // 登录接口
    public Observable<LoginRsp> login(LoginReq req) {
        // Same shape as the request methods below: a proxy is created from the current retrofit,
        // the call runs on the io scheduler, and errors go through ExceptionHandleFunction. The
        // LoginRsp is not stored here; the token header appears only after the caller passes the
        // response to saveLoginRsp.
        return retrofit.create(UserService.class)
                .login(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    // 微信开放平台的登录API
    public Observable<WechatTokenRsp> getWechatAccessToken(String appId, String secret, String code, String grantType) {
        // Uses retrofitWechat, so the request goes to WECHAT_URL instead of the app base URL, but
        // it still passes through the same client and interceptors.
        return retrofitWechat.create(ThirdPartyService.class)
                .getWechatAccessToken(appId, secret, code, grantType)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WechatUserInfo> getWechatUserInfo(String accessToken, String openId) {
        return retrofitWechat.create(ThirdPartyService.class)
                .getWechatUserInfo(accessToken, openId)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    // 微信登录接口
    public Observable<LoginRsp> login_wechat(LoginWxReq req) {
        return retrofit.create(UserService.class)
                .login_wechat(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    // bind
    public Observable<LoginRsp> bind_wechat(LoginWxReq req) {
        return retrofit.create(UserService.class)
                .bind_wechat(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WechatBindInfo> getWechatBindInfo() {
        return retrofit.create(UserService.class)
                .getWechatBindInfo()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<LoginRsp> phone(LoginReq req) {
        return retrofit.create(UserService.class)
                .phone(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Served by GkidsService rather than UserService, although it returns the same LoginRsp type;
     * as with login, nothing is cached.
     */
    public Observable<LoginRsp> getLoginStatus(String login_id) {
        return retrofit.create(GkidsService.class)
                .getLoginStatus(login_id)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<BaseRsp> transferPhone(PhoneTransferReq req) {
        return retrofit.create(UserService.class)
                .transferPhone(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ChildProfile> getChildProfile() {
        return retrofit.create(UserService.class)
                .getChildProfile()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Returns the raw body and leaves the cached loginRsp untouched; updateChildProfile is the
     * method that copies a fetched ChildProfile into the cache.
     */
    public Observable<ResponseBody> updateChildInfo(String name, String avatar, String gender, String birthday, String en_name, String schoolAge) {
        return retrofit.create(UserService.class)
                .updateChildInfo(name, avatar, gender, birthday, en_name, schoolAge)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Mutates the cached child in place, then re-serializes the whole loginRsp to preferences so
     * the change survives restarts. When no one is logged in, or either side lacks a child, it
     * returns without writing anything.
     */
    public void updateChildProfile(Context context, ChildProfile childProfile) {
        if (!isLogin()) {
            return;
        }
        LoginRsp.ChildBean child = loginRsp.getChild();
        ChildProfile.ChildBean childBean = childProfile.getChild();
        if (child == null || childBean == null) {
            return;
        }

        // Copies avatar, gender, birthday, English name and school age; other child fields keep
        // their cached values.
        child.setAvatar(childBean.getAvatar());
        child.setGender(childBean.getGender());
        child.setBirthday(childBean.getBirthday());
        child.setEnglish_name(childBean.getEnglish_name());
        child.setSchool_age(childBean.getSchool_age());
        SharedPreferencesHelper.saveString(context, "LoginRsp", new Gson().toJson(loginRsp));
    }

    /**
     * Debug endpoints share the normal client, so they carry the same token and device headers as
     * regular calls.
     */
    public Observable<ResponseBody> resetCount(String gkidNo) {
        return retrofit.create(DebugService.class)
                .resetCount(gkidNo)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> deleteCount() {
        return retrofit.create(DebugService.class)
                .deleteCount()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> setDebugMode(String mode, int value) {
        return retrofit.create(DebugService.class)
                .setDebugMode(mode, value)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public boolean isServerGkid() {
        return serverGkid;
    }

    /**
     * serverGkid becomes true only for an exact match with BASE_URL, trailing slash included. The
     * client is rebuilt before the choice is persisted, so the new URL applies to requests made
     * after this returns and to the next init in isEng builds.
     */
    public void setUrl(Context context, String url) {
        serverGkid = BASE_URL.equals(url);
        initGkidRetrofit(url);
        SharedPreferencesHelper.saveString(context, "defaultUrl", url);
        SharedPreferencesHelper.saveBoolean(context, "serverGkid", serverGkid);
    }

    /**
     * Toggles based on the persisted defaultUrl, not on the live retrofit. Example: if defaultUrl
     * equals BASE_URL, url becomes TEST_FULL_LINK_URL and serverGkid becomes false; if anything
     * else is saved, url becomes BASE_URL and serverGkid becomes true.
     */
    public void switchUrl(Context context) {
        String defaultUrl = getDefaultUrl(context);
        String url = BASE_URL.equals(defaultUrl) ? TEST_FULL_LINK_URL : BASE_URL;
        serverGkid = !(BASE_URL.equals(defaultUrl));
        initGkidRetrofit(url);
        SharedPreferencesHelper.saveString(context, "defaultUrl", url);
        SharedPreferencesHelper.saveBoolean(context, "serverGkid", serverGkid);
    }

    /**
     * Returns a host with its scheme; non-isEng builds ignore serverGkid entirely.
     */
    public String getWebHost() {
        if (!isEng) {
            return "https://www.learning.example";
        }
        return isServerGkid() ? "https://www.learning.example" : "https://www-testfulllink.learning.example";
    }

    // 根据当前 retrofit 的 host 判断是否为预发布环境
    public String getH5Host() {
        // Checks the live Retrofit instead of serverGkid and returns a bare host with no scheme.
        // If retrofit is null, or its host contains testfulllink, as it does after switchUrl moves
        // to TEST_FULL_LINK_URL, the pre-release host is returned.
        return retrofit != null && !retrofit.baseUrl().host().contains("testfulllink") ? "www.learning.example"
                : "www-testfulllink.learning.example";
    }

    /**
     * Falls back to BASE_URL when setUrl or switchUrl has saved nothing yet.
     */
    public String getDefaultUrl(Context context) {
        return SharedPreferencesHelper.getString(context, "defaultUrl", BASE_URL);
    }

    /**
     * Repeats init's choice, so it names the URL init would use; a URL passed straight to
     * initGkidRetrofit without saving it is not reflected here.
     */
    public String getBaseUrl(Context context) {
        return isEng ? getDefaultUrl(context) : BASE_URL;
    }

    /**
     * Only phoneNo is taken from the request object; its other fields are not sent by this method.
     */
    public Observable<SmsRsp> sendSms(SmsReq req) {
        return retrofit.create(UserService.class)
                .sendSms(req.phoneNo)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<SmsRsp> sendSmsV2(SmsReq req) {
        return retrofit.create(UserService.class)
                .sendSmsV2(req.phoneNo)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<BaseRsp> verifyCode(LoginReq req) {
        return retrofit.create(UserService.class)
                .verifyCode(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<GillySummaryRsp> getGillySummary() {
        return retrofit.create(GkidsService.class)
                .getGillySummary()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> getGillyConfig() {
        return retrofit.create(GkidsService.class)
                .getGillyConfig()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<Homework> getHomework(String homework_id) {
        return retrofit.create(UserService.class)
                .getHomework(homework_id)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<CourseTemplateRsp> getCourseTemplate(CourseTemplateReq req) {
        return retrofit.create(UserService.class)
                .getCourseTemplate(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<CourseReport> getCourseReport(String course_id) {
        return retrofit.create(GkidsService.class)
                .getCourseReport(course_id)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<GillyStatusRsp> gillyStatus(){
        return retrofit.create(GkidsService.class)
                .gillyStatus()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<GiftDiamondRsp> giftDiamond(){
        return retrofit.create(GkidsService.class)
                .giftDiamond()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<AdvertiseRsp>> getAdvertise(){
        return retrofit.create(GkidsService.class)
                .getAdvertise()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<GillyStarRsp> getGillyStar() {
        return retrofit.create(UserService.class)
                .getGillyStar()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * The child id and pagination values pass through unchanged, with no defaults applied.
     */
    public Observable<List<PictureBooks.PictureBooksBean>> getPictureHistory(String child_id, int page, int page_size) {
        return retrofit.create(ClassService.class)
                .getPictureHistory(child_id, page, page_size)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PictureBooks> getPictureBooks(String level_id, int level, int index, int limit) {
        return retrofit.create(ClassService.class)
                .getPictureBooks(level_id, level, index, limit)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PictureByLevelRsp> getPictureByLevel(String pic_level_id, int level, int index, int limit) {
        return retrofit.create(ClassService.class)
                .getPictureByLevel(pic_level_id,  level, index, limit)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<PictureLevel>> getPictureLevels() {
        return retrofit.create(ClassService.class)
                .getPictureLevels()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PictureBook> getPictureBook(String book_id, String type) {
        return retrofit.create(ClassService.class)
                .getPictureBook(book_id, type)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PictureRecordRsp> uploadPictureResult(PictureBookRecorder pictureBookRecorder) {
        return retrofit.create(ClassService.class)
                .uploadPictureResult(pictureBookRecorder)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Schedule>> getSchedule(String from) {
        return retrofit.create(UserService.class)
                .getSchedule(from)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Order>> getPurchased() {
        return retrofit.create(UserService.class)
                .getPurchased()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PurchasedCourseRsp> getPurchasedCourses() {
        return retrofit.create(UserService.class)
                .getPurchasedCourses()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * retry sits before onErrorResumeNext, so retries see the raw exception. With retry(2) the
     * call is made at most three times, with a one-second sleep before each repeat, and only the
     * final error is mapped and counted. Because the result is a Retrofit Response, non-2xx
     * replies arrive as values, not as HttpException errors.
     */
    public Observable<retrofit2.Response<ResponseBody>> uploadRecord(LessonBody body) {
        return retrofit.create(UserService.class)
                .uploadRecord(body)
                .subscribeOn(Schedulers.io())
                .retry(2, throwable -> retryPredicate(throwable, 1000))
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Same retry policy as uploadRecord: at most three attempts, with a one-second pause before
     * each retry.
     */
    public Observable<retrofit2.Response<ResponseBody>> uploadWeekendQuizRecord(LessonBody body) {
        return retrofit.create(UserService.class)
                .uploadWeekendQuizRecord(body)
                .subscribeOn(Schedulers.io())
                .retry(2, throwable -> retryPredicate(throwable, 1000))
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Wraps the given JSON text as a UTF-8 application/json body; the string is sent as is, with
     * no validation.
     */
    public Observable<retrofit2.Response<ResponseBody>> post(String url, String json) {
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, json);
        return retrofit.create(UnityService.class)
                .post(url, body)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Returns the Response wrapper so status and headers reach the caller; only transport failures
     * become errors.
     */
    public Observable<retrofit2.Response<ResponseBody>> get(String url) {
        return retrofit.create(UnityService.class)
                .get(url)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Course>> getOngoingCourses() {
        return retrofit.create(UserService.class)
                .getOngoingCourses()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> aiEvent(AiEventReq req) {
        return retrofit.create(GkidsService.class)
                .aiEvent(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Generates a new upper-case UUID on every call, so two submissions of the same homework carry
     * different ids.
     */
    public Observable<retrofit2.Response<ResponseBody>> homeworkSubmit(String homework_id, List<String> videos) {
        return retrofit.create(UserService.class)
                .homeworkSubmit(new HomeworkSubmitReq(homework_id, UUID.randomUUID().toString().toUpperCase(), videos))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Uses the device's default time zone. Example: folder video and file a.mp4 give
     * video/yyyyMMdd/a.mp4 with the current day's digits. A new formatter is created per call
     * because SimpleDateFormat instances must not be shared across threads.
     */
    public String buildPresignFilename(String folder, String filename) {
        String daystr = new SimpleDateFormat("yyyyMMdd").format(new Date());
        return folder + "/" + daystr + "/" + filename;
    }

    /**
     * Calls PresignService.presignAvatar despite its own name; the list of maps is returned
     * without further parsing.
     */
    public Observable<List<Map<String, String>>> presignGeneral(PresignAvatarReq req) {
        return retrofit.create(PresignService.class)
                .presignAvatar(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PunchResultsRsp> punchResults() {
        return retrofit.create(GkidsService.class)
                .punchResults()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PunchCourseResultRsp> punchCourseResults(String courseId) {
        return retrofit.create(GkidsService.class)
                .punchCourseResults(courseId)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PunchRsp> punch(PunchReq req) {
        return retrofit.create(GkidsService.class)
                .punch(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PunchConfigInfoRsp> punchConfigInfo() {
        return retrofit.create(GkidsService.class)
                .punchConfigInfo()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ShowerHistory> getShowerHistory() {
        return retrofit.create(GkidsService.class)
                .getShowerHistory()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ShowerRemain> getShowerRemain() {
        return retrofit.create(GkidsService.class)
                .getShowerRemain()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ShowerInfo> getShowerInfo() {
        return retrofit.create(GkidsService.class)
                .getShowerInfo()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ShowerResultRsp> postShowerResult(ShowerResultReq req) {
        return retrofit.create(GkidsService.class)
                .postShowerResult(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<CommonRsp> postShowerShared(ShowerSharedReq req) {
        return retrofit.create(GkidsService.class)
                .postShowerShared(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> presignLog(PresignLogReq req) {
        return retrofit.create(PresignService.class)
                .presignLog(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * retry(1) allows one extra attempt after a two-second pause, so there are at most two calls.
     */
    public Observable<ResponseBody> presignVideo(PresignVideoReq req) {
        return retrofit.create(PresignService.class)
                .presignVideo(req)
                .subscribeOn(Schedulers.io())
                .retry(1, throwable -> retryPredicate(throwable, 2000))
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> presignVideoUrls(PresignVideoUrlReq req) {
        return retrofit.create(PresignService.class)
                .presignVideoUrls(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> videoUploadResult(VideoUploadResultReq req) {
        return retrofit.create(PresignService.class)
                .videoUploadResult(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> userAck(UserAckReq req) {
        return retrofit.create(GkidsService.class)
                .userAck(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<LoggedinRes> getLoggedinRes(int limit) {
        return retrofit.create(GkidsService.class)
                .getLoggedinRes(limit)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ActivityRsp> loggedinOpActivity() {
        return retrofit.create(GkidsService.class)
                .loggedinOpActivity()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public LoginRsp getLoginRsp() {
        return loginRsp;
    }

    /**
     * Passes a fixed numeric argument that callers cannot choose.
     */
    public Observable<MallInfoRsp> getMallInfo() {
        return retrofit.create(MallService.class)
                .getMallInfo(1001)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<GetGroupBuyRsp> getGroupBuy(String id) {
        return retrofit.create(GkidsService.class)
                .getGroupBuy(id)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<QueryGroupBuyPlanRsp> getGroupBuyPlan(String course_id, String plan_id, String id) {
        return retrofit.create(GkidsService.class)
                .getGroupBuyPlan(course_id, plan_id, id)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<CreateGroupBuyRsp> createGroupBuy(String plan_id, String parent_id) {
        return retrofit.create(GkidsService.class)
                .createGroupBuy(new CreateGroupBuyReq(plan_id, parent_id))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<GillyStarHistory>> getGillyStarHistory(int offset, int page_size) {
        return retrofit.create(UserService.class)
                .getGillyStarHistory(offset, page_size)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Weekly>> getWeeklyReports(int level, int index, String date) {
        return retrofit.create(UserService.class)
                .getWeeklyReports(level, index, date)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Adds the fixed string android as the fourth argument.
     */
    public Observable<List<Card>> getCard(String level, int index, int limit) {
        return retrofit.create(UserService.class)
                .getCard(level, index, limit, "android")
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<SmartCourseRsp> getSmartCourseList(SmartCourseReq req) {
        return retrofit.create(GkidsService.class)
                .getSmartCourseList(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<FeatureRsp> getFeature(FeatureReq req) {
        return retrofit.create(GkidsService.class)
                .getFeature(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<DefaultHeaderInfoRsp> getDefaultHeaderInfo() {
        return retrofit.create(GkidsService.class)
                .getDefaultHeaderInfo()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * The emitted UserToken is not written into the static token field; only saveLoginRsp and
     * loadLoginRsp change the Authorization header.
     */
    public Observable<UserToken> getToken() {
        return retrofit.create(GkidsService.class)
                .getToken()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<GiftDiamondInfoRsp> getGiftDiamondInfo() {
        return retrofit.create(GkidsService.class)
                .getGiftDiamondInfo()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WeekendQuizInfoRsp> getWeekendQuizInfo() {
        return retrofit.create(GkidsService.class)
                .getWeekendQuizInfo()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WeekendQuizUserInfoRsp> getWeekendQuizUserInfo() {
        return retrofit.create(GkidsService.class)
                .getWeekendQuizUserInfo()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Returns null when no JSON is saved, when the JSON does not parse, or when it has no user,
     * because getUser().getToken() then throws inside the try. In those cases token keeps its
     * previous value.
     */
    public LoginRsp loadLoginRsp() {
        String json = SharedPreferencesHelper.getString(context, "LoginRsp", null);
        if (!TextUtils.isEmpty(json)) {
            try {
                LoginRsp loginRsp = new Gson().fromJson(json, LoginRsp.class);
                token = loginRsp.getUser().getToken();
                return loginRsp;
            } catch (Exception e) {
                LogUtil.error(TAG, e.toString());
                return null;
            }
        }
        return null;
    }

    /**
     * A non-null rsp must have a user, because getUser().getToken() runs first and would throw
     * before anything is stored. The token is updated ahead of the field and preferences, so the
     * very next request already uses it.
     */
    public void saveLoginRsp(Context context, LoginRsp rsp) {
        // 清理缓存
        if (rsp == null) {
            // Clearing token first means requests started after this call go out without
            // Authorization.
            token = null;
            SharedPreferencesHelper.saveString(context, "LoginRsp", null);
            loginRsp = null;
        } else {
            token = rsp.getUser().getToken();
            loginRsp = rsp;
            SharedPreferencesHelper.saveString(context, "LoginRsp", new Gson().toJson(rsp));
        }
    }

    /**
     * Only clears local state; no server call is made.
     */
    public void logout(Context context) {
        saveLoginRsp(context, null);
    }

    /**
     * A restored LoginRsp counts as logged in even if its token is no longer accepted by the
     * server; nothing here checks validity.
     */
    public boolean isLogin() {
        return (loginRsp != null);
    }

    public LoginRsp.ChildBean getChild() {
        return loginRsp == null ? null : loginRsp.getChild();
    }

    /**
     * With no login, or a login missing its user, the id getters return an empty string and
     * getGkidNo returns 0, never null; getChildID applies the same rule to a missing child.
     */
    public String getUserID() {
        return (loginRsp == null || loginRsp.getUser() == null)  ? "" : loginRsp.getUser().getId();
    }

    public int getGkidNo() {
        return (loginRsp == null || loginRsp.getUser() == null)  ? 0 : loginRsp.getUser().getGkidno();
    }

    public String getChildID() {
        return (loginRsp == null || loginRsp.getChild() == null) ? "" : loginRsp.getChild().getId();
    }

    public Observable<PictureListRsp> getPictureList(int limit) {
        return retrofit.create(GkidsService.class)
                .getPictureList(limit)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<NotificationRsp> getNotification() {
        return retrofit.create(GkidsService.class)
                .getNotification()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());

    }

    /**
     * Wraps the type string in an AwardsReq before sending.
     */
    public Observable<AwardsRsp> awards(String type) {
        return retrofit.create(GkidsService.class)
                .awards(new AwardsReq(type))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<CourseListRsp> getCourseList() {
        return retrofit.create(GkidsService.class)
                .getCourseList()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Returns a LoginRsp that, like the one from login, is not cached here.
     */
    public Observable<LoginRsp> bind_push_cid(CIdReq req) {
        return retrofit.create(UserService.class)
                .bind_push_cid(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Wraps the item list as is in CalculatePriceReq; createAndPay takes the same item type, so a
     * price check and the order that follows can share one list.
     */
    public Observable<CalculatePriceRsp> calculatePrice(List<CalculatePriceReq.ItemBean> list) {
        return retrofit.create(MallService.class)
                .calculatePrice(new CalculatePriceReq(list))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Puts a fixed string ahead of the caller's delivery and item fields.
     */
    public Observable<CreateAndPayRsp> createAndPay(String address_id, String full_name, String mobile, String remarks, List<CalculatePriceReq.ItemBean> list) {
        return retrofit.create(MallService.class)
                .createAndPay(new CreateAndPayReq("app01", address_id, full_name, mobile, remarks, list))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MallOrderRsp> getMallOrder() {
        return retrofit.create(MallService.class)
                .getMallOrder()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MallNewItemRsp> getMallNewItemInfo() {
        return retrofit.create(GkidsService.class)
                .getMallNewItemInfo()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> thumb(ThumbReq req) {
        return retrofit.create(GkidsService.class)
                .thumb(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<StatusRsp> getStatus(StatusReq req) {
        return retrofit.create(UserService.class)
                .getStatus(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Address>> getAddress() {
        return retrofit.create(UserService.class)
                .getAddress()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> updateAddress(int id, UpdateAddress address) {
        return retrofit.create(UserService.class)
                .updateAddress(id, address)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> addAddress(AddAddress address) {
        return retrofit.create(UserService.class)
                .addAddress(address)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Raw Map in and out, so Gson decodes the response without a typed model and numbers arrive as
     * Double under its untyped decoding.
     */
    public Observable<Map> red_dot_status(Map request) {
        return retrofit.create(UserService.class)
                .red_dot_status(request)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> delAddress(int id) {
        return retrofit.create(UserService.class)
                .delAddress(id)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * flavor_code is passed as both the first and the fourth argument. retry(2) with 20000 ms
     * means at most three attempts and, in the worst case, 40 seconds of sleeping on the io thread
     * on top of each attempt's 10-second timeouts.
     */
    public Observable<Config> getConfig(String flavor_code, int limit, String isEng) {
        return retrofit.create(UserService.class)
                .getConfig(flavor_code, limit, isEng, flavor_code)
                .subscribeOn(Schedulers.io())
                .retry(2, throwable -> retryPredicate(throwable, 20000))
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<ExpressInfo>> getExpressInfo(int id) {
        return retrofit.create(UserService.class)
                .getExpressInfo(id)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Namings>> getNamings() {
        return retrofit.create(GkidsService.class)
                .getNamings()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> getFile(String id) {
        return retrofit.create(GkidsService.class)
                .getFile(id)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> getLessonAsset(String id) {
        return retrofit.create(GkidsService.class)
                .getLessonAsset(id)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> uploadCourseQuiz(ScreenShotReq req) {
        return retrofit.create(GkidsService.class)
                .uploadCourseQuiz(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<LessonUrl> getLessonUrl(String id) {
        return retrofit.create(UserService.class)
                .getLessonUrl(id)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * The list of supported types sent to the server and the filter below must stay identical; a
     * type added to only one of them is either never requested or dropped from the response.
     */
    public Observable<LessonModule> getLessonModules(String child_id, String lesson_id) {
        LessonModulesReq req = new LessonModulesReq(child_id, lesson_id)
                .setSupported(
                        "reading-word",
                        "reading-picture",
                        "reading-alphabet",
                        "reading-quiz",
                        "reading-video",
                        "reading-video-v2",
                        "reading-song",
                        "playground",
                        "reading-moments",
                        "report",
                        "homework");
        // The three LessonModule transforms run in order on each emitted response, before the
        // filter. Because retry resubscribes the whole chain, a retried call repeats them on the
        // new response.
        return retrofit.create(UserService.class)
                .getLessonModules(req)
                .map(LessonModule::movePlaygroundToSubs)
                .map(LessonModule::moveRate)
                .map(LessonModule::moveReviewData)
                .map(rsp -> {
                    // Passes the subs list to IterableUtil.filter with a predicate that accepts
                    // exactly the eleven requested course types, then emits rsp itself.
                    IterableUtil.filter(rsp.getSubs(), bean -> {
                        String course_type = bean.getCourse_type();
                        return "reading-word".equals(course_type) ||
                                "reading-picture".equals(course_type) ||
                                "reading-alphabet".equals(course_type) ||
                                "reading-quiz".equals(course_type) ||
                                "reading-video".equals(course_type) ||
                                "reading-video-v2".equals(course_type) ||
                                "reading-song".equals(course_type) ||
                                "playground".equals(course_type) ||
                                "reading-moments".equals(course_type) ||
                                "report".equals(course_type) ||
                                "homework".equals(course_type);
                    });
                    return rsp;
                })
                .subscribeOn(Schedulers.io())
                .retry(1, throwable -> retryPredicate(throwable, 1000))
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<FmAllRsp> fmListAll(int index, int limit) {
        return retrofit.create(FmService.class)
                .listAll(index, limit)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Requests ten types, the lesson list without reading-moments. The response goes through
     * changeToQuizType and, unlike getLessonModules, is neither filtered nor retried.
     */
    public Observable<WeekendQuizUserScheduleRsp> getWeekendQuizUserSchedule(String express_id) {
        WeekendQuizUserScheduleReq req = new WeekendQuizUserScheduleReq(express_id)
                .setSupported(
                        "reading-word",
                        "reading-picture",
                        "reading-alphabet",
                        "reading-quiz",
                        "reading-video",
                        "reading-video-v2",
                        "reading-song",
                        "playground",
                        "report",
                        "homework");
        return retrofit.create(GkidsService.class)
                .getWeekendQuizUserSchedule(req)
                .map(WeekendQuizUserScheduleRsp::changeToQuizType)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Each payment call comes in a plain and an Ext variant taking different request types. All of
     * them share the same error handling and none retries, so each call sends its payment request
     * once.
     */
    public Observable<AlipayNotifyRsp> getAlipayNotify(Map<String, String> req) {
        return retrofit.create(UserService.class)
                .getAlipayNotify(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<AlipayNotifyRsp> getAlipayNotifyExt(Map<String, String> req) {
        return retrofit.create(UserService.class)
                .getAlipayNotifyExt(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> getAlipayOrder(WxOrderReq req) {
        return retrofit.create(UserService.class)
                .getAlipayOrder(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> getAlipayOrderExt(WxOrderExtReq req) {
        return retrofit.create(UserService.class)
                .getAlipayOrderExt(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WxOrderRsp> getWxOrder(WxOrderReq req) {
        return retrofit.create(UserService.class)
                .getWxOrder(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WxOrderRsp> getWxOrderExt(WxOrderExtReq req) {
        return retrofit.create(UserService.class)
                .getWxOrderExt(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WxPayNotifyRsp> getWxPayNotify(WxPayNotifyReq req) {
        return retrofit.create(UserService.class)
                .getWxPayNotify(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WxPayNotifyRsp> getWxPayNotifyExt(WxPayNotifyReq req) {
        return retrofit.create(UserService.class)
                .getWxPayNotifyExt(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> userFeedback(UserFeedbackReq req) {
        return retrofit.create(UserService.class)
                .userFeedback(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<TeacherCourseRsp> getTeacherCourse(String from, int index, int limit) {
        return retrofit.create(UserService.class)
                .getTeacherCourse(from, index, limit)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MallDeliveryInfoRsp> getMallDeliveryInfo(String order_num) {
        return retrofit.create(MallService.class)
                .getMallDeliveryInfo(order_num)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Coupon>> getCourseCoupons(String purchase_record_id, int purchase_type) {
        return retrofit.create(UserService.class)
                .getCourseCoupons(purchase_record_id, purchase_type)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Coupon>> getCoupons(String covered_course_types) {
        return retrofit.create(UserService.class)
                .getCoupons(covered_course_types)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> courseReportDone(CourseReportDone course_id) {
        return retrofit.create(UserService.class)
                .courseReportDone(course_id)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ShipmentsInfoRsp> getShipmentInfo(int order_id) {
        return retrofit.create(UserService.class)
                .getShipmentInfo(order_id)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<BannerRsp> getBanner() {
        return retrofit.create(GkidsService.class)
                .getBanner()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Builds a raw map with five keys from purchase_id and the address fields. Returning the
     * Response wrapper means a non-2xx reply arrives as a value carrying its status.
     */
    public Observable<retrofit2.Response<ChangeDeliveryAddrRsp>> puchaseChangeDeliveryAddr(int purchase_id, Address address) {
        Map map = new HashMap<>();
        map.put("purchase_id", purchase_id);
        map.put("delivery_district", address.getDistrict());
        map.put("delivery_address", address.getAddress());
        map.put("delivery_phone", address.getPhone());
        map.put("delivery_name", address.getName());
        LogUtil.debug(TAG, new Gson().toJson(map));
        return retrofit.create(UserService.class)
                .puchaseChangeDeliveryAddr(map)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MallNotificationRsp> getMallNotification() {
        return retrofit.create(GkidsService.class)
                .getMallNotification()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<List<Clazz>> getClazz(String district) {
        return retrofit.create(UserService.class)
                .getClazz(district)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<StarRainHistoryRsp> getStarRainHistory() {
        return retrofit.create(MallService.class)
                .getStarRainHistory()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Non-isEng builds always use the production socket; isEng builds follow serverGkid, and
     * getUrlDecodeBias and getUrlEvalPhoneme follow the same rule.
     */
    // 评测 WebSocket 地址来自设置 "kid.eval.url"（测试和启动命令指向本机），每次取
    private static String evalHost() {
        return System.getProperty("kid.eval.url", "wss://eval.tutoring.example/api/service/ai_serving");
    }

    /**
     * Example: in an isEng build switched to TEST_FULL_LINK_URL, serverGkid is false and the fixed
     * test socket URL is returned; otherwise the current evalHost value plus the path is used.
     */
    public String getUrlEval() {
        if (!isEng) {
            return evalHost() + URL_WS_EVAL;
        }
        return isServerGkid() ? evalHost() + URL_WS_EVAL : URL_WS_EVAL_TEST;
    }

    public String getUrlDecodeBias() {
        if (!isEng) {
            return evalHost() + URL_WS_DECODE_BIAS;
        }
        return isServerGkid() ? evalHost() + URL_WS_DECODE_BIAS : URL_WS_DECODE_BIAS_TEST;
    }

    public Observable<CorrectionRsp> getCorrection(int correction_id) {
        return retrofit.create(GkidsService.class)
                .getCorrection(correction_id)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * offset and page_size pass through unchanged; paging is left to the server.
     */
    public Observable<List<CorrectionRsp>> getCorrectionList(int offset, int page_size) {
        return retrofit.create(GkidsService.class)
                .getCorrectionList(offset, page_size)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<RequestCorrectionRsp> correctionRequest(RequestCorrectionReq req) {
        return retrofit.create(GkidsService.class)
                .correctionRequest(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> correctionReply(CorrectionReply reply) {
        return retrofit.create(GkidsService.class)
                .correctionReply(reply)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public String getUrlEvalPhoneme() {
        if (!isEng) {
            return evalHost() + URL_WS_EVAL_PHONEME;
        }
        return isServerGkid() ? evalHost() + URL_WS_EVAL_PHONEME : URL_WS_EVAL_PHONEME_TEST;
    }

    public Observable<EventTrackRsp> eventTrack(EventTrackReq req) {
        return retrofit.create(GkidsService.class)
                .eventTrack(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Does not call logout, so the cached login and token stay until the caller clears them.
     */
    public Observable<DeleteAccountRsp> deleteAccount() {
        return retrofit.create(GkidsService.class)
                .deleteAccount()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<PhoneRegisteredRsp> isPhoneRegistered(PhoneRegisteredReq req) {
        return retrofit.create(UserService.class)
                .isPhoneRegistered(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<SpecRsp> getSpec(CourseTemplateReq req) {
        return retrofit.create(UserService.class)
                .getSpec(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<SmartCourseRsp> getSmartTrialCourseList(SmartCourseReq req) {
        return retrofit.create(GkidsService.class)
                .getSmartTrialCourseList(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WxchatFriendsRsp> wxchatFriends(WxchatFriendsReq type) {
        return retrofit.create(GkidsService.class)
                .wxchatFriends(type)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<WxchatFriendsRewardRsp> wxchatFriendsReward(WxchatFriendsRewardReq req) {
        return retrofit.create(GkidsService.class)
                .wxchatFriendsReward(req)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ResponseBody> getNameCalling(String key) {
        return retrofit.create(GkidsService.class)
                .getNameCalling(key)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MomentsInfoRsp> momentsInfo(String id, int index, int limit) {
        return retrofit.create(MomentsService.class)
                .momentsInfo(new MomentsInfoReq(id, index, limit))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MomentsInfoRsp> momentsAll(int index, int limit) {
        return retrofit.create(MomentsService.class)
                .momentsAll(index, limit)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * Like and dislike send the same MomentsLikeReq shape and differ only in the service method
     * they call.
     */
    public Observable<MomentsLikeRsp> momentsLike(String id, int type) {
        return retrofit.create(MomentsService.class)
                .momentsLike(new MomentsLikeReq(id, type))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<MomentsLikeRsp> momentsDislike(String id, int type) {
        return retrofit.create(MomentsService.class)
                .momentsDislike(new MomentsLikeReq(id, type))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * The tz string is passed through unchanged, so the caller decides which zone the server uses.
     */
    public Observable<ClassAvailabilityRsp> classAvailability(int limit, int week, String tz) {
        return retrofit.create(GkidsService.class)
                .classAvailability(limit, week, tz)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    public Observable<ItemInfoRsp> getItemsInfo(List<String> keys) {
        return retrofit.create(MallService.class)
                .getItemsInfo(new ItemInfoReq(keys))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ExceptionHandleFunction<>());
    }

    /**
     * A static class that reads NetworkApi's static token and context, so the headers reflect the
     * login state at the moment each request runs, not when the client was built.
     */
    public static class UserAgentInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder()
                    .addHeader("x_selnetix_source", "gkid");
            // A logged-out session has a null token, so no Authorization header is added.
            if (token != null) {
                requestBuilder.addHeader("Authorization", "Bearer " + token);
            }
            // getUdid reads preferences on every request.
            requestBuilder.addHeader("X-Gkid-udid", getUdid(context));
            // getInstance here can itself run reInit when failCount exceeds 3, rebuilding the
            // clients from inside a request. An unset flavor is sent as the text null.
            requestBuilder.addHeader("X-Gkid-flavor", "" + NetworkApi.getInstance().flavor);
            LoginRsp loginRsp = NetworkApi.getInstance().getLoginRsp();
            // Sends non-login when no LoginRsp is cached, otherwise the user's gkid number as
            // text.
            requestBuilder.addHeader("X-Gkid-no", loginRsp == null ? "non-login" : (loginRsp.getUser().getGkidno() + ""));

            String systemVersion = Build.VERSION.RELEASE;
            if (systemVersion == null)
                systemVersion = "unknown";
            String deviceName = Build.MODEL;
            if (deviceName == null)
                deviceName = "unknown";
            String appVersion = "unknown";
            try {
                // If the package version cannot be read, the header is sent as unknown.
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception ignored) {

            }
            requestBuilder.addHeader("X-Gkid-appVersion", appVersion);
            requestBuilder.addHeader("X-Gkid-systemVersion", systemVersion);
            requestBuilder.addHeader("X-Gkid-deviceName", deviceName);

            // Times only the downstream exchange; LogInterceptor runs outside this interceptor, so
            // its recording work is not included.
            long t1 = System.nanoTime();
            Response response = chain.proceed(requestBuilder.build());
            long t2 = System.nanoTime();
            long diff = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
            LogUtil.debug(TAG, "response "+ response.request().url().toString() + " *** " + response.isSuccessful() + ",  耗时:"+ diff + "ms" );
            return response;
        }
    }

    /**
     * Wraps every exchange in a NetRequest record: startRequest before sending, then
     * endRequestSuccess for 2xx, endRequestFail for other statuses or a thrown exception, all
     * matched by the random request id.
     */
    public static class LogInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // A fresh Random is created per request. The id is both the OkHttp tag and the
            // X-Gkid-RequestId header, and it keys the stored record.
            Long requestId = new Random().nextLong();
            Request.Builder builder = chain.request().newBuilder()
                    .tag(requestId)
                    .addHeader("X-Gkid-RequestId", requestId + "");
            LogUtil.debug(TAG, "" + chain.request().url().toString());
            // Concatenating the body object records its toString, not its contents; the real body
            // text is stored afterwards through readBody.
            startRequest(requestId, chain.request().url().toString(), chain.request().method(), chain.request().body() + "");
            try {
                Response proceed = chain.proceed(builder.build());
                // Only 2xx resets failCount, so a run of HTTP errors neither raises nor clears it.
                if (proceed.code() >= 200 && proceed.code() < 300) {
                    NetworkApi.setFailCount(0);
                    // The whole response body is read into memory here for every response, file
                    // and asset downloads included; it is passed on as the bytes read.
                    byte[] responseBytes = proceed.body().bytes();
                    okhttp3.MediaType contentType = proceed.body().contentType();
                    // Decodes with the declared charset, defaulting to UTF-8 when there is no
                    // content type or it has no charset parameter.
                    String responseStr = new String(responseBytes, contentType == null
                            ? java.nio.charset.StandardCharsets.UTF_8 : contentType.charset(java.nio.charset.StandardCharsets.UTF_8));

                    // The request body is read only after the exchange, from the request attached
                    // to the response.
                    endRequestSuccess(requestId, responseStr, readBody(proceed.request().body()));

                    // 响应体已被读取，需重新包装后返回
                    return proceed.newBuilder()
                        .body(okhttp3.ResponseBody.create(proceed.body().contentType(), responseBytes))
                        .build();
                }

                // Non-2xx bodies are read as text and wrapped again, so downstream converters and
                // getNetworkError still see the error body.
                String responseStr = proceed.body().string();

                endRequestFail(requestId, responseStr, proceed.code(), readBody(proceed.request().body()), "");

                return proceed.newBuilder()
                        .body(okhttp3.ResponseBody.create(proceed.body().contentType(), responseStr))
                        .build();
            } catch (Exception e) {
                LogUtil.debug(TAG, "LogInterceptor " + e.toString());

                // Transport failures are stored with code 0 and the exception's class name as the
                // reason, then rethrown so the Rx chain still fails.
                endRequestFail(requestId, e.toString(), 0, "", e.getClass().getName());

                throw e;
            }
        }
    }

    /**
     * Package-visible access to the shared counter that getInstance compares with 3.
     */
    static int getFailCount() {
        return failCount;
    }

    /**
     * Called by LogInterceptor with 0 on every 2xx response.
     */
    static void setFailCount(int failCount) {
        NetworkApi.failCount = failCount;
    }

    /**
     * Gives package code the current bearer token without needing an instance.
     */
    static String getLoginToken() {
        return token;
    }

    /**
     * Saves a pending record keyed by the numeric requestId, with start and end both set to now,
     * plus a separate upper-case UUID; the end helpers later look it up by the numeric id. Any
     * failure is logged and swallowed, so recording never breaks the request itself.
     */
    public static void startRequest(Long requestId, String url, String method, String body) {
        try {
            long now = System.currentTimeMillis();
            String neUdid = getUdid(context);
            String request_id = UUID.randomUUID().toString().toUpperCase();
            LogUtil.debug(TAG, "startRequest " + requestId + ", request_id: " + request_id);
            NetRequest request = new NetRequest(
                    requestId,
                    neUdid,
                    url,
                    0,
                    method,
                    body,
                    "",
                    now,
                    now,
                    EventHelper.getNetworkState(context),
                    false,
                    true,
                    "",
                    request_id);

            ManagerFactory.getInstance()
                    .getNetRequestManager(context)
                    .save(request);
        } catch (Exception e) {
            LogUtil.error(TAG, e.toString());
        }
    }

    /**
     * Looks up the record by id and overwrites only its start time; an unknown id is ignored.
     */
    public static void changeRequestStartTime(Long requestId, long startTime) {
        try {
            NetRequest request = ManagerFactory.getInstance()
                    .getNetRequestManager(context)
                    .query(requestId);
            if (request == null) {
                return;
            }

            request.setStart_time(startTime);

            ManagerFactory.getInstance()
                    .getNetRequestManager(context)
                    .saveOrUpdate(request);

            LogUtil.debug(TAG, "changeRequestStartTime " + new Gson().toJson(request));
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        }
    }

    /**
     * Marks the record successful with code 200 for any 2xx status and stores the response text
     * and request parameters. A record that was never saved, for example because startRequest
     * failed, is skipped without a log line.
     */
    public static void endRequestSuccess(Long requestId, String responseStr, String parameters) {
        try {
            LogUtil.debug(TAG, "endRequestSuccess " + requestId);
            NetRequest request = ManagerFactory.getInstance()
                    .getNetRequestManager(context)
                    .query(requestId);
            if (request == null) {
                return;
            }

            LogUtil.debug(TAG, "endRequestSuccess " + requestId + ", request_id: " + request.getRequest_id());

            request.setParameters(parameters);
            request.setEnd_time(System.currentTimeMillis());
            request.setResponse_body(responseStr);
            request.setReq_success(true);
            request.setIs_network_fail(false);
            request.setCode(200);

            ManagerFactory.getInstance()
                    .getNetRequestManager(context)
                    .saveOrUpdate(request);
            // 请求和响应体可能含有令牌等敏感信息，不写入日志
            LogUtil.debug(TAG, "endRequestSuccess " + requestId + " saved");
        } catch (Exception e) {
            LogUtil.error(TAG, e.toString());
        }
    }

    /**
     * Stores the real status code, or 0 for exceptions, together with the reason and body;
     * is_network_fail is set false on this path too, and a missing record is only logged.
     */
    public static void endRequestFail(Long requestId, String responseStr, int code, String parameters, String errorMsg) {
        try {
            LogUtil.debug(TAG, "endRequestFail " + requestId);
            NetRequest request = ManagerFactory.getInstance()
                    .getNetRequestManager(context)
                    .query(requestId);
            if (request == null) {
                LogUtil.debug(TAG, "endRequestFail " + requestId + " not found!");
                return;
            }
            LogUtil.debug(TAG, "endRequestFail " + requestId + ", request_id: " + request.getRequest_id());

            request.setParameters(parameters);
            request.setEnd_time(System.currentTimeMillis());
            request.setResponse_body(responseStr);
            request.setReq_success(false);
            request.setCode(code);
            request.setIs_network_fail(false);
            request.setFail_reason(errorMsg);

            ManagerFactory.getInstance()
                    .getNetRequestManager(context)
                    .saveOrUpdate(request);
            // 请求和响应体可能含有敏感信息，不写入日志
            LogUtil.debug(TAG, "endRequestFail " + requestId + " , code: " + code);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error(TAG, e.getMessage());
        }
    }

    /**
     * Package-visible alias for bodyToString.
     */
    static String readBody(RequestBody requestBody) {
        return bodyToString(requestBody);
    }

    /**
     * Returns empty text for a request without a body and the fixed text did not work when writing
     * fails; otherwise it decodes the buffered body as UTF-8 whatever its declared charset.
     */
    private static String bodyToString(final RequestBody request){
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

}
