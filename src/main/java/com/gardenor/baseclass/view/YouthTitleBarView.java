/*
 * Builds a title bar in code: a back-arrow title on the left, an optional star progress view in
 * the middle inflated from a layout, and a help button on the right. Taps on the title and help
 * button are reported to a TitleBarCallback as action codes 3 and 9. The star setters forward to
 * the progress view and do nothing when show_progress_star was false in XML.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.h5.TitleBarCallback;

import baseconfig.R2;

import com.gardenor.baseclass.view.StarProgressView;
import com.gardenor.basiclib.common.utils.DensityUtils2;

public class YouthTitleBarView extends FrameLayout implements View.OnClickListener {

	/**
	 * Computed once when the class loads and shared by the title and help button paddings.
	 */
	private static final int PADDING_H = DensityUtils2.dp2px(16f);
	private static final int PADDING_V = DensityUtils2.dp2px(6f);

	private TextView titleView;
	private ImageView helpButton;

	private StarProgressView starProgressView;

	private TitleBarCallback callback;

	public YouthTitleBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	public YouthTitleBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context, attrs);
	}

	private void initViews(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R2.styleable.YouthTitleBarView);
		boolean showProgress = typedArray.getBoolean(R2.styleable.YouthTitleBarView_show_progress_star, true);

		titleView = new TextView(context);
		titleView.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_back_class, 0, 0, 0);
		titleView.setPadding(PADDING_H, PADDING_V, PADDING_H, PADDING_V);
		// Starts empty; setTitle supplies the text while the back drawable stays at the left.
		titleView.setText("");
		titleView.setGravity(Gravity.CENTER_VERTICAL);
		titleView.setTextColor(0xff8e5b2f);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams1.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		titleView.setLayoutParams(layoutParams1);
		titleView.setOnClickListener(this);
		addView(titleView);

		if (showProgress) {
			// Inflated with no parent, so its layout params are set here; the cast requires the
			// layout's root to be a StarProgressView.
			View v = LayoutInflater.from(context).inflate(R2.layout.layout_star_progress, null);
			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER;
			v.setLayoutParams(layoutParams);
			starProgressView = (StarProgressView) v;
			addView(v);
		}

		helpButton = new ImageView(context);
		helpButton.setImageResource(R2.drawable.ic_help_class);
		helpButton.setPadding(PADDING_H, PADDING_V, PADDING_H, PADDING_V);

		LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams2.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		helpButton.setLayoutParams(layoutParams2);
		helpButton.setOnClickListener(this);
		addView(helpButton);

		typedArray.recycle();
	}

	/**
	 * Returns null when the bar was built without the star progress view.
	 */
	public StarProgressView getStarProgressView() {
		return starProgressView;
	}

	@Override
	public void onClick(View v) {
		// Each tap does nothing until setCallback has been called.
		if (v == titleView) {
			if (callback != null) {
				callback.onAction(3);
			}
		} else if (v == helpButton) {
			if (callback != null) {
				callback.onAction(9);
			}
		}
	}

	public void setCallback(TitleBarCallback callback) {
		this.callback = callback;
	}

	/**
	 * No-op when the star progress view was not created.
	 */
	public void setCurrentStar(int star) {
		if (starProgressView != null) {
			starProgressView.setCurrentStar(star);
		}
	}

	/**
	 * No-op when the star progress view was not created.
	 */
	public void setProgress(int progress) {
		if (starProgressView != null) {
			starProgressView.setProgress(progress);
		}
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	/**
	 * No-op when the star progress view was not created.
	 */
	public void setTotalStar(int star) {
		if (starProgressView != null) {
			starProgressView.setTotalStar(star);
		}
	}
}
