/*
 * A centered text entry that starts hidden and is shown or hidden only through setAttendStatus.
 */
package com.gardenor.kid.biz.coursedetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 课程详情 出勤卡入口：详情的出勤展示状态为 1 时显示
 */
public class CourseDetailAttendView extends AppCompatTextView {

    /** 出勤展示状态：0 不展示，1 展示 */
    public static final int ATTEND_SHOW = 1;

    public CourseDetailAttendView(Context context) {
        // Passes null attributes so views built in code go through the same two-argument setup.
        this(context, null);
    }

    public CourseDetailAttendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("出勤卡");
        setVisibility(View.GONE);
    }

    public void setAttendStatus(int status) {
        // Any value other than 1 hides it; for example, 0 or an unexpected 2 both give GONE.
        setVisibility(status == ATTEND_SHOW ? View.VISIBLE : View.GONE);
    }
}
