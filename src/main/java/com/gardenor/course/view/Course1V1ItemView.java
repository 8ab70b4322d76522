/*
 * Shows one scheduled lesson as a list row and turns taps on the row, the teacher avatar or the
 * action button into navigation. setItemData stores the bean in currentBean and fills every part
 * of the row: images, H5 tag, unit path, status text and name. It ends with updateButtonState,
 * which picks the button's label and visibility from the timestamps, the lesson type and several
 * flags, and stores an action code on the button's tag. onClick later reads both currentBean and
 * that tag, so nothing happens on a click until setItemData has run. All navigation goes through
 * PageRouterUtil, and click or page-view events are logged along the way.
 */
package com.gardenor.course.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.bean.PayCourseBean;
import com.gardenor.course.schedule.ui.CourseHistoryActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.classroom.AppState;

import app.res2.R2;

/**
 * <p>
 * 1V1课程item
 * </p>
 */

public class Course1V1ItemView extends BaseItemView implements ICourseItemInterface, View.OnClickListener {

    /**
     * These views are filled in by ButterKnife.bind in init; none of them can be used before init
     * has run.
     */
    @BindView(4249)
    TextView mTvCourseDate;
    @BindView(3662)
    WebImageView mIvCoursePic;
    @BindView(4263)
    TextView mTvCourseStatus;
    @BindView(3564)
    View mFlCourseCover;
    @BindView(4258)
    TextView mTvCourseName;
    @BindView(4270)
    TextView mTvClassUnit;
    @BindView(4268)
    TextView mTvClassType;
    @BindView(3700)
    WebImageView mIvTeaPic;
    @BindView(4360)
    TextView mTvTeaName;
    @BindView(3357)
    TextView mBtnEnterClass;
    @BindView(4296)
    TextView mTvH5Tag;
    /**
     * This is the bean from the last setItemData call. It stays null until then, which makes
     * onClick do nothing.
     */
    ScheduleCourListBean.ScheduleCourBean currentBean;

    /**
     * These action codes are stored on the button under R2.id.tag_secend. Only PREVIEW and
     * EVALUATE get their own branch in handleActionType; every other code falls through to
     * routeToLessonDetail.
     */
    private static final int ACTION_PREVIEW = 1; //预习
    private static final int ACTION_ENTER_CLASSROOM = 2; //进入教室
    private static final int ACTION_EVALUATE = 3; //评价
    private static final int ACTION_REVIEW = 4; //复习
    /**
     * ACTION_SPARE is stored for the preview buttons of lesson types 2, 5, 7 and 26. A tap on
     * those goes through routeToLessonDetail instead of opening the course detail directly.
     */
    private static final int ACTION_SPARE = 5;
    /**
     * ACTION_UPGRADE replaces whatever code updateButtonState chose earlier, whenever an upgrade
     * label is shown.
     */
    private static final int ACTION_UPGRADE = 6; //升级

    public Course1V1ItemView(Context context) {
        super(context);
    }

    public Course1V1ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Course1V1ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The layout must be inflated before ButterKnife.bind, so that the bound views exist to be
        // found.
        inflate(context, R2.layout.itemview_couse_1v1, this);
        ButterKnife.bind(this);
        // All three listeners share onClick, which tells them apart by view id. A tap on the row
        // itself reaches its last else branch.
        mIvTeaPic.setOnClickListener(this);
        setOnClickListener(this);
        mBtnEnterClass.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A row that has not been bound ignores every click, and logs nothing either.
        if (currentBean == null)
            return;

        // This click event is logged for every click, whichever view was tapped.
        DataCollect.onClickEvent(view.getContext(), "CK_PAYHOME_HISTORY_TIMATABLE");
        int lessonType = currentBean.lessonType;

        if (view.getId() == R2.id.btn_enter_class) {
            // Lesson types 26, 23 and 30 always open the big-course detail from the button,
            // whatever action code the tag holds. An upgrade label on these rows therefore leads
            // there too.
            if (lessonType == 26 || lessonType == 23 || lessonType == 30) {

                openBigCourseDetail2(currentBean);

            } else {
                // The tag is null whenever updateButtonState set no action. Null becomes 0, which
                // handleActionType sends to routeToLessonDetail.
                Integer type = (Integer) view.getTag(R2.id.tag_secend);
                handleActionType(type != null ? type : 0);
            }
        } else if (view.getId() == R2.id.iv_teacher_avatar) { // 教师头像点击
            // Only types 1, 23 and 30 treat the avatar specially; any other type handles an avatar
            // tap like a tap on the row.
            if (lessonType == 1 || lessonType == 23 || lessonType == 30) {
                // Type 23 outside buy mode and type 30 ignore avatar taps, so only type 1, and
                // type 23 in buy mode, go on to the teacher page.
                if ((lessonType == 23 && (!AppState.isBuyMode()) || lessonType == 30)) {
                    return;
                }

                // 老师下线时提示
                String teaStatus = currentBean.teaStatus;
                // An offline teacher only blocks the page when offline text is present: the text
                // is shown as a toast. An offline teacher with no text still opens the detail.
                if (TextUtils.equals("off", teaStatus)
                        && !TextUtils.isEmpty(currentBean.teaOfflineText)) {
                    PromptManager.showToast(currentBean.teaOfflineText);
                    return;
                }

                String teaID = currentBean.teaID;
                // Ids that are empty, or for which parseIntOr returns 0, open nothing.
                if (TextUtils.isEmpty(teaID) || ParseUtils.parseIntOr(teaID, 0) == 0) {
                    return;
                }

                String fromPage = "";
                // getTag() here is the row's own tag, not the button's. The PayCourseBean check
                // runs before the activity check, so a scheduled bean wins even inside
                // CourseHistoryActivity.
                if (getTag() instanceof PayCourseBean && ((PayCourseBean) getTag()).scheduleType == 1) { // 已预约
                    fromPage = "FIRST_PAGE_APPOINT";
                } else if (getContext() instanceof CourseHistoryActivity) { // 预约历史
                    fromPage = "LESSON_HISTORY";
                }
                // When no source page applies, the overload without a source page is used.
                if (TextUtils.isEmpty(fromPage)) {
                    PageRouterUtil.openTeacherDetail(teaID);
                } else {
                    PageRouterUtil.openTeacherDetail(teaID, 0, fromPage);
                }
            } else {
                routeToLessonDetail(currentBean);
            }
        } else {
            routeToLessonDetail(currentBean);
        }
    }

    private void handleActionType(int action) {
        // onClick has already returned when currentBean is null, so course is non-null in every
        // case here.
        ScheduleCourListBean.ScheduleCourBean course = currentBean;
        switch (action) {
            case ACTION_PREVIEW:
                openCourseDetailPage(course, false);
                break;
            case ACTION_EVALUATE: //评价
                MobclickAgent.onEvent(mContext, "Curriculum evaluation", "课程评价");
                Pair<String, String> appointIdPair = new Pair<>("appointment_id", course.appointId);
                // The state sent is "1" when commentEntry is exactly "y", and "2" otherwise, null
                // included.
                Pair<String, String> statePair = new Pair<>("state", TextUtils.equals("y", course.commentEntry) ? "1" : "2");
                DataCollect.onClickEvent(getContext(), "CK_S_EVALUATIONG_HISTORY", appointIdPair, statePair);
                // Only the evaluate path passes true, so the detail page knows it was opened for
                // rating.
                openCourseDetailPage(course, true);
                break;
            default:
                routeToLessonDetail(course);
                break;
        }
    }

    /**
     * 按课程类型跳转到对应的详情页
     */
    private void routeToLessonDetail(ScheduleCourListBean.ScheduleCourBean course) {
        // Lesson types with no case below, such as 4 or 9, open nothing.
        if (course == null)
            return;
        switch (course.lessonType) {
            case 1:
            case 3:
            case 10:
                openCourseDetailPage(course, false);
                break;
            case 2: // 小班课
                PageRouterUtil.getCourseService().openSmallCourseDetail(getContext(), course.appointId, course.lessonType, course.courseID, course.courState);
                break;
            case 5: // 特色课
                PageRouterUtil.getCourseService().openFeatureCourseDetail(getContext(), course.appointId, course.roomId);
                break;
            case 8: // 多人上课
                PageRouterUtil.getCourseService().openMultiCourseDetail(getContext(), course.appointId, course.lessonType);
                break;
            case 7:
                PageRouterUtil.getCourseService().openUrCourseDetail(mContext, course.appointId, course.lessonType, course.courseID, course.courState);
                break;
            case 6:// 公开课
                // A type 6 bean opens only when it really is an OpenClassBean; otherwise the tap
                // does nothing.
                if (course instanceof OpenClassBean) {
                    OpenClassBean openClassBean = ((OpenClassBean) course);
                    PageRouterUtil.getCourseService().startOpenClass(mContext, openClassBean.id);
                }
                break;
            case 11:
                openCourseDetailPage(course, false);
                break;
            case 23:
                openBigCourseDetail2(course);
                break;
            case 30:
                openBigCourseDetail2(course);
                break;
            case 26:
                openBigCourseDetail2(course);
                break;
            case 29:
                openCourseDetailPage(course, false);
                break;
            default:
                break;
        }
    }

    /**
     * 计算按钮状态
     */
    private void updateButtonState(ScheduleCourListBean.ScheduleCourBean course) {
        // The button is reset first so that a previous bean's label or action never carries over.
        // Any branch below that sets nothing leaves the button hidden and untagged.
        mBtnEnterClass.setVisibility(View.GONE);
        mBtnEnterClass.setText("");
        mBtnEnterClass.setTag(R2.id.tag_secend, null);
        // diff is the time in milliseconds until the start. Integer division truncates total
        // toward zero: 90 s ahead gives 1, 30 s ahead gives 0, and 2 min past the start gives -2.
        long diff = course.startTimestamp - course.serviceTime;
        long total = diff / 1000L / 60L;//总共剩余的分钟数
        long endDiff = course.endTimestamp - course.serviceTime;
        // For an ended lesson, only types 1, 3, 10 and 26 can show a button, through
        // updateEndedButton. The cover is hidden and the animation stopped for every type.
        if (course.isEnd == 1) {
            switch (course.lessonType) {
                case 1:
                    updateEndedButton(course);
                    break;
                case 2:
                    mBtnEnterClass.setVisibility(View.GONE);
                    break;
                case 3:
                    updateEndedButton(course);
                    break;
                case 5:
                case 7:
                case 6:
                case 8:
                    mBtnEnterClass.setVisibility(View.GONE);
                    break;
                case 10:
                    updateEndedButton(course);
                    break;
                case 11:
                    mBtnEnterClass.setVisibility(View.GONE);
                    break;
                case 23:
                    mBtnEnterClass.setVisibility(View.GONE);
                    break;
                case 26:
                    updateEndedButton(course);
                    break;
                case 29:
                    mBtnEnterClass.setVisibility(View.GONE);
                    break;
                case 30:
                    mBtnEnterClass.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            mFlCourseCover.setVisibility(View.GONE);
            stopOnGoingAnim();
        } else { // 课程未结束

            mFlCourseCover.setVisibility(View.VISIBLE);
            // This needs at most 3,600,000 ms until the start and at least one whole minute left.
            // For example, 45 minutes ahead gives diff 2,700,000 and total 45.
            if (diff <= 3600000L && total > 0) {//一小时内有课
                updateAppEnterButton(course);
                stopOnGoingAnim();
            } else if (total <= 0) { //正在上课

                updateAppEnterButton(course);
                if (!"t_absent".equals(course.absent) && !"s_absent".equals(course.absent))
                    startOnGoingAnim();

            } else if (endDiff <= 0 && Math.abs(endDiff) < 1800000L) { // 下课后半小时以内
                if (course.lessonType == 11) {
                    updateAppEnterButton(course);
                    if (!"t_absent".equals(course.absent) && !"s_absent".equals(course.absent))
                        startOnGoingAnim();
                }
            } else {
                // Reached when the start is more than an hour away. The button offers preview, or
                // room entry for type 6; types 8, 11 and 29 stay hidden.
                stopOnGoingAnim();
                switch (course.lessonType) {
                    case 1:
                        mBtnEnterClass.setVisibility(View.VISIBLE);
                        mBtnEnterClass.setText("马上预习");
                        mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_PREVIEW);
                        break;
                    case 2:
                        mBtnEnterClass.setVisibility(View.VISIBLE);
                        mBtnEnterClass.setText("马上预习");
                        mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_SPARE);
                        break;
                    case 3:
                        mBtnEnterClass.setVisibility(View.VISIBLE);
                        mBtnEnterClass.setText("马上预习");
                        mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_PREVIEW);
                        break;
                    case 5:
                        mBtnEnterClass.setVisibility(View.VISIBLE);
                        mBtnEnterClass.setText("马上预习");
                        mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_SPARE);
                        break;
                    case 6:
                        mBtnEnterClass.setVisibility(View.VISIBLE);
                        mBtnEnterClass.setText("进入教室");
                        mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_ENTER_CLASSROOM);
                        break;
                    case 7:
                        mBtnEnterClass.setVisibility(View.VISIBLE);
                        mBtnEnterClass.setText("马上预习");
                        mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_SPARE);
                        break;
                    case 8:
                        mBtnEnterClass.setVisibility(View.GONE);
                        break;
                    case 10:
                        mBtnEnterClass.setVisibility(View.VISIBLE);
                        mBtnEnterClass.setText("马上预习");
                        mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_PREVIEW);
                        break;
                    case 11:
                        mBtnEnterClass.setVisibility(View.GONE);
                        break;
                    case 23:
                        mBtnEnterClass.setVisibility(View.VISIBLE);
                        mBtnEnterClass.setText("马上预习");
                        mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_PREVIEW);
                        break;
                    case 26:
                        // Subclass "3204" never shows the button. Otherwise only an isPreview of
                        // exactly "0" hides it, so a null value still shows the preview.
                        if (TextUtils.equals(course.subClassType, "3204")) {
                            mBtnEnterClass.setVisibility(View.GONE);
                        } else {
                            // 存在预习资料才展示预习按钮
                            if (!TextUtils.equals(course.isPreview, "0")) {
                                mBtnEnterClass.setVisibility(View.VISIBLE);
                                mBtnEnterClass.setText("马上预习");
                                mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_SPARE);
                            } else {
                                mBtnEnterClass.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 29:
                        mBtnEnterClass.setVisibility(View.GONE);
                        break;
                    case 30:
                        mBtnEnterClass.setVisibility(View.VISIBLE);
                        mBtnEnterClass.setText("马上预习");
                        mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_PREVIEW);
                        break;
                    default:
                        break;
                }
            }
        }
        // 升级包优先级比较高
        if (course.blitz == 0 && !TextUtils.isEmpty(course.upgradeInfo)) {
            mBtnEnterClass.setVisibility(View.VISIBLE);
            mBtnEnterClass.setText(course.upgradeInfo);
            mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_UPGRADE);
        }
    }

    private void updateEndedButton(ScheduleCourListBean.ScheduleCourBean course) {
        // The checks run in this order. Type 26 with subclass "3204" is hidden. A free type 1
        // lesson with no absence text, still under lessonEndTimeSplit ms past its end, offers room
        // entry; for example, 10 minutes after the end means 600000 has to be below the split.
        // After that comes evaluation, then review when exercises exist and there was no absence,
        // and otherwise the button is hidden.
        if (course.lessonType == 26 && TextUtils.equals(course.subClassType, "3204")) {
            mBtnEnterClass.setVisibility(GONE);
        } else if (course.lessonType == 1 && TextUtils.equals("free", course.usePoint)
                && TextUtils.isEmpty(course.absentText) && course.serviceTime - course.endTimestamp < course.lessonEndTimeSplit) {
            mBtnEnterClass.setVisibility(View.VISIBLE);
            mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_ENTER_CLASSROOM);
            mBtnEnterClass.setText("进入教室");
        } else {
            boolean isCanReview = TextUtils.equals("1", course.isHaveExercise);
            boolean isCommentEntry = TextUtils.equals("y", course.commentEntry);
            if (isCommentEntry) {
                mBtnEnterClass.setVisibility(View.VISIBLE);
                mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_EVALUATE);
                mBtnEnterClass.setText("去评价吧");
            } else {
                if (isCanReview && TextUtils.isEmpty(course.absentText)) { // 有复习资料&& 不旷课
                    // 存在复习资料则显示复习按钮
                    mBtnEnterClass.setVisibility(View.VISIBLE);
                    mBtnEnterClass.setText("课后复习");
                    mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_REVIEW);
                } else {
                    mBtnEnterClass.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 更新一键进教室按钮状态
     */
    private void updateAppEnterButton(ScheduleCourListBean.ScheduleCourBean course) {
        // Only the exact string "1" enables room entry. Otherwise the button stays hidden, with
        // the tag left null by the reset.
        if (TextUtils.equals(course.canUserAppInClass, "1")) {//是否支持一键进室
            mBtnEnterClass.setVisibility(View.VISIBLE);
            mBtnEnterClass.setText("进入教室");
            mBtnEnterClass.setTag(R2.id.tag_secend, ACTION_ENTER_CLASSROOM);
        } else {
            mBtnEnterClass.setVisibility(View.GONE);
        }
    }

    /**
     * 打开大课详情页
     */
    private void openBigCourseDetail2(ScheduleCourListBean.ScheduleCourBean bean) {
        if (bean == null) {
            return;
        }

        // When ClickGuard reports a fast repeat tap, nothing opens; the other detail routes here
        // have no such guard.
        if (!ClickGuard.isFastClick()) {
            PageRouterUtil.getCourseService().openBigCourseDetail(getContext(), bean.appointId, bean.lessonType, bean.isVC, bean.courState);
        }
    }

    /**
     * 打开课程详情页
     */
    private void openCourseDetailPage(ScheduleCourListBean.ScheduleCourBean course, boolean evaluate) {
        if (course == null)
            return;
        // Navigation happens first, and the page-view event with the appointment id is sent
        // afterwards.
        PageRouterUtil.openCourseDetail(getContext(), course.appointId, course.lessonType, course.isVC, evaluate);

        //上报课程详情埋点
        Map<String, String> map = new HashMap<>(2);
        map.put("appointid", course.appointId);
        // "from" is only added for an Activity context: a class name containing "Home" gives
        // FIRSTPAGE, any other gives HISTORY. Other contexts send only the appointment id.
        if (getContext() instanceof Activity) {
            String localClassName = ((Activity) getContext()).getLocalClassName();
            if (localClassName.contains("Home")) { //首页预约
                map.put("from", "FIRSTPAGE");
            } else {//预约历史;//上课历史
                map.put("from", "HISTORY");
            }
        }
        DataCollect.onPvEvent(mContext, "PG_CLASS_DETAIL", map);
    }

    /**
     * 设置课程状态
     */
    private void setClassStatusView(ScheduleCourListBean.ScheduleCourBean course) {
        // The colour is reset on every bind. An absence outranks the ended state, so an absent
        // lesson shows its absence text even after it has ended.
        mTvCourseStatus.setTextColor(Color.WHITE);
        if ("t_absent".equals(course.absent) || "s_absent".equals(course.absent)) {
            mTvCourseStatus.setVisibility(View.VISIBLE);

            mTvCourseStatus.setText(course.absentText);
        } else if (course.isEnd == 1) { //上课结束状态
            mTvCourseStatus.setText("");
            mTvCourseStatus.setVisibility(View.GONE);
        } else {
            long start = course.startTimestamp;
            long diff = start - course.serviceTime;
            long total = diff / 1000 / 60;//总共剩余的分钟数
            // These are the same thresholds updateButtonState uses, so the status text and the
            // button agree. For example, 45 minutes ahead shows "45分钟后上课".
            if (diff <= 3600000L && total > 0) {//一小时内有课
                mTvCourseStatus.setVisibility(View.VISIBLE);
                mTvCourseStatus.setText(String.format(Locale.CHINA, "%d分钟后上课", total));
            } else if (total <= 0) { //正在上课
                mTvCourseStatus.setVisibility(View.VISIBLE);
                mTvCourseStatus.setText("正在上课");
            } else {
                mTvCourseStatus.setText("");
                mTvCourseStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean bean) {
        // The bean is stored before any view is filled, so clicks act on the newest bean.
        currentBean = bean;
        mIvCoursePic.loadImage(bean.courseCover, R2.drawable.course1v1_img_load_fail);

        // An empty avatar URL uses the local default image directly instead of a network load.
        if (TextUtils.isEmpty(bean.teaPic)) { //老师头像
            mIvTeaPic.setImageResource(R2.drawable.tea);
        } else {
            mIvTeaPic.loadImage(bean.teaPic, R2.drawable.tea);
        }
        mTvTeaName.setText(bean.teaName);

        // 时间
        mTvCourseDate.setText(bean.courseDateTime);

        // Type 29 takes its tag from materialH5Tag. Every other type shows h5Tag only when
        // supportH5 is 1.
        if (29 == bean.lessonType) {
            if (!TextUtils.isEmpty(bean.materialH5Tag)) {
                mTvH5Tag.setVisibility(VISIBLE);
                mTvH5Tag.setText(bean.materialH5Tag);
            } else {
                mTvH5Tag.setVisibility(GONE);
            }
        } else if (bean.supportH5 == 1) {
            // H5标签
            mTvH5Tag.setVisibility(VISIBLE);
            mTvH5Tag.setText(bean.h5Tag);
        } else {
            mTvH5Tag.setVisibility(GONE);
        }

        // The status, name and button steps below each read only the bean, so their order does not
        // change the result.
        setCourseUnit(bean);   // 课程单元

        setClassStatusView(bean);

        bindCourseName(bean);

        updateButtonState(bean);
    }

    private void setCourseUnit(ScheduleCourListBean.ScheduleCourBean bean) {
        // Chinese-kid courses and type 11 show an empty unit line.
        if (bean.isChineseKid() || bean.lessonType == 11) {
            mTvClassUnit.setText("");
            return;
        }

        // A top "A" and unit "B" give "A>B". When only one is present no ">" is added, and when
        // both are empty the text is blank.
        StringBuilder url = new StringBuilder();
        if (!TextUtils.isEmpty(bean.courseNameTop)) {
            url.append(bean.courseNameTop);
        }
        if (!TextUtils.isEmpty(bean.courseNameTop) && !TextUtils.isEmpty(bean.courseNameUnit)) {
            url.append(">");
        }
        if (!TextUtils.isEmpty(bean.courseNameUnit)) {
            url.append(bean.courseNameUnit);
        }
        mTvClassUnit.setText(url);
    }

    private void bindCourseName(ScheduleCourListBean.ScheduleCourBean bean) {
        switch (bean.lessonType) {
            case 6: // 公开课
                // Type 6 beans are expected to be OpenClassBean here, since the title comes from
                // that subclass.
                String title = ((OpenClassBean) bean).title;
                mTvCourseName.setText(title);
                break;
            case 11:
                mTvCourseName.setText(bean.courseName);
                break;
            case 7:
                mTvCourseName.setText(bean.courseName);
                break;
            case 5: // 特色课
                mTvCourseName.setText(bean.courseName);
                break;
            case 2: // 小班课
                mTvCourseName.setText(bean.courseName);
                break;
            default:
                // Types 2, 5, 7 and 11 show courseName; all other types, including 6's
                // fallback-free path above, use the lesson-level name.
                mTvCourseName.setText(bean.courseNameLesson); // 课程课别
                break;
        }
        // The lesson-type text is set for every type, after the switch.
        mTvClassType.setText(bean.lessonTypeText);//课程类型
    }
}
