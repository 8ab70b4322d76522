/*
 * Runs the entry flow into an AI lesson shown in a Unity page. init stores the page and the class
 * beans and refreshes the login when needed. startAIClass checks device support and permissions,
 * then loadSchedule fetches the lesson module and takes its first sub-module as current.
 * loadAndSaveLesson fetches each sub-module's asset, decodes it and writes it into the lesson
 * cache folder under its user course id, and its completion action notifies the caller and
 * launches UnityPlayerActivity, at most once per ten seconds. The asynchronous callbacks read
 * mCallback, mScheduleId and mDone set by startAIClass and the page set by init, so init has to
 * run first.
 */
package ai.selnetix.kid.activity;

import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.data.LoginRsp;
import ai.selnetix.kid.unity.TransferLessonModuleBean;
import ai.selnetix.kid.unity.TransferLoginBean;
import ai.selnetix.kid.unity.UnityRepo;
import ai.selnetix.kid.utils.FileUtils;
import ai.selnetix.kid.utils.NetworkApi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.gkid.gkid.utils.SecureSDK;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtils;
import com.gardenor.kid.UnityPlayerBaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.classroom.AppState;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityController {
    /**
     * Called whenever the entry flow ends: on an empty module list, on a fetch or asset error, and
     * just before the Unity page is launched.
     */
    public interface EnterClassCallback {
        void onEnter();
    }

    private LessonModule mLessonModule;   // 课程数据
    /**
     * The first sub-module of mLessonModule; its user course id is the one Unity opens.
     */
    private LessonModule.Module mCurrentModule;
    private ClassInfoItem mEnterBean;
    private Course1v1DetailBean mDetailBean;
    // 当前页面引用,使用弱引用方便回收
    WeakReference<Activity> mActivity;
    /**
     * Set by each startAIClass call and replaced by the next one.
     */
    private EnterClassCallback mCallback;
    // 传给UnityActivity的已完成标志
    private int mDone = 0;
    // 课程ID
    private String mScheduleId;

    /**
     * The page is held weakly so the controller does not keep a finished page in memory. The login
     * refresh started here runs in the background and init does not wait for it.
     */
    public void init(Activity activity, ClassInfoItem enterBean, Course1v1DetailBean detailBean) {
        mActivity = new WeakReference<Activity>(activity);
        UnityRepo.getInstance().init(AppInfoUtils.getAppContext());
        mEnterBean = enterBean;
        mDetailBean = detailBean;

        login();
    }

    /**
     * Fetches the lesson module for mScheduleId. An empty sub-module list and a fetch error both
     * show the same error toast and end the flow through the callback.
     */
    public void loadSchedule() {
        UnityRepo.getInstance().getLessonModule(mScheduleId, new DataCallBack<TransferLessonModuleBean>() {
            @Override
            public void onSuc(TransferLessonModuleBean transferLessonModuleBean) {
                // The three move steps reshape the module before its sub-module list is read, and
                // each returns the module so the calls chain.
                mLessonModule = transferLessonModuleBean.getLessonModule()
                        .movePlaygroundToSubs()
                        .moveRate()
                        .moveReviewData();
                if (mLessonModule.getSubs() == null || mLessonModule.getSubs().isEmpty()) {
                    PromptManager.showToast("发现课程异常，请联系客服，我们会尽快解决");
                    if (mCallback != null) {
                        mCallback.onEnter();
                    }
                    return;
                }
                // Only the first sub-module becomes current, but every sub-module is still passed
                // to the asset step.
                mCurrentModule = mLessonModule.getSubs().get(0);
                loadAndSaveLesson();
            }

            @Override
            public void onError(String msg) {
                PromptManager.showToast("发现课程异常，请联系客服，我们会尽快解决");
                if (mCallback != null) {
                    mCallback.onEnter();
                }
            }

            @Override
            public void onErrorWithCode(int code, String msg) {
                DataCallBack.super.onErrorWithCode(code, msg);
            }
        });
    }

    /**
     * Folder name passed to FileUtils.getCachePath; each lesson file is written into that folder
     * under its user course id.
     */
    private static final String KEY_LESSON_CACHE_PATH = "lesson";

    private void loadAndSaveLesson() {
        // Pairs of user course id and asset url. Sub-modules missing either value are skipped, so
        // the list can be shorter than getSubs() or even empty. The capacity of 4 is only a
        // starting size.
        List<Pair<String, String>> lessonAssets = new ArrayList<>(4);
        for (LessonModule.Module module : mLessonModule.getSubs()) {
            if (!TextUtils.isEmpty(module.getUser_course_id())
                    && !TextUtils.isEmpty(module.getUrl())) {
                lessonAssets.add(new Pair<>(module.getUser_course_id(), module.getUrl()));
            }
        }
        UnityRepo.getInstance().getLessonAssets(lessonAssets, new DataCallBack<Pair<String, String>>() {
            @Override
            public void onSuc(Pair<String, String> map) {
                // 解密
                String outString = SecureSDK.decodeWithoutRx(AppInfoUtils.getAppContext().getAssets(), Base64.decode(map.second.getBytes(), Base64.DEFAULT));
                String path = FileUtils.getCachePath(AppInfoUtils.getAppContext(), KEY_LESSON_CACHE_PATH) + "/" + map.first;
                // A failed write only logs and shows a toast here.
                boolean writePath = FileUtils.writeFile(path, outString.getBytes(), false);
                if (writePath) {
                    android.util.Log.d(Tag, "loadAndSaveLesson getLessonAssets writeFile");
                } else {
                    android.util.Log.d(Tag, "Create lesson file failure");
                    PromptManager.showToast("创建AI课程失败，请退出后重新尝试");
                }
            }

            @Override
            public void onError(String msg) {
                // An asset error ends the flow through the callback without launching from this
                // path.
                if (mCallback != null) {
                    mCallback.onEnter();
                }
            }

            @Override
            public void onErrorWithCode(int code, String msg) {
                DataCallBack.super.onErrorWithCode(code, msg);
            }
        }, () -> {
            // Completion action: notifies the caller first, then launches Unity on the current
            // sub-module with the done flag from startAIClass and a user JSON built from the page
            // and the lesson module.
            mCallback.onEnter();
            tryLaunchUnityActivity(mCurrentModule.getUser_course_id(), mDone, UnityPlayerBaseActivity.buildUserJsonWithoutRx(mActivity.get(), mLessonModule));
        });
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only REQUEST_CODE_BLUETOOTH, the code requestBluetoothPermissions asks under, is handled.
        // Loading continues only when every permission is granted; any denial leads to the settings
        // dialog instead.
        if (requestCode == PermissionUtil.REQUEST_CODE_BLUETOOTH) {
            if (PermissionUtil.isAllGranted(grantResults)) {
                loadSchedule();
            } else {    // 权限未全部授予
                PromptManager.closeProgressDialog();
                showOpenSettingDialog();
            }
        }
    }

    private static final String Tag = "UnityController";
    /**
     * Refreshes the stored login only when none is cached, no login time is stored, or the last
     * one is older than 604800000 ms (7 × 24 × 3600 × 1000). For example, a login 8 days old is
     * redone and one 6 days old is kept.
     */
    private void login() {
        final LoginRsp loginRsp = NetworkApi.getInstance().getLoginRsp();
        final long lastTime = PrefsHelper.getLong("gkid_login", "login_last_time");
        // 登录信息超过一周才重新登录
        if (loginRsp == null || lastTime == 0 || System.currentTimeMillis() - lastTime > 604800000L) {
            UnityRepo.getInstance().login(new DataCallBack<TransferLoginBean>() {
                @Override
                public void onSuc(TransferLoginBean transferLoginBean) {
                    // The time is saved only on success, so a later login() within the window is
                    // skipped. A failure saves nothing, so the next call tries again.
                    PrefsHelper.putLong("gkid_login", "login_last_time", System.currentTimeMillis());
                    NetworkApi.getInstance().saveLoginRsp(AppInfoUtils.getAppContext(), transferLoginBean.getLoginRsp());
                }

                @Override
                public void onError(String msg) {
                    Log.d(Tag, "login failed:" + msg);
                }

                @Override
                public void onErrorWithCode(int code, String msg) {
                    DataCallBack.super.onErrorWithCode(code, msg);
                }
            });
        }
    }

    /**
     * Picks the hint text by Android version (the S branch also covers bluetooth and phone
     * permissions), then shows a two-button dialog whose first button finishes the page.
     */
    private void showOpenSettingDialog() {
        PromptManager.closeProgressDialog();
        String msg;
        if (PermissionUtil.isAndroidS()) {
            msg = ResourceUtils.getString("camera_audio_storage_bluetooth_phone_permission_hint_msg");
        } else {
            msg = ResourceUtils.getString("camera_audio_permission_hint_msg");
        }
        PermissionUtil.showSystemPermissionDialog(new WeakReference<>(mActivity.get()), msg, false, new PermissionUtil.TwoButtonCallback() {
            @Override
            public void btn1Onclick() {
                mActivity.get().finish();
            }

            @Override
            public void btn2Onclick() {
                if (PermissionUtil.hasBluetoothPermissions()) {
                    PermissionUtil.hasPhoneStatePermission();
                }
            }
        });
    }

    private void tryLaunchUnityActivity(String userCourseId, String userInfoJson) {
        tryLaunchUnityActivity(userCourseId, 0, userInfoJson);
    }

    /**
     * Time of the last accepted launch; starting at 0 lets the first attempt through.
     */
    private long lastLaunchUnity = 0;

    private void tryLaunchUnityActivity(String userCourseId, int done, String userInfoJson) {
        long current = System.currentTimeMillis();
        // Math.abs keeps the throttle working if the clock moves backwards. Example: a launch at t
        // and another at t+4000 ms gives 4000 > 10000, which is false, so the second attempt only
        // shows the too-frequent toast; at t+12000 it launches.
        if (Math.abs(current - lastLaunchUnity) > 10 * 1000) {
            // This value also decides below whether the entrance counts as before or after the
            // class start.
            lastLaunchUnity = System.currentTimeMillis();
            JSONObject jsonObject = new JSONObject();
            // parseLong or the date formatting may throw. The exception is printed, and the event
            // is still sent with whichever fields were added.
            try {
                jsonObject.put("appoint_id", Long.parseLong(mEnterBean.appointId));
                jsonObject.put("time", DateUtils.formatMillis(mDetailBean.serviceTime, "yyyy-MM-dd HH:mm:ss"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A launch after the class start time is logged as an after-start entrance without the
            // time field; otherwise it is logged as a before-start entrance with it. The event id
            // also depends on AppState.isBuyMode().
            if (lastLaunchUnity > mDetailBean.startTimestamp) {
                jsonObject.remove("time");
                String evtId = AppState.isBuyMode() ? "CK_AICT_ENTRANCE_AFTER" : "CK_AICT_EC_ENTRANCE_AFTER";
                DataCollect.onClickEvent(mActivity.get(), evtId, jsonObject);
            } else {
                String evtId = AppState.isBuyMode() ? "CK_AICT_ENTRANCE_BEFORE" : "CK_AICT_EC_ENTRANCE_BEFORE";
                DataCollect.onClickEvent(mActivity.get(), evtId, jsonObject);
            }
            android.util.Log.d("enter unity class", "1v1 class start time:" + mDetailBean.startTimestamp);
            // The launch happens in both branches.
            UnityPlayerActivity.launch(mActivity.get(), mLessonModule, userCourseId, userInfoJson, mEnterBean, mDetailBean, done);
        } else {
            Toast.makeText(mActivity.get(), "点击过于频繁，请稍等一会儿再点击上课按钮", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 点击进入AI课程
     *
     * @param scheduleId
     * @param callback
     */
    public void startAIClass(String scheduleId, EnterClassCallback callback) {
        startAIClass(scheduleId, 0, callback);
    }

    /**
     * Stores the callback, schedule id and done flag for the asynchronous steps. If every
     * permission is already held it loads at once; otherwise it requests permissions, and loading
     * resumes in onRequestPermissionsResult.
     */
    public void startAIClass(String scheduleId, int done, EnterClassCallback callback) {
        // Unsupported devices get a notice dialog and return before any state is stored, so the
        // callback is not invoked.
        if (!AppState.aiSupported) {
            PromptManager.closeProgressDialog();
            TalkJuniorDialog dialog = new TalkJuniorDialog(mActivity.get());
            dialog.withTitle("提醒").withMessage("检测到您的设备或系统不支持AI中教，请使用以下设备或系统版本：\n苹果系统：iOS9.3或更高版本（不含iPad mini 1代）\n安卓系统：Android 4或更高版本\n为您带来的不便敬请谅解");
            dialog.setPositiveButton("好的", v -> dialog.dismiss());
            dialog.show();
            return;
        }
        mCallback = callback;
        // 赋值:课程ID
        mScheduleId = scheduleId;
        mDone = done;
        if (!PermissionUtil.hasFullPermissions(mActivity.get())) {
            PermissionUtil.requestBluetoothPermissions(mActivity.get(), null);
        } else {
            loadSchedule();
        }
    }
}
