/*
 * Shows the detail page of a one-to-many course appointment: level, unit, teacher, class time, an
 * optional notice, and two menu cells. initParam creates the view model, subscribes to
 * lookbackLiveData, and reads the appointment id from the arguments. initView binds the annotated
 * fields. loadData then shows a loading state and requests the data for that id. Each result hides
 * the loading state and then either shows the default error page, when the result is null, or
 * fills in the views.
 */
package com.gardenor.coursedetail.ui.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gardenor.kid.biz.coursedetail.bean.RecordItem;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.LookbackOneToManyBean;
import com.gardenor.coursedetail.util.CourseTimeUtil;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;

import java.util.List;

public class MultiCourseDetailFragment extends AbsLifecycleFragment {
  private CourseDetailViewModel mCourseViewModel;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_course_detail_multi;
  }

  private String mAppointId;

  @Override
  public void initParam(@Nullable Bundle bundle) {
    // The observer is registered here, before loadData starts the fetch, so a result posted by
    // fetchLookbackOneToMany reaches onChanged.
    mCourseViewModel = createStateful(CourseDetailViewModel.class);
    mCourseViewModel.lookbackLiveData.observe(this, new Observer<LookbackOneToManyBean>() {
      @Override
      public void onChanged(LookbackOneToManyBean bean) {
        hidePageLoading();
        // A null bean means the fetch produced nothing, so the default error page is shown.
        // Loading is hidden first in both branches.
        if (bean == null) {
          showPageErrorDefault();
          return;
        }
        handleFillData(bean);
      }
    });

    // Without arguments, mAppointId stays null, and loadData passes null to
    // fetchLookbackOneToMany.
    if (bundle == null) {
      return;
    }
    mAppointId = bundle.getString("key_appoint_id");
  }

  private void handleFillData(LookbackOneToManyBean bean) {
    mTvLevel.setText(bean.courseLevel);
    mTvUnit.setText(bean.lessonName);
    // The lesson text is always hidden here, because the unit view carries bean.lessonName
    // instead.
    mTvLesson.setVisibility(View.GONE);

    // 老师信息
    mIvTeaPic.loadImage(bean.teacherPic, R.drawable.tea);
    mTvTeaName.setText(bean.teacherName);

    // 上课时间
    String timeDate = CourseTimeUtil.formatTimeRange(bean.startTime, bean.endTime);
    // The time range built from startTime and endTime fills the %s placeholder of the fixed label.
    mTvDate.setText(String.format("\u4e0a\u8bfe\u65f6\u95f4\uff1a%s", timeDate));

    // An empty showTip leaves the notice at whatever visibility the layout gives it; it is only
    // ever made visible here, never hidden.
    if (!TextUtils.isEmpty(bean.showTip)) {
      mTvCancelNotice.setVisibility(View.VISIBLE);
      mTvCancelNotice.setText(bean.showTip);
    }

    handleMenus(bean.menus);
  }

  private void handleMenus(List<RecordItem> list) {
    // A null menu list counts as zero items, so both cells keep their layout state.
    int len = list == null ? 0 : list.size();
    for (int i = 0; i < len; i++) {
      RecordItem item = list.get(i);
      if (item == null) {
        continue;
      }

      // Only the lookBack and wonderful types change a cell, and other types are skipped. isShow
      // == 1 shows the cell and any other value hides it. If a type appears twice, the later item
      // overwrites the earlier one's visibility, tag and state.
      if (TextUtils.equals(item.type, "lookBack")) {
        mCourseRecordCellView.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
        mCourseRecordCellView.setTag(item);
        mCourseRecordCellView.setStateRes(item.statusText);
      } else if (TextUtils.equals(item.type, "wonderful")) {
        mCourseWonderfulCellView.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
        mCourseWonderfulCellView.setTag(item);
        mCourseWonderfulCellView.setStateRes(item.statusText);
      }
    }
  }

  @Override
  public void initView(@Nullable View bindView) {
    if (bindView == null) {
      return;
    }
    // ButterKnife fills the @BindView fields from this view. When bindView is null, nothing is
    // bound.
    ButterKnife.bind(this, bindView);
  }

  @Override
  public void loadData() {
    showPageLoading();
    mCourseViewModel.fetchLookbackOneToMany(mAppointId);
  }


  @BindView(3561)
  CourseDetailCellView mCourseRecordCellView;

  // 精彩瞬间
  @BindView(3562)
  CourseDetailCellView mCourseWonderfulCellView;

  // 课程级别
  @BindView(4678)
  TextView mTvLevel;

  // 单元
  @BindView(4798)
  TextView mTvUnit;

  // 课程名称
  @BindView(4673)
  TextView mTvLesson;
  // 老师头像
  @BindView(3940)
  WebImageView mIvTeaPic;


  // 老师姓名
  @BindView(4774)
  TextView mTvTeaName;
  // 上课时间
  @BindView(4636)
  TextView mTvDate;

  // 取消通知
  @BindView(4599)
  TextView mTvCancelNotice;
}
