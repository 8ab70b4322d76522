/*
 * Bottom bar with an opaque pale yellow background and one chat icon at its right edge, vertically
 * centred. Tapping the icon sends action 10 to the TitleBarCallback when one is set; without a
 * callback the tap is ignored.
 */
package com.gardenor.youthclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;

import app.h5.TitleBarCallback;
import res.R;

public class YouthBottomBarView extends FrameLayout implements View.OnClickListener {
	private ImageView chatButton;
	private TitleBarCallback callback;

	public YouthBottomBarView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	public YouthBottomBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public YouthBottomBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		setBackgroundColor(0xFFFFE69C);

		chatButton = new ImageView(context);
		chatButton.setImageResource(R.drawable.ic_chat_class);

		// FrameLayout params, so the gravity pins the icon to the right and centres it vertically.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

		chatButton.setLayoutParams(layoutParams);
		// The padding widens the tap area around the icon: 16 dp left and right, 8 dp top and
		// bottom.
		int horizontalPadding = DensityUtils2.dp2px(16.0F);
		int verticalPadding = DensityUtils2.dp2px(8.0F);
		chatButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

		chatButton.setOnClickListener(this);

		addView(chatButton);
	}

	@Override
	public void onClick(View v) {
		// Only the chat icon reports; the check is by view identity.
		if (v == chatButton) {
			if (callback != null) {
				callback.onAction(10);
			}
		}
	}

	/**
	 * Passing null stops chat taps from being reported.
	 */
	public void setCallback(TitleBarCallback callback) {
		this.callback = callback;
	}
}
