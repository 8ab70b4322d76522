/*
 * A tool button that inflates an icon above two title lines, fills them from XML attributes and
 * reports taps to one registered listener. A tap on the view or its icon does nothing while the
 * icon is already selected. Otherwise it marks the icon selected and tells the listener.
 * setSelected, called from outside, keeps the icon in step and dims both titles when the tool is
 * off.
 */
package com.gardenor.ac.youth.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.kid.R;

public class YouthClassToolsView extends RelativeLayout {

    @BindView(R.id.im_tools_icon)
    ImageView mImIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_en)
    TextView mTvTitleEn;

    ToolsSelectListener callback;


    public YouthClassToolsView(Context context) {
        this(context, null);
    }

    public YouthClassToolsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouthClassToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and binding have to come first, because the attribute code below writes into
        // the bound views, and those are null until ButterKnife.bind runs.
        initView();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.YouthClassToolsView, defStyleAttr, 0);
        Drawable icon = ta.getDrawable(0);
        // When the icon attribute is missing, the icon keeps whatever the inflated layout gave it.
        if (icon != null) {
            mImIcon.setImageDrawable(icon);
        }
        String title = ta.getString(2);
        mTvTitle.setText(title);
        String titleEn = ta.getString(3);
        mTvTitleEn.setText(titleEn);
        // Without the colour attribute the default 0 is used, which as a colour int is fully
        // transparent, and that colour goes to both titles.
        int colorTitle = ta.getColor(1, 0);
        mTvTitle.setTextColor(colorTitle);
        mTvTitleEn.setTextColor(colorTitle);
        ta.recycle();
    }

    public void setCallback(ToolsSelectListener callback) {
        this.callback = callback;
    }

    private void initView() {
        inflate(getContext(), R.layout.itemview_youth_tools, this);
        ButterKnife.bind(this);
        // The icon gets the same listener, because a clickable icon would otherwise take its own
        // taps.
        setOnClickListener(clickListener);
        mImIcon.setOnClickListener(clickListener);
    }

    public YouthClassToolsView setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public YouthClassToolsView setTitleEn(String titleEn) {
        mTvTitleEn.setText(titleEn);
        return this;
    }

    public YouthClassToolsView setBackgroundColorRes(int bgColorRes) {
        this.setBackgroundColor(ContextCompat.getColor(getContext(), bgColorRes));
        return this;
    }

    public YouthClassToolsView setIconBackgroundRes(int res) {
        mImIcon.setBackgroundResource(res);
        return this;
    }

    public View getItemIcon() {
        return mImIcon;
    }

    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Repeated taps on a selected tool stop here, so the listener only hears about a
            // change to selected, and always with true.
            if (mImIcon.isSelected()) return;
            mImIcon.setSelected(true);
            if (callback != null) {
                callback.onToolSelected(true, YouthClassToolsView.this);
            }
        }
    };

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mImIcon.setSelected(selected);
        // Selected titles are fully opaque, and unselected ones drop to 60%.
        float alpha = selected ? 1.0f : 0.6f;
        mTvTitle.setAlpha(alpha);
        mTvTitleEn.setAlpha(alpha);
    }

    public interface ToolsSelectListener {
        void onToolSelected(boolean selected, View view);
    }
}
