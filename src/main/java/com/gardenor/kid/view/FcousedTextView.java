/*
 * A TextView that always reports itself focused, so marquee scrolling runs even when the view does
 * not actually hold focus.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 用于跑马灯的时候能获得焦点
 *
 */
public class FcousedTextView extends TextView{

	public FcousedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public FcousedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FcousedTextView(Context context) {
		super(context);
	}

	@Override
	public boolean isFocused() {
		return true;
	}

}
