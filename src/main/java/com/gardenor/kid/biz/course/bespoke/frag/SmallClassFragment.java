/*
 * Lists small classes fetched with request type "sc" through a SmallClassAdapter over its own
 * smallClassList, and hides the search-time view. Unlike the teacher fragments, the adapter is not
 * registered for lifecycle callbacks.
 */
package com.gardenor.kid.biz.course.bespoke.frag;

import android.view.View;

import com.gardenor.kid.biz.course.bespoke.adapter.SmallClassAdapter;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/** 
 * @Description: 小班课
 */
public class SmallClassFragment extends BespokePublicFragment {
	private static final String TAG = SmallClassFragment.class.getName();
	@Override
	public void init() {
		super.init();
		// The list is created before the adapter so that the adapter is constructed over a
		// non-null list.
		smallClassList = new ArrayList<>();
		// The view may be absent, so it is hidden only when present.
		if (searchTimeView != null) {
			searchTimeView.setVisibility(View.GONE);
		}

		adapter = new SmallClassAdapter(mActivity, smallClassList);
		setListAdapter(adapter);
	}
	
	@Override
	protected void onPageRequested(int pageIndex) {
		requestData("sc", pageIndex);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(mActivity, "Aboutclasstab", "小班课");

		// Redraws rows with the current data each time the fragment resumes.
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			DataCollect.onPvEvent(getActivity(), "PG_reserve_Small_class");
		}
	}

}
