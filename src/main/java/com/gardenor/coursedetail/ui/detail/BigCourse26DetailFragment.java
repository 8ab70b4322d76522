/*
 * Hosts one of three course-detail child fragments and fills it with a detail fetched through
 * CourseDetailViewModel. initParam reads the appointment id, lesson type and vc flag from the
 * arguments, links the children back to this fragment, and observes the detail LiveData. onResume
 * and onRetry show loading and fetch again; when the result arrives, loading is hidden and a null
 * result shows the error page. Otherwise the class type and course type pick a child, which is
 * either updated in place or swapped into the container. Children call enterClass to open the
 * classroom, and activity results go to whichever child was last shown.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import app.classroom.DebugOpenConfig;
import appconstants.LessonType;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.util.H5DebugUtil;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;

import view.CourseDetailView;

public class BigCourse26DetailFragment extends AbsLifecycleFragment {
    /**
     * Each child is created once and reused for every fetch, so later results update the same
     * instance instead of building a new one.
     */
    private final BigCourseDetailFragment mBigFragment = new BigCourseDetailFragment();
    private final SyncCourseDetailFragment mSyncFragment = new SyncCourseDetailFragment();
    private final MultiVideoCourseDetailFragment mMultiVideoFragment = new MultiVideoCourseDetailFragment();
    private BaseFragment mCurrentFrag;
    private CourseDetailViewModel mCdVm;
    private String mAppointId;
    private int mLessonType;
    private int mIsVc;

    @Override
    public int getLayoutId() {
        return CourseDetailResources.LayoutRes.fragment_course_26_detail;
    }

    @Override
    public void initParam(@Nullable Bundle arguments) {
        if (arguments == null)
            return;
        mAppointId = arguments.getString("key_appoint_id");
        // Falls back to lesson type 26 when the caller passed none.
        mLessonType = arguments.getInt("key_lesson_type", 26);
        mIsVc = arguments.getInt("key_vc");
        mBigFragment.setParentFrag(this);
        mSyncFragment.setParentFrag(this);
        mMultiVideoFragment.setParentFrag(this);

        mCdVm = createStateful(CourseDetailViewModel.class);
        // Bound to this fragment's lifecycle, so results arriving after it is destroyed are not
        // delivered.
        mCdVm.course1v1DetailByIdLiveData.observe(this, detail -> {
            hidePageLoading();
            if (detail == null) {
                showPageErrorDefault();
            } else {
                handleShowFrag(detail);
            }
        });
    }

    @Override
    public void initView(@Nullable View container) {
        if (container == null)
            return;
        ButterKnife.bind(this, container);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        showPageLoading();
        // Fetched on every resume, not only the first, so coming back from the classroom or a
        // homework page refreshes the shown child.
        mCdVm.fetchCourse1v1Detail(mAppointId, mLessonType, mIsVc);
    }

    private void handleShowFrag(Course1v1DetailBean value) {
        // The big-course child is the default for any class type and course type that no branch
        // below matches.
        AbsLifecycleFragment showFrag = mBigFragment;
        // The class type string is checked first: "3204" picks the sync child and "3201" the big
        // child. Only for other class types is the course type used, e.g. class type "3299" with
        // course type 30 picks the multi-video child, and with course type 5 stays on the big
        // child.
        if (TextUtils.equals("3204", value.classType)) {
            showFrag = mSyncFragment;
        } else if (TextUtils.equals("3201", value.classType)) {
            showFrag = mBigFragment;
        } else {
            int courseType = value.courseType;
            // 小班小组课
            if (courseType == 23 || courseType == 30) {
                showFrag = mMultiVideoFragment;
            }
        }

        putFragment(showFrag, value);
    }

    private void putFragment(BaseFragment showFrag, Course1v1DetailBean value) {
        // Recorded before the transaction so onActivityResult forwards to the child chosen by the
        // latest fetch.
        mCurrentFrag = showFrag;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // A child that is already added and implements CourseDetailView only gets the new data.
        // Otherwise the data goes in as its "data" argument and the child replaces the container
        // content, tagged with its simple class name.
        if (showFrag.isAdded() && showFrag instanceof CourseDetailView) {
            ((CourseDetailView) showFrag).updateCourseInfo(value);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", value);
            showFrag.setArguments(bundle);
            transaction.replace(CourseDetailResources.IdRes.fl_course_detail_container, showFrag, showFrag.getClass().getSimpleName());
        }
        // Committed on both paths; on the update path the transaction has no operations.
        transaction.commit();
    }

    public void enterClass(Course1v1DetailBean data) {
        // The network check comes before the null check, so the toast shows even when there is no
        // data.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            PromptManager.showToast("网络连接异常,请检查网络设置");
            return;
        }
        if (data == null)
            return;
        ClassInfoItem item = new ClassInfoItem();
        item.classTypeId = LessonType.LessonTypeMapper.mapLessonType(data.lessonType);
        item.teaPic = data.teachPic;
        int lessonType = data.lessonType;
        // For lesson type 26 the appointment id from this fragment's arguments is used; other
        // types use the one in the detail, while roomId below always takes the detail's
        // appointment id.
        if (26 == lessonType) {
            item.appointId = mAppointId;
        } else {
            item.appointId = data.appointId;
        }
        item.courseId = data.courseId;
        item.roomId = data.appointId;
        item.teaName = data.teachName;
        item.courseName = data.courseName;
        // Only a value of 1 turns video on; any other value, including 0, gives false.
        item.bbsIsVideo = data.bbsIsVideo == 1 ? true : false;
        item.isVideoClass = data.isVideoClass;
        item.courseTimeStart = data.startTime;
        item.endTime = data.endTime;
        item.pdfUrl = data.courseUrl;
        item.lessonType = lessonType;
        item.teacherId = data.teaId;
        item.newClassRoom = data.newClassRoom;
        item.pdfs = data.getPdfUrls();
        item.material = data.material;
        // Runs before the detail is serialized, so whatever applyDebugH5Config changes in data is
        // carried in classAllInfo.
        if (DebugOpenConfig.isDebugOpen) {// 链接不同的h5
            H5DebugUtil.applyDebugH5Config(data);
        }
        item.classAllInfo = JsonUtils.toJson(data);
        PageRouterUtil.getClassService().enterClass(item, getContext());
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showPageLoading();
        mCdVm.fetchCourse1v1Detail(mAppointId, mLessonType, mIsVc);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Fragment currentFrag = mCurrentFrag;
        if (currentFrag != null) {
            // Results are forwarded by hand so the shown child sees results for requests it
            // started.
            currentFrag.onActivityResult(requestCode, resultCode, data);
        }
    }
}
