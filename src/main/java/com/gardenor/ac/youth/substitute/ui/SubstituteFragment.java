/*
 * Shows a centered dialog about a substitute teacher during class, picking one of three layouts
 * from the status and SubstituteBean in its arguments. initData reads the Bundle and hands off to
 * showByStatus. Each show method toggles the same set of views, writes the message and stores an
 * int tag on the clickable views, and handleClick later dispatches on that tag. The
 * assigned-teacher layout also runs a one-second countdown through the WeakHandler. The countdown
 * ends by closing the dialog and, if the teacher changed, asking the listener to restart the
 * classroom. Answers to the allow prompt go out through the presenter and are reported to the
 * listener.
 */
package com.gardenor.ac.youth.substitute.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

import com.gardenor.ac.youth.substitute.presenter.SubstitutePresenter;
import com.gardenor.ac.youth.substitute.data.Substitute;
import com.gardenor.ac.youth.substitute.data.SubstituteBean;
import com.gardenor.ac.youth.substitute.data.SubstituteTeaInfoBean;
import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.R;
import com.gardenor.kid.core.MainApplication;

/**
 * 上课替课弹出框
 */
public class SubstituteFragment extends SubstituteBaseFragment implements View.OnClickListener, WeakHandler.MessageHandler {

    /**
     * Tick length of the countdown, and the amount subtracted from remainingMillis on each
     * MSG_COUNTDOWN.
     */
    private static final int COUNTDOWN_STEP_MS = 1000;
    // 倒计时消息
    private static final int MSG_COUNTDOWN = 1001;

    /**
     * 弹框类型: 0:关闭 1:已分配替课老师 2:询问是否允许替课 3:未找到替课老师
     */
    public static final String EXTRA_STATUS = "extra_status";
    /**
     * Key for the SubstituteBean, which is stored and read back as a Serializable.
     */
    public static final String EXTRA_DATA = "extra_data";
    /**
     * Key for an int: 1 means the student allowed substitution and 0 means they did not. Other
     * values select the teacher-absent wording in showNoTeaFound, and a missing key reads as 0
     * from Bundle.getInt.
     */
    public static final String EXTRA_NEED_SUBSTITUTE = "extra_isNeedSubstitute";

    @BindView(com.gardenor.asr.R.id.title_template)
    View mLayoutTopBg;
    @BindView(R.id.iv_origin_tea_avatar)
    ImageView mIvOriginTeaAvatar;
    @BindView(R.id.iv_substitute_arrow)
    ImageView mIvArraw;
    @BindView(R.id.iv_new_tea_avatar)
    ImageView mIvNewTeaAvatar;
    @BindView(R.id.iv_substitute_check)
    ImageView mIvNewTeaCheck;
    @BindView(com.gardenor.asr.R.id.message)
    TextView mTvMessage;
    @BindView(R.id.bottom_template)
    View mLayoutBottomBg;
    @BindView(R.id.button_no)
    Button mBtnNo;
    @BindView(R.id.button_yes)
    Button mBtnYes;
    @BindView(R.id.tv_tips_bottom)
    TextView mTvTipBottom;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * Plain View tags set on the buttons and on tv_time. handleClick unboxes the tag and switches
     * on it, so each clickable view needs one of these before it can be tapped.
     */
    private static final int TAG_REJECT = 0;
    private static final int TAG_ACCEPT = 1;
    private static final int TAG_KNOW = 2;
    private static final int TAG_CLOSE = 3;
    // 重启教室
    private static final int TAG_RESTART = 4;

    /**
     * Both option sets show a fixed placeholder drawable for an empty URL, while loading and on
     * failure, cache in memory and crop to a circle. The new-teacher set uses its own drawable.
     */
    private DisplayImageOptions ORIGIN_TEA_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.icon_substitute_origin_tea)
            .showImageOnFail(R.drawable.icon_substitute_origin_tea).cacheInMemory(true)
            .showImageOnLoading(R.drawable.icon_substitute_origin_tea).circle(true).build();
    private DisplayImageOptions NEW_TEA_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.icon_substitute_new_tea)
            .showImageOnFail(R.drawable.icon_substitute_new_tea).cacheInMemory(true)
            .showImageOnLoading(R.drawable.icon_substitute_new_tea).circle(true).build();

    private SubstitutePresenter presenter;

    // 自动关闭倒计时
    private int remainingMillis = 3000;

    /**
     * Delivers MSG_COUNTDOWN back to handleMsg on this fragment.
     */
    private final WeakHandler handler  = new WeakHandler(this);
    private SubstituteListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_substitute_dialog;
    }

    @Override
    public void initView(View root) {
        ButterKnife.bind(this, root);

        setOutsideCancelable(false);

        // Only the no button is tagged here. The yes button and tv_time get their tags in the show
        // methods.
        mBtnNo.setTag(TAG_REJECT);
    }

    @Override
    public void onStart() {
        super.onStart();

        // When obtainDialog returns null, the window is left unchanged.
        if (obtainDialog() == null) {
            return;
        }

        Window window = obtainDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;

        DisplayMetrics dm = MainApplication.inst().getResources().getDisplayMetrics();
        // Width is 600/750 of the shorter screen side, so the dialog keeps its size in either
        // orientation. Multiplying before dividing keeps integer precision, so 1080x1920 gives
        // 1080 * 600 / 750 = 864 px.
        params.width = (dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels) * 600 / 750;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        // A fully transparent window background lets the layout's own top and bottom backgrounds
        // define the visible shape.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogStyle(1, 0);
    }

    @Override
    public void initData(Bundle args) {
        presenter = obtainPresenter(SubstitutePresenter.class);

        // args is used without a null check, so the fragment must be created with arguments.
        int status = args.getInt(EXTRA_STATUS);
        SubstituteBean bean = (SubstituteBean) args.getSerializable(EXTRA_DATA);
        int needSubstitute = args.getInt(EXTRA_NEED_SUBSTITUTE);
        showByStatus(bean, status, needSubstitute);
    }

    /**
     * Status 0 and any value other than 1 to 3 dismiss instead of showing. The three show methods
     * use data without a null check, so it must be non-null for statuses 1 to 3.
     */
    public void showByStatus(SubstituteBean data, int status, int needSubstitute) {
        switch (status) {
            case 0:
                dismissDialog();
                break;
            case 1:
                showNewTeaAssigned(data, needSubstitute);
                break;
            case 2:
                // 老师缺席，询问是否允许替课
                showTeaUnavailable(data);
                break;
            case 3:
                // 未找到替课老师
                showNoTeaFound(data, needSubstitute);
                break;
            default:
                dismissDialog();
                break;
        }
    }

    // 原老师无法上课，询问是否允许替课
    private void showTeaUnavailable(SubstituteBean bean) {
        // Hides the avatar row and shows both buttons plus the bottom tip, because this layout
        // asks for an answer.
        mIvOriginTeaAvatar.setVisibility(View.GONE);
        mIvArraw.setVisibility(View.GONE);
        mIvNewTeaAvatar.setVisibility(View.GONE);
        mIvNewTeaCheck.setVisibility(View.GONE);
        mLayoutBottomBg.setVisibility(View.VISIBLE);
        mBtnYes.setVisibility(View.VISIBLE);
        mBtnNo.setVisibility(View.VISIBLE);
        mTvTime.setVisibility(View.GONE);
        mTvTipBottom.setVisibility(View.VISIBLE);

        SubstituteTeaInfoBean originalTea = bean.originalTeaInfo;
        SubstituteTeaInfoBean nowTea = bean.nowTeaInfo;

        mLayoutTopBg.setBackgroundResource(R.drawable.dialog_substitute_top_bg);
        // Falls back to the classroom teacher name from AppState when the response has no original
        // teacher.
        mTvMessage.setText(new StringBuilder("老师")
                .append(originalTea == null ? AppState.teacherName : originalTea.teaNickName)
                .append("无法来上课\n请允许其他优质老师为您继续上课"));
        // 同意替课
        mBtnYes.setTag(TAG_ACCEPT);
        mBtnYes.setText("允许");
        // The bean goes into a keyed tag, separate from the plain int tag, so handleClick can read
        // appointId and lessonType for the answer request.
        mBtnYes.setTag(R.id.tag_first, bean);
        mBtnNo.setTag(R.id.tag_first, bean);
        mBtnNo.setTag(TAG_REJECT);
        // For month-billed lessons a refusal extends validity by one day. Otherwise the tip names
        // the refunded cost from costTypeText.
        if (TextUtils.equals(bean.costType, SubstituteBean.MONTH_COST_TYPE)) {
            mTvTipBottom.setText("如不允许将会在次日延长 1 天有效期");
        } else {
            mTvTipBottom.setText("如不允许将会退出教室并退还" + bean.costTypeText);
        }
    }

    // 替课成功, TAG_CLOSE 倒计时后关闭 ； TAG_RESTART 倒计时后重启教室
    private void showNewTeaAssigned(SubstituteBean bean, int needSubstitute) {
        Substitute substitute;
        // A value of 1 shows only the new teacher. Any other value shows the original teacher, the
        // arrow, the check mark and the new teacher.
        if (needSubstitute == 1) {
            substitute = Substitute.STU_ALLOW_HAS_TEA;
        } else {
            substitute = Substitute.HAS_TEA;
        }

        mIvOriginTeaAvatar.setVisibility(View.VISIBLE);
        mIvArraw.setVisibility(View.VISIBLE);
        mIvNewTeaAvatar.setVisibility(View.VISIBLE);
        mLayoutBottomBg.setVisibility(View.GONE);
        mTvTime.setVisibility(View.VISIBLE);
        mTvTipBottom.setVisibility(View.GONE);

        SubstituteTeaInfoBean nowTeaInfo = bean.nowTeaInfo;
        if (nowTeaInfo != null) {
            ImageLoader.getInstance().displayImage(nowTeaInfo.teaPicUrl, mIvNewTeaAvatar, NEW_TEA_OPTIONS);
        }
        mLayoutTopBg.setBackgroundResource(R.drawable.dialog_substitute_top_bg_1);

        StringBuilder contentSb = new StringBuilder();
        // All avatars start visible, and the STU_ALLOW_HAS_TEA case then hides the original
        // avatar, the arrow and the check mark.
        switch (substitute) {
            case STU_ALLOW_HAS_TEA:
                mIvNewTeaCheck.setVisibility(View.GONE);
                mIvOriginTeaAvatar.setVisibility(View.GONE);
                mIvArraw.setVisibility(View.GONE);
                contentSb.append("老师").append(nowTeaInfo == null ? "" : nowTeaInfo.teaNickName).append("为您继续上课");
                break;
            case HAS_TEA:
            case STU_ALLOW_TEA_ABSENT:
            default:
                mIvNewTeaCheck.setVisibility(View.VISIBLE);
                mIvOriginTeaAvatar.setVisibility(View.VISIBLE);
                mIvArraw.setVisibility(View.VISIBLE);
                SubstituteTeaInfoBean originalTeaInfo = bean.originalTeaInfo;
                if (originalTeaInfo != null) {
                    ImageLoader.getInstance().displayImage(originalTeaInfo.teaPicUrl, mIvOriginTeaAvatar,
                            ORIGIN_TEA_OPTIONS);
                }
                String originalTeaName = originalTeaInfo == null ? AppState.teacherName : originalTeaInfo.teaNickName;
                String nowTeaName = nowTeaInfo == null ? "" : nowTeaInfo.teaNickName;
                contentSb.append("老师").append(originalTeaName).append("无法来上课\n老师").append(nowTeaName)
                        .append("为您继续上课");
                break;
        }

        mTvMessage.setText(contentSb);

        // 判断老师是否换了
        if (bean.isTeacherChanged()) {
            // The label's tag decides what tapping it does. TAG_RESTART stops the countdown and
            // restarts at once, while TAG_CLOSE only closes. handleMsg makes the same choice from
            // the bean when time runs out.
            mTvTime.setText("3s 重启教室");
            mTvTime.setTag(TAG_RESTART); // 重启教室
        } else {
            mTvTime.setText("3s 关闭窗口");
            mTvTime.setTag(TAG_CLOSE); // 关闭
        }

        // 开始倒计时等弹窗自动消失
        Message msg = Message.obtain();
        // The bean rides in msg.obj so each tick can re-check isTeacherChanged. The first tick
        // arrives one second after the dialog shows.
        msg.what = MSG_COUNTDOWN;
        msg.obj = bean;
        handler.sendMessageDelayed(msg, COUNTDOWN_STEP_MS);
    }

    // 未找到替课老师，只需要提示
    private void showNoTeaFound(SubstituteBean bean, int needSubstitute) {
        Substitute substitute;
        // needSubstitute 1 and 0 select the allowed and refused wordings, and any other value,
        // such as 2, falls to the teacher-absent wording.
        if (needSubstitute == 1) {
            substitute = Substitute.STU_ALLOW_NO_TEA;
        } else if (needSubstitute == 0) {
            substitute = Substitute.STU_NOT_ALLOW;
        } else {
            substitute = Substitute.STU_ALLOW_TEA_ABSENT;
        }

        mIvNewTeaCheck.setVisibility(View.GONE);
        mIvOriginTeaAvatar.setVisibility(View.GONE);
        mIvArraw.setVisibility(View.GONE);
        mIvNewTeaAvatar.setVisibility(View.GONE);
        mLayoutBottomBg.setVisibility(View.VISIBLE);
        mBtnYes.setVisibility(View.VISIBLE);
        // Only the yes button remains, relabelled 知道了 and tagged TAG_KNOW below, so acknowledging
        // is the only action.
        mBtnNo.setVisibility(View.GONE);
        mTvTime.setVisibility(View.GONE);
        mTvTipBottom.setVisibility(View.GONE);
        mLayoutTopBg.setBackgroundResource(R.drawable.dialog_substitute_top_bg_2);

        // Names the AppState teacher rather than the original teacher from the response.
        String teaNick = AppState.teacherName;

        StringBuilder contentSb = new StringBuilder();
        switch (substitute) {
            case STU_ALLOW_NO_TEA:
                // 允许替课但没有找到老师
                if (TextUtils.equals(bean.costType, SubstituteBean.MONTH_COST_TYPE)) {
                    // Each branch chooses month wording, where the student can book again or
                    // validity extends by one day, or refund wording that names costTypeText.
                    contentSb.append("非常抱歉~\n")
                            .append("没有找到合适您的老师，您可继续预约当天课程\n")
                            .append("如不再预约，系统将在次日为您延长1天有效期。");
                } else {
                    contentSb.append("非常抱歉~\n").append("没有找到合适您的老师\n")
                            .append("已将本节课消耗的")
                            .append(bean.costTypeText)
                            .append("退还");
                }
                break;
            case STU_NOT_ALLOW:
                // 学生不允许替课
                if (TextUtils.equals(bean.costType, SubstituteBean.MONTH_COST_TYPE)) {
                    contentSb.append("您可继续预约当天课程\n").append("如不再预约，系统将在次日为您延长1天有效期");
                } else {
                    contentSb.append("已将本节课消耗的").append(bean.costTypeText).append("退还");
                }
                break;
            // 老师缺席
            case STU_ALLOW_TEA_ABSENT:
            default:
                contentSb.append("老师").append(teaNick).append("无法来上课\n");
                if (TextUtils.equals(bean.costType, SubstituteBean.MONTH_COST_TYPE)) {
                    contentSb.append("您可继续预约当天课程\n").append("如不再预约，系统将在次日为您延长1天有效期。");
                } else {
                    contentSb.append("已将本节课消耗的").append(bean.costTypeText).append("退还");
                }
                break;
        }

        mTvMessage.setText(contentSb);
        mBtnYes.setText("知道了");
        mBtnYes.setTag(TAG_KNOW);
    }

    @Override
    @OnClick({R.id.button_no, R.id.button_yes, R.id.tv_time})
    public void onClick(View v) {
        // The dialog is dismissed before the tag is handled, so any tap on these views closes it.
        switch (v.getId()) {
            case R.id.button_no:
            case R.id.button_yes:
            case R.id.tv_time:
                dismissDialog();
                handleClick(v);
                break;
        }
    }

    private void handleClick(View v) {
        // The cast assumes an Integer tag, so a view tapped before a show method tagged it would
        // throw here.
        int tag = (int) v.getTag();
        switch (tag) {
            case TAG_REJECT:
                // Reject and accept read the bean from the keyed tag, which only
                // showTeaUnavailable sets. They then send answer "0" or "1", with lessonType as a
                // string.
                SubstituteBean lastData = (SubstituteBean) v.getTag(R.id.tag_first);
                presenter.answerSubstitute(lastData.appointId, String.valueOf(lastData.lessonType), "0");
                if (listener != null) {
                    listener.onAnswered(TAG_REJECT);
                }
                break;
            case TAG_ACCEPT:
                SubstituteBean data = (SubstituteBean) v.getTag(R.id.tag_first);
                presenter.answerSubstitute(data.appointId, String.valueOf(data.lessonType), "1");
                if (listener != null) {
                    listener.onAnswered(TAG_ACCEPT);
                }
                break;
            case TAG_KNOW:
                if (listener != null) {
                    listener.onAcknowledged();
                }
                break;
            case TAG_RESTART:
                // Stops the pending tick and resets the counter, so the countdown cannot call
                // onRestartClassroom again after this manual restart.
                handler.removeMessages(MSG_COUNTDOWN);
                remainingMillis = 3000;
                // 重启教室
                if (listener != null) {
                    listener.onRestartClassroom();
                }
                break;
            case TAG_CLOSE:
            default:
                // Needs nothing beyond dismissing, which onClick has already done.
                dismissDialog();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Clears any other queued tick, so only the one scheduled below stays pending.
        handler.removeMessages(MSG_COUNTDOWN);

        SubstituteBean data = (SubstituteBean) msg.obj;
        // Trace from 3000: the first tick leaves 2000 and shows 2s, and the second leaves 1000 and
        // shows 1s. The third leaves 0, which is below the 1000 step, so the dialog closes three
        // seconds after it appeared.
        remainingMillis -= COUNTDOWN_STEP_MS;

        if (remainingMillis < COUNTDOWN_STEP_MS) {
            // 倒计时结束，需要时重启教室，然后关闭
            if (data.isTeacherChanged()) {
                if (listener != null) {
                    listener.onRestartClassroom();
                }
            }
            // Reset before closing, so the next assigned-teacher dialog counts from three seconds
            // again.
            remainingMillis = 3000;
            closeDialog();
        } else {
            if (data.isTeacherChanged()) {
                // Integer division turns 2000 into 2 for the label.
                mTvTime.setText(remainingMillis / 1000 + "s 重启教室");
            } else {
                mTvTime.setText(remainingMillis / 1000 + "s 关闭窗口");
            }

            // 继续倒计时
            Message countdown = Message.obtain();
            countdown.what = MSG_COUNTDOWN;
            countdown.obj = data;
            handler.sendMessageDelayed(countdown, COUNTDOWN_STEP_MS);
        }
    }

    /**
     * Only one listener is kept: a new call replaces the old one, and null silences callbacks,
     * which are null-checked before each use.
     */
    public void setListener(SubstituteListener l) {
        this.listener = l;
    }

    /**
     * onAnswered receives TAG_REJECT (0) or TAG_ACCEPT (1), and onAcknowledged follows the 知道了
     * button. onRestartClassroom follows either a tapped or a timed restart.
     */
    public interface SubstituteListener {
        void onAnswered(int result);

        void onAcknowledged();

        void onRestartClassroom();
    }

    @Override
    public void onLazyLoad() {

    }
}
