/*
 * Teacher tab built on EuropeAmericaFragmentNew that sends the "na" type key to both page requests
 * and the filter screen, and logs a page view on each resume.
 */
package com.gardenor.kid.fragment;

import com.gardenor.kid.config.AppConfig;
import com.gardenor.userevent.DataCollect;

/**
* 
* @Description : 北美外教 
*/
public class NorthAmericaFragment extends EuropeAmericaFragmentNew {

	@Override
	public void loadPage(int p) {
		
		requestTeachers("na", p);
	}
	
	@Override
	public void loadTeachers() {
		
		openFilter(AppConfig.REQUEST_NA_FILTER, "na");
	}
	
	@Override
	public void refreshTeachers() {
		
		reloadTeachers();
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		DataCollect.onPvEvent(getActivity(), "PG_reserve_NA_Teacher");
	}
	
}
