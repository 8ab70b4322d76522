/*
 * Shows a number prefixed with "+" and can count it up from 0. On API 11 and above, animateNumber
 * drives an ObjectAnimator on the "number" property, which calls setNumber(int) for each frame. On
 * older versions it sets the final value at once.
 */
package com.gardenor.coursedetail.view;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import z.frame.Frame;

/** 自定义TextView */
public class CustomTextView extends TextView implements Frame {

    float number;
    int animationDuration = 600;

    public CustomTextView(Context context) {
        super(context);

        init();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init();
	}

	private void init() {
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void animateNumber(int number) {
		if ( Build.VERSION.SDK_INT >= 11 ) {
			// The property name "number" resolves to setNumber(int), so each animated int updates
			// both the field and the text; a frame value of 5 shows "+5".
			ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "number", 0, number);
			objectAnimator.setDuration(animationDuration);
			objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
			objectAnimator.start();
		} else {
			setNumber(number);
		}
	}

	public float getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
		setText("+" + number);
	}
}
