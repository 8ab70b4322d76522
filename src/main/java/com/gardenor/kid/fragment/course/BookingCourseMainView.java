/*
 * Shows a booking page inside a FrameLayout. The only handled action is the booking button, which
 * switches the home screen's tab. Every constructor chains to the three-argument one, which
 * inflates the layout into this view and binds it.
 */
package com.gardenor.kid.fragment.course;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.kid.R;
import com.gardenor.kid.activity.HomeActivity;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.listener.ItemDataView;

/**
 * 预约课程视图
 */
public class BookingCourseMainView extends FrameLayout implements View.OnClickListener, ItemDataView {
    View contentView;

    @BindView(R.id.booking)
    TextView booking;

    private Context context;

    public BookingCourseMainView(@NonNull Context context) {
        this(context, null);
    }

    public BookingCourseMainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookingCourseMainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Passing this as the root attaches the inflated layout directly, so the returned
        // contentView is this view itself.
        contentView = View.inflate(getContext(), R.layout.booking_course_main_page, this);
        // bind(this) uses the view itself as the source, which matches the single-argument
        // constructor of the generated binding. It must run before the listener line, or booking
        // would still be null.
        ButterKnife.bind(this);
        booking.setOnClickListener(this);
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean content) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.booking:
                // The tab index 1 is passed to the HomeActivity instance returned by getInstance,
                // so this click depends on that activity existing.
                HomeActivity.getInstance().switchTab(1);
                break;
            default:
                break;
        }

    }
}
