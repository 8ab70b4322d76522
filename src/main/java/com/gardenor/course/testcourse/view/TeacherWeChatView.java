/*
 * Card view that inflates a layout with a title and a subtitle, fills them from a teacher contact
 * bean, and makes the whole card open a web page with that bean's URL when tapped. Each of the
 * three constructors calls initViews, so both text views exist before setData is used.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassBean;

public class TeacherWeChatView extends FrameLayout {

    private TextView titleView;
    private TextView subtitleView;

    public TeacherWeChatView(Context context) {
        super(context);
        initViews();
    }

    public TeacherWeChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TeacherWeChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.itemview_teacher_wechat, this);
        this.titleView = findViewById(R.id.tv_title);
        this.subtitleView = findViewById(R.id.tv_subtitle);
    }

    public void setData(ExpClassBean.TeacherWeChat data) {
        titleView.setText(data.name);
        subtitleView.setText(data.subTitle);
        // Replaces any earlier click listener, so a tap always opens the URL from the most recent
        // data passed in.
        setOnClickListener(v -> openChatPage(data, v));
    }

    private void openChatPage(ExpClassBean.TeacherWeChat data, View view) {
        // A fresh H5Params is built on every tap, and only its url and a fixed routePath are set.
        H5Params h5Params = new H5Params();
        h5Params.url = data.url;
        h5Params.routePath = "/course/h5pdd618";
        PageRouterUtil.openWebPage(getContext(), h5Params);
    }
}
