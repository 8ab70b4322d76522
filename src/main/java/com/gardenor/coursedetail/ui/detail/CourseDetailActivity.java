/*
 * Hosts the course detail screen. It reads a lesson type from the bundle given to initParam, then
 * loadData picks one detail fragment for that type and installs it in the container, passing the
 * intent extras on as the fragment's arguments. The installed fragment is kept in mCurrentFrag so
 * that activity results, permission results and the back key can be handed to it. Page views and
 * back-button taps are reported to Umeng analytics and DataCollect, and two static helpers post
 * events on the default EventBus.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bridge.BridgeEvent;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.coursedetail.R;
import com.umeng.analytics.MobclickAgent;

import app.bridge.BackPressListener;

import org.greenrobot.eventbus.EventBus;

/**
 *@说明：课程详情，按课程类型加载对应的详情页
 */
@Route(path = "/coursedetail/CourseDetail")
public class CourseDetailActivity extends BaseActivity {

    /**
     * Lesson type that decides which fragment loadData shows; it stays 0 when initParam gets no
     * bundle, and 0 falls through to the unsupported-type message.
     */
    private int mLessonType;

    /**
     * Fragment last installed by putFragment; it is null until then and is the target for
     * forwarded results and back presses.
     */
    private BaseFragment mCurrentFrag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        initTitle(R.drawable.ic_back_black, "课程详情",0);

        // A missing key yields 1, so a bundle without a type opens Course1v1DetailFragment.
        mLessonType = savedInstanceState.getInt("key_lesson_type", 1);
    }

    @Override
    public void initView(@Nullable View rootView) {
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {

        int lessonType = mLessonType;
        Bundle bd = getIntent().getExtras();
        // Several type codes share a fragment: 1, 10 and 11 use one fragment, and 26, 23 and 30
        // use another. Any code not listed shows an empty page instead of a fragment.
        if (lessonType == 1 ||
                lessonType == 10 ||
                lessonType == 11) {
            putFragment(new Course1v1DetailFragment(), bd);

        } else if (lessonType == 7) {
            putFragment(new UrCourseDetailFragment(), bd);

        } else if (lessonType == 8) {
            putFragment(new MultiCourseDetailFragment(), bd);

        } else if(26 == lessonType
                || 23 == lessonType
                || 30 == lessonType) {

            putFragment(new BigCourse26DetailFragment(), bd);

        }else if(5 == lessonType){
            putFragment(new FeaturedClassFragment(),bd);
        }else if(2 == lessonType){
            putFragment(new SmallCourseFragment(),bd);
        }else if(29 == lessonType){
            putFragment(new CNPreClassDetailFragment(),bd);
        } else {
            showPageEmptyContent("不支持的课程类型");
        }
    }

    private void putFragment(BaseFragment fragment, Bundle bd) {
        mCurrentFrag = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The whole extras bundle becomes the fragment's arguments, so each fragment reads its own
        // keys from the intent that started this activity.
        fragment.setArguments(bd);
        // replace removes any fragment already in the container, and the fragment's simple class
        // name becomes its tag.
        transaction.replace(
                R.id.fl_course_detail_container,
                fragment,
                fragment.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(mCurrentFrag != null){
            // Forwarding lets results from screens started through the activity, such as those the
            // fragment opens with getActivity(), reach the fragment's own handler.
            mCurrentFrag.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClickLeft() {
        super.onClickLeft();
        MobclickAgent.onEvent(AppInfoUtils.getAppContext(),"backButton");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mCurrentFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The page start here pairs with the page end in onPause under the same class name.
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

    /**
     * A fragment that implements BackPressListener takes the back key entirely; the activity's
     * default back handling runs only when no such fragment is shown.
     */
    @Override
    public void onBackPressed() {
        // 当前页面自行处理返回键
        if(mCurrentFrag != null && mCurrentFrag instanceof BackPressListener){
            ((BackPressListener) mCurrentFrag).onBackPressed();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Both overloads only post the given event on the default EventBus for whatever subscribers
     * are registered.
     */
    public static void postCourseDetail(BridgeEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postCourseDetail(TorriRaEvent event) {
        EventBus.getDefault().post(event);
    }

}
