/*
 * Runs the animation on the first child ImageView through ImageAnimHelper only while the view is
 * attached to a window.
 */
package com.telnevia.kid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnevia.kid.util.ImageAnimHelper;

/*
 * laoding控件，开始和结束自动启停带动画的ImageView
 */
public class LoadingView extends RelativeLayout {
	
	private ImageView imageView;

	public LoadingView(Context context) {
		super(context);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Only the first child is checked; any other child, or a first child that is not an
		// ImageView, is not animated.
		View v = getChildAt(0);
		if (v instanceof ImageView) {
			ImageAnimHelper.start((ImageView)v);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops what onAttachedToWindow started, so the animation ends when the view leaves the
		// window.
		View v = getChildAt(0);
		if (v instanceof ImageView) {
			ImageAnimHelper.stop((ImageView)v);
		}
	}
	
}
