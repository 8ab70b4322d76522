/*
 * Queues screenshot requests in a local table and uploads them one at a time in the background.
 * add() stamps a time and a random id and stores the request as JSON on one single-thread
 * executor, then calls uploadCheck, which runs uploadAll on a second single-thread executor.
 * uploadAll walks the rows in id order, and upload() either presigns and PUTs the image before
 * posting the request (when no image URL is stored yet) or posts it directly. The volatile
 * isUploading flag is set before the network calls start and is cleared in their callbacks, so
 * only one row is in flight at a time. A row is deleted after a successful post, a 412 cause, an
 * unparseable row or a missing image file; otherwise it stays for a later pass.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.dao.UploadInfoDao;
import ai.selnetix.kid.data.PresignAvatarReq;
import ai.selnetix.kid.data.ScreenShotReq;
import ai.selnetix.kid.data.UploadInfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardenor.basiclib.common.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class UploadInfoHelper {

    private static final String TAG = "UploadInfoHelper";

    /**
     * Type tag written into every row that add() stores.
     */
    private static final String TYPE_SCREENSHOT = "screenshot";

    /**
     * Created lazily by getInstance() under a class lock.
     */
    private static UploadInfoHelper instance;

    /**
     * Runs database inserts in submission order on one thread, so add() returns before the write
     * happens.
     */
    ExecutorService addService = Executors.newSingleThreadExecutor();

    /**
     * Upload passes queue on their own thread, so a long pass delays later ones but never the
     * inserts.
     */
    ExecutorService uploadService = Executors.newSingleThreadExecutor();

    public static UploadInfoHelper getInstance() {
        if (instance == null) {
            synchronized (UploadInfoHelper.class) {
                if (instance == null) {
                    instance = new UploadInfoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Public entry point; every request added here is tagged as a screenshot.
     */
    public void add(Context context, ScreenShotReq screenShotReq) {
        add(context, TYPE_SCREENSHOT, screenShotReq);
    }

    private void add(Context context, String type, final ScreenShotReq screenShotReq) {
        // Taken on the caller's thread, so the stored time is the call time, not the time the
        // insert runs.
        final long ts = System.currentTimeMillis();
        addService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // The id is written into the caller's object before serialising, so it is part
                    // of the stored JSON.
                    screenShotReq.setId(UUID.randomUUID().toString().toUpperCase());
                    UploadInfo uploadInfo = new UploadInfo();
                    uploadInfo.setTimestamp(ts);
                    uploadInfo.setType(type);
                    uploadInfo.setJson(new Gson().toJson(screenShotReq));
                    ManagerFactory.getInstance().getUploadInfoManager(context).save(uploadInfo);
                } catch (Exception e) {
                    LogUtil.logException(TAG, e);
                }
                // Runs even when the save failed, so every add() triggers an immediate pass.
                uploadCheck(context, 0);
            }
        });
    }

    /**
     * Holds the subscriptions of the network calls; upload() clears it before starting a new row.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 添加Disposable
     */
    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * 取消订阅
     */
    protected void clearDisposable() {
        // After dispose(), any disposable later passed to addDisposable is disposed at once,
        // unlike clear() used in upload().
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    public void uploadCheck(final Context context, final long delayMills) {
        uploadService.submit(new Runnable() {
            @Override
            public void run() {
                if (delayMills > 0) {
                    try {
                        // Sleeping blocks the upload thread, so passes queued behind this one wait
                        // too; an interrupt is only logged and the pass still runs.
                        Thread.sleep(delayMills);
                    } catch (InterruptedException e) {
                        LogUtil.logException(TAG, e);
                    }
                }
                uploadAll(context);
            }
        });
    }

    /**
     * Returns null only when the table is empty or the query throws.
     */
    private UploadInfo getUploadInfo(Context context, long lastId) {
        try {
            // This returns the first row after lastId, or the first row once none follows it. A row
            // stays until delete(), so a failed row comes back after the rows behind it had a turn.
            List<UploadInfo> uploadInfoList = ManagerFactory.getInstance().getUploadInfoManager(context).queryBuilder().where(UploadInfoDao.Properties.Id.gt(lastId)).orderAsc(UploadInfoDao.Properties.Id).limit(1).list();
            if (uploadInfoList == null || uploadInfoList.isEmpty()) {
                uploadInfoList = ManagerFactory.getInstance().getUploadInfoManager(context).queryBuilder().orderAsc(UploadInfoDao.Properties.Id).limit(1).list();
            }
            if (uploadInfoList != null && uploadInfoList.size() > 0) {
                return uploadInfoList.get(0);
            }
        } catch (Throwable t) {
            LogUtil.logException(TAG, t);
        }
        return null;
    }

    private long getCount(Context context) {
        try {
            // This count bounds the loop in uploadAll; a failed query gives 0, so the pass does
            // nothing.
            return ManagerFactory.getInstance().getUploadInfoManager(context).queryBuilder().count();
        } catch (Throwable t) {
            LogUtil.logException(TAG, t);
        }
        return 0l;
    }

    /**
     * The image directory and the row are removed in separate try blocks, so a failure deleting
     * files does not keep the row.
     */
    private void delete(Context context, UploadInfo uploadInfo, ScreenShotReq screenShotReq) {
        if (screenShotReq != null) {
            try {
                FileUtils.deleteDirectory(screenShotReq.getLocalImage());
            } catch (Exception e) {
                LogUtil.logException(TAG, e);
            }
        }
        if (uploadInfo != null) {
            try {
                ManagerFactory.getInstance().getUploadInfoManager(context).delete(uploadInfo);
            } catch (Exception e) {
                LogUtil.logException(TAG, e);
            }
        }
    }

    /**
     * Blocking PUT of the raw file to a presigned URL; true only for a 2xx status, false on an
     * IOException.
     */
    private boolean uploadScreenShot(String localPath, String url) {
        OkHttpClient okClient = new OkHttpClient();
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                new File(localPath));
        Request request = new Request.Builder()
                .url(url)
                .put(requestBody)
                .build();
        try {
            Response putResult = okClient.newCall(request).execute();
            // The body is read in full only for the log line.
            String responseBody = putResult.body().string();
            LogUtil.debug(TAG, "screen shot upload: " + putResult.isSuccessful() + ", response: " + responseBody);
            return putResult.isSuccessful();
        } catch (IOException e) {
            LogUtil.logException(TAG, e);
        }
        return false;
    }

    /**
     * Shared between the upload thread's loop and the Rx callbacks; volatile so a value written in
     * a callback is seen by the next check in uploadAll.
     */
    private volatile boolean isUploading = false;

    /**
     * Posts the request; success or a 412 cause deletes the row and its image, while any other
     * failure keeps the row for a later visit.
     */
    private void uploadCourseQuiz(final Context context, final UploadInfo uploadInfo, final ScreenShotReq screenShotReq) {
        // Cleared before sending, so the posted object and the later delete() both see no local
        // image.
        screenShotReq.setLocalImage(null);
        addDisposable(NetworkApi.getInstance().uploadCourseQuiz(screenShotReq)
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody result) {
                        LogUtil.info(TAG, "upload success " + screenShotReq.getLocalImage());
                        delete(context, uploadInfo, screenShotReq);
                        isUploading = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error(TAG, "upload failed: throwable = [" + throwable + "]");
                        try {
                            // Only the cause is inspected, so a 412 is recognised only when the
                            // HttpException arrives wrapped in another throwable.
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                if (cause instanceof HttpException) {
                                    int code = ((HttpException) cause).code();
                                    if (code == 412) {
                                        Log.i(TAG, "upload 412 " + screenShotReq.getLocalImage());
                                        delete(context, uploadInfo, screenShotReq);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.logException(TAG, e);
                        }
                        // Cleared on every failure so the next loop iteration can start a row.
                        isUploading = false;
                    }
                }));
    }

    /**
     * Gets a presigned PUT URL for the local image, uploads the file to it, stores the resulting
     * URL in the row, then posts the request.
     */
    private void presign(final Context context, final UploadInfo uploadInfo, final ScreenShotReq screenShotReq) {
        if (screenShotReq.getLocalImage() == null) {
            LogUtil.error(TAG, "screenShotReq.getLocalImage() == null");
            delete(context, uploadInfo, screenShotReq);
            isUploading = false;
        } else {
            if (!FileUtils.fileIsExist(screenShotReq.getLocalImage())) {
                LogUtil.error(TAG, "image file not exist: " + screenShotReq.getLocalImage());
                delete(context, uploadInfo, screenShotReq);
                isUploading = false;
            } else {
                LogUtil.info(TAG, "upload: start " + screenShotReq.getLocalImage());
                final String localImage = screenShotReq.getLocalImage();
                // Takes the last path segment, e.g. "/a/b/shot.png" gives "shot.png"; with no
                // slash lastIndexOf is -1, so the whole string is kept.
                int l = localImage.lastIndexOf("/");
                String originName = localImage.substring(l + 1);
                final String filename = NetworkApi.getInstance().buildPresignFilename(NetworkApi.FOLDER_OTHER, originName);
                PresignAvatarReq.ItemsBean presignReqItem = new PresignAvatarReq.ItemsBean();
                presignReqItem.setHttp_method("PUT");
                presignReqItem.setContenttype("application/octet-stream");
                presignReqItem.setFilename(filename);
                List<PresignAvatarReq.ItemsBean> items = new ArrayList<>();
                items.add(presignReqItem);
                PresignAvatarReq presignReq = new PresignAvatarReq();
                presignReq.setItems(items);
                addDisposable(NetworkApi.getInstance().presignGeneral(presignReq)
                        .subscribe(new Consumer<List<Map<String, String>>>() {
                            @Override
                            public void accept(List<Map<String, String>> result) {
                                try {
                                    // The response is a list whose first map is keyed by the
                                    // requested filename and holds the presigned URL.
                                    String url = result.get(0).get(filename);
                                    boolean flag = uploadScreenShot(localImage, url);
                                    if (flag) {
                                        // Drops the query string, e.g. "p.png?sig=x" becomes
                                        // "p.png".
                                        screenShotReq.setImage_url(url.split("\\?")[0]);

                                        try {
                                            // Saving image_url into the row means that if the post
                                            // fails, the next visit skips presign and the file
                                            // PUT, since upload() branches on an empty image_url.
                                            uploadInfo.setJson(new Gson().toJson(screenShotReq));
                                            ManagerFactory.getInstance().getUploadInfoManager(context).update(uploadInfo);
                                            FileUtils.deleteDirectory(screenShotReq.getLocalImage());
                                        } catch (Exception e) {
                                            LogUtil.logException(TAG, e);
                                        }

                                        uploadCourseQuiz(context, uploadInfo, screenShotReq);
                                    } else {
                                        LogUtil.error(TAG, "uploadScreenShot failed");
                                        // The row is kept untouched and is tried again on a later
                                        // visit.
                                        isUploading = false;
                                    }
                                } catch (Exception e) {
                                    LogUtil.logException(TAG, e);
                                    isUploading = false;
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                LogUtil.error(TAG, "presign failed: throwable = [" + throwable + "]");
                                // A presign error also keeps the row for a later visit.
                                isUploading = false;
                            }
                        }));
            }
        }
    }

    /**
     * Parses the stored JSON and starts the network chain; it returns once the calls are
     * subscribed, and results arrive through the callbacks.
     */
    private synchronized void upload(Context context, UploadInfo uploadInfo) {
        ScreenShotReq screenShotReq = null;
        try {
            screenShotReq = new Gson().fromJson(uploadInfo.getJson(), ScreenShotReq.class);
        } catch (JsonSyntaxException e) {
            LogUtil.logException(TAG, e);
        }

        // Null comes from a JSON syntax error or JSON that parses to null; such a row can never be
        // sent, so it is deleted.
        if (screenShotReq == null) {
            LogUtil.error(TAG, "req == null");
            delete(context, uploadInfo, screenShotReq);
            return;
        }
        // No upload is in flight here, so earlier subscriptions have all finished.
        compositeDisposable.clear();
        // Set before any call starts so the loop does not start another row meanwhile.
        isUploading = true;

        // An empty image_url means the file has not been uploaded yet.
        if (TextUtils.isEmpty(screenShotReq.getImage_url())) {
            presign(context, uploadInfo, screenShotReq);
        } else {
            uploadCourseQuiz(context, uploadInfo, screenShotReq);
        }
    }

    /**
     * Runs up to count*2 iterations 5 s apart, e.g. 3 rows give at most 6 iterations, about 30 s.
     * While an upload is in flight, lastId is not advanced, so the next iteration fetches the same
     * row again.
     */
    private void uploadAll(Context context) {
        // The flag is kept from earlier passes, so an upload still in flight is not started again.
        long count = getCount(context);
        LogUtil.info(TAG, "count = " + count);
        // -1 so the first query, Id > -1, returns the lowest id.
        long lastId = -1;
        for (int i = 0; i < count * 2; i++) {
            UploadInfo uploadInfo = getUploadInfo(context, lastId);
            // Because getUploadInfo wraps to the first row, null here means the table is empty or
            // the query failed.
            if (uploadInfo == null) {
                LogUtil.info(TAG, "upload complete");
                break;
            } else {
                if (!isUploading) {
                    lastId = uploadInfo.getId();
                    try {
                        // Any exception thrown while starting the calls resets the flag so later
                        // rows are not blocked.
                        upload(context, uploadInfo);
                    } catch (Exception e) {
                        LogUtil.logException(TAG, e);
                        isUploading = false;
                    }
                }
            }

            try {
                // Gives the in-flight calls time to finish before the next row is fetched.
                Thread.sleep(5_000);
            } catch (InterruptedException e) {
                LogUtil.logException(TAG, e);
            }
        }
    }
}
