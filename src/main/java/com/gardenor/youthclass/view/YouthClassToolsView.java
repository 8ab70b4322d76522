/*
 * A layout item for one course tool. It inflates an icon, a title and an English title, fills them
 * from XML attributes, and reports taps through a ToolsCallback. A tap on the item or on the icon
 * marks only the icon selected and calls onToggled(true, this) once. Further taps do nothing while
 * the icon stays selected. Calling setSelected on the view itself syncs the icon and fades both
 * titles to 0.6 alpha when unselected.
 */
package com.gardenor.youthclass.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import res.R;
import res.R2;

/**
 * @DESC：课程工具 view
 */
public class YouthClassToolsView extends RelativeLayout {

	@BindView(R2.id.tv_title)
	TextView mTvTitle;
	@BindView(R2.id.tv_title_en)
	TextView mTvTitleEn;
	@BindView(R2.id.im_tools_icon)
	ImageView mImIcon;

	/**
	 * Package-private and may be null. The click handler checks it before each call.
	 */
	ToolsCallback callback;

	private final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap on an icon that is already selected does nothing, so one selection never fires
            // the callback twice. Clearing the icon's selected flag, through setSelected(false) or
            // on the icon directly, allows the next tap to fire again.
            if (mImIcon.isSelected()) {
                return;
            }
            // This selects the icon but not this view, so title alpha stays unchanged until
            // setSelected is called on the view.
            mImIcon.setSelected(true);
			if (callback != null) {
                callback.onToggled(true, YouthClassToolsView.this);
			}
        }
    };

    public YouthClassToolsView(@NonNull Context context) {
		this(context, null);
	}

	public YouthClassToolsView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public YouthClassToolsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// This must run before the attributes are read, because it inflates the layout and binds
		// the child fields; without it they would still be null below.
		initViews();
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.YouthClassToolsView, defStyleAttr, 0);

		Drawable iconDrawable = ta.getDrawable(R.styleable.YouthClassToolsView_item_icon);
		if (iconDrawable != null) {
			mImIcon.setImageDrawable(iconDrawable);
		}
		String title = ta.getString(R.styleable.YouthClassToolsView_item_title);
		mTvTitle.setText(title);
		String titleEn = ta.getString(R.styleable.YouthClassToolsView_item_title_en);
		mTvTitleEn.setText(titleEn);
		// If textColor is missing this falls back to 0, and both titles still get that colour.
		int color = ta.getColor(R.styleable.YouthClassToolsView_item_textColor, 0);
		mTvTitle.setTextColor(color);
		mTvTitleEn.setTextColor(color);
		ta.recycle();
	}

	private void initViews() {
		inflate(getContext(), R.layout.itemview_youth_tools, this);
		ButterKnife.bind(this);
		// The container and the icon share one listener, so a tap on either takes the same guarded
		// path.
		setOnClickListener(clickListener);
		mImIcon.setOnClickListener(clickListener);
	}

	public YouthClassToolsView setBackgroundColorRes(@ColorRes int res) {
		setBackgroundColor(ContextCompat.getColor(getContext(), res));
		return this;
	}

	public YouthClassToolsView setIconBackgroundRes(@DrawableRes int res) {
		mImIcon.setBackgroundResource(res);
		return this;
	}

	public YouthClassToolsView setTitle(String title) {
		mTvTitle.setText(title);
		return this;
	}

	public YouthClassToolsView setTitleEn(String en) {
		mTvTitleEn.setText(en);
		return this;
	}

	public View getItemIcon() {
		return mImIcon;
	}

	public void setCallback(ToolsCallback callback) {
		this.callback = callback;
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		mImIcon.setSelected(selected);
		// For example, selected gives 1.0 and unselected gives 0.6. Only the titles fade; the icon
		// shows the state through its own selected flag.
		float alpha = selected ? 1.0f : 0.6f;
		mTvTitle.setAlpha(alpha);
		mTvTitleEn.setAlpha(alpha);
	}

	public interface ToolsCallback {

		void onToggled(boolean selected, View view);
	}
}
