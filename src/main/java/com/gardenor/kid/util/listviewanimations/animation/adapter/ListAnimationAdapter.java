/*
 * Wraps another BaseAdapter and passes every data and view-type query on to it. In getView it
 * fades a row in the first time a position beyond any already shown is drawn. Fading only happens
 * after setListView has been given a non-null list. lastAnimated keeps the highest position
 * animated so far, and because it never goes down, rows scrolled back into view show without
 * fading.
 */
package com.gardenor.kid.util.listviewanimations.animation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * 包一层列表适配器：新出现的行淡入
 */
public class ListAnimationAdapter extends BaseAdapter {

	private static final long FADE_MILLIS = 300L;

	private final BaseAdapter decorated;
	private ListView listView;
	/**
	 * -1 so that position 0 counts as new.
	 */
	private int lastAnimated = -1;

	public ListAnimationAdapter(BaseAdapter decorated) {
		this.decorated = decorated;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return decorated.getCount();
	}

	@Override
	public Object getItem(int position) {
		return decorated.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return decorated.getItemId(position);
	}

	@Override
	public int getViewTypeCount() {
		return decorated.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return decorated.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = decorated.getView(position, convertView, parent);
		if (position > lastAnimated && listView != null) {
			lastAnimated = position;
			// Starts from fully transparent because a recycled convertView may still be opaque.
			view.setAlpha(0f);
			view.animate().alpha(1f).setDuration(FADE_MILLIS).start();
		}
		return view;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		decorated.notifyDataSetChanged();
	}
}
