/*
 * Shows an open class's details tab: course title, audience, time, price, teacher, HTML
 * description, and a bottom bar for reserving or cancelling the class. initParam reads the detail
 * bean from the bundle, renders the HTML and inflates the bottom bar. loadData then fills the text
 * views and calls refreshBottomBar, which decides whether the bar shows, how its price and button
 * look, and whether a countdown starts. The countdown runs in two stages that share the hasBuyView
 * text: a day timer hands over to a minute timer once less than a day remains, and the minute
 * timer hides the bar when it ends. Button and share clicks go out through ActionListener, and
 * page analytics are paired start and end events tied to resume, pause and tab visibility.
 */
package com.gardenor.ac.openclass.frag.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.ac.openclass.bean.OpenClassDetailBean;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.timer.CountdownTimer;
import com.gardenor.kid.view.StrikeThroughTextView;
import com.umeng.analytics.MobclickAgent;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

/**
 * 公开课简介页面
 * 1、课程信息，老师信息以及课程详情
 * 2、底部入口的购买信息
 */
public class OpenClassDescFragment extends BaseFragment {

    /**
     * One day in milliseconds, 86,400,000, which still fits in an int; the long intervals in the
     * countdown code are compared against it and the two constants below.
     */
    private static final int DAY_MILLIS = 1000 * 60 * 60 * 24;

    private static final int HOUR_MILLIS = 1000 * 60 * 60;

    private static final int MINUTE_MILLIS = 1000 * 60;

    @BindView(R.id.course_name_detail)
    TextView mTvCoureName;
    @BindView(R.id.course_person_detail)
    TextView mTvCourePerson;
    // 老师
    @BindView(R.id.iv_teapic)
    WebImageView mTeaAvatar;
    @BindView(R.id.mTvTeaName)
    TextView mTeaName;
    @BindView(R.id.tv_tea_desc)
    TextView mTeaDesc;
    @BindView(R.id.course_summary_detail)
    HtmlTextView mCourseDesc;
    @BindView(R.id.course_plan_detail)
    TextView mCoursePlan;
    @BindView(R.id.tv_course_price)
    TextView mCoursePrice;
    @BindView(R.id.mTvTitle5)
    TextView mTvTitlePrice;
    // 底部购买区域
    @BindView(R.id.rl_bottom_buy)
    ViewStub mViewBottomBuy;
    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    @BindView(R.id.iv_course_share)
    ImageView mIvShareOpenClass;
    // 底部购买相关控件
    private View bottomBuyView;
    private TextView hasBuyView;
    private TextView originPriceView;
    private TextView nowPriceView;
    private Button buyButton;

    /**
     * Receives reserve, cancel and share requests; it may be null, so each call on it is guarded.
     */
    private ActionListener actionListener;
    /**
     * Stored by initParam; loadData reads it without a null check, so initParam must have run
     * first.
     */
    private OpenClassDetailBean detailBean;
    /**
     * Each timer is created at most once, on the first countdown call, and both are cancelled in
     * onDestroy.
     */
    private CountdownTimer dayTimer;
    private CountdownTimer minuteTimer;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // Counts one red-packet banner display each time the view is set up, whether or not
        // loadData later shows the share icon.
        MobclickAgent.onEvent(getContext(), "openclassRedpacket", "banner展示次数");
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // The bundle must not be null and should hold the serialized bean under "openClassBean".
        final OpenClassDetailBean bean = (OpenClassDetailBean) savedInstanceState.getSerializable("openClassBean");
        this.detailBean = bean;
        // Fetches images referenced by the description HTML so they can be drawn inside
        // mCourseDesc.
        HtmlHttpImageGetter callback = new HtmlHttpImageGetter(mCourseDesc, null, true);
        // A failure while parsing or rendering the HTML is caught, so the bottom bar below is
        // still inflated.
        try {
            mCourseDesc.setHtml(bean.classDesc, callback);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        initBottomBuy(bean);
    }

    @Override
    public void loadData() {
        final OpenClassDetailBean dataBean = detailBean;
        mTvCoureName.setText(dataBean.title);
        mTvCourePerson.setText(dataBean.fitPeople);
        // 课程时间
        StringBuffer builder = new StringBuffer("课程时间");
        // Times are labelled as local only when the device time zone differs from GMT+08:00.
        boolean isShanghai = DateUtils.isTimeZone("GMT+08:00");
        if (!isShanghai) {
            builder.append("（当地时间）");
        }
        builder.append(": ");
        String startTime = dataBean.startTime;
        String endTime = dataBean.endTime;
        // The share icon shows only when the bean's hongbao flag equals 1.
        mIvShareOpenClass.setVisibility(hasRedPacket(dataBean) ? View.VISIBLE : View.GONE);
        String start = DateUtils.formatClassTime(startTime, true);
        String end = DateUtils.formatClassTime(endTime, false);
        // Start and end are formatted separately and the duration in minutes is appended, giving
        // text like "课程时间: <start>-<end>(45分钟)" for a 45-minute class.
        long duration = DateUtils.getDurationMinutes(startTime, endTime);
        builder.append(start).append("-").append(end).append("(").append(duration).append("分钟)");
        mCoursePlan.setText(builder.toString());
        // isMoney "1" is shown as free. Any other value shows the current price number followed by
        // its unit, or the original price when there is no current price.
        if (TextUtils.equals(dataBean.isMoney, "1")) {
            mCoursePrice.setText("免费");
        } else if (TextUtils.isEmpty(dataBean.nowPriceNum)) {
            mCoursePrice.setText(dataBean.originPrice);
        } else {
            String priceBuilder = String.format("%s%s", dataBean.nowPriceNum,
                    dataBean.nowPriceUnit);
            mCoursePrice.setText(priceBuilder);
        }
        // The teacher views are null-checked before use, unlike the course views above.
        if (mTeaDesc != null)
            mTeaDesc.setText(dataBean.teaDesc);
        if (mTeaName != null)
            mTeaName.setText(dataBean.teaName);
        if (mTeaAvatar != null)
            mTeaAvatar.loadImage(dataBean.teaPic, R.drawable.tea);
        // Runs last so the bar reflects the bean just shown; it does nothing unless initBottomBuy
        // has already inflated the bar.
        refreshBottomBar(dataBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here only for the visible tab; setUserVisibleHint covers a tab that
        // becomes visible while resumed.
        if (getUserVisibleHint()) {
            trackPage(true);
        }
        MobclickAgent.onEvent(getActivity(), "Openclassmainpage", "简介");
    }

    @Override
    @OnClick({R.id.iv_course_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_course_share:
                if (actionListener != null) {
                    actionListener.onShare();
                }
                // The click is counted even when no listener is set.
                MobclickAgent.onEvent(getActivity(), "openclassRedpacket", "banner点击次数");
                break;
            default:
                // Any other id falls through to the base fragment's click handling.
                super.onClick(view);
                break;
        }
    }

    /**
     * 是否有红包分享
     */
    private boolean hasRedPacket(OpenClassDetailBean detailBean) {
        // A null bean counts as having no red packet.
        return (detailBean != null && detailBean.hongbao == 1);
    }

    /**
     * 初始化底部购买栏
     */
    private void initBottomBuy(final OpenClassDetailBean bean) {
        // The stub is inflated only on the first call, because a ViewStub is replaced by its
        // layout and cannot be inflated again; later calls only make the bar visible.
        if (bottomBuyView == null) {
            bottomBuyView = mViewBottomBuy.inflate();
            hasBuyView = (TextView) bottomBuyView.findViewById(R.id.tv_has_buy);
            originPriceView = (StrikeThroughTextView) bottomBuyView.findViewById(R.id.tv_originPrice);
            nowPriceView = (TextView) bottomBuyView.findViewById(R.id.tv_nowPrice);
            buyButton = (Button) bottomBuyView.findViewById(R.id.btn_to_buy);
            // The listener keeps the bean from the first call, so the choice between cancel and
            // reserve follows that bean's isReserved, where "1" means already reserved.
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(bean.isReserved, "1")) {
                        if (actionListener != null) {
                            actionListener.onCancelReserve();
                        }
                    } else {
                        if (actionListener != null) {
                            actionListener.onReserve();
                        }
                    }
                }
            });
        } else {
            bottomBuyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads startTime as seconds since the epoch and combines it with isReserved and isMoney to
     * decide visibility, then styles the bar. It returns with no change if the bean, the inflated
     * bar or the start time is missing.
     */
    public void refreshBottomBar(final OpenClassDetailBean bean) {
        if (bean == null) {
            return;
        }

        if (bottomBuyView == null) {
            return;
        }

        String defaultTime = bean.startTime;

        if (TextUtils.isEmpty(defaultTime)) {
            return;
        }

        // An unparsable start time becomes 0, which counts as already past.
        long interval = ParseUtil.parseLong(defaultTime, 0L);
        // 如果是未来的时间
        if (interval * 1000 > System.currentTimeMillis()) {
            if (TextUtils.equals(bean.isReserved, "1")) {
                startCountdown(defaultTime);
            }
            bottomBuyView.setVisibility(View.VISIBLE);
        } else {
            // 已过开课时间，仅付费且未预约时展示
            if ((TextUtils.equals(bean.isMoney, "1")
                    || !TextUtils.equals(bean.isReserved, "0"))) {

                hideBottomBuy();
            } else {

                bottomBuyView.setVisibility(View.VISIBLE);
            }
        }

        // A hidden bar needs no styling; a visible one is styled for cancelling when reserved,
        // otherwise for reserving.
        if (bottomBuyView.getVisibility() == View.VISIBLE) {

            if (TextUtils.equals(bean.isReserved, "1")) {
                // hasBuyView is not written here, because the countdown started above fills it
                // with the time left until the start.
                originPriceView.setVisibility(View.INVISIBLE);
                nowPriceView.setVisibility(View.INVISIBLE);
                buyButton.setBackgroundResource(R.drawable.bg_rectange_cancel);
                buyButton.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.color_1E1E1E));
                buyButton.setText("取消课程");
                MobclickAgent.onEvent(getContext().getApplicationContext(), "disappointmentInclass", "展示次数");
            } else {
                buyButton.setBackgroundResource(R.drawable.selector_rectange_allbtn);
                buyButton.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.skin_main_text_color));
                // 免费
                if (TextUtils.equals(bean.isMoney, "1")) {
                    originPriceView.setVisibility(View.INVISIBLE);
                    nowPriceView.setVisibility(View.INVISIBLE);
                    buyButton.setText("预约课程");
                    // appointNum is formatted as it is, so 12 gives "12人已预约".
                    hasBuyView.setText(String.format("%s人已预约", bean.appointNum));
                } else {
                    originPriceView.setVisibility(View.VISIBLE);
                    nowPriceView.setVisibility(View.VISIBLE);
                    buyButton.setText("预约课程");
                    // With no current price, the original price is shown as the current one. The
                    // originPrice check below then decides whether the struck-through view
                    // appears, so a non-empty originPrice shows in both views.
                    if (TextUtils.isEmpty(bean.nowPriceNum)) {
                        originPriceView.setVisibility(View.GONE);
                        nowPriceView.setText(bean.originPrice);
                    } else {
                        String nowView = String.format("%s%s", bean.nowPriceNum,
                                bean.nowPriceUnit);
                        nowPriceView.setText(nowView);
                    }
                    if (TextUtils.isEmpty(bean.originPrice)) {
                        originPriceView.setVisibility(View.INVISIBLE);
                    } else {
                        originPriceView.setVisibility(View.VISIBLE);
                        originPriceView.setText(bean.originPrice);
                    }
                    hasBuyView.setText(String.format("%s人已预约", bean.appointNum));
                }
                MobclickAgent.onEvent(getContext().getApplicationContext(), "appointmentInclass", "展示次数");
            }
        }
    }

    /**
     * 开始课程倒计时，超过一天按天倒计时，否则按分钟倒计时
     */
    public void startCountdown(String startTimeStr) {
        // A 10-character start time is taken as seconds and padded with "000" to milliseconds; any
        // other length is parsed as milliseconds already.
        final boolean isSeconds = startTimeStr.length() == 10;
        if (isSeconds) {
            // 10位秒级时间戳转换为毫秒
            startTimeStr = startTimeStr + "000";
        }
        final long startTimeMills = ParseUtil.parseLong(startTimeStr, 0L);
        // 本地的时间
        final long currentTimeMil = System.currentTimeMillis();
        long interval = startTimeMills - currentTimeMil;
        // More than a day away uses the day timer, up to a day uses the minute timer, and zero or
        // less shows that the class is under way. For example, 30 hours away goes to the day timer
        // and 5 hours to the minute timer.
        if (interval > DAY_MILLIS) {
            // 如果在大于一天则显示天数
            showDayCountdown(startTimeMills);
        } else if (interval > 0) {
            showMinuteCountdown(startTimeMills);
        } else {
            hasBuyView.setText("正在上课");
        }
    }

    /**
     * 展示按小时和天数倒计时
     */
    public void showDayCountdown(final long closeTime) {
        // Writes the remaining time at once, then builds the day timer on the first call only;
        // later calls refresh the text and leave the running timer as it is.
        long interval = closeTime - System.currentTimeMillis();
        if (hasBuyView != null) {
            hasBuyView.setText(formatCountdown(interval));
        } else {
            dayTimer.cancel();
        }

        if (dayTimer == null) {
            dayTimer = new CountdownTimer(interval, MINUTE_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Once under a day is left, for example 23 hours, this timer stops and the
                    // minute timer takes over with the same start time.
                    if (millisUntilFinished < DAY_MILLIS) {
                        dayTimer.cancel();
                        // 小于一天，则切换到分钟倒计时
                        showMinuteCountdown(closeTime);
                        return;
                    }
                    if (hasBuyView != null) {
                        hasBuyView.setText(formatCountdown(millisUntilFinished));
                    } else {
                        dayTimer.cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // The minute timer recomputes the remaining time from closeTime, so this
                    // handover does not depend on how the day timer ended.
                    showMinuteCountdown(closeTime);
                }
            };
            dayTimer.start();
        }
    }

    /**
     * 分钟倒计时
     */
    public void showMinuteCountdown(final long closeTime) {
        // Follows the same pattern as the day countdown: the text is set at once, then one timer
        // runs for the rest of the interval.
        long interval = closeTime - System.currentTimeMillis();
        if (hasBuyView != null) {
            hasBuyView.setText(formatCountdown(interval));
        } else {
            if (minuteTimer != null)
                minuteTimer.cancel();
        }

        if (minuteTimer == null) {
            minuteTimer = new CountdownTimer(interval, MINUTE_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 如果小于一天, 按照分钟处理倒计时
                    if (hasBuyView != null) {
                        hasBuyView.setText(formatCountdown(millisUntilFinished));
                    } else {
                        minuteTimer.cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // When the minute countdown ends the class has started, so the bar is hidden
                    // and the scroll view's bottom margin is cleared.
                    if (bottomBuyView != null) {
                        hideBottomBuy();
                    }
                }
            };
            minuteTimer.start();
        }
    }

    /**
     * Builds the label from whole units, rounded down. More than a day gives only days, so 2.5
     * days gives "2天后开课". Otherwise it writes hours and then minutes, so 90 minutes gives
     * "1小时30分钟后开课".
     */
    public String formatCountdown(long millis) {
        StringBuffer buffer = new StringBuffer();
        if (millis > DAY_MILLIS) {
            int days = (int) (millis / DAY_MILLIS);
            buffer.append(days);
            buffer.append("天后开课");
            return buffer.toString();
        }

        if (millis > HOUR_MILLIS) {
            int hours = (int) (millis / HOUR_MILLIS);
            buffer.append(hours);
            buffer.append("小时");
            millis -= (hours * HOUR_MILLIS);
        }

        if (millis > MINUTE_MILLIS) {
            int minute = (int) (millis / MINUTE_MILLIS);
            buffer.append(minute);
            buffer.append("分钟后开课");
        } else if (millis > 0 && millis < MINUTE_MILLIS) {
            if (TextUtils.isEmpty(buffer)) {
                buffer.append("1分钟内开课");
            } else {
                buffer.append("后开课");
            }
        } else {
            buffer.append("后开课");
        }

        return buffer.toString();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timers stops later ticks from writing to this fragment's views after
        // destruction.
        super.onDestroy();
        // 销毁分钟倒计时和天倒计时
        if (null != dayTimer) {
            dayTimer.cancel();
        }
        if (minuteTimer != null) {
            minuteTimer.cancel();
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_class_desc;
    }

    private void hideBottomBuy() {
        if (bottomBuyView != null) {
            bottomBuyView.setVisibility(View.GONE);
            // The cast requires the scroll view to sit in a RelativeLayout. Clearing its bottom
            // margin lets the content take the space the bar used.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
            params.bottomMargin = 0;
            mScrollView.setLayoutParams(params);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing ends here only if onResume started it for a visible tab.
        if (getUserVisibleHint()) {
            trackPage(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs only while resumed, so visibility changes before resume or after pause open or
        // close no timing; onResume and onPause handle those cases.
        if (isResumed()) {
            trackPage(isVisibleToUser);
        }
    }

    /**
     * 统计页面
     *
     * @param isVisible 是否显示这个页
     */
    public void trackPage(boolean isVisible) {
        // Start and end use the same tag so that both events describe one page.
        String tag = "简介";
        if (isVisible) {
            MobclickAgent.onPageStart(tag);
        } else {
            MobclickAgent.onPageEnd(tag);
        }
    }

    /**
     * Implemented by the host. onReserve or onCancelReserve is chosen from the bean's isReserved
     * when the bar button is tapped, and onShare comes from the share icon.
     */
    public interface ActionListener {
        void onReserve();

        void onCancelReserve();

        void onShare();
    }
}
