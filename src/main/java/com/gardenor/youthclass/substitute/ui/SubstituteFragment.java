/*
 * Shows a fixed-width, non-cancelable dialog about a teacher who cannot come: it asks the student
 * to allow or refuse a substitute, or reports that a substitute was or was not found. The status
 * in the Bundle given to initParam picks one of three layouts. Each layout sets the visibility of
 * shared views and stores a button-state code, plus the SubstituteBean for the two choice buttons,
 * as view tags. A click dismisses the dialog, then acts on that tag by submitting through the view
 * model, notifying the listener, logging and sending a socket signal. The found-teacher layout
 * also runs a three-step handler countdown that closes the dialog or restarts the classroom.
 */
package com.gardenor.youthclass.substitute.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import app.classroom.res.R;

import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.ui.base.BaseClassFragment;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.ac.youth.substitute.data.Substitute;
import com.gardenor.youthclass.substitute.data.SubstituteBean;
import com.gardenor.ac.youth.substitute.data.SubstituteTeaInfoBean;
import com.gardenor.youthclass.substitute.viewmodel.SubstituteViewModel;

import app.classroom.AppState;

/**
 * 换老师上课弹窗
 */
public class SubstituteFragment extends BaseClassFragment implements View.OnClickListener, WeakHandler.MessageCallback {

    /**
     * Bundle keys read in initParam: the SubstituteBean status code, the Serializable bean itself,
     * and whether the student allowed a substitute, where 1 means allowed, 0 refused, and other
     * values are treated as neither.
     */
    public static final String EXTRA_STATUS = "extra_status";
    public static final String EXTRA_DATA = "extra_data";
    public static final String EXTRA_IS_NEED_SUBSTITUTE = "extra_isNeedSubstitute";

    /**
     * 按钮标记
     */
    private static final int STATE_NONE = 0;            // 不允许代课
    /**
     * Button-state codes stored with setTag and read back in handleButtonClick; they are separate
     * from the bean's status codes, and STATE_NO_TEACHER has no case of its own, so it falls to
     * the default branch that only closes.
     */
    private static final int STATE_ALLOW = 1;           // 允许代课
    private static final int STATE_CONFIRM = 2;         // 确认
    private static final int STATE_NO_TEACHER = 3;      // 关闭窗口
    private static final int STATE_RESTART = 4;         // 重启教室

    /**
     * One countdown step in milliseconds; it is both the delay between messages and the amount
     * subtracted from countdownSeconds each step.
     */
    private static final int COUNTDOWN_INTERVAL = 1000;             // 倒计时间隔（毫秒）
    /**
     * The what code of the countdown message, used by removeMessages to cancel a pending step.
     */
    private static final int MSG_COUNTDOWN = 1001; // 倒计时

    @BindView(3111)
    View mLayoutBottomBg;              // 底部
    @BindView(3782)
    View mLayoutTopBg;                 // 顶部轮廓图片
    @BindView(3374)
    ImageView mIvOriginTeaAvatar;      // 原老师头像
    @BindView(3380)
    ImageView mIvArraw;                // 箭头
    @BindView(3370)
    ImageView mIvNewTeaAvatar;          // 现老师头像
    @BindView(3381)
    ImageView mIvNewTeaCheck;           // 角标
    @BindView(3477)
    TextView mTvMessage;               // 消息说明
    @BindView(3130)
    Button mBtnNo;                        // 第一个按钮
    @BindView(3131)
    Button mBtnYes;                      // 第二个按钮

    @BindView(3851)
    TextView mTvTime;                 // 倒计时
    @BindView(3856)
    TextView mTvTipBottom;             // 底部文字提醒
    @BindView(3398)
    View mAutoSubstitute;
    @BindView(3136)
    ImageView mIvAutoSubstitute;//默认允许代课勾选
    @BindView(3855)
    TextView mTvTipsAutoSubstitute;//默认允许代课文案

    private DisplayImageOptions originTeaOptions;
    private DisplayImageOptions newTeaOptions;

    /**
     * Created in initParam; used to submit the student's choice and the default-allow setting.
     */
    private SubstituteViewModel viewModel;

    /**
     * Carries the delayed countdown messages that handleMsg processes; created once in the
     * constructor with this fragment as its callback.
     */
    private final WeakHandler handler;
    private SubstituteListener listener;

    // 倒计时（毫秒）
    private int countdownSeconds;

    /**
     * Both avatar options show their placeholder drawable while loading, on an empty url and on
     * failure, and crop to a circle; countdownSeconds starts at 3 × 1000 = 3000 ms, which is three
     * steps.
     */
    public SubstituteFragment() {
        originTeaOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.icon_substitute_origin_tea)
                .showImageOnFail(R.drawable.icon_substitute_origin_tea).cacheInMemory(true).showImageOnLoading(R.drawable.icon_substitute_origin_tea)
                .circle(true).build();

        newTeaOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.icon_substitute_new_tea).showImageOnFail(R.drawable.icon_substitute_new_tea)
                .cacheInMemory(true).showImageOnLoading(R.drawable.icon_substitute_new_tea)
                .circle(true).build();
        countdownSeconds = COUNTDOWN_INTERVAL * 3;
        handler = new WeakHandler(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_substitute_dialog;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // The layout is rendered at once from the given Bundle; the bean must be present for any
        // status other than STATUR_UNKNOW, because every layout method reads its fields.
        viewModel = createStateful(SubstituteViewModel.class);

        int status = savedInstanceState.getInt(EXTRA_STATUS);
        SubstituteBean data = (SubstituteBean) savedInstanceState.getSerializable(EXTRA_DATA);
        int isNeedSubstitute = savedInstanceState.getInt(EXTRA_IS_NEED_SUBSTITUTE);
        showState(data, status, isNeedSubstitute);
    }

    @Override
    public void initView(@Nullable View rootView) {
        ButterKnife.bind(this, rootView);
        // Back press and outside taps cannot close it; within this class it closes through the
        // buttons, the countdown, or showState with an unknown status.
        setCancelable(false);
        // Default tag, so this button carries a state code even before a layout sets one.
        mBtnNo.setTag(STATE_NONE);
    }

    @Override
    public void loadData() {
    }

    @Override
    @OnClick({3130, 3131, 3851})
    public void onClick(View v) {
        int id = v.getId();
        // The dialog is dismissed first, then the tag that the current layout stored on the
        // clicked view decides what happens.
        if (id == R.id.tv_time || id == R.id.button_no || id == R.id.button_yes) {
            dismiss();//点击按钮后，dismiss弹窗
            handleButtonClick(v);
        }
    }


    /**
     * The listener is optional; every call to it is null-checked.
     */
    public void setListener(SubstituteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, which removes the title area.
        setStyle(1, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Without a dialog window there is nothing to size.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        DisplayMetrics dm = AppInfoUtils.getAppContext().getResources().getDisplayMetrics();
        int wPixels = dm.widthPixels;
        int hPixels = dm.heightPixels;
        // Width is 600/750 of the shorter screen side, so it is the same in portrait and
        // landscape: for 1080×1920, 1080 × 600 / 750 = 864 px; height follows the content.
        params.width = (wPixels > hPixels ? hPixels : wPixels) * 600 / 750;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A fully transparent window background lets only the layout's own backgrounds show.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }


    public void showState(SubstituteBean data, int status, int isNeedSubstitute) {
        // STATUR_SUC shows the substitute who was found, STATUR_CONFORM asks the student to allow
        // a substitute, STATUR_FAIL reports that none was found, and 0 or any unknown code just
        // closes the dialog.
        switch (status) {
            case SubstituteBean.STATUR_SUC: //ok
                showSubstituteResult(data, isNeedSubstitute);
                break;
            case SubstituteBean.STATUR_CONFORM:
                showTeaUnavailable(data);
                break;
            case SubstituteBean.STATUR_FAIL:
                showNoSubstituteResult(data, isNeedSubstitute);
                break;
            case SubstituteBean.STATUR_UNKNOW:
            default:
                dismiss();
                break;
        }
    }

    private void handleButtonClick(View view) {
        // 获取按钮标记
        int id = (int) view.getTag();
        // Only STATE_NONE and STATE_ALLOW read the bean that the layout stored under
        // R.id.tag_first; STATE_NO_TEACHER and any unmatched tag go to default.
        switch (id) {
            case STATE_NONE:
                // 不换老师
                SubstituteBean obj_none = (SubstituteBean) view.getTag(R.id.tag_first);
                // lessonType is sent as the course type and "0" records a refusal; the listener
                // and the socket signal receive the same 0.
                viewModel.submitSubstitute(obj_none.appointId, String.valueOf(obj_none.lessonType), "0");
                if (listener != null) {
                    listener.onSubstituteChoice(0);
                }
                DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_disallowed_substitute_in_classroom", new Pair<>("appointid", obj_none.appointId));
                SocketManager.getInstance().sendSignal(18, 0, 0, "");
                break;
            case STATE_ALLOW:
                // 允许代课老师上课
                SubstituteBean obj_allow = (SubstituteBean) view.getTag(R.id.tag_first);
                // Same as refusing but with "1"; the default-allow checkbox is synced after the
                // submission call, and only when its row is shown.
                viewModel.submitSubstitute(obj_allow.appointId, String.valueOf(obj_allow.lessonType), "1");
                syncAutoSubstitute();
                if (listener != null) {
                    listener.onSubstituteChoice(1);
                }
                DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_Allow_substitute_in_classroom", new Pair<>("appointid", obj_allow.appointId));
                SocketManager.getInstance().sendSignal(18, 1, 0, "");
                break;
            // Tapping the countdown text restarts early: the pending step is cancelled so
            // handleMsg cannot trigger a second restart, and the counter is reset to 3000 ms for a
            // later showing.
            case STATE_RESTART:
                // 重启教室
                handler.removeMessages(MSG_COUNTDOWN);
                countdownSeconds = COUNTDOWN_INTERVAL * 3;
                if (listener != null) {
                    listener.onRestartClass();
                }
                break;
            case STATE_CONFIRM:
                // 确认
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            // Reached by STATE_NO_TEACHER from the close-window countdown text; it stops and
            // resets the countdown like the restart case but only closes the dialog.
            default:
                handler.removeMessages(MSG_COUNTDOWN);
                countdownSeconds = COUNTDOWN_INTERVAL * 3;
                dismiss();
                break;
        }
    }

    private void syncAutoSubstitute() {
        // The row is visible only in the teacher-unavailable layout with non-empty substituteTips,
        // so the setting is sent only when the student saw the checkbox.
        if (mAutoSubstitute.getVisibility() == View.VISIBLE) {
            viewModel.setAutoSubstitute(mIvAutoSubstitute.isSelected());
        }
    }

    /**
     * The event name is chosen from the state before the flip: a selected box logs the deselect
     * event and an unselected one logs the checked event; the selected flag is the value that
     * syncAutoSubstitute later reads.
     */
    private static void toggleAutoSubstitute(SubstituteBean data, View v) {
        DataCollect.onClickEvent(AppInfoUtils.getAppContext(), v.isSelected() ? "CK_deselect__substitute_in_classroom" : "CK_checked_substitute_in_classroom", new Pair<>("appointid", data.appointId));
        v.setSelected(!v.isSelected());
    }

    /**
     * 老师无法来上课
     */
    private void showTeaUnavailable(SubstituteBean data) {
        // Every layout reuses the same views, so each one sets every visibility: here the avatar
        // row and countdown are hidden, and both buttons and the bottom tip are shown.
        mIvOriginTeaAvatar.setVisibility(View.GONE);
        mIvArraw.setVisibility(View.GONE);
        mIvNewTeaAvatar.setVisibility(View.GONE);
        mIvNewTeaCheck.setVisibility(View.GONE);
        mLayoutBottomBg.setVisibility(View.VISIBLE);
        mBtnYes.setVisibility(View.VISIBLE);
        mBtnNo.setVisibility(View.VISIBLE);
        mTvTime.setVisibility(View.GONE);
        mTvTipBottom.setVisibility(View.VISIBLE);
        // When originalTeaInfo is missing, the name comes from AppState.teacherName.
        SubstituteTeaInfoBean teaInfo = data.originalTeaInfo;
        // 顶部背景
        mLayoutTopBg.setBackgroundResource(R.drawable.dialog_substitute_top_bg);
        // 文字提示
        mTvMessage.setText("老师" + (teaInfo == null ? AppState.teacherName : teaInfo.teaNickName) + "无法来上课" + "\n" + "请允许其他优质老师为您继续上课");
        // 按钮
        mBtnYes.setTag(STATE_ALLOW);
        mBtnYes.setText("允许");
        // The bean goes on both buttons so handleButtonClick can submit appointId and lessonType
        // for either choice.
        mBtnYes.setTag(R.id.tag_first, data);
        mBtnNo.setTag(R.id.tag_first, data);
        mBtnNo.setTag(STATE_NONE);
        // A monthly plan is promised a one-day extension if the student refuses; any other cost
        // type is promised a refund named by costTypeText.
        if (TextUtils.equals(data.costType, SubstituteBean.MONTH)) {
            mTvTipBottom.setText("如不允许将会在次日延长 1 天有效期");
        } else {
            mTvTipBottom.setText("如不允许将会退出教室并退还" + data.costTypeText);
        }
        // The default-allow row appears only when the server sent substituteTips.
        if (!TextUtils.isEmpty(data.substituteTips)) {
            mAutoSubstitute.setVisibility(View.VISIBLE);
            final String strategy = IntelligentConfig.getInstance().getStrategyValue("substitute_allow_default");
            // A remote strategy value of "1" pre-checks the box; any other value leaves its
            // current selected state as it is.
            if (TextUtils.equals("1", strategy)) {
                mIvAutoSubstitute.setSelected(true);
            }
            // The lambda captures this bean, so toggle events are logged with its appointId.
            mIvAutoSubstitute.setOnClickListener(v -> toggleAutoSubstitute(data, v));
            mTvTipsAutoSubstitute.setText(data.substituteTips);
        } else {
            mAutoSubstitute.setVisibility(View.GONE);
        }
    }


    /**
     * 代课老师成功
     */
    private void showSubstituteResult(SubstituteBean data, int isNeedSubstitute) {
        // isNeedSubstitute 1 means the student already allowed a substitute, so only the new
        // teacher is shown; any other value shows the old teacher, an arrow, and the new teacher
        // with a check mark.
        Substitute state = (isNeedSubstitute == 1) ? Substitute.STU_ALLOW_HAS_TEA : Substitute.HAS_TEA;
        mIvOriginTeaAvatar.setVisibility(View.VISIBLE);
        mIvArraw.setVisibility(View.VISIBLE);
        mIvNewTeaAvatar.setVisibility(View.VISIBLE);
        mLayoutBottomBg.setVisibility(View.GONE);
        mTvTime.setVisibility(View.VISIBLE);
        mTvTipBottom.setVisibility(View.GONE);
        mAutoSubstitute.setVisibility(View.GONE);
        // 新老师头像
        SubstituteTeaInfoBean nTeaInfo = data.nowTeaInfo;
        // Without nowTeaInfo no image load starts, and the new teacher's name becomes an empty
        // string.
        if (nTeaInfo != null) {
            ImageLoader.getInstance().displayImage(nTeaInfo.teaPicUrl, mIvNewTeaAvatar, newTeaOptions);
        }
        mLayoutTopBg.setBackgroundResource(R.drawable.dialog_substitute_top_bg_1);
        String originTeaName = "";
        String newTeaName = "";
        StringBuilder message = new StringBuilder();
        switch (state) {
            case HAS_TEA:
            default:
                mIvNewTeaCheck.setVisibility(View.VISIBLE);
                // 显示原老师和新老师
                mIvOriginTeaAvatar.setVisibility(View.VISIBLE);
                mIvArraw.setVisibility(View.VISIBLE);
                SubstituteTeaInfoBean oTeaInfo = data.originalTeaInfo;
                if (oTeaInfo != null) {
                    ImageLoader.getInstance().displayImage(oTeaInfo.teaPicUrl, mIvOriginTeaAvatar, originTeaOptions);
                }
                // Missing original info falls back to AppState.teacherName, and no image load
                // starts for that avatar.
                originTeaName = oTeaInfo == null ? AppState.teacherName : oTeaInfo.teaNickName;
                newTeaName = nTeaInfo == null ? "" : nTeaInfo.teaNickName;
                message.append("老师")
                        .append(originTeaName)
                        .append("无法来上课")
                        .append("\n")
                        .append("老师")
                        .append(newTeaName)
                        .append("为您继续上课");
                break;
            case STU_ALLOW_HAS_TEA:
                // 只显示新老师
                mIvNewTeaCheck.setVisibility(View.GONE);
                mIvOriginTeaAvatar.setVisibility(View.GONE);
                mIvArraw.setVisibility(View.GONE);
                newTeaName = nTeaInfo == null ? "" : nTeaInfo.teaNickName;
                message.append("老师")
                        .append(newTeaName)
                        .append("为您继续上课");
                break;
        }
        mTvMessage.setText(message);
        // 倒计时
        if (data.needRestartClass()) {
            mTvTime.setText("3s 重启教室");
            mTvTime.setTag(STATE_RESTART);
        } else {
            mTvTime.setText("3s 关闭窗口");
            mTvTime.setTag(STATE_NO_TEACHER);
        }
        // 发送倒计时
        Message msg = Message.obtain();
        msg.what = MSG_COUNTDOWN;
        msg.obj = data;
        // The first step fires after 1000 ms; the bean travels in msg.obj so handleMsg can recheck
        // needRestartClass at each step.
        handler.sendMessageDelayed(msg, COUNTDOWN_INTERVAL);
    }

    /**
     * 分不同的场景 显示
     */
    private void showNoSubstituteResult(SubstituteBean data, int isNeedSubstitute) {

        // STU_ALLOW_TEA_ABSENT has no case of its own and falls to default, which has the HAS_TEA
        // text; the values 1 and 0 pick the two specific messages.
        Substitute state = Substitute.STU_ALLOW_TEA_ABSENT;
        if (isNeedSubstitute == 1) {
            //请允许其他老师授课
            state = Substitute.STU_ALLOW_NO_TEA;
        } else if (isNeedSubstitute == 0) {
            //不允许其他老师授课
            state = Substitute.STU_NOT_ALLOW;
        }

        mIvNewTeaCheck.setVisibility(View.GONE);
        mIvOriginTeaAvatar.setVisibility(View.GONE);
        mIvArraw.setVisibility(View.GONE);
        mIvNewTeaAvatar.setVisibility(View.GONE);
        mLayoutBottomBg.setVisibility(View.VISIBLE);
        mBtnYes.setVisibility(View.VISIBLE);
        // Only the acknowledge button is shown, because no choice is left to make.
        mBtnNo.setVisibility(View.GONE);
        mTvTime.setVisibility(View.GONE);
        mTvTipBottom.setVisibility(View.GONE);
        mAutoSubstitute.setVisibility(View.GONE);

        // In this layout the name always comes from AppState, never from the bean's teacher info.
        String originTeaName = AppState.teacherName;
        mLayoutTopBg.setBackgroundResource(R.drawable.dialog_substitute_top_bg_2);
        StringBuilder message = new StringBuilder();

        switch (state) {
            case HAS_TEA:
            default:
                // For example, costType "month" appends the text about continued booking and the
                // one-day extension; any other cost type inserts costTypeText as the refunded
                // item.
                message.append("老师").append(originTeaName).append("无法来上课\n");
                if (TextUtils.equals(data.costType, SubstituteBean.MONTH)) {

                    message.append("您可继续预约当天课程\n如不再预约，系统将在次日为您延长1天有效期。");
                } else {
                    message.append("已将本节课消耗的").append(data.costTypeText).append("退还");
                }
                break;
            case STU_ALLOW_NO_TEA:
                if (TextUtils.equals(data.costType, SubstituteBean.MONTH)) {

                    message.append("非常抱歉~\n没有找到合适您的老师，您可继续预约当天课程\n如不再预约，系统将在次日为您延长1天有效期。");
                } else {
                    message.append("非常抱歉~\n没有找到合适您的老师\n已将本节课消耗的").append(data.costTypeText).append("退还");
                }
                break;
            case STU_NOT_ALLOW:
                if (TextUtils.equals(data.costType, SubstituteBean.MONTH)) {

                    message.append("您可继续预约当天课程\n如不再预约，系统将在次日为您延长1天有效期");
                } else {
                    message.append("已将本节课消耗的").append(data.costTypeText).append("退还");
                }
                break;
        }

        mTvMessage.setText(message);
        mBtnYes.setText("知道了");
        // STATE_CONFIRM makes a tap call listener.onConfirm after the dialog is dismissed.
        mBtnYes.setTag(STATE_CONFIRM);
    }

    @Override
    public void handleMsg(Message msg) {

        // Clears any other queued step so only one chain runs. Traced from 3000: the first call
        // leaves 2000 and shows "2s", the second leaves 1000 and shows "1s", and the third leaves
        // 0 < 1000, so it restarts if needed and dismisses about 3 s after the dialog appeared.
        handler.removeMessages(MSG_COUNTDOWN);
        SubstituteBean data = (SubstituteBean) msg.obj;
        countdownSeconds = countdownSeconds - COUNTDOWN_INTERVAL;
        if (countdownSeconds < COUNTDOWN_INTERVAL) {
            if (data.needRestartClass()) {
                if (listener != null) {
                    listener.onRestartClass();
                }
            }
            // The counter is reset before dismissing so a reused instance counts from 3 s again;
            // dismissAllowingStateLoss lets this delayed message close the dialog even after the
            // state has been saved.
            countdownSeconds = COUNTDOWN_INTERVAL * 3;
            dismissAllowingStateLoss();
        } else {
            // 继续倒计时
            if (data.needRestartClass()) {
                mTvTime.setText((countdownSeconds / COUNTDOWN_INTERVAL) + "s 重启教室");
            } else {
                mTvTime.setText((countdownSeconds / COUNTDOWN_INTERVAL) + "s 关闭窗口");
            }
            // Reposts itself with the same bean, so the chain continues until the counter drops
            // below one step.
            Message msgNew = Message.obtain();
            msgNew.what = MSG_COUNTDOWN;
            msgNew.obj = data;
            handler.sendMessageDelayed(msgNew, COUNTDOWN_INTERVAL);
        }
    }

    /**
     * The buttons call back after the dialog is dismissed; onSubstituteChoice receives 0 for
     * refused and 1 for allowed.
     */
    public interface SubstituteListener {
        void onConfirm();

        void onRestartClass();

        void onSubstituteChoice(int type);
    }

}
