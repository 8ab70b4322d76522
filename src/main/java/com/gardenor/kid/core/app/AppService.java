/*
 * Implements IAppService by passing each request to another component: open-class launches go to
 * ClassroomLauncher, purchase goes to DeviceChecker.check, and updates go to MainApplication.
 */
package com.gardenor.kid.core.app;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.ac.classroom.launcher.ClassroomLauncher;
import com.gardenor.appstub.app.IAppService;
import com.gardenor.course.util.DeviceChecker;

public class AppService implements IAppService {

	@Override
	public void init(Context context) {
		
	}
	
	@Override
	public void startOpenClass(Context context, String jsonInfo) {
		ClassroomLauncher.launch(context, jsonInfo);

	}

	@Override
	public void goPurchaseByUserType(Context context) {
		DeviceChecker.check(context);

	}

	@Override
	public void startUpdate(String downloadUrl) {
		// A null or empty URL is ignored, so no update thread is started.
		if (TextUtils.isEmpty(downloadUrl)) {
			return;
		}
			
		MainApplication.inst().startUpdate(downloadUrl);
	}
	
}
