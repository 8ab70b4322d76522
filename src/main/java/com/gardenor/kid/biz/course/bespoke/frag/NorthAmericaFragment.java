/*
 * Variant that requests "na" and opens the filter screen with REQUEST_TYPE_NORTH, relying on the
 * inherited onActivityResult to accept that code. Its onListReady adds a spacer instead of the tip
 * header, so tip text is never shown.
 */
package com.gardenor.kid.biz.course.bespoke.frag;

import com.gardenor.kid.biz.course.bespoke.TabBespokeNewFragment;
import com.gardenor.userevent.DataCollect;

/** 
 * @Description: 北美专属
 */
public class NorthAmericaFragment extends EuropeAmericaFragmentNew {
	
	@Override
	public void onPageRequested(int pageIndex) {
		requestData("na", pageIndex);
	}
	
	@Override
	public void onFilterClick() {
		openSearchTeacher(TabBespokeNewFragment.REQUEST_TYPE_NORTH, "na");
	}
	
	@Override
	public void onListReady() {
		addHeaderSpacer();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		 DataCollect.onPvEvent(getActivity(), "PG_reserve_NA_Teacher");
	}
}
