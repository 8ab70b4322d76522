/*
 * Base activity for a classroom screen. onCreate optionally registers a network listener, inflates
 * the layout from getLayoutId, optionally registers with EventBus, then calls initView, initParam
 * and loadData in that order. Back presses open a confirm dialog, and its first button leads to
 * onExitClass. One TalkAlertDialog field is shared by all dialogs and is dismissed before it is
 * replaced and again on destroy. The network and permission paths rely on getClassMgr, which
 * returns null here, so subclasses supply the manager.
 */
package com.gardenor.ac.openclass.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.gardenor.ac.openclass.viewmodel.ClassViewModel;
import com.gardenor.ac.openclass.mgr.ClassManager;
import com.gardenor.ac.openclass.mgr.ClassView;
import com.gardenor.account.download.network.NetworkHelper;
import com.gardenor.basiclib.common.util.AppInfo;
import com.gardenor.basiclib.common.util.FileUriUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.util.MyToastView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.CourseTimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：课堂基类
 */
public abstract class BaseClassActivity extends AppCompatActivity implements ClassView {
    private TalkAlertDialog mTalkDialog;
    private MyToastView mMyToastView;
    /**
     * Set to false after the first callback whatever the state, so a disconnect (state 0) reported
     * on registration shows no toast and does not call onNetConnectBreak.
     */
    private boolean mFirstLoad = true;  // 网络状态切换监听第一次不回调
    protected ClassViewModel mCrvm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册网络状态监听广播
        if (needNetState()) {
            // The helper exists only when needNetState is true, and onDestroy unregisters under
            // the same check, so needNetState must return the same value for the activity's whole
            // life.
            mNetWorkHelper = new NetworkHelper();
            mNetWorkHelper.register(this, mNetCallback);
        }

        // 初始化布局
        View view = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(view);

        // 注册EventBus
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }

        // 初始化界面、参数、数据
        initView(view);
        initParam(getIntent().getExtras());
        loadData();
    }

    /*
     *初始化界面view
     */
    public void initView(View view) {
        mMyToastView = new MyToastView(this, false);
        mCrvm = createStateful(ClassViewModel.class);//创建ViewModel
    }

    /**
     * 显示tips提示
     *
     * @param tips     提示语
     * @param showTime 持续时间
     */
    protected void showToastTips(String tips, long showTime) {
        // Uses toast type 4 as the default for the two-argument form.
        showToastTips(tips, showTime, 4);
    }

    @Override
    public void showToastTips(String s, long l, int type) {
        // Shows the toast over the activity's content root view.
        mMyToastView.show((ViewGroup) findViewById(android.R.id.content), type, l, s);
    }

    /**
     * 选择对话框
     */
    protected void showOptionDialog(String msg, String confirm, String cancel, int actionType) {
        showOptionDialog(msg, confirm, cancel, "温馨提示", actionType);
    }

    private void showOptionDialog(String msg, String confirm, String cancel, String tt, final int actionType) {
        // Closes any dialog still open so the field holds only the newest one.
        dismiss(mTalkDialog);

        mTalkDialog = new TalkAlertDialog(this, R.style.dialog_untran);
        mTalkDialog.withTitle("温馨提示").withMessage(msg).withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false).withButton1Text(confirm)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionDlgBtn1Clicked(actionType);
                    }
                });
        // The second button is added only for a non-empty cancel text; with null or an empty
        // string the dialog has just the confirm button.
        if (!TextUtils.isEmpty(cancel)) {
            mTalkDialog.withButton2Text(cancel).setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionDlgBtn2Clicked(actionType);
                }
            });
        }
        mTalkDialog.show();
    }

    /**
     * @param actionType
     */
    protected void onOptionDlgBtn1Clicked(int actionType) {
        dismiss(mTalkDialog);

        // Action 90001 opens AppInfo.getWebUrl(); action 90002, which onBackPressed uses, logs the
        // exit and calls onExitClass; any other code only closes the dialog.
        if (actionType == 90001) {
            FileUriUtils.openUri(this, AppInfo.getWebUrl());
        } else if (actionType == 90002) {
            // 课堂中，退出课堂
            MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "返回");
            LogUtil.printWithTag("shangke", "学生点击退出教室");
            onExitClass();
        }
    }

    protected void onOptionDlgBtn2Clicked(int actionType) {
        dismiss(mTalkDialog);
    }

    /**
     * Ignores a null dialog and swallows any exception from dismiss, so callers can call it at any
     * time.
     */
    private void dismiss(Dialog dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 退出教室,子类扩展
     */
    protected void onExitClass() {
        // The base version only records the analytics event; subclasses extend it to actually
        // leave the class.
        MobclickAgent.onEvent(getApplicationContext(), "ExitClass");
    }

    @Override
    public void onBackPressed() {
        // 不允许回退事件往系统传递
        showOptionDialog("您确定退出该教室吗？", "确定", "取消", 90002);
    }

    /**
     * 获取该宿主的状态持有对象
     *
     * @param modelClazz defined AbsViewModel type
     * @return the ViewModel instance target type
     */
    protected final <T extends AbsViewModel> T createStateful(Class<T> modelClazz) {
        // ViewModelProviders.of(this) scopes the model to this activity, so repeated calls with
        // the same class return the same instance.
        return ViewModelProviders.of(this).get(modelClazz);
    }

    public abstract int getLayoutId();

    public abstract void initParam(Bundle extras);

    public void loadData() {
    }

    public boolean needEventBus() {
        return false;
    }

    public boolean needNetState() {
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ClassManager getClassMgr() {
        // The base has no manager; the network callback and onRequestPermissionsResult both check
        // for null before using it.
        return null;
    }

    protected void onNetConnectBreak(long countDown) {
    }

    @Override
    public void fullScreen(boolean isFull) {
    }

    @Override
    public void enterChat() {
    }

    @Override
    public void handleEnterClass(int status, Object data) {
        MobclickAgent.onEvent(this, "EnterClass");
        DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_logging_in");
    }

    // 网络状态监听回调
    private NetworkHelper mNetWorkHelper = null;
    private final NetworkHelper.NetworkListener mNetCallback = new NetworkHelper.NetworkListener() {
        @Override
        public void networkListener(int curNetState) {
            // States 1 and 2 are only logged; state 0 is handled as a disconnect.
            switch (curNetState) {
                case 1:
                case 2:
                    LogUtil.print(String.format(Locale.CHINA, "broadcastReceiver, network =%d", curNetState));
                    break;
                case 0:
                    if (!mFirstLoad) {
                        PromptManager.showToast("网络断开了，请检查网络");
                        LogUtil.print("broadcastReceiver, no network");
                        if (getClassMgr() != null) {
                            // Passes the class's remaining countdown when a manager exists;
                            // without one the class was never entered and 0 is passed.
                            onNetConnectBreak(getClassMgr().getClassInfo().getCountDown());
                        } else {
                            // 没有进入课堂，此时断网
                            onNetConnectBreak(0l);
                        }
                    }
                    break;
                default:
                    break;
            }
            mFirstLoad = false;
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ClassManager classMgr = getClassMgr();
        if (classMgr == null) {
            // Without a manager the method returns early, skipping the super call as well.
            return;
        }
        if (requestCode == 10086) {
            // Both of exactly two results must be granted; for example [GRANTED, DENIED] shows the
            // dialog. Confirming there finishes the activity, while cancelling starts the class
            // anyway.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // 用户同意授权之后，进入课堂
                classMgr.startClass();
            } else {
                // 用户拒绝授权之后，弹窗。
                CourseTimeUtil.showConfirmDialog(this,
                        "为保证您能正常上课，请打开相机和录音权限",
                        new CourseTimeUtil.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }

                            @Override
                            public void onCancel() {
                                classMgr.startClass();
                            }
                        });
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so no dialog window outlives the activity.
        dismiss(mTalkDialog);
        super.onDestroy();

        MobclickAgent.onEvent(this, "ExitClass");
        // Unregisters under the same flag used in onCreate, so registration and unregistration
        // stay paired.
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // 反注册网络状态监听广播
        if (needNetState()) {
            mNetWorkHelper.unregister(this, mNetCallback);
        }
    }
}
