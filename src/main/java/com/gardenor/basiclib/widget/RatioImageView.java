/*
 * An ImageView that, once given a positive width-to-height ratio, takes its width from the
 * parent's measure spec and derives its height from that ratio; until then it measures like a
 * plain ImageView.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RatioImageView extends ImageView {
	private boolean ratioEnabled;
	private int ratioWidth;
	private int ratioHeight;

	public RatioImageView(Context context) {
		super(context);
		ratioWidth = ratioHeight = 0;
	}

	public RatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ratioWidth = ratioHeight = 0;
	}

	public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ratioWidth = ratioHeight = 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (ratioEnabled) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// With a 16:9 ratio and a spec width of 320 this gives (int)(320 * 0.5625) = 180; the
			// float casts keep 9/16 from becoming 0 in integer division.
			int height = ratioWidth > 0 ? (int) (width * ((float) ratioHeight / (float) ratioWidth)) : 0;
			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * Non-positive values are ignored and leave any earlier ratio in place; once a ratio has been
	 * set, the view keeps measuring by ratio for its whole life.
	 */
	public void setRatio(int ratioWidth, int ratioHeight) {
		if (ratioWidth > 0 && ratioHeight > 0) {
			ratioEnabled = true;
			this.ratioWidth = ratioWidth;
			this.ratioHeight = ratioHeight;
		}
	}
}
