/*
 * Shows a fixed "more" row in the schedule list and opens MoreLessonsActivity when tapped. It
 * takes no data from the bean; the layout is inflated into this view and the click listener goes
 * on the returned root.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.biz.course.schedule.ui.MoreLessonsActivity;
import com.gardenor.kid.contract.ScheduleItemBinder;

/**
 * 显示更多类型
 *
 */
public class CourseMoreItemView extends FrameLayout implements View.OnClickListener, ScheduleItemBinder {

   View rootView;

   public CourseMoreItemView(@NonNull Context context) {
      this(context, null);
   }

   public CourseMoreItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CourseMoreItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);

      initView();
   }

   private void initView() {
      // View.inflate with this as parent attaches the layout and returns this view, so rootView is
      // the view itself and the whole row is the tap target.
      rootView = View.inflate(getContext(), R.layout.courselist_item_more, this);
      ButterKnife.bind(this);

      rootView.setOnClickListener(this);
   }

   /**
    * The bean is ignored, so the row looks the same wherever it appears.
    */
   @Override
   public void setItemData(ScheduleCourListBean.ScheduleCourBean bean) {
   }

   @Override
   public void onClick(View v) {
      if (v == rootView) {
         // 进入更多课程页面
         Intent i = new Intent( getContext(), MoreLessonsActivity.class);

         getContext().startActivity(i);
      }
   }

}
