/*
 * Feeds a ViewPager from a caller-supplied list of fragments, holding the given list reference
 * directly rather than a copy.
 */
package com.gardenor.basiclib.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    public List<? extends Fragment> fragments;

    /**
     * Create a new adapter
     */
    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragmentListPagerAdapter(FragmentManager fm,
                                    List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages until setData or the
        // two-argument constructor supplies one.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    /**
     * Only swaps the reference; no change notification is sent here, so the caller must notify the
     * pager itself.
     */
    public void setData(List<? extends Fragment> data) {
        fragments = data;
    }

}
