/*
 * Drives avatar selection on an Android screen. showMenu shows a full-screen popup whose camera
 * and album rows launch a capture or pick intent, started through the fragment when one is set so
 * the result arrives there. startCrop sends a given image Uri through UCrop to a square JPEG at
 * cropDir/userImage.jpg, and compressAndUpload decodes a chosen file and posts it to the avatar
 * endpoint, reporting through AvatarCallback. A camera permission request uses code 10087, which
 * the host must route back into onRequestPermissionsResult. The static chooser callbacks and
 * directory paths are shared by every instance, and a flow that is abandoned answers the pending
 * callback with null.
 */
package com.gardenor.basiclib.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.network.callback.BizCallback3;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.util.PermissionUtil;
import com.yalantis.ucrop.UCrop;
import res.R;
import app.classroom.AppState;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 头像图片处理：从相册选取、裁剪、拍摄、上传
 */
public class AvatarPicker {
    /**
     * Request codes handed to startIntent; compressAndUpload compares its requestCode with
     * REQUEST_ALBUM to choose which file to fall back on.
     */
    public static final int REQUEST_ALBUM = 100;
    public static final int REQUEST_CAMERA = 101;
    public static final int REQUEST_CROP = 102;

    /**
     * showMenu builds the window lazily, and dismissPopup or the cancel row sets it back to null,
     * so the next showMenu builds a fresh window; popupView is inflated once and reused.
     */
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Each constructor sets activity; only the second sets fragment. With fragment null, intents
     * and UCrop start from the activity.
     */
    private Activity activity = null;
    private Fragment fragment = null;
    /**
     * Set only by the first constructor; when true, the album row opens a GET_CONTENT chooser for
     * images and videos instead of the image-only ACTION_PICK.
     */
    private boolean isPickVideo;

    /**
     * Static WebView file-chooser callbacks shared by every instance; clearCallbacks checks
     * uploadMessage first, answers it with null and clears it, and only looks at
     * uploadMessageAboveL when uploadMessage is null.
     */
    public static ValueCallback<Uri> uploadMessage;
    public static ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Static and rewritten by every constructor, so all instances see the paths computed last;
     * cropDir ends with a slash so file names are appended directly.
     */
    public static String cropDir;
    public static String cacheDir;

    /**
     * Camera output path of the form cacheDir/avatar/IMG_<yyyyMMdd>_<HHmmss>.jpg, set by
     * openCamera and by the album row; compressAndUpload falls back to it for non-album request
     * codes, and deleteTempImages removes it.
     */
    public String imagePath;

    static {
        // Runs once when the class loads, so AppCompat can inflate vector drawables from resources
        // before any popup is shown.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public AvatarPicker(Activity act, boolean isPickVideo) {
        this.activity = act;
        this.isPickVideo = isPickVideo;
        initDirs();
    }

    public AvatarPicker(Activity act, Fragment fg) {
        this.activity = act;
        this.fragment = fg;
        initDirs();
    }

    /**
     * Only computes the paths; the directories are created later by ensureDirs.
     */
    private void initDirs() {
        // 获取外部缓存目录
        File cache = AppInfoUtils.getAppContext().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        if (cache == null) {
            cache = AppInfoUtils.getAppContext().getFilesDir();
        }
        cacheDir = cache.getPath();
        cropDir = cacheDir + "/avatar/aftercrop/";
    }

    /**
     * Both menu rows call this before a file may be written, creating avatar/ and
     * avatar/aftercrop/ under cacheDir if they do not exist yet.
     */
    private void ensureDirs() {
        File tempFileDir = new File(cacheDir + "/avatar/");
        if (!tempFileDir.exists()) {
            tempFileDir.mkdirs();
        }
        File cropDirFile = new File(cacheDir + "/avatar/aftercrop/");
        if (!cropDirFile.exists()) {
            cropDirFile.mkdirs();
        }
    }

    private void releaseResources() {
    }

    /**
     * Any exception thrown by the callback is swallowed, so a cancellation never propagates to the
     * caller.
     */
    private void clearCallbacks() {
        try {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes only regular files directly inside dir, so subdirectories and their contents are
     * kept; for example, openCamera clears avatar/ while the crop output in avatar/aftercrop/
     * stays. A missing path or a path that is not a directory returns without doing anything.
     */
    public void clearDirectory(String dir) {
        String path = dir;
        if (!dir.endsWith(File.separator)) {
            path += File.separator;
        }
        File dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return;
        }
        File[] fileArray = dirFile.listFiles();
        for (File perFile : fileArray) {
            if (perFile.isFile()) {
                // A file whose first delete returns false gets one more attempt.
                if (perFile.exists() && !perFile.delete()) {
                    perFile.delete();
                }
            }
        }
    }

    /**
     * 删除拍照图片和裁剪后的图片
     */
    public void deleteTempImages() {
        // A null or empty imagePath skips the capture file; the crop output is always checked
        // under its fixed name.
        if (!TextUtils.isEmpty(imagePath)) {
            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                imageFile.delete();
            }
        }
        File cropFile = new File(cropDir + "userImage.jpg");
        if (cropFile.exists()) {
            cropFile.delete();
        }
    }

    /**
     * The quoted 'IMG' is literal text, so the name looks like IMG_<yyyyMMdd>_<HHmmss>.jpg; two
     * calls within the same second produce the same name.
     */
    private String createImageName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.getDefault());
        return format.format(date) + ".jpg";
    }

    /**
     * Starts through the fragment when one is set, so the result reaches the fragment's
     * onActivityResult. If no app handles the intent, the pending chooser callback is cancelled.
     */
    private void startIntent(Intent intent, int requestCode) {
        try {
            if (fragment == null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException anf) {
            clearCallbacks();
            PromptManager.showToast(activity, "操作失败");
        }
    }

    /**
     * 跳转到裁剪页面
     *
     * @param cropUri
     */
    public void startCrop(Uri cropUri) {
        // A null Uri launches nothing and leaves any pending callback untouched.
        if (cropUri == null) {
            return;
        }

        // Every crop writes the same file, so it overwrites the previous result; compressAndUpload
        // and deleteTempImages depend on this fixed name.
        String outputUri = cropDir + "userImage.jpg";
        UCrop.Options op = new UCrop.Options();
        op.setToolbarColor(ContextCompat.getColor(activity, R.color.color_26B7FF));
        op.setStatusBarColor(ContextCompat.getColor(activity, R.color.color_26B7FF));
        op.setToolbarWidgetColor(Color.WHITE);
        op.setHideBottomControls(true);
        op.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        op.setCompressionQuality(100);

        // Forces a 1:1 crop capped at 300x300 pixels, the same size compressAndUpload decodes to.
        UCrop uCrop = UCrop.of(cropUri, Uri.fromFile(new File(outputUri)))
                .withAspectRatio(1.0f, 1.0f)
                .withMaxResultSize(300, 300);
        uCrop = uCrop.withOptions(op);

        // Starting with the fragment makes UCrop deliver its result to the fragment's
        // onActivityResult rather than the activity's.
        if (fragment == null) {
            uCrop.start(this.activity);
        } else {
            uCrop.start(this.activity, fragment);
        }
    }

    /**
     * A missing file fails at once with IllegalArgumentException, before any network call is made.
     */
    private void uploadAvatar(String tempFilePath, final AvatarCallback callback) {
        File file = new File(tempFilePath);
        if (!file.exists()) {
            if (callback != null) {
                callback.onFail(new IllegalArgumentException("参数错误"));
            }
            return;
        }
        // The callback is held weakly, so the pending request does not keep the screen alive; if
        // it has been collected when the response arrives, the result is dropped, so the caller
        // must keep its own strong reference.
        final WeakReference<AvatarCallback> callbackRef = new WeakReference<>(callback);
        // Empty when no token is stored; it is sent as the talk_token form field next to
        // AppState.userId.
        String token = TokenStore.getToken(AppInfoUtils.getAppContext());
        HttpClient.post(ApiConfig.baseUrl + "/UserCenter/setUserAvatar")
                .setTokenRequired(true)
                .addParam("talk_token", token)
                .addParam("userId", AppState.userId)
                .addFile("file", file)
                .execute(new BizCallback3() {
                    @Override
                    public void onSuccessBiz(String data) {
                        AvatarCallback c = callbackRef.get();
                        if (c != null) {
                            c.onSuc(data);
                        }
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        AvatarCallback c = callbackRef.get();
                        if (c != null) {
                            c.onFail(new Exception(msg));
                        }
                    }
                });
    }

    /**
     * 压缩图片，上传并返回预览图片
     *
     * @param tempUri
     * @param requestCode
     */
    public Bitmap compressAndUpload(String tempUri, int requestCode, AvatarCallback callback) {
        Bitmap bitmap = null;

        String filePathTemp = tempUri;
        // An empty tempUri falls back by request code: REQUEST_ALBUM reads the crop output
        // cropDir/userImage.jpg, and any other code reads the camera file imagePath.
        if (TextUtils.isEmpty(filePathTemp)) {
            if (requestCode == REQUEST_ALBUM) {
                filePathTemp = cropDir + "userImage.jpg";
            } else {
                filePathTemp = imagePath;
            }
        }
        bitmap = BitmapUtils.decodeSampledBitmap(filePathTemp, 300, 300); // 调用工具类压缩图片，返回大小为300*300的图片

        // 上传用户头像
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // The callback is only reached through uploadAvatar, so when decoding fails (bitmap
            // null) no upload starts, the callback is never called, and null is returned.
            if (bitmap != null) {
                uploadAvatar(filePathTemp, callback); // 上传图片到服务器
            }
            return bitmap;
        }
        // Offline, a prompt is shown and null is returned without uploading, even when the image
        // decoded.
        PromptManager.showNoNetWork(activity);
        return null;
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Clears earlier captures before a new name is made, so at most the newest capture stays
        // in avatar/.
        clearDirectory(cacheDir + "/avatar/");
        imagePath = cacheDir + "/avatar/" + createImageName();
        File out = new File(imagePath);
        Uri outUri = AppExitUtil.getFileUri(out);
        // Android 7
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 (API 24) a file Uri cannot be handed to another app, so the camera
            // app is given read and write grants on the output Uri.
            AppExitUtil.grantUriPermissions(activity, intent, outUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        startIntent(intent, REQUEST_CAMERA);
    }

    /**
     * Dismissing fires the popup's OnDismissListener, which cancels pending callbacks unless a
     * menu row removed that listener first.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    /**
     * The dialog's btn1 opens the app settings; the callback then cancels the pending callback and exits the app.
     * btn2 only cancels the pending callback.
     */
    public void showPermissionHint() {
        Context context;
        if (fragment != null) {
            context = fragment.getContext();
        } else {
            context = activity;
        }
        String pMsg = context.getString(R.string.camera_permission_hint_msg);
        PermissionUtil.showSystemPermissionDialog(new WeakReference<>(context), pMsg, false,
                new PermissionUtil.TwoButtonCallback() {
                    @Override
                    public void btn1Onclick() {
                        clearCallbacks();
                        AppExitUtil.exitApp(AppInfoUtils.getAppContext());
                    }

                    @Override
                    public void btn2Onclick() {
                        clearCallbacks();
                    }
                });
    }

    /**
     * The host must forward its own onRequestPermissionsResult here; context is cast to Activity,
     * so it must be one.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, Context context) {
        switch (requestCode) {
            // 相机权限请求
            case 10087:
                // 10087 matches the camera request sent from the menu's camera row; a single
                // granted result opens the camera straight away.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    // After a denial, shouldShowRequestPermissionRationale returns false when the
                    // user chose not to be asked again, and only then is the permission recorded
                    // through SpUtils with Boolean.TRUE.
                    boolean never = !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA);
                    if (never) {
                        SpUtils
                                .putValue("app_permission",
                                        permissions.length == 1 ? permissions[0]
                                                : Manifest.permission.CAMERA, Boolean.TRUE);
                    }
                    // On denial the pending callback is cancelled, the menu is closed and the
                    // settings hint is shown.
                    clearCallbacks();
                    dismissPopup();
                    showPermissionHint();
                }
                break;
        }
    }

    public void showMenu(View showToView) {
        // Listeners and window settings are only set up when the window is built; later calls
        // reuse the same window.
        if (popupWindow == null) {
            if (popupView == null) {
                popupView = View.inflate(activity, R.layout.person_popup_menu, null);
            }
            final RelativeLayout camera = popupView.findViewById(R.id.rl_person_camera);
            final RelativeLayout album = popupView.findViewById(R.id.rl_pserson_album);
            final Button cancle = popupView.findViewById(R.id.bt_person_cancle);
            camera.setOnClickListener(clickListener);
            album.setOnClickListener(clickListener);
            cancle.setOnClickListener(clickListener);
            menuLayout = popupView.findViewById(R.id.ll_popup);
            // The root view fills the overlay, so a tap outside the menu layout dismisses the
            // popup.
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });

            popupWindow = new PopupWindow(activity);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Height is the screen's long side, so the overlay covers the screen in either
            // orientation; with clipping off it may extend past the screen edges.
            popupWindow.setHeight((int) AppInfoUtils.screenLongSide);
            // A background drawable is set so the focusable, outside-touchable window also
            // dismisses on outside taps on older Android versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(popupView);
            popupWindow.setClippingEnabled(false);
            // Closing the menu without a choice, such as by back or an outside tap, cancels the
            // pending callback.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    clearCallbacks();
                }
            });
        }
        popupWindow.showAtLocation(showToView, Gravity.TOP, 0, 0);
        popupView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_yiyue));
        // menuLayout is assigned only when the window is first built and is reused for the
        // slide-in animation on every later show.
        menuLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_bottom_in_yiyue));
    }

    private View menuLayout;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rl_person_camera) {
                // 拍照
                ensureDirs();
                // The dismiss listener is removed first so that dismissPopup below does not cancel
                // the pending callback while the camera or album screen is open.
                popupWindow.setOnDismissListener(null);
                // Without permission, an explanation dialog appears; its first button requests
                // CAMERA with code 10087, answered in onRequestPermissionsResult, and its second
                // shows the settings hint.
                if (PermissionUtils.hasCameraPermission(activity)) {
                    openCamera();
                } else {
                    final Context context;
                    if (fragment != null) {
                        context = fragment.getContext();
                    } else {
                        context = activity;
                    }
                    // A fragment with no context returns here before dismissPopup, leaving the
                    // menu shown.
                    if (context == null) {
                        return;
                    }
                    String title = context.getString(R.string.camera_permission_explain_title);
                    String msg = context.getString(R.string.camera_permission_explain_msg);
                    PermissionUtil.showPermissionDialogIfNotGranted(new WeakReference<>(context), title, msg,
                            Manifest.permission.CAMERA, false, new PermissionUtil.TwoButtonCallback() {
                                @Override
                                public void btn1Onclick() {
                                    if (fragment != null) {
                                        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 10087);
                                    } else {
                                        ActivityCompat.requestPermissions(activity,
                                                new String[]{Manifest.permission.CAMERA},
                                                10087);
                                    }
                                }

                                @Override
                                public void btn2Onclick() {
                                    showPermissionHint();
                                }
                            });
                }
                dismissPopup();
            } else if (id == R.id.rl_pserson_album) {
                // 从相册获取
                ensureDirs();
                popupWindow.setOnDismissListener(null);
                // The album row also assigns a fresh imagePath, so a later compressAndUpload with
                // a non-album code and an empty path reads this name.
                imagePath = cacheDir + "/avatar/" + createImageName();
                Intent systemIntent;
                if (!isPickVideo) {
                    systemIntent = new Intent(Intent.ACTION_PICK);
                    systemIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                } else {
                    Intent mediaIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    mediaIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    mediaIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                    mediaIntent.setType("*/*");
                    systemIntent = Intent.createChooser(mediaIntent, "选择文件");
                }
                // When no app can handle the intent, the pending callback is cancelled and a toast
                // is shown, as startIntent does when starting fails.
                if (AppExitUtil.canResolve(systemIntent)) {
                    startIntent(systemIntent, REQUEST_ALBUM);
                } else {
                    clearCallbacks();
                    PromptManager.showToast(activity, "操作失败");
                }
                dismissPopup();
            } else if (id == R.id.bt_person_cancle) {
                // 取消
                if (popupWindow == null) {
                    return;
                }
                // This dismiss keeps the dismiss listener, so cancelling also clears the pending
                // callback.
                popupWindow.dismiss();
                popupWindow = null;
            }
        }
    };

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * onSuc receives the data string of a successful response; onFail receives an
     * IllegalArgumentException for a missing file or an Exception carrying the server message.
     */
    public interface AvatarCallback {
        void onSuc(String imageUrl);

        void onFail(Throwable t);
    }

}
