/*
 * A title TextView that animates between two positions. Setup measures the text height against a
 * 44dp band, derives a start and an end offset, and sets the top padding so the text sits at the
 * end offset. expand and collapse drive one shared update listener with animators running 0 to 1
 * or 1 to 0; as the value rises, the text moves up and shrinks to 85%. The collapsed flag starts
 * true and guards both calls, so repeating a call in the same direction does nothing.
 */
package com.gardenor.kid.biz.community.school.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.gardenor.basiclib.common.utils.DensityUtil;

public class OpenClassTitleLayout extends AppCompatTextView {

	private ValueAnimator expandAnimator;
	private ValueAnimator collapseAnimator;
	/**
	 * Pixel offsets computed once in initLayout; the animation moves the text by their difference.
	 */
	float startTranslation = 0, endTranslation = 0;
	private boolean collapsed = true;

	public OpenClassTitleLayout(Context context) {
		super(context);
		initLayout(context);
	}

	public OpenClassTitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}

	public OpenClassTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initLayout(context);
	}

	private void initLayout(Context context) {
		// The pivot is at the top-left corner, so scaling pulls the text toward its left and top
		// edges rather than its centre.
		setPivotX(0);
		setPivotY(0);
		Paint paint = getPaint();
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// The paint has already been set up by the superclass constructor, so a text size given in
		// XML is applied here, but a later setTextSize does not update these offsets.
		float textHeight = metrics.descent - metrics.ascent;
		float emptyBoundsHieght = DensityUtil.dp(44) - textHeight;
		startTranslation = emptyBoundsHieght / 2;
		// Example: with dp(44) at 132 px, dp(5) at 15 px and a text height of 42 px, the spare
		// space is 90, startTranslation is 45 and endTranslation is 75, so full expansion lifts
		// the text by 30 px.
		endTranslation = emptyBoundsHieght - DensityUtil.dp(5);
		setPadding(DensityUtil.dp(20), (int) endTranslation, 0, 0);
	}

  	public void collapse() {
  		if (collapsed)
  			return;
  		collapsed = true;
  		if (collapseAnimator != null) {
  			collapseAnimator.start();
  			return;
  		}
  		// Each animator is created on first use and restarted afterwards; both run for 300 ms.
  		collapseAnimator = ValueAnimator.ofFloat(1, 0);
  		collapseAnimator.addUpdateListener(animationListener);
  		collapseAnimator.setDuration(300);
  		collapseAnimator.start();
  	}

  	public void expand() {
		if (!collapsed)
			return;
		collapsed = false;
		if (expandAnimator != null) {
			expandAnimator.start();
			return;
		}
		expandAnimator = ValueAnimator.ofFloat(0, 1);
		expandAnimator.addUpdateListener(animationListener);
		expandAnimator.setDuration(300);
		expandAnimator.start();
	}

	private final ValueAnimator.AnimatorUpdateListener animationListener = new ValueAnimator.AnimatorUpdateListener() {

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			float currentPerc = (Float) animation.getAnimatedValue();
			// At value 1 the text is lifted by endTranslation minus startTranslation and scaled to
			// 0.85; at 0 it returns to its laid-out place at full size.
			float h = (endTranslation - startTranslation) * currentPerc;
			float scale = 1 - 0.15f * currentPerc;
			setScaleX(scale);
			setScaleY(scale);
			setTranslationY(-h);
		}
	};
}
