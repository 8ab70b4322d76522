/*
 * Shows the details of one class booking and lets the user enter the classroom. initParam creates
 * the view model, observes its detail data and restores the booking id, lesson type and vc from
 * saved state. loadData shows a loading page and requests the detail; each result arrives in
 * showDetail, which either shows the error page or stores the bean and fills the views. The
 * enter-class click later turns that stored bean into the classroom launch data.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.basiclib.core.common.classtype.ClassTypeMapper;
import com.gardenor.basiclib.core.config.AppConfig;
import com.gardenor.basiclib.network.json.JsonUtil;
import com.gardenor.basiclib.core.util.ClickUtil;
import com.gardenor.basiclib.core.util.NetUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.ac.classroom.launcher.ClassroomLauncher;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.viewmodel.CourseDetailViewModel;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;
import com.gardenor.coursedetail.util.H5DebugUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 大班课程详情页
 */

public class BigCourseDetailFragment extends AbsLifecycleFragment {
    @BindView(R.id.course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.course_unit)
    TextView mTvCourseUnit;
    @BindView(R.id.course_time)
    TextView mTvCourseTime;
    @BindView(R.id.tv_count_down_time)
    TextView mTvCountDownTime;
    @BindView(R.id.iv_course_tea_pic)
    WebImageView mIvTeaPic;
    @BindView(R.id.tv_course_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.course_detail_item_view)
    CourseDetailItemView mCourseDetailItemView;
    @BindView(R.id.tv_cancel_notice)
    TextView mTvCancelNotice;

    private CourseDetailViewModel viewModel;
    private Course1v1DetailBean courseDetail;
    private String appointId;
    /**
     * Keeps this starting value when no saved state is restored before loadData runs.
     */
    private int lessonType = 26;
    private int vc;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_big;
    }

    @Override
    public void initView(View view) {
        if (view == null) {
            return;
        }

        ButterKnife.bind(this, view);
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        viewModel = createStateful(CourseDetailViewModel.class);

        // Registered before the saved-state return, so the observer exists on a first launch too.
        viewModel.detailData.observe(this, (courseDetailBean) -> showDetail(courseDetailBean));

        if (savedInstanceState == null) {
            return;
        }

        appointId = savedInstanceState.getString("key_appoint_id");
        lessonType = savedInstanceState.getInt("key_lesson_type", 1);
        vc = savedInstanceState.getInt("key_vc");
    }

    private void showDetail(Course1v1DetailBean data) {
        hidePageLoading();
        if (data == null) {
            showPageErrorDefault();
            return;
        }

        courseDetail = data;
        bindDetail(courseDetail);
    }

    private void bindDetail(Course1v1DetailBean courseDetail) {
        // An empty top name leaves only the sub name; otherwise both are shown joined by '>'.
        if (!TextUtils.isEmpty(courseDetail.courseTopName)) {
            mTvCourseUnit.setText(String.format("%s>%s", courseDetail.courseTopName, courseDetail.courseSubName));
        } else {
            mTvCourseUnit.setText(courseDetail.courseSubName);
        }

        mTvCourseTitle.setText(courseDetail.courseName);
        // The start carries the full date and the end only the time of day, giving one 'start~end'
        // range.
        String startTimeString = sdfFormat4(courseDetail.startTimestamp, true);
        String endTimeString = sdfFormat4(courseDetail.endTimestamp, false);

        mTvCourseTime.setText(String.format("上课时间：%s~%s", startTimeString, endTimeString));
        mIvTeaPic.loadImage(courseDetail.teachPic, R.drawable.tea);
        mTvTeaName.setText(courseDetail.teachName);

        mCourseDetailItemView.setData(courseDetail);

        if (courseDetail.isFinish == 0) {
            // The countdown shows only for unfinished lessons starting within the next hour by
            // server time. E.g. 125000 ms ahead gives 125 s and 2 whole minutes, shown as 3
            // because one is added; 3600000 ms gives 60 and hides it, as does a start at or before
            // the server time.
            long timeInterval = (courseDetail.startTimestamp - courseDetail.serviceTime) / 1000;
            long timeIntervalMin = timeInterval / 60;

            if (timeIntervalMin < 60 && (courseDetail.startTimestamp - courseDetail.serviceTime) > 0) {
                mTvCountDownTime.setVisibility(View.VISIBLE);
                mTvCountDownTime.setText(String.format(Locale.CHINA, "%d分钟后开课", (timeIntervalMin + 1)));
            } else {
                mTvCountDownTime.setVisibility(View.GONE);
            }
        } else {
            mTvCountDownTime.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new formatter on each call, in the device's default time zone; noHm true selects
     * the date-and-time pattern, false the time-only pattern.
     */
    private String sdfFormat4(long time, boolean noHm) {
        Date date = new Date(time);
        String dateString;
        SimpleDateFormat format4;

        if (noHm) {
            format4 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE);
        } else {
            format4 = new SimpleDateFormat("HH:mm", Locale.CHINESE);
        }

        dateString = format4.format(date);
        return dateString;
    }


    @Override
    public void loadData() {
        // The loading page stays until showDetail hides it, for success and failure alike.
        showPageLoading();

        viewModel.loadCourseDetail(appointId, lessonType, vc);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

    @Override
    @OnClick({R.id.rl_enterclass})
    public void onClick(final View v) {
        // Captured before any check; it stays null until the first detail has arrived, a case
        // enterClass handles.
        final Course1v1DetailBean data = courseDetail;
        int id = v.getId();

        if (id == R.id.rl_enterclass) {
            // Rapid repeat taps are dropped before anything else.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }

            // The config flag skips the view-tag check; otherwise a tag of 0 keeps the user out of
            // class.
            if (AppConfig.ignoreEnterLimit) {
                enterClass(data);
                return;
            }

            if ((int) v.getTag() == 0) {
                return;
            }

            enterClass(data);
            return;
        }

        // Clicks on any other view go to the base fragment.
        super.onClick(v);
    }

    private void enterClass(Course1v1DetailBean data) {
        // The network check comes before the null check, so the toast shows even when no detail is
        // loaded.
        if (!NetUtil.isNetworkAvailable(getContext())) {
            PromptManager.showToast("网络连接异常,请检查网络设置");
            return;
        }

        if (data == null) {
            return;
        }

        //点击进入课堂
        ClassInfoItem bean = new ClassInfoItem();
        bean.classTypeId = ClassTypeMapper.getClassTypeId(data.lessonType);
        bean.teaPic = data.teachPic;
        // appointId comes from the fragment's own field, while roomId comes from the loaded bean's
        // appointId.
        bean.appointId = appointId;
        bean.courseId = data.courseId;
        bean.roomId = data.appointId;
        bean.teaName = data.teachName;
        bean.courseName = data.courseName;
        // Only the value 1 counts as true.
        bean.bbsIsVideo = data.bbsIsVideo == 1;
        bean.courseTimeStart = data.startTime;
        bean.endTime = data.endTime;
        bean.pdfUrl = data.courseUrl;
        bean.lessonType = data.lessonType;
        bean.teacherId = data.teaId;
        bean.newClassRoom = data.newClassRoom;
        bean.pdfs = data.getCourseUrlArr();
        bean.material = data.material;

        // In debug builds the debug H5 config is applied to the bean before it is serialized, so
        // the JSON reflects any change it makes.
        if (AppConfig.isDebug) {
            H5DebugUtil.applyDebugH5Config(data);
        }
        bean.classAllInfo = JsonUtil.toJson(data);
        ClassroomLauncher.start(bean, getContext());
    }
}
