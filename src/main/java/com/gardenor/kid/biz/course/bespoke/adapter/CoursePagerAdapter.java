/*
 * Pages a host pager through a fixed array of prebuilt fragments, each with its own argument
 * bundle. setItems swaps the whole array, and since every page reports POSITION_NONE, the host
 * rebuilds all pages.
 */
package com.gardenor.kid.biz.course.bespoke.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class CoursePagerAdapter extends FragmentStatePagerAdapter {

    private PageItem[] items;

    public CoursePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null instead of indexing for past-the-end positions, which covers every position
        // while items is still null.
        if (position >= getCount()) {
            return null;
        }
        PageItem item = items[position];
        // The bundle is attached again on every call, so a page that the pager recreates gets the
        // same fragment instance and arguments.
        item.fragment.setArguments(item.args);
        return item.fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // 让所有的都从新刷新
        return POSITION_NONE;
    }

    public void setItems(PageItem[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final static class PageItem {
        public final Fragment fragment;
        public final Bundle args;

        public PageItem(Fragment fragment, Bundle args) {
            this.fragment = fragment;
            this.args = args;
        }
    }
}
