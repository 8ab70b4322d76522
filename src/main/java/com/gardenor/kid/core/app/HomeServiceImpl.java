/*
 * Implements IHomeService by switching tabs on the current HomeActivity instance, and does nothing
 * when there is none.
 */
package com.gardenor.kid.core.app;

import android.content.Context;

import com.gardenor.appstub.home.IHomeService;

public class HomeServiceImpl implements IHomeService {

	@Override
	public void init(Context context) {
		
	}
	
	@Override
	public void switchTab(int index) {
		HomeActivity activity = HomeActivity.getInstance();
		if (null != activity) {
			activity.switchTab(index);
		}
	}
	
}
