/*
 * Base activity for classroom screens. onCreate inflates the layout from getLayoutId, then calls
 * initView, initParam with the intent extras and loadData in that order, and onDestroy undoes the
 * registrations made there. Subclasses opt into event bus and network monitoring by overriding
 * needEventBus and needNetState, and supply a classroom controller through getClassMgr, which here
 * returns null. A back press opens a two-button confirmation dialog whose type code is passed back
 * to onOptionDlgBtn1Clicked or onOptionDlgBtn2Clicked, which may send a signal through the socket
 * manager. Permission results and lost-network callbacks are handed to the controller when one
 * exists.
 */
package com.gardenor.baseclass.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import baseconfig.R;

import com.gardenor.appstub.openclass.helper.NetworkHelper;
import com.gardenor.baseclass.mgr.ClassCallback;
import com.gardenor.baseclass.mgr.ClassRoomController;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.util.CameraRotationUtil;
import com.gardenor.baseclass.viewmodel.ClassRoomViewModel;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkProxy;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.util.MyToastView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.logsdk.self.LogEventBuilder;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.userevent.bean.BaseBean;
import com.gardenor.basiclib.network.NetworkRegistry;
import com.gardenor.basiclib.util.PermissionUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.Locale;

public abstract class BaseClassActivity extends AppCompatActivity implements ClassCallback {

    // mFirstLoad,首次收到的网络状态回调不弹出断网提示
    private boolean mFirstLoad = true;

    /**
     * 网络状态管理实例
     */
    private NetworkHelper mNetWorkHelper = null;
    /**
     * Activity-scoped view model, created by the base initView through createStateful and null
     * before that.
     */
    protected ClassRoomViewModel mCrvm;
    protected String mSupportUrl;

    // 对话框
    private TalkAlertDialog mTalkDialog;
    // toast
    private MyToastView mMyToastView;

    public abstract int getLayoutId();

    public abstract void initParam(@Nullable Bundle extras);

    /**
     * Overrides must call super before using mCrvm or the toast, because both are created here and
     * showToastTips uses mMyToastView without a null check; this runs before initParam, so the
     * intent extras have not been read yet.
     */
    public void initView(@Nullable View rootView) {
        mMyToastView = new MyToastView(this, false);
        mCrvm = createStateful(ClassRoomViewModel.class);
    }

    public void loadData() {
    }

    /**
     * @return @link(true)，使用eventBus事件进行注册
     */
    public boolean needEventBus() {
        // onCreate reads this to register and onDestroy reads it again to unregister, so an
        // override must give the same answer for the activity's whole lifetime.
        return false;
    }

    /**
     * @return @link(true),需要进行网络状态管理
     */
    public boolean needNetState() {
        // Read in both onCreate and onDestroy; a value that changes in between leaves the receiver
        // registered, or makes onDestroy use a helper that was never created.
        return false;
    }

    /**
     * 管理网络状态实现类
     */
    private final NetworkHelper.NetWorkChangeListener mNetCallback = network -> {
        // Codes 1 and 2 are only logged, 0 counts as a lost connection, and any other value does
        // nothing; mFirstLoad is cleared after every case, so a first callback of 0 shows nothing
        // while a later 0 shows the toast and calls onNetConnectBreak.
        switch (network) {
            case 1:
            case 2:
                Logger.log(String.format(Locale.CHINA,
                        "broadcastReceiver, network =%d",
                        network));
                break;
            case 0: // 网络断开
                if (!mFirstLoad) {
                    PromptManager.showToast("网络断开了，请检查网络");
                    Logger.log("broadcastReceiver, no network");
                    // getClassMgr returns null in this class, so without an override the break is
                    // reported with class type id 0.
                    if (getClassMgr() != null) {
                        onNetConnectBreak(getClassMgr().getClassConf().getClassTypeId());
                    } else {
                        onNetConnectBreak(0L);
                    }
                }
                break;
        }
        mFirstLoad = false;
    };

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ClassRoomController getClassMgr() {
        // With no controller, onRequestPermissionsResult returns early and the network callback
        // passes 0 as the class type id.
        return null;
    }

    @Override
    public void enterChat() {
    }

    @Override
    public void fullScreen(boolean fullScreen) {
    }

    @Override
    public void handleEnterClass(int type, Object data) {
        MobclickAgent.onEvent(this, "EnterClass");
        DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_logging_in");
    }

    @Override
    public void onBackPressed() {
        // 90002 is the type code the button callbacks treat as the exit confirmation; super is not
        // called, so a back press by itself never finishes the activity.
        showOptionDialog("您确定退出该教室吗？", "确定", "取消", 90002);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkRegistry.instance.register(this);

        LogEventBuilder.init(this);
        Logger.log("设备信息 appInfo=" + BaseBean.getBaseBeanStr(this));
        // 根据autoRotation配置开关设置相机显示方向,关闭时为-1
        BlitzSdkProxy.cameraDisplayOrientation = AppConfig.getAutoRotationCameraSwitch() ?
                CameraRotationUtil.getCameraDisplayOrientation(this) : -1;

        if (needNetState()) {
            mNetWorkHelper = new NetworkHelper();
            // Created and registered only when needNetState is true; onDestroy depends on the same
            // condition to find mNetWorkHelper non-null.
            mNetWorkHelper.registerNetReceiver(this,
                    mNetCallback);
        }

        // Inflated without a parent so the root view can be handed straight to initView.
        View view = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(view);

        if (needEventBus()) EventBus.getDefault().register(this);

        // Order matters: initView creates the toast view and view model, then initParam gets the
        // extras, which may be null, then loadData runs.
        initView(view);
        initParam(getIntent().getExtras());
        loadData();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so it does not outlive the window, and
        // dismiss ignores any failure.
        dismiss(mTalkDialog);
        super.onDestroy();

        MobclickAgent.onEvent(this, "ExitClass");
        if (needEventBus()) EventBus.getDefault().unregister(this);

        if (needNetState()) {
            mNetWorkHelper.unRegisterNetReceiver(this,
                    mNetCallback);
        }

        LogEventBuilder.release(this);
    }

    /**
     * 退出教室
     */
    protected void onExitClass() {
        MobclickAgent.onEvent(getApplicationContext(), "ExitClass");
    }

    /**
     * 处理连接断开
     */
    protected void onNetConnectBreak(long classTypeId) {
    }

    /**
     * 双按钮对话框第一个按钮点击回调
     */
    protected void onOptionDlgBtn1Clicked(int type) {
        // Type 90001 dials the hotline, and type 90002 sends the exit signal, logs and calls
        // onExitClass, which by default only records an analytics event; any other type only
        // closes the dialog.
        dismiss(mTalkDialog);
        if (type == 90001) {
            AppExitUtil.callPhone(this, UserInfoHelper.getHotline());
        } else if (type == 90002) {
            // 发送exit给服务端
            SocketManager.getInstance().sendSignal(0,
                    1,
                    0,
                    "");
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(),
                    "Onetooneclassroom",
                    "返回");
            Logger.log("shangke", "学生点击退出教室");
            onExitClass();
        }
    }

    /**
     * 双按钮对话框第二个按钮点击回调
     */
    protected void onOptionDlgBtn2Clicked(int type) {
        dismiss(mTalkDialog);
        // Only the exit confirmation sends a signal on cancel; its second argument is 0, where
        // button one sends 1.
        if (type != 90002) {
            return;
        }
        SocketManager.getInstance().sendSignal(0,
                0,
                0,
                "");
    }

    /**
     * 响应权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Without a controller the method returns before doing anything, the super call included.
        ClassRoomController mgr = getClassMgr();
        if (mgr == null) {
            return;
        }

        if (requestCode == 10086) {
            // For request 10086 the remote video is shown only when every permission was granted;
            // any denial opens the settings prompt.
            if (PermissionUtil.isAllGranted(grantResults)) {
                mgr.showRemoteVideo();
            } else {
                showOpeninSettingDialog(mgr);
            }
        }
        super.onRequestPermissionsResult(requestCode,
                permissions,
                grantResults);
    }

    /**
     * 提醒去设置页面开启权限
     */
    public void showOpeninSettingDialog(final ClassRoomController mgr) {

        String message = PermissionUtil.getCameraAudioHintMessage();

        // The helper gets the activity through a weak reference.
        PermissionUtil.showSystemPermissionDialog(new WeakReference<>(this),
                message, false, new PermissionUtil.TwoButtonCallback() {
                    @Override
                    public void btn1Onclick() {
                        onExitClass();
                    }

                    @Override
                    public void btn2Onclick() {
                        // The second button keeps the class running only when the camera and
                        // audio permissions are held; otherwise the activity is finished.
                        if (PermissionUtil.hasCameraAudioPermissions(BaseClassActivity.this)) {
                            mgr.showRemoteVideo();
                        } else {
                            finish();
                        }
                    }
                });
    }

    protected final <T extends AbsViewModel> T createStateful(Class<T> clz) {
        // Scoped to this activity, so repeated calls with the same class return the same instance,
        // which also survives configuration changes.
        return new ViewModelProvider(this).get(clz);
    }

    protected void showOptionDialog(String content, String btn1, String btn2, int type) {
        showOptionDialog(content, btn1, btn2, "温馨提示", type);
    }


    /**
     * 展示toast
     *
     * @param tips     需要展示的文本
     * @param duration 提示框显示的时间
     */

    protected void showToastTips(String tips, long duration) {
        // Every toast shown through this overload uses alignment 4.
        showToastTips(tips, duration, 4);
    }

    @Override
    public void showToastTips(String tips, long duration, int align) {
        // Drawn into the window's content view; mMyToastView is null until initView has run.
        mMyToastView.show((ViewGroup) findViewById(android.R.id.content),
                align,
                duration,
                tips);
    }

    // 双按钮提示消息对话框
    private void showOptionDialog(String content, String btn1, String btn2, String title, final int type) {
        // Any earlier dialog is closed first, so only one option dialog is held at a time; the
        // listeners capture type and pass it back on click.
        dismiss(mTalkDialog);
        mTalkDialog = new TalkAlertDialog(this, R.style.dialog_untran);
        mTalkDialog.withTitle("温馨提示")
                .withMessage(content)
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(btn1)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionDlgBtn1Clicked(type);
                    }
                });

        // A null or empty second label gives a dialog with one button.
        if (!TextUtils.isEmpty(btn2)) {
            mTalkDialog.withButton2Text(btn2)
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onOptionDlgBtn2Clicked(type);
                        }
                    });
        }
        mTalkDialog.show();
    }

    private void dismiss(Dialog dialog) {
        if (null != dialog) {
            // Failures from dismiss, for example when the window is already gone, are ignored.
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }
}
