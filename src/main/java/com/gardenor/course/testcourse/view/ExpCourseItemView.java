/*
 * Renders one 1v1 trial-course card: inflates a layout, binds fields with ButterKnife, and in
 * bindCourse fills the status badge, date range, names, avatar, cover, action buttons and a device
 * tip. Action views carry two tags: the course info under R2.id.tag_first and the ButtonBean as
 * the default tag. onClick reads these back and handleButtonAction dispatches on buttonType.
 * Opening a course goes through trackAndOpen, which logs a click unless lessonType is 6, then
 * through openCourse. openCourse opens the course detail page, or for lessonType 6 builds a
 * ClassInfoItem and enters the classroom directly.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.AppConfigInfoBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.DeviceUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.DeviceCheck;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.testcourse.bean.ButtonBean;
import com.gardenor.course.testcourse.bean.ExpClassBean;

import appconstants.LessonType;

import app.classroom.AppState;

import app.res2.R2;

import java.util.Locale;

/**
 * 普通体验课 和 口语课程 view
 */
public class ExpCourseItemView extends BaseItemView implements View.OnClickListener {
    /**
     * These fields are filled by ButterKnife.bind in init; they stay null until the layout is
     * inflated.
     */
    @BindView(4249)
    TextView mTvCourseDate;
    @BindView(4263)
    TextView mTvCourseStatus;
    @BindView(4258)
    TextView mTvCourseName;
    @BindView(4243)
    TextView mTvContinueAppoint;
    @BindView(4360)
    TextView mTvTeaName;
    @BindView(3700)
    WebImageView mIvTeaPic;
    @BindView(4268)
    TextView mTvCourseType;
    @BindView(4270)
    TextView mTvCourseUnit;
    @BindView(3357)
    TextView mBtnEnterClass;
    @BindView(3662)
    ImageView mIvCoursePic;
    @BindView(3564)
    View mFlCourseCover;
    @BindView(3739)
    LinearLayout mLlBaddeviceTip;
    @BindView(4222)
    TextView mTvBaddeviceTips;
    @BindView(3563)
    FrameLayout mLayoutContinueAppoint;

    /**
     * Built once in init and reused for every course cover load.
     */
    private DisplayImageOptions imageOptions;

    public ExpCourseItemView(Context context) {
        super(context);
    }

    public ExpCourseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpCourseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        // The layout must be inflated into this view before ButterKnife.bind, or the bound fields
        // cannot be found.
        View.inflate(getContext(), R2.layout.itemview_couse_1v1, this);
        ButterKnife.bind(this);

        int imageId = R2.drawable.course1v1_img_load_fail;
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(imageId)                // 当 Uri 为空时
                .showImageOnLoading(R2.drawable.openclass_loadfail)               // 加载时
                .showImageOnFail(imageId)                    // 加载失败时
                .showCornerRadius(DensityUtils2.dp2px(5))         // 设置圆角半径
                .build();

        // A click on the card body lands in the last branch of onClick, which reads the course set
        // as this view's tag by bindCourse.
        setOnClickListener(this);
    }

    @Override
    @OnClick({3563, 3700})
    public void onClick(View v) {
        if (v.getId() == R2.id.tag_first) {
            final Context context = getContext();
            PageRouterUtil.openCourseList(context);
        } else if (v.getId() == R2.id.iv_teacher_avatar) {
            // The avatar's tag is set in bindCourse; a teaId of zero or less opens nothing.
            ExpClassBean.Course1v1Info tag1 = (ExpClassBean.Course1v1Info) v.getTag();
            if (tag1.teaId > 0) {
                PageRouterUtil.openTeacherDetail(String.valueOf(tag1.teaId));
            }
        } else if (v.getId() == R2.id.fl_continue_appoint || v.getId() == R2.id.btn_enter_class) {
            // 立即进教室
            ExpClassBean.Course1v1Info tag = (ExpClassBean.Course1v1Info) v.getTag(R2.id.tag_first);
            // 设置不同的事件埋点类型
            ButtonBean bean = (ButtonBean) v.getTag();
            // Both tags come from updateButtons, which only tags these views for the button types
            // it recognises.
            handleButtonAction(bean.buttonType, bean.buttonUrl, tag);
        } else {
            ExpClassBean.Course1v1Info tag = (ExpClassBean.Course1v1Info) v.getTag();
            if (tag == null) {
                return;
            }

            // A null tag means bindCourse has not run with data yet, so the click is ignored.
            trackAndOpen(tag);
        }
    }

    /**
     * Lesson type 6 skips the CK_FREEHOME_LEARNING event but still opens the course.
     */
    private void trackAndOpen(ExpClassBean.Course1v1Info tag) {
        // lessonType 为 6 时不发送上报埋点
        if (tag.lessonType != 6) {
            Pair<String, String> pair = new Pair<>("appointment_id", tag.appointId);
            DataCollect.onClickEvent(getContext(), "CK_FREEHOME_LEARNING", pair);
        }
        openCourse(tag);
    }

    /**
     * Colors the first match of highlightStr red. For example, in "您还有剩余体验次卡，还可再约一节" the text
     * "再约一节" starts at index 12, so indices 12 to 16 get the span. If there is no match, indexOf
     * returns -1 and the text stays plain. An empty highlightStr gives start equal to end, so the
     * span is also skipped.
     */
    private SpannableStringBuilder highlightText(String str, String highlightStr) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // 字体红色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFFFF7171);
        // 获取高亮文字的起始和结束位置
        int startIndex = str.indexOf(highlightStr);
        int endIndex = startIndex + highlightStr.length();
        // 设置高亮文字颜色
        if (startIndex >= 0 && endIndex >= 0 && startIndex != endIndex) {
            builder.setSpan(redSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    private void handleButtonAction(String buttonType, String buttonUrl, ExpClassBean.Course1v1Info info) {
        if (getContext() == null) {
            return;
        }
        // Buttons with no type do nothing.
        if (TextUtils.isEmpty(buttonType)) {
            return;
        }
        Pair<String, String> pair;
        switch (buttonType) {
            // Both classroom types share the same path; a null course makes the click a no-op.
            case "enterClassRoom":
            case "startAttendClass": {
                if (info == null) {
                    return;
                }
                trackAndOpen(info);
            }
            break;
            case "classDetails":
                // 查看详情
                if (info != null) {
                    trackAndOpen(info);
                }
                break;
            case "work":
                if (TextUtils.isEmpty(buttonUrl)) {
                    return;
                }
                // 查看作业
                trackAndOpen(info);
                break;
            case "evaluate":
                // 评价
                String appointId = info.appointId + "";
                PageRouterUtil.openCourseDetail(getContext(), appointId, info.lessonType, 0, true);
                break;
            case "preview":
                // 预习
                if (info == null) {
                    return;
                }
                trackAndOpen(info);
                break;
            case "guide":
                // 上课指南
                H5Params guideParams = new H5Params();
                // With no URL from the server, the guide falls back to the configured wap address.
                if (TextUtils.isEmpty(buttonUrl)) {
                    guideParams.url = AppConfigInfoBean.getInstance().url51talkWap;
                } else {
                    guideParams.url = buttonUrl;
                }
                guideParams.title = "上课指南";
                guideParams.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(getContext(), guideParams);
                break;
            case "classEnd":
            case "courseManage":
                if (info != null) {
                    trackAndOpen(info);
                }
                break;
            case "nowBuy":
                // 立即购买，打开购买页
                PageRouterUtil.getAppService().goPurchaseByUserType(getContext());
                break;
            case "againReservation":
                // 再约一节，打开课程安排
                PageRouterUtil.openTestCourseCustom(getContext(), false, "");
                break;
            case "download":
                // 下载 APP
                H5Params params = new H5Params();
                params.url = buttonUrl;
                params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(getContext(), params);
                break;
            case "acHowAttendClass":
                // 课程范例
                H5Params paramsH5 = new H5Params();
                paramsH5.url = buttonUrl;
                PageRouterUtil.openWebPage(getContext(), paramsH5);
                break;
            case "pictureBook":
                // The picture-book ids are read from the enter button's tag rather than from a
                // parameter, so this case needs updateButtons to have tagged that button.
                ButtonBean buttonBean = (ButtonBean) mBtnEnterClass.getTag();
                if (buttonBean == null) {
                    return;
                }
                // 进入教室
                openCourse(info);
                pair = new Pair<>("book_id", buttonBean.pictureBookId);
                Pair<String, String> unitId = new Pair<>("unit_id", buttonBean.unitId);
                Pair<String, String> courseId = new Pair<>("course_id", buttonBean.courseId);
                DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_FREEHOME_AFTER_CLASS",
                        pair, unitId, courseId);
                break;
            case "againReservationByCs":
                // Dials the hotline number taken from UserInfoHelper.
                AppExitUtil.callPhone(getContext(), UserInfoHelper.getHotline());
                break;
            default:
                break;
        }
    }

    public void bindCourse(ExpClassBean.Course1v1Info course1v1Info, boolean showBadDeviceTips) {
        // A null course leaves the card showing its previous content.
        if (course1v1Info == null) {
            return;
        }

        setTag(course1v1Info);
        updateCourseStatus(course1v1Info);

        mTvCourseName.setText(course1v1Info.courseName);
        mTvTeaName.setText(course1v1Info.teaName);
        // 设置老师头像
        mIvTeaPic.loadImage(course1v1Info.teaPic, R2.drawable.tea);

        // lessonText takes precedence; courseNameTop is shown only when lessonText is empty.
        if (!TextUtils.isEmpty(course1v1Info.lessonText)) {
            mTvCourseType.setText(course1v1Info.lessonText);
        } else {
            mTvCourseType.setText(course1v1Info.courseNameTop);
        }

        mTvCourseUnit.setText("");

        // 课程已结束时，不显示课程封面
        if (TextUtils.equals(course1v1Info.classStatus, "end")) {
            mFlCourseCover.setVisibility(GONE);
        } else {
            mFlCourseCover.setVisibility(VISIBLE);
            ImageLoader.getInstance().displayImage(course1v1Info.courseCover, mIvCoursePic, imageOptions);
        }

        mIvTeaPic.setTag(course1v1Info);
        // 根据课程状态展示按钮与文字
        updateButtons(course1v1Info);
        // 设置按钮点击事件
        mBtnEnterClass.setOnClickListener(this);

        // 非兼容机型展示提示语
        if (DeviceCheck.isFeatureAvailable() && showBadDeviceTips) {
            // The tip appears only when the feature check passes and the caller asks for it;
            // otherwise it is hidden again for reuse.
            mLlBaddeviceTip.setBackgroundResource(R2.drawable.shape_baddevice_hint);
            mLlBaddeviceTip.setVisibility(View.VISIBLE);
            mTvBaddeviceTips.setText(DeviceUtils.getBadDeviceTips());
        } else {
            mLlBaddeviceTip.setVisibility(View.GONE);
        }
    }

    /**
     * 根据 newButtons 更新按钮与续约提示
     */
    private void updateButtons(ExpClassBean.Course1v1Info info) {
        // Both action slots start hidden; a button list that is null or empty leaves them that
        // way.
        if (ListUtils.isNullOrEmpty(info.newButtons)) {
            mBtnEnterClass.setVisibility(View.GONE);
            mLayoutContinueAppoint.setVisibility(View.GONE);
            return;
        }
        mBtnEnterClass.setVisibility(View.GONE);
        mLayoutContinueAppoint.setVisibility(View.GONE);
        SpannableStringBuilder contentStr;
        String classStatus = info.classStatus;
        // Each button type fills one of two slots. Because the loop never stops early, a later
        // button aimed at the same slot overwrites the text and tags of an earlier one.
        for (ButtonBean button : info.newButtons) {
            switch (button.buttonType) {
                case "againReservation":
                    mLayoutContinueAppoint.setVisibility(View.VISIBLE);
                    // 通过 classStatus 区分
                    if (TextUtils.equals(classStatus, "s_absent")) {
                        // The message depends on classStatus (student or teacher absence) and on
                        // AppState.isBuyMode; "再约一节" is highlighted in each variant.
                        contentStr = highlightText(
                                AppState.isBuyMode() ? "您缺席了定级课，还可以再约一节" : "您缺席了一节免费的口语测评课，您可以再约一节",
                                "再约一节");
                    } else if (TextUtils.equals(classStatus, "t_absent")) {
                        contentStr = highlightText(
                                AppState.isBuyMode() ? "老师缺席，次卡已返还，请再约一节" : "老师缺席了口语评测课，您可以再约一节",
                                "再约一节"
                        );
                    } else {
                        contentStr = highlightText("您还有剩余体验次卡，还可再约一节", "再约一节");
                    }
                    mLayoutContinueAppoint.setTag(R2.id.tag_first, info);
                    mLayoutContinueAppoint.setTag(button);
                    mTvContinueAppoint.setText(contentStr);
                    break;
                case "againReservationByCs":
                    if (TextUtils.equals(classStatus, "s_absent")) {
                        contentStr = highlightText(
                                AppState.isBuyMode() ? "您缺席了定级课，次卡已不足，购买请联系客服" : "您缺席了一节免费的口语测评课，如想再次体验请联系客服",
                                "联系客服"
                        );
                    } else if (TextUtils.equals(classStatus, "t_absent")) {
                        contentStr = highlightText(
                                AppState.isBuyMode() ? "您的次卡已不足，购买请联系客服" : "老师缺席了免费的口语评测课，如想再次体验请联系客服",
                                "联系客服"
                        );
                    } else {
                        // For other statuses this button is skipped, so the continue-appoint slot
                        // stays as it was.
                        continue;
                    }
                    mLayoutContinueAppoint.setVisibility(View.VISIBLE);
                    mLayoutContinueAppoint.setTag(R2.id.tag_first, info);
                    mLayoutContinueAppoint.setTag(button);
                    mTvContinueAppoint.setText(contentStr);
                    break;
                case "pictureBook":
                case "preview":
                case "evaluate":
                case "enterClassRoom":
                case "startAttendClass":
                    // 进入教室、预习、评价
                    mBtnEnterClass.setVisibility(View.VISIBLE);
                    mBtnEnterClass.setTag(R2.id.tag_first, info);
                    mBtnEnterClass.setTag(button);
                    mBtnEnterClass.setText(button.buttonName);
                    break;
                case "work":
                    mBtnEnterClass.setVisibility(View.VISIBLE);
                    // Null ids become "", so the built link never contains the text "null".
                    button.homeWorkId = button.homeWorkId == null ? "" : button.homeWorkId;
                    button.packageUrl = button.packageUrl == null ? "" : button.packageUrl;
                    // The link is always non-empty, which satisfies the non-empty buttonUrl check
                    // of the "work" case in handleButtonAction.
                    button.buttonUrl = "talk51://activity/jump?homeWorkId=" + button.homeWorkId +
                            "&packageUrl=" + button.packageUrl;
                    // 查看作业
                    mBtnEnterClass.setTag(R2.id.tag_first, info);
                    mBtnEnterClass.setTag(button);
                    mBtnEnterClass.setText(button.buttonName);
                    break;
            }
        }
    }

    public void openCourse(ExpClassBean.Course1v1Info courseInfo) {
        // Any lesson type other than 6 opens the course detail page; type 6 goes straight into the
        // classroom.
        if (courseInfo.lessonType != 6) {
            // 普通体验课
            PageRouterUtil.openCourseDetail(getContext(), courseInfo.appointId, courseInfo.lessonType);
        } else {
            enterClass2(courseInfo);
        }
    }

    private void enterClass2(ExpClassBean.Course1v1Info item) {
        ClassInfoItem info = new ClassInfoItem();

        // The lesson type is converted with LessonType.LessonTypeMapper, while lessonType below
        // keeps the raw value.
        info.classTypeId = LessonType.LessonTypeMapper.mapLessonType(item.lessonType);
        info.teaPic = item.teaPic;
        info.appointId = item.appointId;
        info.courseId = item.courseId;
        // The room id reuses the appointment id.
        info.roomId = item.appointId;
        info.teaName = item.teaName;
        info.courseName = item.courseName;
        info.bbsIsVideo = item.bbsIsVideo;
        // 进教室基础数据，
        info.courseTimeStart = item.startTime;
        info.endTime = item.endTime;
        info.pdfUrl = item.courseUrl;
        info.lessonType = item.lessonType;
        info.teacherId = String.valueOf(item.teaId);

        PageRouterUtil.getClassService().enterClass(info, mContext);
    }

    /**
     * The timestamps are in milliseconds and are measured against serviceTime, not the device
     * clock. The absence check comes first and wins over any time-based state.
     */
    private void updateCourseStatus(ExpClassBean.Course1v1Info courseInfo) {

        long startTime = courseInfo.startTimestamp - courseInfo.serviceTime;
        long endTime = (courseInfo.endTimestamp - courseInfo.serviceTime) / 1000 / 6;
        long startMin = startTime / 1000 / 60;
        if ("t_absent".equals(courseInfo.absent) || "s_absent".equals(courseInfo.absent)) { // 缺勤
            mTvCourseStatus.setVisibility(View.VISIBLE);
            mTvCourseStatus.setText(courseInfo.absentText);
            mTvCourseStatus.setTextColor(0xFFFFFFFF);
            mTvCourseStatus.setBackgroundResource(R2.drawable.bg_rectangle_red_ff7171_5dp);
        } else if (startTime > 1L * 60 * 60 * 1000) { //大于1小时
            mTvCourseStatus.setText("");
            mTvCourseStatus.setVisibility(GONE);
            stopOnGoingAnim();
        } else if (startTime <= 1L * 60 * 60 * 1000 && startMin > 0) {
            mTvCourseStatus.setVisibility(View.VISIBLE);
            String rightTxt = String.format(Locale.CHINESE, "%d分钟后上课", startMin);
            mTvCourseStatus.setText(rightTxt);
            mTvCourseStatus.setTextColor(0xFFFFFFFF);
            mTvCourseStatus.setBackgroundResource(R2.drawable.bg_rectangle_red_ff7171_5dp);
            stopOnGoingAnim();
        } else if (startMin <= 0 && endTime > 0) {
            mTvCourseStatus.setVisibility(View.VISIBLE);
            mTvCourseStatus.setTextColor(0xFFFFFFFF);
            mTvCourseStatus.setBackgroundResource(R2.drawable.bg_rectangle_red_ff7171_5dp);
            mTvCourseStatus.setText("正在上课");
            startOnGoingAnim();
        } else {
            // In all remaining cases the badge shows the server's classStatusText, or is hidden if
            // that text is empty.
            if (TextUtils.isEmpty(courseInfo.classStatusText)) {
                mTvCourseStatus.setVisibility(View.GONE);
            } else {
                mTvCourseStatus.setTextColor(0xFFFF7171);
                mTvCourseStatus.setBackgroundResource(R2.drawable.bg_rectangle_red_ffe8e8_5dp);
                mTvCourseStatus.setText(courseInfo.classStatusText);
                mTvCourseStatus.setVisibility(View.VISIBLE);
            }
            stopOnGoingAnim();
        }

        // Both ends are formatted in GMT+8, giving text like "MM-dd (星期EEEEE) HH:mm - HH:mm".
        String left = DateUtils2.formatTimeGmt8(courseInfo.startTimestamp, "MM-dd (星期EEEEE) HH:mm");
        String right = DateUtils2.formatTimeGmt8(courseInfo.endTimestamp, "HH:mm");
        String format = left + " - " + right;
        mTvCourseDate.setText(format);
    }
}
