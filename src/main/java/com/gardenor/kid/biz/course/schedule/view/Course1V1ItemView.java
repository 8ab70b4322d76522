/*
 * Shows one schedule course as a list row and routes taps on it to the screen that fits the
 * course's lessonType. setItemData stores the bean, then fills the image, teacher, date, unit,
 * status, name and action button views, all bound after the row layout is inflated in init. The
 * status label and action button both compare startTimestamp and endTimestamp against the bean's
 * serviceTime instead of the device clock. The button records its chosen action as an Integer tag
 * under tag_secend, and onClick reads that tag back so handleEnterClick can open the course PDF,
 * the teacher evaluation screen, or the lessonType route in openCourseByType.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.common.utils.NumberUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.OpenClassBean;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.biz.course.schedule.ui.RunningAppointListFragment;
import com.gardenor.kid.biz.coursedetail.CourManaYsActivity;
import com.gardenor.kid.biz.coursedetail.SmallClasCourseManager;
import com.gardenor.kid.biz.coursedetail.SpecialClassCourManagerActivity;
import com.gardenor.kid.biz.coursedetail.TestCourseManager;
import com.gardenor.kid.biz.teacher.detail.TeacherDetailActivity;
import com.gardenor.kid.biz.teacher.evaluate.EvaluateTeacherNewActivity;
import com.gardenor.kid.itemview.ItemDataBindable;
import com.umeng.analytics.MobclickAgent;

public class Course1V1ItemView extends BaseItemView implements View.OnClickListener, ItemDataBindable {

    /**
     * These constants serve two roles: they are compared with lessonType codes, and they are
     * stored as action codes in the button's tag_secend tag.
     */
    private static final int CONST_SIX = 6;
    private static final int CONST_ONE = 1;
    private static final int CONST_TWO = 2;
    private static final int CONST_THREE = 3;
    private static final int CONST_FOUR = 4;
    private static final int CONST_FIVE = 5;
    /**
     * Set by setItemData; onClick ignores every tap until it has been set.
     */
    ScheduleCourListBean.ScheduleCourBean courseBean;
    @BindView(R.id.tv_course_date)
    TextView mTvCourseDate;
    @BindView(R.id.iv_course_pic)
    TalkImageView mIvCoursePic;
    @BindView(R.id.tv_course_status)
    TextView mTvCourseStatus;
    @BindView(R.id.fl_course_cover)
    View mFlCourseCover;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_unit)
    TextView mTvClassUnit;
    @BindView(R.id.tv_course_type)
    TextView mTvClassType;
    @BindView(R.id.iv_teacher_avatar)
    TalkImageView mIvTeaPic;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.btn_enter_class)
    TextView mBtnEnterClass;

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
        // Inflation must come before ButterKnife.bind, which looks up the row's views inside this
        // view, and both must come before the listeners are attached to those bound fields.
        inflate(context, R.layout.itemview_couse_1v1, this);
        ButterKnife.bind(this);
        mIvTeaPic.setOnClickListener(this);
        // The whole row is also clickable; any click whose id is neither the avatar nor the button
        // falls to the default case in onClick.
        setOnClickListener(this);
        mBtnEnterClass.setOnClickListener(this);
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean courseBean) {
        this.courseBean = courseBean;
        mIvCoursePic.setImageUri(courseBean.courseCover, R.drawable.course1v1_img_load_fail);
        // An empty teacher picture URL shows the default drawable without starting a load.
        if (TextUtils.isEmpty(courseBean.teaPic)) {
            mIvTeaPic.setImageResource(R.drawable.tea);
        } else {
            mIvTeaPic.setImageUri(courseBean.teaPic, R.drawable.tea);
        }
        mTvTeaName.setText(courseBean.teaName);
        mTvCourseDate.setText(courseBean.courseDateTime);
        setCourseUnit(courseBean);

        setClassStatusView(courseBean);

        setCourseNameAndType(courseBean);

        setEnterButtonState(courseBean);
    }

    private void setCourseUnit(ScheduleCourListBean.ScheduleCourBean courseBean) {
        // Chinese kid courses and lessonType 11 show an empty unit; for the others, a top name "A"
        // and a unit name "B" become "A>B", and if only one is present it is shown alone.
        if (courseBean.isChineseKid() || courseBean.lessonType == 11) {
            mTvClassUnit.setText("");
        } else {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(courseBean.courseNameTop)) {
                sb.append(courseBean.courseNameTop);
            }
            if (!TextUtils.isEmpty(courseBean.courseNameTop) && !TextUtils.isEmpty(courseBean.courseNameUnit)) {
                sb.append(">");
            }
            if (!TextUtils.isEmpty(courseBean.courseNameUnit)) {
                sb.append(courseBean.courseNameUnit);
            }
            mTvClassUnit.setText(sb);
        }
    }

    private void setClassStatusView(ScheduleCourListBean.ScheduleCourBean courseBean) {
        //课程状态：是否结束
        Drawable drawable = mTvCourseStatus.getBackground();
        if (courseBean.isEnd == 1) {
            mTvCourseStatus.setTextColor(0xffff7171);
            // An alpha of 41 out of 255 strongly fades the label background for ended courses; the
            // other branch restores it to fully opaque.
            drawable.setAlpha(41);
            if (!TextUtils.isEmpty(courseBean.absentText)) {
                mTvCourseStatus.setVisibility(View.VISIBLE);
                mTvCourseStatus.setText(courseBean.absentText);
            } else {
                mTvCourseStatus.setText("");
                mTvCourseStatus.setVisibility(View.GONE);
            }
        } else {
            mTvCourseStatus.setTextColor(Color.WHITE);
            drawable.setAlpha(255);
            // Times are compared with the server time in milliseconds; for example a start
            // 1,800,000 ms ahead gives 30 minutes and the text "30分钟后上课", 30 seconds ahead rounds
            // down to 0 and shows "正在上课", and 90 minutes ahead hides the label.
            long diffTimestamp = courseBean.startTimestamp - courseBean.serviceTime;
            long restMins = diffTimestamp / 1000 / 60;
            if (diffTimestamp <= 3600000L && restMins > 0) {
                mTvCourseStatus.setVisibility(View.VISIBLE);
                mTvCourseStatus.setText(restMins + "分钟后上课");
            } else if (restMins <= 0) {
                mTvCourseStatus.setVisibility(View.VISIBLE);
                mTvCourseStatus.setText("正在上课");
            } else {
                mTvCourseStatus.setText("");
                mTvCourseStatus.setVisibility(View.GONE);
            }
        }
    }

    private void setEnterButtonState(ScheduleCourListBean.ScheduleCourBean courseBean) {
        // The button is cleared first because the branches below only set it in some cases; any
        // path that sets nothing leaves it hidden with no tag.
        mBtnEnterClass.setVisibility(GONE);
        mBtnEnterClass.setText("");
        mBtnEnterClass.setTag(R.id.tag_secend, null);
        long diffTimestamp = courseBean.startTimestamp - courseBean.serviceTime;//开始时间和接口时间的差值
        long restMins = diffTimestamp / 1000 / 60;//开始时间的分钟差值
        long endDiffVal = courseBean.endTimestamp - courseBean.serviceTime;//结束时间和接口时间的差值
        // Ended 1v1, trial and type 10 lessons may offer evaluation or homework; the other listed
        // types, and any unknown type, show no button.
        if (courseBean.isEnd == 1) {//上课结束，显示练习或评论
            switch (courseBean.lessonType) {
                case CONST_ONE://1对1
                case CONST_THREE://体验
                case 10:
                    setExerciseOrCommentButton(courseBean);
                    break;
                case CONST_TWO:
                case CONST_FIVE:
                case CONST_SIX:
                case 7:
                case 8:
                case 11:
                    mBtnEnterClass.setVisibility(GONE);
                    break;
                default:
                    break;
            }
            // An ended course never shows the cover, and its animation is stopped in case the row
            // previously showed a running class.
            mFlCourseCover.setVisibility(GONE);
            stopCoverAnimation();
        } else {//上课未结束
            mFlCourseCover.setVisibility(VISIBLE);
            // Same thresholds as the status label: within the hour before start the enter button
            // may show without animation, and from the start on it shows with the running
            // animation.
            if (diffTimestamp <= 3600000L && restMins > 0) {//一个小时之内还没开始
                setEnterButtonForOpen(courseBean);
                stopCoverAnimation();
            } else if (restMins <= 0) {//已经开始上课
                setEnterButtonForOpen(courseBean);
                startCoverAnimation();
            } else if (endDiffVal <= 0 && Math.abs(endDiffVal) < 30 * 60 * 1000) {
                //如果是到大班课可以看视频的时间，显示入教室按钮
                if (courseBean.lessonType == 11) {
                    setEnterButtonForOpen(courseBean);
                    startCoverAnimation();
                }
            } else {//未开始课程、上课未开始
                // More than an hour before start the button offers preview with action code 1 for
                // one-to-one style types and 5 for the class types listed next, while public
                // classes get action code 2.
                stopCoverAnimation();
                switch (courseBean.lessonType) {
                    case CONST_ONE://1对1
                    case CONST_THREE:
                    case 10:
                        mBtnEnterClass.setVisibility(VISIBLE);
                        mBtnEnterClass.setText("马上预习");
                        mBtnEnterClass.setTag(R.id.tag_secend, CONST_ONE);
                        break;
                    case CONST_FIVE:
                    case 7:
                    case CONST_TWO://小班课
                        mBtnEnterClass.setVisibility(VISIBLE);
                        mBtnEnterClass.setText("马上预习");
                        mBtnEnterClass.setTag(R.id.tag_secend, CONST_FIVE);
                        break;
                    case CONST_SIX://公开课不返回时间，用userCanAppInClass参数控制显示
                        mBtnEnterClass.setVisibility(VISIBLE);
                        mBtnEnterClass.setText("进入教室");
                        mBtnEnterClass.setTag(R.id.tag_secend, 2);
                        break;
                    case 8:
                    case 11:
                        mBtnEnterClass.setVisibility(GONE);
                        break;
                    default:
                        break;
                }
            }
        }
        // Checked after all other branches, so an upgrade message on a non-blitz course replaces
        // whatever button was chosen above, with action code 6.
        if (courseBean.blitz == 0 && !TextUtils.isEmpty(courseBean.upgradeInfo)) {
            mBtnEnterClass.setVisibility(VISIBLE);
            mBtnEnterClass.setText(courseBean.upgradeInfo);
            mBtnEnterClass.setTag(R.id.tag_secend, CONST_SIX);
        }
    }

    private void setEnterButtonForOpen(ScheduleCourListBean.ScheduleCourBean courseBean) {
        // Only the exact string "1" allows entering; any other value, including null, hides the
        // button.
        if (TextUtils.equals(courseBean.canUserAppInClass, "1")) {
            mBtnEnterClass.setVisibility(VISIBLE);
            mBtnEnterClass.setText("进入教室");
            mBtnEnterClass.setTag(R.id.tag_secend, CONST_TWO);
        } else {
            mBtnEnterClass.setVisibility(GONE);
        }
    }

    /**
     * Types 1, 3, 8, 10 and unknown types show courseNameLesson, types 2, 5, 7 and 11 show
     * courseName, and type 6 expects the bean to be an OpenClassBean and shows its title.
     */
    private void setCourseNameAndType(ScheduleCourListBean.ScheduleCourBean courseBean) {
        switch (courseBean.lessonType) {
            case CONST_ONE://1对1
                mTvCourseName.setText(courseBean.courseNameLesson);
                break;
            case CONST_THREE://体验
                mTvCourseName.setText(courseBean.courseNameLesson);
                break;
            case CONST_TWO:
            case 7:
                mTvCourseName.setText(courseBean.courseName);
                break;
            case CONST_FIVE:
                mTvCourseName.setText(courseBean.courseName);
                break;
            case CONST_SIX://公开课
                mTvCourseName.setText(((OpenClassBean) courseBean).title);
                break;
            case 8:
                mTvCourseName.setText(courseBean.courseNameLesson);
                break;
            case 10:
                mTvCourseName.setText(courseBean.courseNameLesson);
                break;
            case 11:
                mTvCourseName.setText(courseBean.courseName);
                break;
            default:
                mTvCourseName.setText(courseBean.courseNameLesson);
                break;
        }
        // The type label is taken from lessonTypeText for every type.
        mTvClassType.setText(courseBean.lessonTypeText);
    }

    /**
     * An open evaluation entry, commentEntry equal to "y", takes priority; homework is offered
     * only when isHaveExercise is "1" and there is no absence text, otherwise the button is
     * hidden.
     */
    private void setExerciseOrCommentButton(ScheduleCourListBean.ScheduleCourBean courseBean) {
        boolean haveExercise = TextUtils.equals("1", courseBean.isHaveExercise);
        if (TextUtils.equals("y", courseBean.commentEntry)) {
            mBtnEnterClass.setVisibility(VISIBLE);
            mBtnEnterClass.setTag(R.id.tag_secend, CONST_THREE);
            mBtnEnterClass.setText("去评价吧");
        } else if (haveExercise && TextUtils.isEmpty(courseBean.absentText)) {
            mBtnEnterClass.setVisibility(VISIBLE);
            mBtnEnterClass.setText("课后作业");
            mBtnEnterClass.setTag(R.id.tag_secend, CONST_FOUR);
        } else {
            mBtnEnterClass.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (courseBean == null) {
            return;
        }
        // The avatar opens the teacher page only for one-to-one lessons, the button runs the
        // action stored in its tag, and every other tap opens the course by type.
        switch (v.getId()) {
            case R.id.iv_teacher_avatar:
                if (courseBean.lessonType == 1) {//一对一
                    if (courseBean.lessonType == 10) {
                        openCourseByType(courseBean);
                        return;
                    }
                    String teaId = courseBean.teaID;
                    // Empty teacher ids and ids that NumberUtils.parseInt reads as 0 do nothing.
                    if (TextUtils.isEmpty(teaId) || NumberUtils.parseInt(teaId, 0) == 0) {
                        return;
                    }
                    Intent intent = new Intent(context, TeacherDetailActivity.class);
                    intent.putExtra("coll_tea_id", teaId);
                    context.startActivity(intent);
                } else {
                    openCourseByType(courseBean);
                }
                break;
            case R.id.btn_enter_class:
                // A button without a tag yields 0, which handleEnterClick treats like every other
                // unlisted code and opens the course by type.
                Integer integer = (Integer) v.getTag(R.id.tag_secend);
                handleEnterClick(integer != null ? integer : 0);
                break;
            default:
                openCourseByType(courseBean);
                break;
        }
    }

    private void handleEnterClick(int typeTag) {
        ScheduleCourListBean.ScheduleCourBean courseCustomBean = this.courseBean;
        // Code 1 opens the course PDF and code 3 opens the teacher evaluation; codes 2, 4, 5 and 6
        // all go through openCourseByType.
        if (typeTag == CONST_ONE) {//看pdf
            openCoursePdf(courseCustomBean);
        } else if (typeTag == CONST_THREE) {//评论
            // Logs an analytics event before the evaluation screen opens.
            MobclickAgent.onEvent(context, "Curriculum evaluation", "课程评价");
            EvaluateTeacherNewActivity.openEvaluateTeacherNew(context, courseCustomBean.teaID,
                    courseCustomBean.appointId, courseCustomBean.courseID, 100);
        } else {//入教室
            openCourseByType(courseCustomBean);
        }
    }

    private void openCourseByType(ScheduleCourListBean.ScheduleCourBean courseCustomBean) {
        if (courseCustomBean == null) {
            return;
        }
        // Routes by lessonType: 1, 3, 10 and 11 open the course PDF screens, 2 and 7 the small
        // class manager, 5 the special class manager, 6 the public class entry and 8 the course
        // detail screen; other values do nothing.
        switch (courseCustomBean.lessonType) {
            case CONST_ONE://1对1
            case CONST_THREE:
            case 10:
            case 11:
                openCoursePdf(courseCustomBean);
                break;
            case CONST_TWO:
            case 7:
                Intent intent = new Intent(context, SmallClasCourseManager.class);
                intent.putExtra("key_appoint_id", courseCustomBean.appointId);
                intent.putExtra("key_lesson_type", courseCustomBean.lessonType);
                intent.putExtra("courseID", courseCustomBean.courseID);
                // The small class manager receives the appointment, the lesson type, the course id
                // and the course state.
                intent.putExtra("key_course_tag", courseCustomBean.courState);
                context.startActivity(intent);
                break;
            case CONST_FIVE:
                Intent i = new Intent(context, SpecialClassCourManagerActivity.class);
                i.putExtra("key_appoint_id", courseCustomBean.appointId);
                i.putExtra("roomId", courseCustomBean.roomId);
                context.startActivity(i);
                break;
            case CONST_SIX://公开课
                if (courseCustomBean instanceof OpenClassBean) {
                    OpenClassBean openClass = (OpenClassBean) courseCustomBean;
                    // Public classes are entered only when the bean really is an OpenClassBean,
                    // and the view's context must then be an Activity for the cast to succeed.
                    RunningAppointListFragment.enterOpenClass((Activity) context, openClass);
                }
                break;
            case 8:
                Intent intentThree = new Intent(context, CourManaYsActivity.class);
                // The whole course bean goes under the course_pdf_url key, the same key
                // openCoursePdf uses.
                intentThree.putExtra("course_pdf_url", courseCustomBean);
                getContext().startActivity(intentThree);
                break;
            default:
                break;
        }
    }

    private void openCoursePdf(ScheduleCourListBean.ScheduleCourBean courseCustomBean) {
        if (courseCustomBean == null) {
            return;
        }
        // 未结束的课程进入课程管理页，已结束的进入课程详情页
        Intent intent;
        // isEnd 0 opens the course manager; any other value, not just 1, opens the course detail
        // screen.
        if (courseCustomBean.isEnd == 0) {
            intent = new Intent(context, TestCourseManager.class);
        } else {
            intent = new Intent(context, CourManaYsActivity.class);
        }
        intent.putExtra("course_pdf_url", courseCustomBean);
        context.startActivity(intent);
    }
}
