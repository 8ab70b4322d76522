/*
 * Shows a foreign teacher's QQ and Skype lines from an inflated layout whose text views
 * ButterKnife binds into the fields. setContacts fills both rows and hides whichever is empty; if
 * both are empty, it hides the whole view.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.text.TextUtils;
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

    /**
     * Filled by ButterKnife.bind in the constructor; null before that.
     */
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
        // The layout must be inflated into this view before bind, since bind looks the child views
        // up inside it.
        inflate(context, CourseDetailResources.LayoutRes.view_qq_skype, this);
        ButterKnife.bind(this);
    }

    /**
     * 外教的 QQ 和 Skype：没有的一项不显示，两项都没有时整个不显示
     */
    public void setContacts(String qq, String skype) {
        // Text is set even for empty values, but those rows are then hidden.
        mTvQQ.setText("QQ：" + qq);
        mTvQQ.setVisibility(TextUtils.isEmpty(qq) ? GONE : VISIBLE);
        mTvSkype.setText("Skype：" + skype);
        mTvSkype.setVisibility(TextUtils.isEmpty(skype) ? GONE : VISIBLE);
        // For example, qq "123" with an empty skype shows only the QQ row and keeps the view
        // visible.
        setVisibility(TextUtils.isEmpty(qq) && TextUtils.isEmpty(skype) ? GONE : VISIBLE);
    }
}
