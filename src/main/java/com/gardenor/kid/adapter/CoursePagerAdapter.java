/*
 * Feeds a state-saving pager with fragments from a replaceable array of fragment-and-arguments
 * pairs. setItems swaps the array and notifies the pager. Every page reports POSITION_NONE, so on
 * each change the pager drops all its pages and asks for them again instead of keeping the old
 * ones.
 */
package com.gardenor.kid.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class CoursePagerAdapter extends FragmentStatePagerAdapter {
	private FragmentItem[] items;

	public CoursePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return null == items ? 0 : items.length;
	}

	@Override
	public Fragment getItem(int i) {
		// With no items set, getCount is 0, so index 0 and above return null; otherwise the stored
		// fragment comes back with its arguments set again.
		if (i >= getCount()) return null;

		FragmentItem item = items[i];
		item.fragment.setArguments(item.arguments);

		return item.fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	public void setItems(FragmentItem[] items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public static final class FragmentItem {
		public final Fragment fragment;
		public final Bundle arguments;
		public FragmentItem(Fragment _fragment, Bundle _arguments) {
			fragment = _fragment;
			arguments = _arguments;
		}
	}
}
