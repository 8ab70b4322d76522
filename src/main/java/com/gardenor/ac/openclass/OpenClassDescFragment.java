/*
 * Shows an open class's introduction page: name, presenter, summary, schedule and price from the
 * fragment arguments, plus a bottom reserve or cancel panel inflated from a ViewStub. initViews
 * inflates that panel first. initData then fills the text and calls bindDetail, which uses the
 * start time, reservation flag and isMoney to decide whether the panel shows and what its button
 * says. Button and share clicks go to a DescActionListener set by the host, and teacher details
 * arrive later through onRecommendLoaded. For reserved classes that have not started, a day-level
 * and then a minute-level CourseCountDown update the panel text until start, when the panel hides,
 * and onDestroy cancels both timers.
 */
package com.gardenor.ac.openclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.ac.bean.OpenClassDetailBean;
import com.gardenor.ac.bean.OpenClassListBean;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.common.utils.NumberUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.countdown.CourseCountDown;
import com.gardenor.kid.core.AbsNoTitleBaseFragment;
import com.gardenor.kid.util.DateUtils;
import com.gardenor.kid.view.StrikeThroughTextView;
import com.umeng.analytics.MobclickAgent;

import skin.support.c.e;

/**
 * 公开课详情fragment
 */
public class OpenClassDescFragment extends AbsNoTitleBaseFragment implements OpenClassRecommonFragment.RecommendListener {

    private TextView nameView;
    private TextView personView;
    private TextView summaryView;
    private TextView planView;
    private ViewStub bottomStub;
    private View bottomView;
    private TextView hasBuyView;
    private TextView originPriceView;
    private TextView nowPriceView;
    private ScrollView scrollView;
    private OpenClassDetailBean detailBean;
    private TextView titleView;
    private ImageView shareView;
    private TextView priceView;
    private TextView teaNameView;
    private TextView teaDescView;
    private TalkImageView teaPicView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initLayout(R.layout.fragment_open_class_desc);
        initViews(view);
        return view;
    }

    /**
     * Caches every view used later and inflates the buy panel right away; the share icon's clicks
     * are routed to this fragment's onClick.
     */
    private void initViews(View view) {
        nameView = ((TextView) view.findViewById(R.id.course_name_detail));
        summaryView = ((TextView) view.findViewById(R.id.course_summary_detail));
        personView = ((TextView) view.findViewById(R.id.course_person_detail));
        planView = ((TextView) view.findViewById(R.id.course_plan_detail));
        bottomStub = ((ViewStub) view.findViewById(R.id.rl_bottom_buy));
        scrollView = ((ScrollView) view.findViewById(R.id.scrollview));
        shareView = (ImageView) view.findViewById(R.id.iv_course_share);
        shareView.setOnClickListener(this);
        titleView = (TextView) view.findViewById(R.id.mTvTitle5);
        priceView = (TextView) view.findViewById(R.id.tv_course_price);
        teaPicView = (TalkImageView) view.findViewById(R.id.iv_teapic);
        teaNameView = (TextView) view.findViewById(R.id.mTvTeaName);
        teaDescView = (TextView) view.findViewById(R.id.tv_tea_desc);

        // Inflating here means bottomView, buyButton and the price views exist before any detail
        // is bound, because bindDetail returns early while bottomView is null.
        initBuyPanel();
        MobclickAgent.onEvent(mActivity, "openclassRedpacket", "banner展示次数");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page only counts as started when it is the visible tab; setUserVisibleHint covers
        // tab switches while the fragment stays resumed.
        if (getUserVisibleHint()) {
            trackPage(true, false);
        }
        MobclickAgent.onEvent(mActivity, "Openclassmainpage", "简介");
    }

    @Override
    public void initData() {
        super.initData();
        Bundle argument = getArguments();
        // Without arguments nothing is bound and detailBean stays null, so the buy button's clicks
        // return without calling the listener.
        if (argument == null) {
            showErrorHint("课程简介获取失败", R.drawable.icon_empty_content);
        } else {
            nameView.setText(argument.getString("name"));
            personView.setText(argument.getString("person"));
            summaryView.setText(argument.getString("summary"));
            // Builds text such as "课程时间: <start>-<end>(45分钟)", and inserts the local-time marker
            // only when the device is not at GMT+08:00.
            StringBuffer stringBuffer = new StringBuffer("课程时间");
            if (!DateUtils.isTimeZone("GMT+08:00")) {
                stringBuffer.append("（当地时间）");
            }
            stringBuffer.append(": ");
            String startDateStr = argument.getString("startTime");
            String endDateStr = argument.getString("endTime");
            // The bean is read under the key spelled exactly "opneClassBean", so the sender must
            // use that same spelling.
            detailBean = (OpenClassDetailBean) argument.getSerializable("opneClassBean");
            // The share icon appears only when hongbao is 1; a null bean hides it.
            shareView.setVisibility(isHongbaoClass(detailBean) ? View.VISIBLE : View.GONE);
            String startTime = DateUtils.formatTime(startDateStr, true);
            String endTime = DateUtils.formatTime(endDateStr, false);
            long timeInterval = DateUtils.minutesBetween(startDateStr, endDateStr);
            stringBuffer.append(startTime).append("-").append(endTime).append("(").append(timeInterval).append("分钟)");
            planView.setText(stringBuffer.toString());

            // An isMoney of "1" means free. Any other value shows the current price number
            // followed by its unit, or the original price when there is no current price.
            if (detailBean == null) {
                // Without a bean the price view keeps its layout text.
            } else if (TextUtils.equals(detailBean.isMoney, "1")) {
                priceView.setText("免费");
            } else if (TextUtils.isEmpty(detailBean.nowPriceNum)) {
                priceView.setText(detailBean.originPrice);
            } else {
                priceView.setText(detailBean.nowPriceNum + detailBean.nowPriceUnit);
            }
            // bindDetail accepts a null bean and returns without changing the panel.
            bindDetail(detailBean);
        }
    }

    @Override
    public void onRecommendLoaded(OpenClassListBean listBean) {
        if (listBean != null) {
            if (teaDescView != null) {
                teaDescView.setText(listBean.desc);
            }
            if (teaNameView != null) {
                teaNameView.setText(listBean.teaName);
            }
            if (teaPicView != null) {
                teaPicView.setImageUri(listBean.teaPic, R.drawable.tea);
            }
        }
    }

    private boolean isHongbaoClass(OpenClassDetailBean bean) {
        return bean != null && bean.hongbao == 1;
    }

    /**
     * A ViewStub can be inflated only once, so later calls only make the existing panel visible
     * again.
     */
    private void initBuyPanel() {
        if (bottomView == null) {
            bottomView = bottomStub.inflate();
            hasBuyView = ((TextView) bottomView.findViewById(R.id.tv_has_buy));
            originPriceView = ((StrikeThroughTextView) bottomView.findViewById(R.id.tv_originPrice));
            nowPriceView = ((TextView) bottomView.findViewById(R.id.tv_nowPrice));
            buyButton = ((Button) bottomView.findViewById(R.id.btn_to_buy));
            // detailBean is read at click time. A reserved state ("1") asks the host to cancel,
            // and any other value asks it to reserve.
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailBean == null) {
                        return;
                    }
                    if (TextUtils.equals(detailBean.isReserved, "1")) {
                        if (listener != null) {
                            listener.onUnReserve();
                        }
                    } else {
                        if (listener != null) {
                            listener.onReserve();
                        }
                    }
                }
            });
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the share icon is handled here; every other id goes to the base class.
        switch (v.getId()) {
            case R.id.iv_course_share:
                if (listener != null) {
                    listener.onShareClick();
                }
                MobclickAgent.onEvent(mActivity, "openclassRedpacket", "banner点击次数");
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Visibility is decided first, then styling. Before the start time, which is in epoch seconds
     * (hence * 1000), the panel always shows, and a reserved user also gets the countdown. After
     * the start time it shows only for a paid class whose isReserved is "0"; otherwise
     * hideBuyPanel hides it.
     */
    public void bindDetail(OpenClassDetailBean detail) {
        if (detail == null || !isActivityValid() || bottomView == null) {
            return;
        }
        String startTime = detail.startTime;
        if (TextUtils.isEmpty(startTime)) {
            return;
        }
        long currTime = System.currentTimeMillis();
        // Example: "100" parses to 100 s and becomes 100000 ms. A value that cannot be parsed
        // becomes 0, which counts as already started.
        if (NumberUtils.parseLong(startTime, 0L) * 1000 > currTime) {
            if (TextUtils.equals(detail.isReserved, "1")) {
                startCountDown(startTime);
            }
            bottomView.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.equals(detail.isMoney, "1") && TextUtils.equals(detail.isReserved, "0")) {
                bottomView.setVisibility(View.VISIBLE);
            } else {
                hideBuyPanel();
            }
        }
        // Reserved users get a cancel button with the prices hidden. Everyone else gets a reserve
        // button and the reservation count. Paid classes also show the current price with the
        // struck-through original, or the original price in the current-price slot when no current
        // price exists.
        if (bottomView.getVisibility() == View.VISIBLE) {
            if (TextUtils.equals(detail.isReserved, "1")) {
                // INVISIBLE keeps the price views' layout space, unlike the GONE used when there
                // is no current price.
                originPriceView.setVisibility(View.INVISIBLE);
                nowPriceView.setVisibility(View.INVISIBLE);
                buyButton.setBackgroundResource(R.drawable.bg_rectange_cancel);
                buyButton.setTextColor(e.a(R.color.color_1E1E1E));
                buyButton.setText("取消课程");
                MobclickAgent.onEvent(getContext().getApplicationContext(), "disappointmentInclass", "展示次数");
            } else {
                buyButton.setBackgroundResource(R.drawable.selector_rectange_allbtn);
                buyButton.setTextColor(e.a(R.color.skin_main_text_color));
                if (TextUtils.equals(detail.isMoney, "1")) {
                    originPriceView.setVisibility(View.INVISIBLE);
                    nowPriceView.setVisibility(View.INVISIBLE);
                    buyButton.setText("预约课程");
                    hasBuyView.setText(detail.appointNum + "人已预约");
                } else {
                    originPriceView.setVisibility(View.VISIBLE);
                    nowPriceView.setVisibility(View.VISIBLE);
                    buyButton.setText("预约课程");
                    if (TextUtils.isEmpty(detail.nowPriceNum)) {
                        originPriceView.setVisibility(View.GONE);
                        nowPriceView.setText(detail.originPrice);
                    } else {
                        nowPriceView.setText(detail.nowPriceNum + detail.nowPriceUnit);
                        originPriceView.setText(detail.originPrice);
                    }
                    hasBuyView.setText(detail.appointNum + "人已预约");
                }
                MobclickAgent.onEvent(getContext().getApplicationContext(), "appointmentInclass", "展示次数");
            }
        }
    }

    /**
     * 启动倒计时
     */
    public void startCountDown(String startTime_) {
        // A 10-character value is treated as epoch seconds and padded to milliseconds with three
        // zeros; any other length is taken as milliseconds already, e.g. "1700000000" becomes
        // 1700000000000.
        if (startTime_.length() == 10)
            startTime_ += "000";
        long startTime = NumberUtils.parseLong(startTime_, 0L);
        long currTime = System.currentTimeMillis();
        long interval = startTime - currTime;
        // More than a day left uses a day timer, checked every minute. Up to a day uses a minute
        // timer. At zero or below, the text says the class is in progress.
        if (interval > DAY_MILLIS) {
            startDayCountDown(startTime);
        } else if (interval > 0) {
            startMinuteCountDown(startTime);
        } else {
            hasBuyView.setText("正在上课");
        }
    }

    /**
     * 天级别倒计时
     */
    public void startDayCountDown(final long targetTime) {
        long currTime = System.currentTimeMillis();
        long interval = targetTime - currTime;
        // Fills the label immediately, so it shows a value before the timer runs.
        if (hasBuyView != null) {
            hasBuyView.setText(formatCountDown(interval));
        } else {
            dayCountDown.cancel();
        }
        // Only one day timer is created per fragment; a second call while one exists updates the
        // text but does not restart the timer.
        if (dayCountDown == null) {
            dayCountDown = new CourseCountDown(interval, MINUTE_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Once less than a day remains, the minute timer takes over, so the text
                    // switches from days to hours and minutes.
                    if (millisUntilFinished < DAY_MILLIS) {
                        dayCountDown.cancel();
                        startMinuteCountDown(targetTime);
                    } else {
                        if (hasBuyView != null) {
                            hasBuyView.setText(formatCountDown(millisUntilFinished));
                        } else {
                            dayCountDown.cancel();
                        }
                    }

                }

                @Override
                public void onFinish() {
                    // Reaching the end also hands over to the minute timer, which will hide the
                    // panel when its own interval runs out.
                    startMinuteCountDown(targetTime);
                }
            };
            dayCountDown.start();
        }
    }

    /**
     * 分钟级别倒计时
     */
    public void startMinuteCountDown(final long targetTime) {
        long currTime = System.currentTimeMillis();
        long interval = targetTime - currTime;
        if (hasBuyView != null) {
            hasBuyView.setText(formatCountDown(interval));
        } else if (minuteCountDown != null) {
            minuteCountDown.cancel();
        }
        // As with the day timer, only the first call creates and starts a minute timer.
        if (minuteCountDown == null) {
            minuteCountDown = new CourseCountDown(interval, MINUTE_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (hasBuyView != null) {
                        hasBuyView.setText(formatCountDown(millisUntilFinished));
                    } else {
                        minuteCountDown.cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // At the start time the reservation panel is removed and the scroll view's
                    // bottom margin is cleared.
                    if (bottomView != null) {
                        hideBuyPanel();
                    }
                }
            };
            minuteCountDown.start();
        }
    }

    /**
     * 格式化倒计时
     */
    public String formatCountDown(long countDown) {
        // Over a day prints whole days: 90,000,000 ms gives "1天后开课". Otherwise it prints hours,
        // then minutes from the remainder: 5,400,000 ms gives "1小时30分钟后开课". Under a minute with no
        // hours gives "1分钟内开课".
        StringBuffer stringBuffer = new StringBuffer();
        if (countDown > DAY_MILLIS) {
            stringBuffer.append((int) (countDown / DAY_MILLIS)).append("天后开课");
        } else {
            if (countDown > HOUR_MILLIS) {
                int hour = (int) (countDown / HOUR_MILLIS);
                stringBuffer.append(hour).append("小时");
                // hour is below 24 here, so the int product stays under DAY_MILLIS and cannot
                // overflow.
                countDown -= hour * HOUR_MILLIS;
            }
            if (countDown > MINUTE_MILLIS) {
                stringBuffer.append((int) (countDown / MINUTE_MILLIS)).append("分钟后开课");
            } else if (countDown > 0 && countDown < MINUTE_MILLIS) {
                if (TextUtils.isEmpty(stringBuffer)) {
                    stringBuffer.append("1分钟内开课");
                } else {
                    stringBuffer.append("后开课");
                }
            } else {
                stringBuffer.append("后开课");
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dayCountDown != null) {
            dayCountDown.cancel();
        }
        if (minuteCountDown != null) {
            minuteCountDown.cancel();
        }
    }

    /**
     * Until the host sets this, the buy and share clicks do nothing because each call is guarded
     * by a null check.
     */
    public void setListener(DescActionListener listener) {
        this.listener = listener;
    }


    /**
     * Clearing the scroll view's bottom margin lets the content use the hidden panel's space; the
     * cast requires the scroll view to sit in a RelativeLayout.
     */
    private void hideBuyPanel() {
        if (bottomView != null) {
            bottomView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            params.bottomMargin = 0;
            scrollView.setLayoutParams(params);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            trackPage(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed guard leaves the resumed-state events to onResume and onPause, so each
        // change is counted once.
        if (isResumed()) {
            trackPage(isVisibleToUser, true);
        }
    }

    /**
     * Each call sends a single start or end event for the "简介" page, so every start path needs a
     * matching end path.
     */
    public void trackPage(boolean isVisableToUser, boolean isSetUserVisibleHint) {
        if (isVisableToUser) {
            MobclickAgent.onPageStart("简介");
        } else {
            MobclickAgent.onPageEnd("简介");
        }
    }

    /**
     * Implemented by the host, which carries out the reservation, the cancellation and the
     * sharing.
     */
    public interface DescActionListener {
        void onReserve();

        void onUnReserve();

        void onShareClick();
    }

    private DescActionListener listener;
    private Button buyButton;
    private CourseCountDown minuteCountDown;
    private CourseCountDown dayCountDown;
    /**
     * An int is enough here, because a day is 86,400,000 ms, well below Integer.MAX_VALUE.
     */
    private static final int DAY_MILLIS = 24 * 3600 * 1000;
    private static final int HOUR_MILLIS = 3600 * 1000;
    private static final int MINUTE_MILLIS = 60 * 1000;
}
