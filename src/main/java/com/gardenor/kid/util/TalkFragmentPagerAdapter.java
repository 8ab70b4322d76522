/*
 * Feeds a ViewPager with pages taken from a list of AfastFragment instances. The list can be given
 * at construction or swapped later with setFragments. A null list counts as zero pages.
 */
package com.gardenor.kid.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gardenor.afast.fragment.AfastFragment;

import java.util.List;

/**
 * 通用FragmentPagerAdapter
 */
public class TalkFragmentPagerAdapter extends FragmentPagerAdapter {

	/**
	 * 数据源
	 */
	public List<? extends AfastFragment> fragments;

	/**
	 * 设置数据源
	 * 
	 * @param fragments
	 */
	public void setFragments(List<? extends AfastFragment> fragments) {
		// Only replaces the reference. Nothing here calls notifyDataSetChanged, so the pager is
		// not told about the new list.
		this.fragments = fragments;
	}

	public TalkFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * 构造函数
	 * 
	 * @param fm
	 *            FragmentManager
	 * @param fragments
	 *            FragmentList
	 */
	public TalkFragmentPagerAdapter(FragmentManager fm, List<? extends AfastFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// With a null list, getCount reports 0, so the pager asks for no position. A position
		// outside a non-null list makes List.get throw.
		return fragments == null ? null : fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

}
