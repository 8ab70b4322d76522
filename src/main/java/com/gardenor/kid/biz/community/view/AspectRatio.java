/*
 * A FrameLayout whose height is its measured width divided by a ratio read from the AspectRatio
 * styleable, with 1 (square) as the default.
 */
package com.gardenor.kid.biz.community.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.gardenor.kid.R;

public class AspectRatio extends FrameLayout {
	private float ratio = 1.0f;

	public AspectRatio(Context context) {
		this(context, null);
	}

	public AspectRatio(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AspectRatio(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatio);
			// Reads the styleable's attribute at index 0 and falls back to 1 when it is absent.
			ratio = typedArray.getFloat(0, 1);
			typedArray.recycle();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int targetHeight;

		if (ratio > 0) {
			// Example: a width of 300 px and a ratio of 1.5 force an exact height of 200 px; a
			// ratio of zero or below keeps the parent's height spec.
			targetHeight = MeasureSpec.makeMeasureSpec((int) (widthSize / ratio), MeasureSpec.EXACTLY);
		} else {
			targetHeight = heightMeasureSpec;
		}

		super.onMeasure(widthMeasureSpec, targetHeight);
	}
}
