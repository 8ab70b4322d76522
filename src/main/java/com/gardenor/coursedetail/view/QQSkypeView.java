package com.gardenor.coursedetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gardenor.coursedetail.CourseDetailResources;

/**
 * 外教的 QQ、Skype 联系方式
 */
public class QQSkypeView extends RelativeLayout {

    TextView mTvQQ;
    TextView mTvSkype;
    TextView mTvExpand;

    public QQSkypeView(Context context) {
        this(context, null);
    }

    public QQSkypeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QQSkypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, CourseDetailResources.LayoutRes.view_qq_skype, this);
        ButterKnife.bind(this);
    }
}
