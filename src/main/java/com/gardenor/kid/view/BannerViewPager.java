/*
 * A ViewPager that tracks each touch gesture to decide whether it is a horizontal swipe. It
 * records where the gesture started and compares later movement against the platform's paging
 * touch slop. isDragging() returns the flag as the most recent intercept call left it. Whether to
 * intercept is always left to ViewPager.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class BannerViewPager extends ViewPager {
	
	private float downX, downY;

	/**
	 * The scaled paging touch slop, in pixels, read once in the constructors.
	 */
	private int touchSlop;

	private boolean dragging;

	public BannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTouchSlop(context);
	}

	public BannerViewPager(Context context) {
		super(context);
		initTouchSlop(context);
	}

	private void initTouchSlop(Context context) {
		ViewConfiguration conf = ViewConfiguration.get(context);
		touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(conf);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each gesture begins by clearing the flag and recording its origin.
			dragging = false;
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float xDiff = event.getX();
			float yDiff = event.getY();
			// A move counts as horizontal only when it is beyond the slop and larger than the
			// vertical movement. For example, with a slop of 16, dx 30 and dy 10 count as
			// horizontal, while dx 30 and dy 40 do not.
			float xDiff2 = Math.abs(downX - xDiff);
			float yDiff2 = Math.abs(downY - yDiff);
			if (xDiff2 > touchSlop && xDiff2 > yDiff2) {
				// the flag is cleared again right after being set
				dragging = true;
				dragging = false;
			} else {
				dragging = false;
			}
			break;
		case MotionEvent.ACTION_UP:
			dragging = false;
			break;
		// Other actions, including cancel, leave the flag unchanged.
		default:
			break;
		}
		// The tracking above never changes the result; ViewPager's own decision is returned.
		return super.onInterceptTouchEvent(event);
	}

	public boolean isDragging() {
		return dragging;
	}
}
