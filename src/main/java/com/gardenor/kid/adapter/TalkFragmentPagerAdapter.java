/*
 * Hands a fixed-list pager the fragments held in a public list, which can be given at construction
 * or later. A null list counts as zero pages.
 */
package com.gardenor.kid.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gardenor.afast.fragment.AfastFragment;

import java.util.List;

public class TalkFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<? extends AfastFragment> fragments;

    public TalkFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public TalkFragmentPagerAdapter(FragmentManager fm, List<? extends AfastFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Only swaps the list; the pager sees the change once the caller invokes notifyDataSetChanged.
     */
    public void setFragments(List<? extends AfastFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

}
