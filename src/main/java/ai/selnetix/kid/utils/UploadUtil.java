/*
 * Uploads files to object storage through presigned URLs. Each public method asks NetworkApi for a
 * PUT URL for a generated filename, PUTs the file with the blocking upload() helper and, for
 * videos, reports the stored URL together with the lesson details. Both methods return Observables
 * that do nothing until subscribed. ossurl is an instance field written by whichever chain ran
 * last, so calls on one instance share it.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.LoginRsp;
import ai.selnetix.kid.data.PresignLogReq;
import ai.selnetix.kid.data.PresignVideoReq;
import ai.selnetix.kid.data.VideoUploadResultReq;

import android.os.Build;

import com.google.gson.Gson;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadUtil {

    private static String TAG = "UploadUtil";

    private Call call;
    private OkHttpClient okHttpClient;
    /**
     * Presigned URL from the latest presign response; later stages read it instead of their
     * arguments.
     */
    String ossurl = null;

    public UploadUtil() {

    }

    /**
     * This returns the response text for a successful status. It returns null for a failed status
     * or when an exception occurs.
     */
    private String upload(final String path, String url, final String type, String method) throws Exception {
        LogUtil.debug("VideoProcessingUtil", "1");
        try {
            OkHttpClient okClient = new OkHttpClient();
            final RequestBody requestBody = RequestBody.create(MediaType.parse(type), new File(path));
            Request request = new Request.Builder()
                    .url(url)
                    .put(requestBody)
                    .build();
            // execute() blocks until the response arrives, so this must not run on Android's main
            // thread.
            Response putResult = okClient.newCall(request).execute();
            String responseBody = putResult.body().string();
            LogUtil.debug("VideoProcessingUtil", "oss upload: " + putResult.isSuccessful() + ", response: " + responseBody);
            return putResult.isSuccessful() ? responseBody : null;
        } catch (Exception e) {
            LogUtil.logException("VideoProcessingUtil", e);
        }

        return null;
    }

    /**
     * Builds a log archive name, presigns it, then PUTs the file; the path is emitted whether the
     * PUT succeeded or not.
     */
    public Observable uploadLog(String path) {
        PresignLogReq presignLogReq = new PresignLogReq();
        presignLogReq.setContenttype("application/octet-stream");

        final LoginRsp loginRsp = NetworkApi.getInstance().getLoginRsp();
        String time = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd_HH:mm:ss");
        String androidVersion = Build.VERSION.RELEASE;
        if (androidVersion == null) {
            androidVersion = "unknown";
        }
        String osVersion = Build.MODEL;
        if (osVersion == null) {
            osVersion = "unknown";
        }

        String version = null;
        try {
            // A failed lookup is ignored, leaving version null, which appears as "null" in the
            // filename.
            version = AppInfoUtils.getAppContext().getPackageManager().getPackageInfo(AppInfoUtils.getAppContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        // E.g. no login, version "1.2", Android "10", model "M1" and formatted time T give
        // "non-login_1.2_android-10_M1_T.zip".
        final String filename = (loginRsp == null? "non-login" : loginRsp.getUser().getGkidno()) + "_" + version + "_android-" + androidVersion + "_" + osVersion + "_" + time + ".zip";

        String rf = NetworkApi.getInstance().buildPresignFilename(NetworkApi.FOLDER_CLIENTLOG, filename);
        presignLogReq.setFilename(rf);
        LogUtil.debug("LogManager", rf);

        // subscribeOn moves the subscription to the io scheduler.
        return NetworkApi.getInstance().presignLog(presignLogReq).subscribeOn(Schedulers.io()).flatMap(new Function<ResponseBody, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResponseBody result) throws Exception {
                String res = result.string();
                // The presign response is a JSON object whose "url" field holds the PUT URL.
                ossurl = new JSONObject(res).getString("url");
                LogUtil.debug("LogManager", "log presign done, url:  " + ossurl);
                String uploaded = upload(path, ossurl, "application/octet-stream", "PUT");
                LogUtil.debug("LogManager", "log uploaded " + (uploaded == null ? "fail" : "success"));
                // Callers cannot tell from this item whether the upload succeeded.
                return Observable.just(path);
            }
        });

    }

    /**
     * Presigns an .mp4 name, PUTs the file with up to three attempts, then reports the stripped
     * URL and lesson details through videoUploadResult.
     */
    public Observable<ResponseBody> uploadVideo(String path, String scheduid, String userCourseId, String sessionId, String pageId, String text, String imageUrl, float score, String courseAudioId, String debug) {
        PresignVideoReq.ItemsBean itemsBean = new PresignVideoReq.ItemsBean();
        itemsBean.setSchedule_id(scheduid);

        final String type = "application/octet-stream";

        itemsBean.setContenttype(type);

        itemsBean.setHttp_method("PUT");

        // A random name, so repeated uploads of one file never share a key.
        String filename = UUID.randomUUID().toString() + ".mp4";
        String rf = NetworkApi.getInstance().buildPresignFilename(NetworkApi.FOLDER_VIDEO, filename);
        itemsBean.setFilename(rf);
        PresignVideoReq presignVideoReq = new PresignVideoReq();
        presignVideoReq.setItems(Arrays.asList(itemsBean));
        LogUtil.debug("VideoProcessingUtil", "PresignVideoReq: " + new Gson().toJson(presignVideoReq));

        final String uuid = debug;
        // Records the last stage reached and whether it succeeded, keyed with the debug value.
        final HashMap<String, Object> map = new HashMap();
        map.put("uuid", uuid);

        // retry(2) allows three presign attempts in all, sleeping 3 s before each retry on the
        // thread that delivered the error.
        return NetworkApi.getInstance().presignVideo(presignVideoReq).retry(2, new Predicate<Throwable>() {
            @Override
            public boolean test(Throwable throwable) throws Exception {
                Thread.sleep(3000);
                return true;
            }
        }).filter(new Predicate<ResponseBody>() {
            @Override
            public boolean test(ResponseBody v) throws Exception {
                // string() consumes the body; the next stage ignores its argument and uses ossurl.
                String value = v.string();

                JSONArray arr = new JSONArray(value);
                LogUtil.debug("VideoProcessingUtil", arr.toString());
                // The response is an array whose first object maps the requested name to its URL;
                // a JSON error here fails the stream.
                ossurl = arr.getJSONObject(0).getString(rf);
                LogUtil.debug("VideoProcessingUtil", "presign done, url:  " + ossurl);
                if (ossurl != null) {
                    map.put("stage", "presign");
                    map.put("success", true);
                }

                return ossurl != null;
            }
        }).flatMap(new Function<ResponseBody, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResponseBody v) throws Exception {

                return Observable.create(emitter -> {
                    try {
                        Long id = new Random().nextLong();
                        NetworkApi.startRequest(id, "uploadOss", "PUT", "");
                        String s = null;
                        // up to three attempts to put the file to the presigned url
                        for (int i = 0; i < 3; i++) {
                            // A non-null result means the PUT finished without an exception
                            // and with a successful status code.
                            s = upload(path, ossurl, type, "PUT");
                            if (s != null) {
                                // Strips the query, keeping the plain object URL that is reported
                                // later.
                                s = ossurl.split("\\?")[0];

                                // Closes the tracking entry opened by startRequest with the same
                                // random id.
                                NetworkApi.endRequestSuccess(id, "", ossurl);

                                map.put("stage", "oss");
                                map.put("success", s != null);
                                emitter.onNext(s);
                                break;
                            } else {
                                // Each failed attempt is recorded with status 400, whatever the
                                // real outcome was.
                                NetworkApi.endRequestFail(id, "oss fail", 400, ossurl, "");

                                // Also sleeps after the third failure before the loop ends.
                                Thread.sleep(3000);

                                LogUtil.debug(TAG, "result: ");
                            }
                        }

                    } catch (Exception e) {
                        emitter.onError(e);
                    } finally {
                        // Runs after onError too, where the emitter ignores it; after three failed
                        // attempts the stream completes with no item, so the report step never
                        // runs.
                        emitter.onComplete();
                    }
                });
            }
        }).flatMap(new Function<String, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(String s) throws Exception {
                // Only non-null URLs are emitted, so s is never null here.
                LogUtil.debug(TAG, "s: " + s + ", ossurl: " + ossurl);
                VideoUploadResultReq videoUploadResultReq = new VideoUploadResultReq();
                final VideoUploadResultReq.ItemsBean itemsBean = new VideoUploadResultReq.ItemsBean();
                itemsBean.setImage_url(imageUrl);
                itemsBean.setPage_id(pageId);
                itemsBean.setSchedule_id(scheduid);
                itemsBean.setSession_id(sessionId);
                itemsBean.setText(text);
                itemsBean.setUser_course_id(userCourseId);
                itemsBean.setVideo_url("" + s);
                itemsBean.setScore(score);
                itemsBean.setCourse_audio_id(courseAudioId);
                videoUploadResultReq.setItems(Arrays.asList(itemsBean));
                LogUtil.debug("VideoProcessingUtil", "before videoUploadResult:  " + new Gson().toJson(videoUploadResultReq));

                // Same retry rule as presign: three attempts in all, 3 s apart.
                return NetworkApi.getInstance().videoUploadResult(videoUploadResultReq).retry(2, new Predicate<Throwable>() {
                    @Override
                    public boolean test(Throwable throwable) throws Exception {
                        Thread.sleep(3000);

                        return true;
                    }
                });
            }
        });

    }
}
