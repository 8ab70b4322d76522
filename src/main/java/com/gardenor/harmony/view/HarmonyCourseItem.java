/*
 * Card for one course that inflates item_harmony_course into itself and then has ButterKnife fill
 * the view fields. The fields are package-private, so code in this package reaches the status,
 * time, preview, title, jump button, status group and menu icon directly after construction.
 */
package com.gardenor.harmony.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.harmony.R;

import butterknife.ButterKnife;

/**
 * 一节课的卡片：item_harmony_course 的内容，各个 View 由 ButterKnife 绑定到字段。
 */
public class HarmonyCourseItem extends FrameLayout {

    /**
     * All of these fields are null until ButterKnife.bind runs in the constructor.
     */
    RelativeLayout headView;
    TextView statusView;
    TextView timeView;
    WebImageView coursePreview;
    TextView titleView;
    Button jumpButton;
    Group courseStatus;
    ImageView mIvMenu;

    public HarmonyCourseItem(Context context) {
        this(context, null);
    }

    public HarmonyCourseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation attaches the layout to this frame first, so bind can find its views.
        LayoutInflater.from(context).inflate(R.layout.item_harmony_course, this);
        ButterKnife.bind(this);
    }
}
