/*
 * Small-class tab: init starts an empty teacher list, hides the empty view and wraps the list in a
 * SmallClassAdapter. Pages are requested with the "sc" key, and each resume logs events and
 * redraws the list.
 */
package com.gardenor.kid.fragment;

import android.view.View;

import com.gardenor.kid.adapter.smallclass.SmallClassAdapter;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
* 
* @Description : 小班课-tab 
*/
public class SmallClassFragment extends BespokePublicFragment {
	private static final String TAG = SmallClassFragment.class.getName();

	
	@Override
	public void init() {
		
		super.init();
		
		// The list is created before the adapter because the adapter is built around this same
		// list object.
		smallClassTeachers = new ArrayList<>();
		if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
		}

		adapter = new SmallClassAdapter(mActivity, smallClassTeachers);
		setAdapterListener(adapter);
	}
	
	@Override
	protected void loadPage(int p) {
		
		requestTeachers("sc", p);
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		MobclickAgent.onEvent(mActivity, "Aboutclasstab", "小班课");
		
		adapter.notifyDataSetChanged();
		
		DataCollect.onPvEvent(getActivity(), "PG_reserve_Small_class");
	};
}
