/*
 * Runs the substitute-teacher flow for one lesson, but only while the remote "substitute_switch"
 * value is "1". Each result the SubstituteViewModel posts becomes a SubstituteFragment state,
 * socket signals and subclass hook calls. When the user makes a choice in the fragment, a centered
 * loading view is added and a timeout is queued on a WeakHandler. The timeout (107) and confirm
 * (108) messages come back through handleMsg.
 */
package com.gardenor.youthclass.helper;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.classroom.AppState;
import app.classroom.res.R;

import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.youthclass.dialog.DialogShowHelper;
import com.gardenor.youthclass.substitute.data.SubstituteBean;
import com.gardenor.ac.youth.substitute.data.SubstituteTeaInfoBean;
import com.gardenor.youthclass.substitute.ui.SubstituteFragment;
import com.gardenor.youthclass.substitute.viewmodel.SubstituteViewModel;

public abstract class SubstituteHelper implements WeakHandler.MessageCallback {
    private FragmentActivity activity;
    private int lessonType;

    private SubstituteFragment fragment;
    private View loadingView;
    private TextView loadingText;
    private SubstituteViewModel viewModel;
    /**
     * Holds the user's last choice from the fragment; it stays -1 until onSubstituteChoice runs
     * and is passed to the fragment as extra_isNeedSubstitute.
     */
    private int needSubstitute = -1;

    private WeakHandler handler;

    public SubstituteHelper(FragmentActivity activity, int lessonType) {
        this.lessonType = lessonType;
        this.activity = activity;
        handler = new WeakHandler(this);
    }

    public void startSubstitute() {
        if (activity == null || activity.isFinishing())
            return;
        String strategyValue = IntelligentConfig.getInstance().getStrategyValue("substitute_switch");
        if (!TextUtils.equals(strategyValue, "1"))
            return;
        // Cancels any pending timeout and removes a loading view left from an earlier choice
        // before the new request is made.
        handler.removeMessages(107);
        removeLoadingView();
        String appointId = AppState.appointId;
        String lessonTypeStr = String.valueOf(lessonType);
        // The ViewModel is fetched and observed only on the first call; later calls, such as the
        // retry after a timeout, just request again through the same observer.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(SubstituteViewModel.class);
            viewModel.substituteLiveData.observe(activity, (SubstituteBean data) -> {
                if (data == null) {
                    removeLoadingView();
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    return;
                }
                // Each result is stamped with this helper's lesson type and with the appointment
                // id captured when the observer was registered, not the current AppState value.
                data.lessonType = lessonType;
                data.appointId = appointId;
                switch (data.status) {
                    case 1:
                        // Success is handled once per user and appointment: the key joins the
                        // prefix with the user id, and after it is marked, a repeated status 1 is
                        // ignored.
                        String sucDialogShown = "sucDialog" + AppState.userId;
                        if (PrefsHelper.isDialogShown(appointId, sucDialogShown))
                            return;
                        SubstituteTeaInfoBean nowTeaInfo = data.nowTeaInfo;
                        if (nowTeaInfo != null) {
                            onTeacherMatched(nowTeaInfo);
                        }
                        PrefsHelper.setDialogShown(appointId, sucDialogShown, true);
                        showSubstituteFragment(data, data.status);
                        nowTeaInfo = data.nowTeaInfo;
                        // Signal 16 carries 1 when the matched teacher's id equals the current
                        // user id, and 2 otherwise, including when no teacher info came back.
                        if (nowTeaInfo != null && TextUtils.equals(AppState.userId, nowTeaInfo.teaId)) {
                            SocketManager.getInstance().sendSignal(16, 1, 0, "");
                        } else {
                            SocketManager.getInstance().sendSignal(16, 2, 0, "");
                        }
                        break;
                    case 2:
                        // Status 2 has no shown-once guard, so every such result is shown.
                        PrefsHelper.clearAppoint(appointId);
                        showSubstituteFragment(data, data.status);
                        break;
                    case 3:
                        // Follows the same once-only rule as status 1 but with its own key, and
                        // then sends signal 16 with 3.
                        String failDialogShown = "failDialog" + AppState.userId;
                        if (PrefsHelper.isDialogShown(appointId, failDialogShown))
                            return;
                        PrefsHelper.setDialogShown(appointId, failDialogShown, true);
                        showSubstituteFragment(data, data.status);
                        SocketManager.getInstance().sendSignal(16, 3, 0, "");
                        break;
                    case 0:
                    default:
                        if (fragment != null) {
                            fragment.dismiss();
                        }
                        break;
                }
            });

        }
        viewModel.requestSubstitute(appointId, lessonTypeStr);
    }

    private void removeLoadingView() {
        if (loadingView != null) {
            ViewParent parent = loadingView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(loadingView);
            }
        }
    }

    /**
     * A single fragment instance is kept: if it is already added, its state is updated in place;
     * otherwise the timeout and loading view are cleared and it is shown with the state in its
     * arguments.
     */
    private void showSubstituteFragment(SubstituteBean data, int status) {
        if (fragment == null)
            fragment = new SubstituteFragment();

        Bundle args = new Bundle();
        args.putInt("extra_status", status);
        args.putSerializable("extra_data", data);
        args.putInt("extra_isNeedSubstitute", needSubstitute);
        if (fragment.isAdded()) {
            fragment.showState(data, status, needSubstitute);
        } else {
            handler.removeMessages(107);
            removeLoadingView();
            DialogShowHelper.showDialogWithArgs(activity, fragment, SubstituteFragment.class.getSimpleName(), args);
            fragment.setListener(fragmentListener);
        }
    }

    private final SubstituteFragment.SubstituteListener fragmentListener = new SubstituteFragment.SubstituteListener() {
        @Override
        public void onSubstituteChoice(int needSubstitute) {
            if (activity == null || activity.isFinishing())
                return;
            // The decor view is cast to FrameLayout so the loading view can be centered through
            // FrameLayout.LayoutParams gravity.
            FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView();
            SubstituteHelper.this.needSubstitute = needSubstitute;
            // The loading view, its icon rotating one turn every 2000 ms without end, and its text
            // are built once and reused for later choices.
            if (loadingView == null) {
                loadingView = LayoutInflater.from(activity).inflate(R.layout.fragment_layout_substitute_loading, rootView, false);
                Animation mAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                mAnim.setDuration(2 * 1000);
                mAnim.setRepeatMode(-1);
                mAnim.setRepeatCount(-1);
                mAnim.setInterpolator(new LinearInterpolator());
                mAnim.setFillAfter(false);
                ImageView loadingAnim = loadingView.findViewById(R.id.iv_loading_anim);
                loadingAnim.setAnimation(mAnim);
                mAnim.start();
                loadingText = loadingView.findViewById(R.id.tv_loding);
            }
            if (needSubstitute == 1) {
                loadingText.setText("正在寻找老师...");
            } else {
                loadingText.setText("正在处理...");
            }
            rootView.addView(loadingView);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            // 超时时长取配置，默认60秒
            String timeoutValue = IntelligentConfig.getInstance().getStrategyValue("substitute_timeout");
            // Example: a configured value of "90" gives a 90000 ms delay; a missing or unparseable
            // value falls back to 60, giving 60000 ms.
            int timeout = ParseUtils.parseIntOr(timeoutValue, 60);
            handler.removeMessages(107);
            Message msg = Message.obtain();
            // The choice travels in msg.obj as a boxed int, so handleMsg can branch on whether it
            // was 1 when the timeout fires.
            msg.obj = needSubstitute;
            msg.what = 107;
            handler.sendMessageDelayed(msg, timeout * 1000);
            SocketManager.getInstance().sendSignal(16, 0, 0, "");
        }

        @Override
        public void onRestartClass() {
            AppState.substituteState = 0;
            onSubstituteCanceled();
        }


        @Override
        public void onConfirm() {
            // Calls the ready hook 300 ms later through message 108 rather than calling
            // onFragmentReady directly.
            handler.sendEmptyMessageDelayed(108, 300);
        }

    };

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // 加载超时
            case 107: {
                // On timeout with choice 1, the loading view is removed, the restart path runs and
                // a fresh request is made; for any other choice the loading view stays up with an
                // error text and no new timeout is queued.
                int needSubstitute = (int) msg.obj;
                if (needSubstitute == 1) {
                    removeLoadingView();
                    fragmentListener.onRestartClass();
                    startSubstitute();
                } else {
                    if (loadingText != null) {
                        loadingText.setText("暂时无法响应，请尝试重启教室。");
                    }
                }
            }
            break;
            case 108:
                onFragmentReady();
                break;

        }
    }

    /**
     * Called with the matched teacher before the success fragment is shown, and only when the
     * result carries teacher info.
     */
    public abstract void onTeacherMatched(SubstituteTeaInfoBean nowTeaInfo);

    public abstract void onSubstituteCanceled();

    public abstract void onFragmentReady();

}
