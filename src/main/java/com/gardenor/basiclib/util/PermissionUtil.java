/*
 * Builds Android runtime-permission flows and checks. Every request method except
 * requestBluetoothPermissions first shows a two-button explanation dialog through
 * showPermissionDialog, and calls ActivityCompat.requestPermissions with a fixed request code only
 * when the first button is tapped. The Activity's onRequestPermissionsResult must therefore match
 * those codes, and it can pass the results to checkGrantResults or isAllGranted. Permission
 * arrays, dialog text and checks all branch on the SDK level: from API 31 Bluetooth scan/connect
 * (and phone state in the full set) are added, and from API 33 the storage entry is dropped or
 * replaced. Calendar prompt and grant flags are kept in preferences through SpUtils.
 */
package com.gardenor.basiclib.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import h5.AppResources;

import java.lang.ref.WeakReference;

public class PermissionUtil {
    /**
     * Same value as Build.VERSION_CODES.S. Some methods compare against this constant and others
     * against VERSION_CODES.S or isAndroidS(), so all of them switch at the same level.
     */
    public static final int ANDROID_S_API_LEVEL = 31;// android 12
    /**
     * Plain strings equal to Manifest.permission.BLUETOOTH_SCAN and BLUETOOTH_CONNECT.
     * hasBluetoothPermissions checks them only on API 31 and above.
     */
    public static final String BLUETOOTH_SCAN_PERMISSION = "android.permission.BLUETOOTH_SCAN";
    public static final String BLUETOOTH_CONNECT_PERMISSION = "android.permission.BLUETOOTH_CONNECT";
    /**
     * Request codes handed to ActivityCompat.requestPermissions. The system returns the code in
     * onRequestPermissionsResult, which is how the Activity tells which flow finished.
     */
    public static final int REQUEST_CODE_MIC_CAMERA = 10086;    // 申请权限
    public static final int REQUEST_CODE_10087 = 10087;    // 申请权限
    public static final int REQUEST_CODE_10088 = 10088;
    public static final int REQUEST_CODE_10089 = 10089;
    public static final int REQUEST_CODE_BLUETOOTH = 10090;    // 申请权限
    public static final int REQUEST_CODE_CALENDAR = 10091;    // 申请权限
    public static final int REQUEST_CODE_AUDIO = 10092; // 申请麦克权限
    /**
     * Shared by requestPermissions and requestAiConversationPermissions, so a result handler
     * cannot tell those two flows apart by code alone.
     */
    public static final int REQUEST_CODE_AI_CONVERSATION = 10093; // AI对话申请麦克、读写权限
    public static final int REQUEST_CODE_10094 = 10094; // 申请权限
    public static final int REQUEST_CODE_10095 = 10095; // 申请权限


    // 添加要检查的日历权限
    public static final String[] CALENDAR_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
    };


    /**
     * Preferences file that showPermissionDialogIfNotGranted reads, using the permission string
     * itself as the key.
     */
    public static final String PERMISSION_PREFS_NAME = "app_permission";       // 存储用户是否有权限
    private static final String NOTIFICATION_KEY = "key_notification";       // 通知权限
    /**
     * Used two ways. On its own it is the key for the saved calendar-granted state. With the
     * current "yyyy-MM" month appended it is the key for that month's "already prompted" flag.
     */
    private static final String CALENDAR_KEY_PREFIX = "key_calendar";       // 日历权限

    /**
     * Called only when the user taps the second (decline) button of the in-app explanation dialog.
     * A denial in the system permission dialog arrives through onRequestPermissionsResult instead.
     */
    public interface PermissionCancelCallback {
        void onCancel();
    }

    /**
     * The request code is the caller's own, unlike the other request methods, which use the fixed
     * constants above. A null activity returns before anything is shown.
     */
    public static void requestNotificationPermission(Activity activity, int requestCode,
                                                     PermissionCancelCallback cancelCallback) {
        if (activity == null) return;

        String[] notificationPermissions = {
                Manifest.permission.POST_NOTIFICATIONS
        };
        String title = ResourceUtils.getString("common_title_reminder");
        // The message is three looked-up strings joined: a common head, the notification-specific
        // part and a common tail.
        String msg = ResourceUtils.getString("permission_tips_common_head") +
                ResourceUtils.getString("permission_tips_notification") +
                ResourceUtils.getString("permission_tips_common_tail");

        // Passes false as isCanceled, so the dialog is built with isCancelable(false) and the user
        // has to pick a button. The anonymous callback captures activity strongly; only the dialog
        // gets the weak reference.
        showPermissionDialog(new WeakReference<>(activity), title, msg, false, new TwoButtonCallback() {
            @Override
            public void btn1Onclick() {
                // POST_NOTIFICATIONS is requested only after the user agrees in the explanation
                // dialog.
                ActivityCompat.requestPermissions(activity, notificationPermissions, requestCode);
            }

            @Override
            public void btn2Onclick() {
                if (null != cancelCallback) {
                    cancelCallback.onCancel();
                }
            }
        });
    }

    // 请求录音、相机权限 - 适配android12版本的蓝牙权限
    public static void requestMicCameraPermissions(Activity activity, final String[] permissions,
                                                   final PermissionCancelCallback cancelCallback) {
        // Null or empty input returns silently: no dialog is shown and cancelCallback is not
        // called.
        if (activity == null || permissions == null || permissions.length == 0) return;
        // On API 31+ the title and message keys switch to their Bluetooth variants. The
        // permissions array itself is used exactly as the caller passed it and is not built here.
        boolean isAndroidS = Build.VERSION.SDK_INT >= ANDROID_S_API_LEVEL;
        String title = ResourceUtils.getString(isAndroidS ? "permission_mic_camera_bluetooth" : "permission_mic_camera");
        String msg = ResourceUtils.getString(isAndroidS ? "classroom_not_permission_tips2" : "classroom_not_permission_tips");
        showPermissionDialog(new WeakReference<Context>(activity), title,
                msg, false, new TwoButtonCallback() {
                    @Override
                    public void btn1Onclick() {
                        // 弹出系统权限申请框
                        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_MIC_CAMERA);
                    }

                    @Override
                    public void btn2Onclick() {
                        if (null != cancelCallback) {
                            cancelCallback.onCancel();
                        }
                    }
                });
    }

    // 请求给定的录音、存储权限（AI对话），先说明再弹系统框；用户拒绝说明时回调 cancelCallback
    public static void requestPermissions(Activity activity, final String[] permissions,
                                          final PermissionCancelCallback cancelCallback) {
        if (activity == null || permissions == null || permissions.length == 0) return;
        // The text is always the audio-and-storage version whatever the SDK level.
        // requestAiConversationPermissions instead picks audio-only text from API 33.
        String title = ResourceUtils.getString("audio_and_storage_permission_title");
        String msg = ResourceUtils.getString("audio_and_storage_permission_des");
        showPermissionDialog(new WeakReference<Context>(activity), title, msg, false, new TwoButtonCallback() {
            @Override
            public void btn1Onclick() {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_AI_CONVERSATION);
            }

            @Override
            public void btn2Onclick() {
                if (null != cancelCallback) {
                    cancelCallback.onCancel();
                }
            }
        });
    }

    // 请求录音权限 - android12以上包含蓝牙权限
    public static void requestAudioPermissions(Activity activity, final PermissionCancelCallback cancelCallback) {
        if (activity == null) {
            return;
        }
        // The array is fixed by SDK level: just RECORD_AUDIO below API 31, and RECORD_AUDIO plus
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT from 31.
        final String[] permissions = getAudioBluetoothPermissions();
        // isAndroidS() is used so the explanation text matches the array chosen above.
        String title = ResourceUtils.getString(isAndroidS() ? "audio_bluetooth_permission_explain_title" : "audio_permission_explain_title");
        String msg = ResourceUtils.getString(isAndroidS() ? "audio_bluetooth_permission_explain_msg" : "audio_permission_explain_msg");
        showPermissionDialog(new WeakReference<Context>(activity), title, msg, false, new TwoButtonCallback() {
            @Override
            public void btn1Onclick() {
                // 弹出系统权限申请框
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_AUDIO);
            }

            @Override
            public void btn2Onclick() {
                if (null != cancelCallback) {
                    cancelCallback.onCancel();
                }
            }
        });
    }


    // 直接申请录音、相机、存储、蓝牙等全部权限
    public static void requestBluetoothPermissions(Activity act, final PermissionCancelCallback listener) {
        // No explanation dialog: the system request is made at once.
        if (act == null) {
            return;
        }
        // Asks for the full set under REQUEST_CODE_BLUETOOTH, so the result handler must check
        // every entry, not only the Bluetooth ones. That is 3 entries below API 31 and 6 from API
        // 31.
        ActivityCompat.requestPermissions(act, getCameraAudioFullPermissions(),
                REQUEST_CODE_BLUETOOTH);
    }

    /**
     * 打开日历权限申请dialog
     *
     * @param context 上下文
     * @param msg     文案
     */
    public static void showCalendarPermissionDialog(Context context, String msg) {
        // Both buttons only record a click event. Opening the settings page is done by
        // showSystemPermissionDialog itself before button 1's callback runs.
        showSystemPermissionDialog(new WeakReference<>(context), msg, false, new TwoButtonCallback() {
            @Override
            public void btn1Onclick() {
                DataCollect.onClickEvent(context, "CK_calendarsy_ctopen");
            }

            @Override
            public void btn2Onclick() {
                DataCollect.onClickEvent(context, "CK_calendarsy_ctcancel");
            }

        });
    }

    /**
     * 显示shouquandialog
     * @param contextWeakReference
     * @param msg
     * @param callback
     */
    public static void showSystemPermissionDialog(final WeakReference<Context> contextWeakReference,
                                                  final String msg,
                                                  boolean isCanceled,
                                                  final TwoButtonCallback callback) {
        // A cleared reference, such as a collected Activity, returns silently, and the callback
        // then never fires. Callers cannot rely on getting either button callback.
        if (contextWeakReference == null || contextWeakReference.get() == null) {
            return;
        }
        // Title and button texts are fixed keys; only the message comes from the caller. Button 1
        // is the go-to-settings button and button 2 is ignore.
        final String title = ResourceUtils.getString("tab_account_setting_system_permission_apply");
        final String ignoreText = ResourceUtils.getString("common_btn_ignore");
        final String goAuthoSetText = ResourceUtils.getString("tab_account_setting_system_permission_tto_set");

        // The dialog is created on the referent, so it needs a context that can host a window.
        final TalkAlertDialog dialog = new TalkAlertDialog(
                contextWeakReference.get(),
                AppResources.DialogLayouts.dialog_untran);
        // The builder chain sets title, message, fade-in effect, blocks dismissal by outside
        // touch, and makes button 1 bold with its own colour. Back-key cancel follows isCanceled.
        dialog.withTitle(title).withTitleColor("#020202")
                .withMessage(msg).withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(goAuthoSetText).withButton1TextBold(1).
                withButton1TextColor(contextWeakReference.get().getResources().getColor(AppResources.ColorRes.color_0097FF))
                .isCancelable(isCanceled)
                .withButton2Text(ignoreText)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order on button 1: open the app's system settings page, dismiss the
                        // dialog, then notify the callback.
                        AppExitUtil.openAppSettings(contextWeakReference.get());
                        dialog.dismiss();
                        if (null != callback) {
                            callback.btn1Onclick();
                        }
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != callback) {
                    callback.btn2Onclick();
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 显示Dialog
     *
     * @param contextWeakReference 上下文
     * @param msg                  dialog 文案
     * @param callback             回调
     */
    public static void showPermissionDialog(final WeakReference<Context> contextWeakReference,
                                            final String title,
                                            final String msg,
                                            boolean isCanceled,
                                            final TwoButtonCallback callback) {
        // Same dialog as showSystemPermissionDialog, with two differences: the caller supplies the
        // title, and button 1 only dismisses and calls btn1Onclick. Whatever button 1 does, such
        // as starting the system permission request, is up to the callback.
        if (contextWeakReference == null || contextWeakReference.get() == null) {
            return;
        }
        // Button texts come from different keys than in showSystemPermissionDialog: a "not
        // allowed" text for button 2 and an agree text for button 1.
        final String ignoreText = ResourceUtils.getString("tab_account_setting_system_permission_already_not_allowed");
        final String goAuthoSetText = ResourceUtils.getString("tab_account_setting_system_permission_good");
        final TalkAlertDialog dialog = new TalkAlertDialog(
                contextWeakReference.get(),
                AppResources.DialogLayouts.dialog_untran);
        dialog.withTitle(title).withTitleColor("#020202")
                .withMessage(msg).withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(goAuthoSetText).withButton1TextBold(1).
                withButton1TextColor(contextWeakReference.get().getResources().getColor(AppResources.ColorRes.color_0097FF))
                .isCancelable(isCanceled)
                .withButton2Text(ignoreText)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the callback runs. That way any dialog
                        // the callback opens, such as the system permission request, is not
                        // stacked under this one.
                        dialog.dismiss();
                        if (null != callback) {
                            callback.btn1Onclick();
                        }
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != callback) {
                    callback.btn2Onclick();
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * 展示权限的弹框
     *
     * @param contextWeakReference 上下文
     * @param msg                  弹框文案
     * @param permission           权限名称
     * @param callback             回调
     */
    public static void showPermissionDialogIfNotGranted(final WeakReference<Context> contextWeakReference,
                                                        final String title,
                                                        final String msg,
                                                        String permission,
                                                        boolean isCanceled,
                                                        final TwoButtonCallback callback) {
        if (contextWeakReference == null || contextWeakReference.get() == null) {
            return;
        }
        // Only the stored flag is consulted, not the live runtime grant. With the flag true, no
        // dialog is shown and btn1Onclick runs at once, inside this call. With the flag absent,
        // the default false leads to the dialog.
        boolean isGetNotCanelNotifyPermisson = SpUtils.getBoolean(PERMISSION_PREFS_NAME, permission, Boolean.FALSE);
        if (isGetNotCanelNotifyPermisson) {
            // 已记录该权限，直接执行按钮1回调
            if (callback != null) {
                callback.btn1Onclick();
            }
        } else {
            final String ignoreText = ResourceUtils.getString("tab_account_setting_system_permission_already_not_allowed");
            final String goAuthoSetText = ResourceUtils.getString("tab_account_setting_system_permission_good");
            // The dialog built here is the same as in showPermissionDialog, with the caller's
            // title and message.
            final TalkAlertDialog dialog = new TalkAlertDialog(contextWeakReference.get(), AppResources.DialogLayouts.dialog_untran);
            dialog.withTitle(title).withTitleColor("#020202")
                    .withMessage(msg).withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false)
                    .withButton1Text(goAuthoSetText).withButton1TextBold(1).
                    withButton1TextColor(contextWeakReference.get().getResources().getColor(AppResources.ColorRes.color_0097FF))
                    .isCancelable(isCanceled)
                    .withButton2Text(ignoreText)
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (null != callback) {
                                callback.btn1Onclick();
                            }
                        }
                    }).setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (null != callback) {
                        callback.btn2Onclick();
                    }
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * 权限回调双按钮回调接口
     */
    public interface TwoButtonCallback {
        /**
         * btn1Onclick is the first (confirm, settings or agree) button and btn2Onclick the second
         * (ignore or decline) button in every dialog in this class.
         */
        void btn1Onclick();

        void btn2Onclick();
    }

    /**
     * 显示权限说明弹窗
     */
    public static void showPermissionRationale(final Context context, String msg, final TwoButtonCallback callback) {
        // Uses the androidx AlertDialog instead of TalkAlertDialog, so context must be able to
        // show a window, for example an Activity. Positive goes to onRationaleConfirm and negative
        // to onRationaleCancel.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setTitle(ResourceUtils.getString("common_title_reminder"))
                .setPositiveButton(ResourceUtils.getString("classroom_open_permission_btn"),
                        (dialog, which) -> onRationaleConfirm(context, callback, dialog, which))
                .setNegativeButton(ResourceUtils.getString("common_btn_ignore"),
                        (dialog, which) -> onRationaleCancel(callback, dialog, which))
                .show();
    }

    /**
     * 打开设置页面
     */
    private static void onRationaleConfirm(Context context, TwoButtonCallback callback,
                                           DialogInterface dialog, int which) {
        // Dismisses, opens the app's settings page, then calls btn1Onclick. A null callback is
        // allowed.
        dialog.dismiss();
        AppExitUtil.openAppSettings(context);
        if (callback != null) {
            callback.btn1Onclick();
        }
    }

    public static void markCalendarPermissionPrompted() {
        // 保存点击状态到SharedPreferences，使用当前月份作为key
        String currentMonth = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM");
        // Because the month is part of the key, the flag lapses when the month changes. A decline
        // sets the key for the current "yyyy-MM"; next month
        // hasCalendarPermissionPromptedThisMonth builds a different key that has not been written.
        SpUtils.putBoolean(CALENDAR_KEY_PREFIX + currentMonth, true);
    }

    /**
     * 保存日历权限允许状态
     */
    public static void setCalendarPermissionGranted(boolean isPermission) {
        // 保存状态到SharedPreferences
        SpUtils.putBoolean(CALENDAR_KEY_PREFIX, isPermission);
    }



    // 申请日历权限
    public static void requestCalendarPermission(Activity activity){
        // activity is used before any null check, so it must not be null. Title and message come
        // from resource ids on the activity rather than the key-based lookup used elsewhere.
        String title = activity.getResources().getString(AppResources.AppStringResources.dlg_title_calendar_permission);
        String msg = activity.getResources().getString(AppResources.AppStringResources.dlg_content_calendar_permission);
        showPermissionDialog(new WeakReference<Context>(activity), title, msg, false, new TwoButtonCallback() {
            @Override
            public void btn1Onclick() {
                // 弹出系统权限申请框
                ActivityCompat.requestPermissions(activity, CALENDAR_PERMISSIONS, REQUEST_CODE_CALENDAR);
            }

            @Override
            public void btn2Onclick() {
                // Declining the explanation records this month as prompted, so callers checking
                // hasCalendarPermissionPromptedThisMonth can hold off asking again until the month
                // changes.
                markCalendarPermissionPrompted();
            }
        });
    }

    /**
     * 判断日历权限是否此月份点击
     */
    public static boolean hasCalendarPermissionPromptedThisMonth() {
        // 获取当前月份作为key
        String currentMonth = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM");
        // Reads the same prefix-plus-month key that markCalendarPermissionPrompted writes. Both
        // format the current time with the same "yyyy-MM" pattern, so they always agree within one
        // month.
        return SpUtils.getBoolean(CALENDAR_KEY_PREFIX + currentMonth);
    }



    /**
     * 蓝牙权限
     * @return true蓝牙权限允许 false蓝牙权限不允许
     */
    public static boolean hasBluetoothPermissions() {
        boolean isAndroidS = Build.VERSION.SDK_INT >= ANDROID_S_API_LEVEL;
        // These two runtime permissions exist only from API 31, so lower levels report true
        // without checking.
        if (!isAndroidS) {
            return true;
        }
        // The check uses the application context, so no Activity is needed. Scan and connect must
        // both be granted.
        boolean isScanPermission = ContextCompat.checkSelfPermission(AppInfoUtils.getAppContext(),
                BLUETOOTH_SCAN_PERMISSION) == PackageManager.PERMISSION_GRANTED;
        boolean isConnectPermission = ContextCompat.checkSelfPermission(AppInfoUtils.getAppContext(),
                BLUETOOTH_CONNECT_PERMISSION) == PackageManager.PERMISSION_GRANTED;
        return isScanPermission && isConnectPermission;
    }

    /**
     * 日历权限
     * @return true有权限 false 无权限
     */
    public static boolean hasCalendarPermission() {
        // Only index 0 of CALENDAR_PERMISSIONS, WRITE_CALENDAR, is checked. Reordering that array
        // changes what this method tests.
        return ContextCompat.checkSelfPermission(AppInfoUtils.getAppContext(),
                CALENDAR_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED;
    }





    /**
     * 判断日历权限是否允许
     */
    public static boolean hasCalendarPermissionSaved() {
        // Reads the bare-prefix key written by setCalendarPermissionGranted: a saved value, not
        // the live grant state.
        return SpUtils.getBoolean(CALENDAR_KEY_PREFIX);
    }



    /**
     * 判断录音（android13以下含存储）权限是否拥有
     * @param act 上下文
     */
    public static boolean hasAudioPermissions(Activity act) {
        // getAudioPermissions gives 1 entry from API 33 and 2 below. On 33+ only RECORD_AUDIO is
        // checked. Below 33, RECORD_AUDIO and WRITE_EXTERNAL_STORAGE must both be granted.
        String[] permissions = getAudioPermissions();
        boolean isAudioPermission = ContextCompat.checkSelfPermission(act,
                permissions[0]) == PackageManager.PERMISSION_GRANTED;
        // 仅录音权限
        if (permissions.length == 1) {
            return isAudioPermission;
        }
        boolean isStoragePermission = ContextCompat.checkSelfPermission(act,
                permissions[1]) == PackageManager.PERMISSION_GRANTED;
        // 录音和存储权限
        return isAudioPermission && isStoragePermission;
    }

    /**
     * 判断mic、相机（android12以上含蓝牙）权限是否拥有
     * @param act 上下文
     */
    public static boolean hasCameraAudioPermissions(Activity act) {
        // Indexes 0 and 1 are RECORD_AUDIO and CAMERA at every SDK level. The Bluetooth entries at
        // 2 and 3 on API 31+ are checked by hasBluetoothPermissions, which already reports true
        // below 31.
        String[] caPermissions = getCameraAudioPermissions();
        boolean isBluetoothPermission = hasBluetoothPermissions();
        boolean isAudioPermission = ContextCompat.checkSelfPermission(act,
                caPermissions[0]) == PackageManager.PERMISSION_GRANTED;
        boolean isCameraPermission = ContextCompat.checkSelfPermission(act,
                caPermissions[1]) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= ANDROID_S_API_LEVEL) {
            // android12以上需要蓝牙权限
            return isAudioPermission && isCameraPermission && isBluetoothPermission;
        }
        return isAudioPermission && isCameraPermission;
    }

    /**
     * 通知权限是否开启
     */
    public static boolean areNotificationsEnabled(Context context) {
        // This is the app-level notification setting as reported by NotificationManagerCompat, not
        // a check of the POST_NOTIFICATIONS runtime grant alone.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 高版本读取电话信息权限
     */
    /**
     * 是否有录音权限
     */
    public static boolean hasMicPermission() {
        // Checked against the application context, so it works without an Activity.
        return ContextCompat.checkSelfPermission(AppInfoUtils.getAppContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPhoneStatePermission() {
        // Below API 31 this reports true without a check. From 31 it requires READ_PHONE_STATE,
        // matching the level at which getCameraAudioFullPermissions starts to include it.
        return Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(AppInfoUtils.getAppContext(),
                Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断mic+蓝牙权限是否拥有
     * @param act 上下文
     */
    public static boolean hasAudioBluetoothPermissions(Activity act) {
        String[] permissions = getAudioBluetoothPermissions();
        boolean isBluetoothPermission = hasBluetoothPermissions();
        // Only index 0, RECORD_AUDIO, is checked directly, against the application context. The
        // Bluetooth entries are covered by hasBluetoothPermissions.
        boolean isAudioPermission = ContextCompat.checkSelfPermission(AppInfoUtils.getAppContext(),
                permissions[0]) == PackageManager.PERMISSION_GRANTED;

        if (Build.VERSION.SDK_INT >= ANDROID_S_API_LEVEL) {
            // android12以上需要蓝牙权限
            return isAudioPermission && isBluetoothPermission;
        }
        return isAudioPermission;
    }

    /**
     * 判断所有权限是否拥有
     * @param act 上下文
     */
    public static boolean hasFullPermissions(Activity act) {
        // A null Activity counts as not granted.
        if (act == null) return false;

        // Index 2 differs by SDK: WRITE_EXTERNAL_STORAGE below API 33 and READ_MEDIA_AUDIO from
        // 33. So the "storage" check means media-audio read on 33+. Indexes 3–5 (Bluetooth and
        // phone state) are checked through the helper methods.
        String[] fullPermissions = getCameraAudioFullPermissions();
        boolean isBluetoothPermission = hasBluetoothPermissions();
        boolean isPhoneStatePermission = hasPhoneStatePermission();
        boolean isAudioPermission = ContextCompat.checkSelfPermission(act,
                fullPermissions[0]) == PackageManager.PERMISSION_GRANTED;
        boolean isCameraPermission = ContextCompat.checkSelfPermission(act,
                fullPermissions[1]) == PackageManager.PERMISSION_GRANTED;
        boolean isStoragePermission = ContextCompat.checkSelfPermission(act,
                fullPermissions[2]) == PackageManager.PERMISSION_GRANTED;
        // All five checks are needed from API 31. Below that, the Bluetooth and phone-state
        // results are true anyway but are left out.
        if (Build.VERSION.SDK_INT >= ANDROID_S_API_LEVEL) {
            // android12以上需要蓝牙和电话信息权限
            return isAudioPermission && isBluetoothPermission && isCameraPermission
                    && isStoragePermission && isPhoneStatePermission;
        }
        return isAudioPermission && isCameraPermission && isStoragePermission;
    }

    /**
     * 录音存储权限
     */
    public static String[] getAudioPermissions() {
        // hasAudioPermissions tells the two cases apart by length: 1 entry from API 33, 2 entries
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // android13
            return new String[]{
                    Manifest.permission.RECORD_AUDIO,
            };
        }
        return new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
    }

    /**
     * 录音相机权限弹框提示文案
     */
    public static String getCameraAudioHintMessage(){
        // Chooses the text by the same API 31 threshold that getCameraAudioPermissions uses to add
        // Bluetooth.
        return ResourceUtils.getString(isAndroidS() ? "camera_audio_bluetooth_permission_hint_msg" : "camera_audio_permission_hint_msg");
    }

    /**
     * 录音相机权限
     */
    public static String[] getCameraAudioPermissions() {
        // Order matters: hasCameraAudioPermissions reads index 0 as audio and index 1 as camera,
        // so any new entries belong after these.
        String[] baseSet = {
                // 相机麦克风权限
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // android12以上增加蓝牙权限
            return new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
            };
        }
        return baseSet;
    }

    /**
     * 录音蓝牙权限
     */
    public static String[] getAudioBluetoothPermissions() {
        // RECORD_AUDIO must stay at index 0; hasAudioBluetoothPermissions checks only that index.
        String[] baseSet = {
                // 麦克风权限
                Manifest.permission.RECORD_AUDIO
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // android12以上增加蓝牙权限
            return new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
            };
        }
        return baseSet;
    }

    /**
     * 获取读取图片存储权限字符串
     *
     * @param permission 相册权限
     */
    public static String getReadStoragePermission(String permission) {
        // Below API 33 the result is always READ_EXTERNAL_STORAGE and the argument is ignored.
        // From 33 the argument is returned as passed.
        return Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_EXTERNAL_STORAGE : permission;
    }

    /**
     * 相机录音\存储\蓝牙权限
     */
    public static String[] getCameraAudioFullPermissions() {
        // The first three positions are read by index in hasFullPermissions. The two 6-entry
        // arrays, for API 31–32 and for 33+, differ only at index 2.
        String[] baseSet = {
                // 麦克风权限
                Manifest.permission.RECORD_AUDIO,
                // 相机权限
                Manifest.permission.CAMERA,
                // 存储权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // android13
            return new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.READ_PHONE_STATE
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // android12
            return new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.READ_PHONE_STATE
            };
        }
        return baseSet;
    }

    /**
     * 获取写入图片存储权限字符串
     */
    public static String getWriteStoragePermission(String permission) {
        // Below API 33 the result is always WRITE_EXTERNAL_STORAGE. From 33 the caller's
        // permission is returned unchanged.
        return Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.WRITE_EXTERNAL_STORAGE : permission;
    }

    /**
     * 判断是否为安卓12
     *
     * @return true 安卓12以上 false 安卓12以下
     */
    public static boolean isAndroidS() {
        // Same threshold as ANDROID_S_API_LEVEL, written against the named SDK constant.
        return (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S);
    }

    /**
     * 分发权限申请结果
     * @param grantResults 分发过来的结果
     */
    public static boolean checkGrantResults(int[] grantResults) {
        // An empty array counts as not granted, since an empty result can come back when the
        // request is interrupted. The loop stops at the first denial: {PERMISSION_GRANTED,
        // PERMISSION_DENIED} returns false at index 1. Unlike isAllGranted, null is not accepted
        // here.
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 判断是否都允许
     * @param grantResults 权限申请结果
     */
    public static boolean isAllGranted(int[] grantResults) {
        // Null is treated as length 0, so both null and empty results return false. Otherwise the
        // rule is the same as checkGrantResults.
        int length = grantResults == null ? 0 : grantResults.length;
        if (length != 0) {
            for (int i = 0; i < length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 关闭弹窗并回调取消
     */
    private static void onRationaleCancel(TwoButtonCallback callback, DialogInterface dialog, int which) {
        // Dismisses, then reports the ignore choice as btn2Onclick. A null callback is allowed.
        dialog.dismiss();

        if (callback != null) {
            callback.btn2Onclick();
        }
    }

    /**
     * App在AI对话页面 添加麦克权限和读写权限
     * @param activity 当前Activity上下文
     * @param permissions 权限数组
     * @param cancelCallback 用户拒绝权限时的回调
     */
    public static void requestAiConversationPermissions(Activity activity, final String[] permissions,
                                                        final PermissionCancelCallback cancelCallback) {
        // Null or empty input returns silently, with no dialog and no cancel callback.
        if (activity == null || permissions == null || permissions.length == 0) {
            return;
        }
        String title; // 标题
        String msg; // 描述
        // The text split matches getAudioPermissions: audio-only text from API 33, and
        // audio-and-storage text below. The array actually requested is still the one the caller
        // passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            title = activity.getResources().getString(AppResources.AppStringResources.audio_permission_title);
            msg = activity.getResources().getString(AppResources.AppStringResources.audio_permission_des);
        }else {
            title = activity.getResources().getString(AppResources.AppStringResources.audio_and_storage_permission_title);
            msg = activity.getResources().getString(AppResources.AppStringResources.audio_and_storage_permission_des);
        }
        showPermissionDialog(new WeakReference<>(activity), title, msg, false, new TwoButtonCallback() {
            @Override
            public void btn1Onclick() {
                Logger.info("PermissionUtil", "requestAiConversationPermissions 1.设置为询问或拒绝，点击同意");
                // 弹出系统权限申请框
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_AI_CONVERSATION);
            }

            @Override
            public void btn2Onclick() {
                if (null != cancelCallback) {
                    // The log line and the cancel call both happen only when a callback was given.
                    Logger.info("PermissionUtil", "requestAiConversationPermissions 1.设置为询问或拒绝，点击拒绝");
                    cancelCallback.onCancel();
                }
            }
        });
    }

}
