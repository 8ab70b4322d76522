/*
 * Fills one trial-lesson card from a CourseTabItemBean: names, teacher avatar, cover image, a
 * status badge timed against the server clock, a date range and up to two action controls.
 * bindTimeStatus and bindButtons run from setData and must follow it each time the item changes,
 * since both reset the views they own. The enter-class button and the continue-appoint layout each
 * carry the item under tag_first and the chosen ButtonBean as their plain tag. onClick reads those
 * tags back and forwards the button type, its url and the item to the CourseActionListener; an
 * avatar click forwards the teacher id instead.
 */
package com.gardenor.kid.biz.testcourse.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.afast.imageloader.ImageLoader;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.common.utils.CollectionUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.CourseTabRes.CourseTabItemBean;
import com.gardenor.kid.bean.CourseTabRes.CourseTabItemBean.ButtonBean;
import com.gardenor.kid.biz.course.schedule.view.BaseItemView;
import com.gardenor.kid.biz.testcourse.listener.CourseActionListener;
import com.gardenor.kid.util.DateUtils;

/**
 * 1V1体验课程信息
 *
 */
public class TestCourseInfoView extends BaseItemView implements View.OnClickListener {
    @BindView(R.id.rl_classing_cover)
    View mLayoutClassingCover;
    @BindView(R.id.tv_course_status)
    TextView mTvCourseStatus;
    @BindView(R.id.tv_course_date)
    TextView mTvCourseDate;
    @BindView(R.id.iv_course_pic)
    ImageView mIvCoursePic;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_unit)
    TextView mTvCourseUnit;
    @BindView(R.id.iv_teacher_avatar)
    TalkImageView mIvTeaPic;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    //再约一节
    @BindView(R.id.fl_continue_appoint)
    FrameLayout mLayoutContinueAppoint;
    @BindView(R.id.tv_continue_appoint)
    TextView mTvContinueAppoint;
    //进入教室或者课后评价
    @BindView(R.id.btn_enter_class)
    TextView mBtnEnterClass;

    /**
     * Null until setmItemClickListener is called; clicks are ignored until then.
     */
    private CourseActionListener listener;

    public TestCourseInfoView(Context context) {
        super(context);
        init();
    }

    public TestCourseInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mLayoutClassingCover = View.inflate(getContext(), R.layout.itemview_couse_1v1, this);
        ButterKnife.bind(mLayoutClassingCover);
    }

    public void setmItemClickListener(CourseActionListener listener) {
        this.listener = listener;
    }

    public void setData(CourseTabItemBean itemBean) {
        if (itemBean == null) {
            return;
        }
        bindTimeStatus(itemBean);
        mTvCourseName.setText(itemBean.courseName);
        mTvTeaName.setText(itemBean.teaName);
        mIvTeaPic.setImageUri(itemBean.teaPic, R.drawable.tea);
        // lessonText wins when present, else courseNameTop is shown.
        if (!TextUtils.isEmpty(itemBean.lessonText)) {
            mTvCourseType.setText(itemBean.lessonText);
        } else {
            mTvCourseType.setText(itemBean.courseNameTop);
        }
        // The unit line is always blanked here.
        mTvCourseUnit.setText("");
        ImageLoader.getInstance().displayImage(itemBean.courseCover, mIvCoursePic, imageOptions);
        // The avatar tag is read back in onClick to find the teacher id.
        mIvTeaPic.setTag(itemBean);
        bindButtons(itemBean);
        // The button is only clickable after setData; bindButtons decides whether it is visible.
        mBtnEnterClass.setOnClickListener(this);
    }

    // 变化状态计算时间：正在上课区间，行课前一小时，行课前，之后
    private void bindTimeStatus(CourseTabItemBean itemBean) {
        // Milliseconds until the start, measured from the server's time in the item rather than
        // the device clock.
        long timestamp = itemBean.startTimestamp - itemBean.serviceTime;
        // Positive once the end lies at least 6000 ms past the server time. Example: 10,000 ms
        // left gives 10000 / 1000 / 6 = 1.
        long classingTimestamp = (itemBean.endTimestamp - itemBean.serviceTime) / 1000 / 6;
        // Whole minutes until the start, truncated. Example: 1,500,000 ms gives 25, so the badge
        // reads 25 minutes to class; 59,999 ms gives 0 and falls through to the next branch.
        long timeDiffer = timestamp / 1000 / 60;
        // More than an hour ahead hides the badge and stops the cover animation.
        if (timestamp > 3600000L) {
            mTvCourseStatus.setText("");
            mTvCourseStatus.setVisibility(GONE);
            stopCoverAnimation();
        } else if (timestamp <= 3600000L && timeDiffer > 0) {
            mTvCourseStatus.setVisibility(VISIBLE);
            mTvCourseStatus.setText(timeDiffer + "分钟后上课");
            mTvCourseStatus.setTextColor(Color.WHITE);
            mTvCourseStatus.setBackgroundResource(R.drawable.bg_rectangle_red_ff827a_5dp);
            stopCoverAnimation();
        } else if (timeDiffer <= 0 && classingTimestamp > 0) {
            mTvCourseStatus.setVisibility(VISIBLE);
            mTvCourseStatus.setTextColor(Color.WHITE);
            mTvCourseStatus.setBackgroundResource(R.drawable.bg_rectangle_red_ff827a_5dp);
            mTvCourseStatus.setText("正在上课");
            startCoverAnimation();
        } else {
            // Past the class window the server's status text is shown if any, otherwise the badge
            // is hidden.
            if (TextUtils.isEmpty(itemBean.classStatusText)) {
                mTvCourseStatus.setVisibility(GONE);
            } else {
                mTvCourseStatus.setTextColor(0xffff7171);
                mTvCourseStatus.setBackgroundResource(R.drawable.bg_rectangle_red_ffe8e8_5dp);
                mTvCourseStatus.setText(itemBean.classStatusText);
                mTvCourseStatus.setVisibility(VISIBLE);
            }
            stopCoverAnimation();
        }
        //时间显示逻辑
        String timeStr = DateUtils.format(itemBean.startTimestamp, "MM-dd (星期EEEEE) HH:mm") + " - " + DateUtils.format(itemBean.endTimestamp, "HH:mm");
        mTvCourseDate.setText(timeStr);
    }

    private void bindButtons(CourseTabItemBean itemBean) {
        // With no buttons both controls are hidden and nothing is tagged.
        if (CollectionUtils.isEmpty(itemBean.newButtons)) {
            mBtnEnterClass.setVisibility(GONE);
            mLayoutContinueAppoint.setVisibility(GONE);
            return;
        }
        // Both controls start hidden so a reused view shows only what this item's buttons switch
        // on.
        mBtnEnterClass.setVisibility(GONE);
        mLayoutContinueAppoint.setVisibility(GONE);

        String classStatus = itemBean.classStatus;
        // Several buttons can target the same control; a later one overwrites the earlier tags and
        // text.
        for (ButtonBean buttonBean : itemBean.newButtons) {
            switch (buttonBean.buttonType) {
                case "enterClassRoom":
                case "startAttendClass":
                    //进入直播
                    mBtnEnterClass.setVisibility(VISIBLE);
                    mBtnEnterClass.setTag(R.id.tag_first, itemBean);
                    mBtnEnterClass.setTag(buttonBean);
                    mBtnEnterClass.setText(buttonBean.buttonName);
                    break;
                case "againReservationByCs": {
                    SpannableStringBuilder builder;
                    // This button appears only for student or teacher absence; any other status
                    // skips it through continue.
                    if (TextUtils.equals(classStatus, "s_absent")) {
                        builder = new SpannableStringBuilder("您缺席了免费体验课，如想再次体验请");
                    } else if (TextUtils.equals(classStatus, "t_absent")) {
                        builder = new SpannableStringBuilder("老师缺席了免费体验课，如想再次体验请");
                    } else {
                        continue;
                    }
                    // Indices taken around the append cover exactly the added link text; for a
                    // four-character link, end is start plus 4.
                    int startIndex = builder.length();
                    builder.append("联系客服");
                    int endIndex = builder.length();
                    // Only the appended link text gets the highlight color.
                    builder.setSpan(new ForegroundColorSpan(0xffff7171), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    mLayoutContinueAppoint.setVisibility(VISIBLE);
                    mLayoutContinueAppoint.setTag(R.id.tag_first, itemBean);
                    mLayoutContinueAppoint.setTag(buttonBean);
                    mTvContinueAppoint.setText(builder);
                }
                break;
                case "againReservation": {
                    SpannableStringBuilder builder;
                    // Unlike the previous case, any status other than the two absences still shows
                    // a text with the link.
                    if (TextUtils.equals(classStatus, "s_absent")) {
                        builder = new SpannableStringBuilder("您缺席了体验课，您可以");
                    } else if (TextUtils.equals(classStatus, "t_absent")) {
                        builder = new SpannableStringBuilder("老师缺席了体验课，您可以");
                    } else {
                        //体验课结束，可以继续预约
                        builder = new SpannableStringBuilder("您还有剩余体验次卡，还可以");
                    }
                    int startIndex = builder.length();
                    builder.append("再约一节");
                    int endIndex = builder.length();
                    builder.setSpan(new ForegroundColorSpan(0xffff7171), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    mLayoutContinueAppoint.setVisibility(VISIBLE);
                    mLayoutContinueAppoint.setTag(R.id.tag_first, itemBean);
                    mLayoutContinueAppoint.setTag(buttonBean);
                    mTvContinueAppoint.setText(builder);
                }
                break;
                case "work":
                    //课后作业
                    mBtnEnterClass.setVisibility(VISIBLE);
                    // Null ids become empty strings, since string concatenation would otherwise
                    // put the word null into the url.
                    if (buttonBean.homeWorkId == null) {
                        buttonBean.homeWorkId = "";
                    }
                    if (buttonBean.packageUrl == null) {
                        buttonBean.packageUrl = "";
                    }
                    // Writes the url into the bean itself, which onClick later passes to the
                    // listener as buttonUrl.
                    buttonBean.buttonUrl = "talk51://activity/jump?homeWorkId=" + buttonBean.homeWorkId +
                            "&packageUrl=" + buttonBean.packageUrl;
                    mBtnEnterClass.setTag(R.id.tag_first, itemBean);
                    mBtnEnterClass.setTag(buttonBean);
                    mBtnEnterClass.setText(buttonBean.buttonName);
                    break;
                case "preview":
                    mBtnEnterClass.setVisibility(VISIBLE);
                    mBtnEnterClass.setTag(R.id.tag_first, itemBean);
                    mBtnEnterClass.setTag(buttonBean);
                    mBtnEnterClass.setText(buttonBean.buttonName);
                    break;
                case "evaluate":
                    //评价
                    mBtnEnterClass.setVisibility(VISIBLE);
                    mBtnEnterClass.setTag(R.id.tag_first, itemBean);
                    mBtnEnterClass.setTag(buttonBean);
                    mBtnEnterClass.setText(buttonBean.buttonName);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({2131626103, 2131626101})
    @Override
    public void onClick(View v) {
        // Dispatches by view id, so each handled view must keep the id it has in the layout.
        switch (v.getId()) {
            case R.id.iv_teacher_avatar:
                CourseTabItemBean courseBean = (CourseTabItemBean) v.getTag();
                // Only a positive teacher id is forwarded, as a decimal string.
                if (courseBean != null && courseBean.teaId > 0 && listener != null) {
                    listener.onTeacherClick(courseBean.teaId + "");
                }
                break;
            case R.id.btn_enter_class:
            case R.id.fl_continue_appoint:
                // tag_first holds the item and the plain tag the chosen button, both set in
                // bindButtons; an untagged control forwards nothing.
                CourseTabItemBean parentCourseBean = (CourseTabItemBean) v.getTag(R.id.tag_first);
                ButtonBean button = (ButtonBean) v.getTag();
                if (button != null && listener != null) {
                    if (button != null) {
                        listener.onButtonClick(button.buttonType, button.buttonUrl, parentCourseBean);
                    }
                }
                break;
        }
    }

}
