/*
 * Hosts one course-detail fragment chosen by lesson type and forwards page analytics, activity
 * results and back presses to it. initParam reads the lesson type. loadData maps that type to a
 * fragment and installs it with the intent's extras as arguments. mCurrentFrag keeps that fragment
 * for later forwarding.
 */
package com.gardenor.kid.biz.coursedetail.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.event.CourseEvent;
import com.gardenor.hybird.constant.BackPressListener;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.frag.BigCourseDetailFragment;
import com.gardenor.kid.biz.coursedetail.frag.CNPreClassDetailFragment;
import com.gardenor.kid.biz.coursedetail.frag.Course1v1DetailFragment;
import com.gardenor.kid.biz.coursedetail.frag.FeaturedClassFragment;
import com.gardenor.kid.biz.coursedetail.frag.MultiCourseDetailFragment;
import com.gardenor.kid.biz.coursedetail.frag.SmallCourseFragment;
import com.gardenor.kid.biz.coursedetail.frag.UrCourseDetailFragment;
import com.gardenor.kid.core.MainApplication;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程详情
 */
public class CourseDetailActivity extends BaseActivity {


    /**
     * Defaults to 0 when initParam returns early, which matches no branch in loadData.
     */
    private int mLessonType;

    private BaseFragment mCurrentFrag;


    @Override
    public void initView(View contentView) {
        ButterKnife.bind(this);
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // With a null bundle neither the title nor the lesson type is set; loadData then finds
        // type 0 and shows the unsupported-type message.
        if (savedInstanceState == null) {
            return;
        }

        initTitle(R.drawable.ic_back_black, "课程详情", 0);

        // A bundle without the key yields 1, which loadData maps to Course1v1DetailFragment.
        mLessonType = savedInstanceState.getInt("key_lesson_type", 1);
    }

    /**
     * Replacing in the container removes any earlier fragment there, and the tag is the fragment's
     * simple class name. mCurrentFrag is set before the commit, so it already points at the new
     * fragment once this returns.
     */
    private void putFragment(BaseFragment frag, Bundle bundle) {
        mCurrentFrag = frag;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        frag.setArguments(bundle);
        ft.replace(R.id.fl_course_detail_container, frag, frag.getClass().getSimpleName());
        ft.commit();
    }

    @Override
    public void onClickLeft() {
        super.onClickLeft();
        MobclickAgent.onEvent(MainApplication.inst(), "backButton");
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_Course_Management");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void loadData() {
        int lessonType = mLessonType;
        Bundle bundle = getIntent().getExtras();
        // Example: lesson type 7 installs UrCourseDetailFragment, while 1, 10 and 11 share the 1v1
        // fragment. Any other value, such as 3, shows the empty state and leaves mCurrentFrag
        // null.
        if (lessonType == 1 || lessonType == 10 || lessonType == 11) {
            putFragment(new Course1v1DetailFragment(), bundle);
        } else if (lessonType == 7) {
            putFragment(new UrCourseDetailFragment(), bundle);
        } else if (lessonType == 8) {
            putFragment(new MultiCourseDetailFragment(), bundle);
        } else if (lessonType == 26) {
            putFragment(new BigCourseDetailFragment(), bundle);
        } else if (lessonType == 5) {
            putFragment(new FeaturedClassFragment(), bundle);
        } else if (lessonType == 2) {
            putFragment(new SmallCourseFragment(), bundle);
        } else if (lessonType == 29) {
            putFragment(new CNPreClassDetailFragment(), bundle);
        } else {
            showPageEmptyContent("不支持的课程类型");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are passed on explicitly to the fragment installed by putFragment; nothing is
        // forwarded before loadData has run.
        if (mCurrentFrag != null) {
            mCurrentFrag.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Both overloads post to the default EventBus, and any subscriber registered for the event
     * type receives it.
     */
    public static void postCourseDetail(CourseEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postCourseDetail(ClassEvent event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void onBackPressed() {
        // A fragment that implements BackPressListener fully takes over back handling; in that
        // case the activity does not finish on its own.
        if (mCurrentFrag != null && mCurrentFrag instanceof BackPressListener) {
            ((BackPressListener) mCurrentFrag).handleBackPressed();
            return;
        }

        super.onBackPressed();
    }

}
