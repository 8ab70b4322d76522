/*
 * Pages a list of ready-made views, and the key object for each page is the view itself. When
 * looping is on and there are at least two views, the count becomes Integer.MAX_VALUE and
 * positions wrap back onto the list.
 */
package com.gardenor.kid.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TalkViewPagerAdapter extends PagerAdapter {
	private List<View> views;
	private boolean loopEnabled = false;

	public TalkViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 视图仍挂在该容器上时才移除
		View view = getViewAt(position);
		if (view != null && view.getParent() != null && view.getParent() == container) {
			container.removeView(view);
		}
	}

	/**
	 * 实际数据长度
	 */
	public int getRealCount() {
		return views != null ? views.size() : 0;
	}

	public int getCount() {
		// Looping needs more than one view, so a single view reports a count of 1 even with
		// loopEnabled set.
		return views != null ? (views.size() > 1 && loopEnabled) ? Integer.MAX_VALUE : views.size() : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// 视图已有父容器时先移除，否则 addView 会抛异常
		View child = getViewAt(position);
		if (child != null && child.getParent() != null && child.getParent() instanceof ViewGroup) {
			View parent = (View) child.getParent();
			((ViewGroup) parent).removeView(child);
		}
		container.addView(child);
		return child;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	private View getViewAt(int index) {
		// Positions wrap by modulo: with 3 views, position 7 maps to index 1.
		return getRealCount() == 0 ? null : views.get(index % getRealCount());
	}

}
