/*
 * Saves an image shown in a WebView as a JPEG in the public Pictures directory, taking either a
 * network URL or a comma-separated base64 string. Each entry point stores its source in imageUrl
 * and calls startSave. startSave picks a timestamped file name. With storage permission it
 * prepares imageFile/imageUri at once; otherwise it goes through permission dialogs, and
 * acceptance leads to the same preparation. saveFromUrl then downloads with HttpClient or decodes
 * the base64 data, while saveImageFromUrl downloads with Glide instead. File writes run on a
 * lazily created HandlerThread, and listener callbacks are posted to the UI thread. onDestroy
 * cancels tagged requests and quits the worker looper.
 */
package com.gardenor.hybird.saveimage;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.Nullable;

import callback.BitmapCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gardenor.basiclib.baseui.mvp.BaseLifecycle;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.BitmapUtils;
import com.gardenor.basiclib.common.utils.IoUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtils;
import com.gardenor.hybird.AppResources;
import app.permission.PermissionHelper;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Webview保存图片工具类
 */
public class WebImageSaver extends BaseLifecycle {
    /**
     * Target written by writeBitmap and passed to the media scanner and listener; null until
     * prepareTargetFile runs, and saveFromUrl refuses to proceed while it is null.
     */
    private Uri imageUri;
    /**
     * Current source, either a URL or base64 text; every entry point overwrites it, so saves that
     * overlap share one value.
     */
    private String imageUrl;
    /**
     * Same target as imageUri, as a File; saveDownloadedFile needs it to be set before the Glide
     * download finishes.
     */
    private File imageFile;
    private WebView webView;
    /**
     * Created on the first postToWorker call; all later tasks queue on this one thread and run in
     * order.
     */
    private HandlerThread workThread;
    private Handler workHandler;
    private FragmentActivity activity;
    private SaveImageCallback listener;

    /**
     *  @param activity activity
     *  @param webView webview
     *  @param listener 保存结果回调
     */
    public WebImageSaver(FragmentActivity activity, WebView webView, @Nullable SaveImageCallback listener) {
        super(activity);
        // Both are required because every later step uses them; a null throws
        // IllegalArgumentException with a fixed message.
        if (webView == null || activity == null) {
            throw new IllegalArgumentException("\u53c2\u6570\u9519\u8bef");
        }
        this.activity = activity;
        this.webView = webView;
        this.listener = listener;
    }

    /**
     * 用于长按保存图片功能
     */
    public void bindLongClickListener() {
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The hit test describes the element under the last touch; for image types, extra
                // carries the image source.
                final WebView.HitTestResult result = webView.getHitTestResult();
                int type = result.getType();
                final String extra = result.getExtra();
                // Returning false for text fields, phone, email, geo and plain link hits leaves
                // the press unconsumed, so the WebView's default handling still runs.
                if (type == WebView.HitTestResult.EDIT_TEXT_TYPE ||
                        type == WebView.HitTestResult.PHONE_TYPE ||
                        type==WebView.HitTestResult.EMAIL_TYPE ||
                        type==WebView.HitTestResult.GEO_TYPE ||
                        type==WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    return false;
                }
                // Only image hits, with or without an enclosing link, get the confirmation dialog,
                // and the press is consumed by returning true.
                if (type == WebView.HitTestResult.IMAGE_TYPE ||
                        type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    new AlertDialog.Builder(activity)
                            .setTitle("\u63d0\u793a")
                            .setMessage("\u4fdd\u5b58\u56fe\u7247?")
                            .setPositiveButton("\u4fdd\u5b58", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The source captured at press time is used; an empty one is
                                    // silently ignored.
                                    imageUrl = extra;
                                    if (!TextUtils.isEmpty(imageUrl)) {
                                        // Passing true makes startSave begin the download or
                                        // decode as soon as the target file is ready.
                                        startSave(true);
                                    }
                                }
                            })
                            .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // The tag is the class object, so this cancels requests tagged by any instance of this
        // class.
        HttpClient.getInstance().cancelTag(getClass());
        try {
            if (workHandler != null) {
                // Pending tasks are dropped before quitting, so queued writes do not run after
                // destruction.
                workHandler.removeCallbacksAndMessages(null);
                workHandler.getLooper().quit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存base64图片的入口
     *
     * @param data 图片url或base64格式数据(base64必须有 , 号)
     */
    public void saveBase64Image(final String data) {
        // Passes any string URLUtil accepts as a URL or any string containing a comma followed by
        // text; the base64 content itself is checked later.
        if (!isValidImageSource(data)) {
            notifyError("\u4fdd\u5b58\u7684pic\u683c\u5f0f\u9519\u8bef");
            return;
        }
        imageUrl = data;
        // saveFromUrl later decides between network download and base64 decoding with
        // URLUtil.isValidUrl.
        startSave(true);
    }

    public boolean isHttpUrl(String imageData) {
        return !TextUtils.isEmpty(imageData) &&
                (imageData.contains("http://") || imageData.contains("https://"));
    }

    /**
     * 保存图片
     *
     * @param url 图片地址，http开头的地址为url地址
     */
    public void saveImageFromUrl(final String url) {
        if (activity == null) {
            notifyError(ResourceUtils.getString("coursecourse_detail_down_fail_try_again"));
            return;
        }
        // Without permission, the Glide path is skipped. startSave(true) asks for permission, and
        // if it is granted, saveFromUrl downloads through HttpClient instead.
        if (!PermissionUtils.hasStoragePermission()) {
            imageUrl = url;
            startSave(true);
            return;
        }
        // Passing false prepares the target file and notifies start without starting saveFromUrl,
        // so Glide performs the download below.
        startSave(false);
        // asFile makes Glide hand back its cached download as a File; submit() runs the request
        // without a view target.
        Glide.with(activity)
                .asFile().load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                     Target<File> target, boolean isFirstResource) {
                        LogUtils.log("saveImgToLocal e=" + e.toString());
                        PromptManager.showToast(ResourceUtils.getString("coursecourse_detail_down_fail_try_again"));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model,
                                     Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // Copies Glide's cached file into imageFile, which startSave prepared
                        // above.
                        saveDownloadedFile(resource.getAbsolutePath());
                        return false;
                    }
                })
                .submit();
    }

    private void saveDownloadedFile(final String filePath) {
        // imageFile is still null if startSave could not prepare it before the download finished.
        if (activity == null ||  imageFile == null) {
            notifyError(ResourceUtils.getString("coursecourse_detail_down_fail_try_again"));
            return;
        }
        postToWorker(new Runnable() {
            @Override
            public void run() {
                // The copy runs on the worker thread; the broadcast asks the media scanner to
                // index the new file.
                if (BitmapUtils.copyFile(new File(filePath), imageFile)) {
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
                    notifySaved();
                } else {
                    notifyError(ResourceUtils.getString("coursecourse_detail_down_fail_try_again"));
                }
            }
        });
    }

    private void postToWorker(Runnable task) {
        // The first call creates the thread and its handler together, so later calls only post.
        if (workThread == null) {
            workThread = new HandlerThread("js-thread");
            workThread.start();
            workHandler = new Handler(workThread.getLooper());
        }
        workHandler.post(task);
    }

    /**
     * 没有权限的话，弹框提示用户去开启权限
     */
    private void requestStoragePermission(final String fileName) {
        // Shows the app's explanation dialog before any system request; the activity is passed
        // through a WeakReference.
        PermissionUtil.showPermissionDialog(new WeakReference<>(activity), ResourceUtils.getString("sdcard_permission_title"),
                ResourceUtils.getString("sdcard_permission_pic_desc"), false, new PermissionUtil.TwoButtonCallback() {
                    @Override
                    public void btn1Onclick() {
                        // The permission name comes from PermissionUtil given READ_MEDIA_IMAGES;
                        // the answer goes to handleResult together with the file name chosen in
                        // startSave.
                        String permission = PermissionUtil.getWriteStoragePermission(Manifest.permission.READ_MEDIA_IMAGES);
                        PermissionHelper.request(activity,
                                (settlePermissions, allAccept) -> handleResult(fileName, settlePermissions, allAccept),
                                permission);
                    }

                    @Override
                    public void btn2Onclick() {
                        // 不开启没有权限提示
                        notifyError(ResourceUtils.getString("sdcard_permission_tips"));
                        showPermissionHint();
                    }
                });
    }

    private void handleResult(String fileName, String[] settlePermissions, boolean[] allAccept) {
        // Only the first entry is read because a single permission is requested.
        if (allAccept[0]) {
            prepareTargetFile(fileName);
            // After a grant, saving always continues through saveFromUrl, whichever entry point
            // started it.
            saveFromUrl();
        } else {
            notifyError(ResourceUtils.getString("sdcard_permission_tips"));
            showPermissionHint();
        }
    }

    private void prepareTargetFile(String fileName) {
        // Uri.fromFile yields a file URI, which both the content resolver and the scanner
        // broadcast receive.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        imageFile = new File(dir, fileName);
        imageUri = Uri.fromFile(imageFile);
    }

    /**
     * 判断图片格式是否正确
     *
     * @param imageSrc url 或 base64
     */
    private boolean isValidImageSource(String imageSrc) {
        if (TextUtils.isEmpty(imageSrc))
            return false;
        // 网络路径
        if (URLUtil.isValidUrl(imageSrc))
            return true;

        // base64
        String[] split = imageSrc.split(",");
        // split drops trailing empty strings, so "abc," gives one part and fails, while ",abc"
        // gives two parts and passes.
        if (split.length < 2)
            return false;
        return true;
    }

    private void notifyError(final String message) {
        // No callback is sent once the activity is finishing. Posting to the UI thread keeps
        // listener calls on the main thread when they come from worker or network threads. The
        // error code is always 0.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(0, message);
                    }
                }
            });
        }
    }

    private void notifySaved() {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        // imageUrl and imageUri are read when the runnable runs, not when it is
                        // posted.
                        listener.onSaveSuccess(imageUrl, imageUri);
                    }
                }
            });
        }
    }

    private void notifyStarted() {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSaveStart(imageUrl);
                    }
                }
            });
        }
    }

    private void startSave(boolean fromWeb) {
        // The name has the form "wt51-<current millis>.jpg", so two saves within the same
        // millisecond get the same name.
        final String fileName = "wt51-" + System.currentTimeMillis() + ".jpg";
        if (PermissionUtils.hasStoragePermission()) {
            prepareTargetFile(fileName);
            // With false, the caller downloads the image itself and only needs the target
            // prepared.
            if (fromWeb) {
                saveFromUrl();
            }
        } else {
            // The permission flow is asynchronous, so notifyStarted below fires right away
            // whatever the user later decides.
            requestStoragePermission(fileName);
        }
        notifyStarted();
    }

    public void saveFromUrl() {
        // imageUri is null when permission has not been granted yet, so this stops a save that has
        // no target.
        if (TextUtils.isEmpty(imageUrl) || imageUri == null) {
            notifyError("\u56fe\u7247url\u4e3a\u7a7a");
            return ;
        }
        // The tag lets onDestroy cancel this request.
        if (URLUtil.isValidUrl(imageUrl)) {
            HttpClient.get(imageUrl)
                .tag(getClass())
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap, Call call, Response response) {
                        if (bitmap == null) {
                            notifyError("\u4e0b\u8f7d\u5931\u8d25 bitmap = null");
                            return;
                        }
                        // Compression and disk I/O move off the callback thread onto the worker.
                        postToWorker(new Runnable() {
                            @Override
                            public void run() {
                                writeBitmap(bitmap, imageUri);
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        notifyError("\u4e0b\u8f7d\u5931\u8d25,\u7f51\u7edc\u5f02\u5e38");
                    }
                });
            // Returns so that URL sources never reach the base64 branch.
            return;
        }
        // base64 格式图片
        final String[] split = imageUrl.split(",");
        if (split.length < 2) {
            notifyError("base64 \u683c\u5f0f\u9519\u8bef");
            return;
        }

        // 数据转为 Bitmap 可能耗时较长
        postToWorker(new Runnable() {
            @Override
            public void run() {
                byte[] bytes;
                try {
                    // Base64.decode throws IllegalArgumentException on malformed input, which
                    // becomes an error callback instead of a crash on the worker.
                    bytes = Base64.decode(split[1], Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    notifyError("base64 \u683c\u5f0f\u9519\u8bef");
                    return;
                }
                // decodeByteArray returns null when the bytes are not a recognized image format.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    notifyError("base64 \u6570\u636e\u51fa\u9519 bitmap = null");
                } else {
                    writeBitmap(bitmap, imageUri);
                }
            }
        });
    }

    /**
     * 将bitmap保存到本地
     * @param bitmap 原始图片的bitmap
     * @param uri    保存图片的路径uri
     */
    private void writeBitmap(Bitmap bitmap, Uri uri) {
        OutputStream os = null;
        try {
            os = activity.getContentResolver().openOutputStream(uri);
            if (os != null) {
                // Always encodes as JPEG at quality 100, whatever the source format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                notifySaved();
            } else {
                notifyError("saveUri error");
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyError("bitmap\u5199\u6570\u636e\u51fa\u9519");
        } finally{
            // Closes the stream on every path, including failures.
            IoUtils.closeQuietly(os);
        }
    }

    /**
     * Called after the user refuses storage access, so they can grant it later from system
     * settings.
     */
    public void showPermissionHint() {
        if (activity == null) {
            return;
        }
        String message = activity.getString(AppResources.string.sdcard_permission_hint_msg);
        PermissionUtil.showSystemPermissionDialog(new WeakReference<>(activity), message, false, new PermissionUtil.TwoButtonCallback() {
            @Override
            public void btn1Onclick() {
                // The dialog has already opened the system settings page for this app. The other
                // button only closes the dialog.
            }

            @Override
            public void btn2Onclick() {

            }
        });
    }
}
