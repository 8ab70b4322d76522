/*
 * Puts the base library's recyclable ImageView in this package with the three usual view
 * constructors, each passing straight to the parent. The lint warning about extending ImageView
 * directly is suppressed.
 */
package com.gardenor.coursedetail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

/*
 * 可回收的ImageView
 */
@SuppressLint("AppCompatCustomView")
public class RecycleImageView extends com.gardenor.afast.view.RecycleImageView {

	/**
	 * Only forwards to the base class; all behaviour is inherited.
	 */
	public RecycleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RecycleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecycleImageView(Context context) {
		super(context);
	}

	
}
