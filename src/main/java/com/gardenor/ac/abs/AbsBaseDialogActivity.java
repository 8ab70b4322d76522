/*
 * A base FragmentActivity for classroom screens. It lazily inflates a loading panel and an error
 * panel from ViewStubs, and shows one reusable confirmation dialog whose first button is routed by
 * an intent code to dial the hotline or leave the class. It also drives frame animations for
 * teacher, student and microphone voice indicators, and applies skin changes. onCreate installs
 * the skin delegate as the inflater factory, onResume registers with the skin manager, and
 * onDestroy dismisses the dialog and unregisters. Subclasses call init() once their layout is set
 * so the stubs can be found; tapping the error panel hides it and calls doRefush, which by default
 * calls initData.
 */
package com.gardenor.ac.abs;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.ac.log.ClassAudioLog;
import com.gardenor.ac.res.ChatAvatarRes;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import skin.support.SkinCompatManager;
import skin.support.app.SkinCompatDelegate;
import skin.support.observe.SkinObservable;
import skin.support.observe.SkinObserver;

public class AbsBaseDialogActivity extends FragmentActivity implements OnClickListener, ChatAvatarRes, SkinObserver {
    /**
     * True only between onResume and onPause; showResumeToast reads it to drop messages while the
     * screen is not in front.
     */
    protected boolean mResumed = false;

    //加载中页面
    private ViewStub mViewLoding;
    //加载中
    private View mLayoutLoading;
    //加载中动画
    private LottieAnimationView mIvLoading;

    //网络连接失败页
    private ViewStub mViewError;
    //网络连接失败
    private View mLayoutError;
    //错误提示图片
    private ImageView mIvErrorImg;
    //错误提示
    private TextView mTvError;

    //网络普通对话框
    protected TalkAlertDialog mTalkDialog;


    protected final static int MSG_NIFTY_FIRST = 1;
    protected final static int MSG_NIFTY_SECOND = 2;

    //返回按钮点击
    protected static final int INTENT_EXIT = 90002;
    //呼叫
    protected static final int INTENT_CALL = 90001;

    @Override
    protected void onResume() {
        super.onResume();
        this.mResumed = true;
        // This object is added to the skin manager's observers on every resume and removed only in
        // onDestroy. Keep these two calls paired.
        SkinCompatManager.getInstance().addObserver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mResumed = false;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the activity is still alive, so its window is not left
        // attached to a destroyed activity.
        dismiss(mTalkDialog);
        super.onDestroy();
        // This undoes the addObserver made in onResume, so a destroyed activity stops receiving
        // skin updates.
        SkinCompatManager.getInstance().deleteObserver(this);
    }

    /**
     * activity 未销毁 并且 未暂停，即是bind状态
     *
     * @param msg
     */
    public void showResumeToast(String msg) {
        // When the activity is paused the message is dropped silently rather than queued.
        if (mResumed) {
            ToastUtils.showToast(this.getApplicationContext(), msg);
        }
    }

    /**
     * 必须调用初始化
     */
    protected void init() {
        // If the layout has no such views, both fields stay null and every loading and error
        // helper below becomes a no-op.
        mViewLoding = (ViewStub) findViewById(R.id.rl_loading);
        mViewError = (ViewStub) findViewById(R.id.link_error);
    }

    /**
     * 开始显示空白页加载动画
     */
    protected final void startLoadingAnim() {
        // This does nothing until init() has found the stub.
        if (mViewLoding != null) {
            // A ViewStub can be inflated only once, so the inflated layout is cached and later
            // calls only toggle its visibility.
            if (mLayoutLoading == null) {
                mLayoutLoading = mViewLoding.inflate();
                mIvLoading = (LottieAnimationView) mLayoutLoading.findViewById(R.id.iv_loading_anim);
            }
            mLayoutLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 停止空白页加载动画
     */
    protected final void stopLoadingAnim() {
        // Both checks are needed: before the first startLoadingAnim there is no inflated layout to
        // hide.
        if (mViewLoding != null && mLayoutLoading != null) {
            mLayoutLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 显示空白页错误提示面板
     */
    protected final void showErrorHint() {
        // This uses the default network-failure text and the empty-content image.
        showErrorHint("网络连接失败,请稍后再试", R.drawable.icon_empty_content);
    }

    /**
     * 显示空白页错误提示面板，自定义提示文字
     *
     * @param hint 自定义提示文字
     */
    protected final void showErrorHint(String hint) {
        showErrorHint(hint, R.drawable.icon_empty_content);
    }


    /**
     * 显示空白页错误提示面板；自定义提示文字和图片
     *
     * @param hint  自定义提示文字
     * @param resId 自定义提示图片
     */
    protected final void showErrorHint(String hint, int resId) {
        if (mViewError != null) {
            if (mLayoutError == null) {
                // The panel is inflated on first use only; the same view and children are reused
                // on every later call.
                mLayoutError = mViewError.inflate();
                // Clicks on the panel go to this activity's onClick, which handles retrying.
                mLayoutError.setOnClickListener(this);
                mIvErrorImg = (ImageView) mLayoutError.findViewById(R.id.error_hint_img);
                mTvError = (TextView) mLayoutError.findViewById(R.id.error_hint);
            }
            // Image and text are set on every call, so a later call can change the hint of a panel
            // that is already showing.
            mIvErrorImg.setImageResource(resId);
            mTvError.setText(hint);
            mLayoutError.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 错误面板刷新回调，如果有需要子类重写
     */
    public void initData() {
    }

    /**
     * 显示自带样式的对话框
     */
    protected void showOptionDialog(final String hint, String okHint, String noHint, final int intent) {
        // This supplies the default title and otherwise behaves exactly like the five-argument
        // overload.
        showOptionDialog(hint, okHint, noHint, "温馨提示", intent);
    }

    /**
     * 显示自带样式的对话框
     *
     * @param hint
     * @param okHint
     * @param noHint
     * @param title
     */
    protected void showOptionDialog(final String hint, String okHint, String noHint, String title, final int intent) {
        // The previous dialog is dismissed before a new one replaces the field, so this method
        // keeps at most one dialog open.
        dismiss(mTalkDialog);
        mTalkDialog = new TalkAlertDialog(this, R.style.dialog_untran);
        // The dialog is not cancelable, so the user can close it only through its buttons.
        mTalkDialog.withTitle(title).withMessage(hint).withEffect(Effectstype.FadeIn).isCancelable(false)
                .withButton1Text(okHint).setButton1Click(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent given when the dialog was built is captured here and handed back, so
                // one handler can branch for every dialog.
                onOptionDlgBtn1Clicked(intent);
            }
        });
        // If noHint is null or empty, the dialog has only the first button.
        if (!TextUtils.isEmpty(noHint)) {
            mTalkDialog.withButton2Text(noHint).setButton2Click(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionDlgBtn2Clicked(intent);
                }
            });
        }
        mTalkDialog.show();
    }

    /**
     * 对话框按钮1点击事件回调，处理各种点击
     *
     * @param intent 初始化参数决定的
     */
    protected void onOptionDlgBtn1Clicked(int intent) {
        // The dialog is dismissed first, then the action runs. Intent values other than the two
        // constants only dismiss here, unless a subclass overrides this method.
        dismiss(mTalkDialog);
        if (intent == INTENT_CALL) {
            AppExitUtil.callPhone(this, UserInfoHelper.getHotline());
        } else if (intent == INTENT_EXIT) {
            // This records an analytics event for leaving the one-to-one classroom, then writes a
            // log line before calling the exit hook.
            MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "返回");
            LogUtils.log(LOG_TAG, "学生点击退出教室");
            onExitClass();
        }
    }

    /**
     * 对话框按钮2点击事件回调，处理各种点击
     *
     * @param intent 初始化参数决定的
     */
    protected void onOptionDlgBtn2Clicked(int intent) {
        dismiss(mTalkDialog);
    }

    /**
     * 关闭对话框
     */
    protected void dismiss(Dialog dialog) {
        // Null is ignored, and any exception from dismiss is swallowed so callers such as
        // onDestroy never fail here.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * This drawable is created on first use and then reused for every image view passed to the
     * teacher animation helpers.
     */
    private AnimationDrawable mAnimTeaDrawable;

    /**
     * 开始老师音频动画
     *
     * @param iv 显示动画的图片控件
     */
    protected final void startTeaVoiceAnim(ImageView iv) {
        if (iv != null) {
            if (mAnimTeaDrawable == null) {
                // The cast requires ac_animation_list to be an animation-list resource.
                mAnimTeaDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ac_animation_list);
            }
            iv.setImageDrawable(mAnimTeaDrawable);
            mAnimTeaDrawable.start();
        }
    }

    /**
     * 关闭老师音频动画
     *
     * @param iv 关闭显示动画的图片控件
     */
    protected final void stopTeaVoiceAnim(ImageView iv) {
        if (iv != null) {
            // The animation is stopped only if it is running, and the view always falls back to
            // the static ac_voice1 image.
            if (mAnimTeaDrawable != null && mAnimTeaDrawable.isRunning()) {
                mAnimTeaDrawable.stop();
            }
            iv.setImageResource(R.drawable.ac_voice1);
        }
    }

    /**
     * The student drawable has its own field, so stopStuVoiceAnim never stops the teacher
     * animation.
     */
    private AnimationDrawable mAnimStuDrawable;

    /**
     * 开始学生音频动画
     *
     * @param iv 显示动画的图片控件
     */
    protected void showStuVoiceAnim(ImageView iv) {
        if (iv != null) {
            if (mAnimStuDrawable == null) {
                mAnimStuDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ac_animation_list);
            }
            // AnimationDrawable.start() does nothing while the animation is already running, so
            // stopping first makes a repeated call restart from the first frame.
            stopStuVoiceAnim(iv);//stop before start,
            iv.setImageDrawable(mAnimStuDrawable);
            mAnimStuDrawable.start();
        }
    }

    /**
     * 关闭学生音频动画
     *
     * @param iv 关闭显示动画的图片控件
     */
    protected void stopStuVoiceAnim(ImageView iv) {
        if (iv != null) {
            if (mAnimStuDrawable != null && mAnimStuDrawable.isRunning()) {
                mAnimStuDrawable.stop();
            }
            iv.setImageResource(R.drawable.ac_voice1);
        }
    }

    private AnimationDrawable mMicAnimDrawable;

    /**
     * 开始麦动画（自己说话动画），需要有public_mic_volume_list资源
     *
     * @param iv 显示动画的图片控件
     */
    protected final void startMicVoiceAnim(ImageView iv) {
        // Unlike the teacher and student helpers, this one does not check iv, so callers must pass
        // a non-null view.
        if (mMicAnimDrawable == null) {
            mMicAnimDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.public_mic_volume_list);
        }
        iv.setImageDrawable(mMicAnimDrawable);
        mMicAnimDrawable.start();
    }

    /**
     * 关闭麦克风音频动画（自己说话动画）
     */
    protected final void stopMicVoiceAnim() {
        // With a null view, this only stops the animation and leaves every image unchanged.
        stopMicVoiceAnim(null);
    }

    /**
     * 关闭麦克风音频动画（自己说话动画）
     *
     * @param iv
     */
    protected final void stopMicVoiceAnim(ImageView iv) {
        if (mMicAnimDrawable != null && mMicAnimDrawable.isRunning()) {
            mMicAnimDrawable.stop();
        }
        if (iv != null) {//默认为麦上背景
            iv.setImageResource(R.drawable.public_mic_hands_up);
        }
    }

    /**
     * 关闭麦克风音频动画（自己说话动画）,公开课版
     *
     * @param iv
     */
    protected final void stopMicOpenClassVoiceAnim(ImageView iv) {
        // This matches stopMicVoiceAnim but falls back to the open-class hands-up image.
        if (mMicAnimDrawable != null && mMicAnimDrawable.isRunning()) {
            mMicAnimDrawable.stop();
        }
        if (iv != null) {//默认为麦上背景
            iv.setImageResource(R.drawable.openclass_mic_hands_up);
        }
    }

    /**
     * 显示拨打电话的对话框
     * 连接客服
     */
    protected void showCall() {
        // Confirming uses INTENT_CALL, so onOptionDlgBtn1Clicked dials the hotline from
        // UserInfoHelper.
        showOptionDialog("您确定要拨打客服电话，寻求帮助吗？", "确定", "取消", INTENT_CALL);
    }

    /**
     * 显示退出教室对话框
     */
    protected void showExitClass() {
        // A "back" analytics event is recorded only for class types 1, 13 and 4; any other type
        // goes straight to the dialog.
        if (AppConfig.classType == 1) {//公开课
            MobclickAgent.onEvent(this, "Openclassroom", "返回");
        } else if (AppConfig.classType == 13) {//课程
            MobclickAgent.onEvent(this, "Classlessonroom", "返回");
        } else if (AppConfig.classType == 4) {//小班课
            MobclickAgent.onEvent(this, "Smallclassroom", "返回");
        }
        showOptionDialog("您确定退出该教室吗？", "确定", "取消", INTENT_EXIT);
    }

    @Override
    public void onClick(View v) {
        // A click on a view with id link_error hides the error panel and retries through doRefush;
        // other ids are ignored here.
        switch (v.getId()) {
            case R.id.link_error:
                mLayoutError.setVisibility(View.GONE);
                doRefush();
                break;
            default:
                break;
        }
    }

    /**
     * 错误面板刷新回调，默认为调用initData回调
     */
    protected void doRefush() {
        // Subclasses may override this to retry something other than initData.
        initData();
    }

    /**
     * 退出教室回调
     */
    protected void onExitClass() {
        // By default this only records an event; leaving the class is left to subclass overrides.
        MobclickAgent.onEvent(this.getApplicationContext(), "ExitClass");
    }

    /**
     * 显示短时间土司
     *
     * @param msg
     */
    protected void showTipToast(String msg) {
        // Unlike showResumeToast, this shows the toast whether or not the activity is resumed.
        ToastUtils.showToast(this.getApplicationContext(), msg);
    }

    /**
     * 控制课堂日志记录 （ClassAudioRecord）
     *
     * @param isRecord 是否记录
     */
    protected void setRecordClassPro(boolean isRecord) {
        // The flag is a static shared by all classroom screens, so the last caller wins; onCreate
        // resets it to false.
        if (isRecord) {
            ClassAudioLog.recordClassPro = true;
        } else {
            ClassAudioLog.recordClassPro = false;
        }
    }

    @Override
    public void updateSkin(SkinObservable observable, Object o) {
        // This reapplies the current skin to the views created through the delegate.
        getSkinDelegate().applySkin();
    }

    private SkinCompatDelegate mSkinDelegate;

    @NonNull
    public SkinCompatDelegate getSkinDelegate() {
        // The delegate is created once and then reused, because onCreate needs it as the inflater
        // factory before super.onCreate runs.
        if (mSkinDelegate == null) {
            mSkinDelegate = SkinCompatDelegate.create(this);
        }
        return mSkinDelegate;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This must run before super.onCreate and before any layout is inflated, so every view of
        // this activity is created through the skin delegate.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), getSkinDelegate());
        super.onCreate(savedInstanceState);
        // 默认不记录课堂日志
        setRecordClassPro(false);
    }
}
