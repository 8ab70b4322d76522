/*
 * Shows one step of an onboarding card. setStep picks the monkey image, shows either the subtitle
 * or the progress view, sets the image margin and fills the title text. Tapping skip posts a click
 * event on the default EventBus, disables the guide through GuideManager and plays a sound.
 */
package com.gardenor.kid.util.guide;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.common.config.GlobalParams;
import com.gardenor.common.utils.DensityUtils;
import com.gardenor.kid.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 引导卡片
 */
public class GuideCardView extends LinearLayout
    implements View.OnClickListener {

    @BindView(R.id.iv_monkey)
    ImageView ivMonkey;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.order_progress_view)
    OrderProgressView orderProgressView;

    private int step = 1;

    public GuideCardView(Context context) {
        this(context, null);
    }

    public GuideCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideCardView(Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.v_guide_card, this);
        // Views must be bound before any listener or setStep call touches them.
        ButterKnife.bind(this);
        setBackground(getResources().getDrawable(R.drawable.bg_guide_card));
        tvSkip.setOnClickListener(this);
    }

    public void setStep(int step) {
        this.step = step;
        // The cast requires ivMonkey's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) ivMonkey.getLayoutParams();
        if(this.step == 1) {
            ivMonkey.setImageResource(R.drawable.icon_monkey);
            tvSubTitle.setVisibility(VISIBLE);
            orderProgressView.setVisibility(GONE);
            layoutParams.rightMargin = DensityUtils.dip2px(10);
        } else {
            layoutParams.rightMargin = DensityUtils.dip2px(0);
            // Step 2 uses the first numbered image, and every other step above 1 uses the second.
            if(step == 2) {
                ivMonkey.setImageResource(R.drawable.icon_monkey_one);
            } else {
                ivMonkey.setImageResource(R.drawable.icon_monkey_two);
            }
            tvSubTitle.setVisibility(GONE);
            orderProgressView.setVisibility(VISIBLE);
            // The progress view receives the raw step number.
            orderProgressView.setProgress(step);
        }
        ivMonkey.setLayoutParams(layoutParams);
        setText(step);
    }

    /**
     * Rounds to the nearest pixel. For example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_skip: {
                // The event is posted first, then the guide is switched off, then the sound plays.
                EventBus.getDefault().post(new GuideState.ClickEvent());
                GuideManager.getInstance().setGuideEnabled(false);
                BoxSound.play();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Steps 2, 4 and 5 replace the title text. Step 3 and any other unlisted number leave the
     * previous title in place.
     */
    private void setText(int step) {
        if(step == 1) {
            // A null user name becomes empty, so the greeting still shows without a name.
            String huanyin = GlobalParams.userName == null ? "" : GlobalParams.userName;
            tvTitle.setText("Hello  " + huanyin + "宝贝");
            tvSubTitle.setText(Html.fromHtml("欢迎来到KidSchool,快去预约自己的第一节外教课吧！<font color = '#F79421'>成功预约课程会获得宝箱 奖励哦~</font>"));
        } else if(step == 2) {
            tvTitle.setText("Frist ,先给自己选择一个合适的上课时间吧~   ");
        } else if(step == 4) {
            tvTitle.setText("Good!再给自己挑选一个上课老师，预约上课吧！");
        } else if(step == 5) {
            tvTitle.setText("Perfect!离完成任务还差最后一步，确认预约完成约课，就可以领取宝箱奖励啦！");
        }
    }
}
