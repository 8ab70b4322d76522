/*
 * Beginner-guide card that shows a monkey image, a title, and either a subtitle or an order
 * progress view for the current step. Callers drive it through setStep, which switches the image,
 * the margin and which widgets are visible, then fills in the text for that step. The skip link
 * posts a StepEvent on the default EventBus, turns off the server guide flag through GuideManager2
 * and confirms the guide through GuideApi.
 */
package com.gardenor.course.guide;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import app.classroom.AppState;
import res.R;
import app.res2.R2;

import com.gardenor.basiclib.common.utils.DensityUtils2;

import org.greenrobot.eventbus.EventBus;

/**
 * 新手引导卡片
 */
public class GuideCardView extends LinearLayout implements View.OnClickListener {
    private int step = 1;

    @BindView(R2.id.iv_monkey)
    ImageView ivMonkey;
    @BindView(R2.id.tv_skip)
    TextView tvSkip;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R2.id.order_progress_view)
    OrderProgressView orderProgressView;

    public GuideCardView(Context context) {
        this(context, null);
    }

    public GuideCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Adds 0.5 before the int cast so the result rounds: 7dp at density 1.5 gives 10.5 + 0.5 = 11
     * px.
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initView() {
        inflate(getContext(), R.layout.v_guide_card, this);
        ButterKnife.bind(this);
        setBackground(getResources().getDrawable(R.drawable.bg_guide_card));
        tvSkip.setOnClickListener(this);
    }

    /**
     * Only steps 1, 2, 4 and 5 set text; any other step keeps the previous title.
     */
    private void setText(int step) {
        if (step == 1) {
            String userName = "";
            // A null user name becomes empty, so the greeting is still shown.
            if (AppState.userName != null) {
                userName = AppState.userName;
            }
            tvTitle.setText("Hello  " + userName + "宝贝");
            // The resource string is followed by an HTML font tag, so the text has to go through
            // Html.fromHtml to show its colour.
            String text = getContext().getString(R.string.welcome_bespoke_first_course) + "<font color = '#F79421'>成功预约课程会获得宝箱 奖励哦~</font>";
            tvSubTitle.setText(Html.fromHtml(text));
        } else if (step == 2) {
            tvTitle.setText("Frist ,先给自己选择一个合适的上课时间吧~   ");
        } else if (step == 4) {
            tvTitle.setText("Good!再给自己挑选一个上课老师，预约上课吧！");
        } else if (step == 5) {
            tvTitle.setText("Perfect!离完成任务还差最后一步，确认预约完成约课，就可以领取宝箱奖励啦！");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_skip) {
            EventBus.getDefault().post(new GuideManager.StepEvent());
            GuideManager2.getInstance().setServerGuideShow(false);
            GuideApi.confirmGuide();
        }
    }

    /**
     * Step 1 shows the plain monkey and the subtitle with a 10dp right margin. Step 2 and later
     * hide the subtitle, remove the margin and show the progress view set to the step number,
     * using icon_monkey_one for step 2 and icon_monkey_two for any other step.
     */
    public void setStep(int step) {
        this.step = step;
        // The cast expects ivMonkey to sit in a LinearLayout; the edited params are written back
        // below so the new margin takes effect.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) ivMonkey.getLayoutParams();
        if (this.step == 1) {
            ivMonkey.setImageResource(R.drawable.icon_monkey);
            tvSubTitle.setVisibility(VISIBLE);
            orderProgressView.setVisibility(GONE);
            layoutParams.rightMargin = DensityUtils2.dp2px(10);
        } else {
            layoutParams.rightMargin = DensityUtils2.dp2px(0);
            if (this.step == 2) {
                ivMonkey.setImageResource(R.drawable.icon_monkey_one);
            } else {
                ivMonkey.setImageResource(R.drawable.icon_monkey_two);
            }
            tvSubTitle.setVisibility(GONE);
            orderProgressView.setVisibility(VISIBLE);
            orderProgressView.setProgress(step);
        }
        ivMonkey.setLayoutParams(layoutParams);
        setText(step);
    }
}
