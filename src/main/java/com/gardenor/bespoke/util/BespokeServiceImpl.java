/*
 * Implements the bespoke service interface registered under an ARouter path, so other modules
 * reach it through the router. Each method forwards to MyCourseDao or BespokeUtils and returns
 * that result unchanged.
 */
package com.gardenor.bespoke.util;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.bespoke.IBespokeService;
import com.gardenor.basiclib.bean.CourseExerciseBean;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.bespoke.dao.MyCourseDao;

import org.json.JSONException;

@Route(path = "/bespoke/BespokeService")
public class BespokeServiceImpl implements IBespokeService {

	@Override
	public void init(Context context) {

	}

	@Override
	public ToastBean signAppointFlag(Context context, String appId, String tid, String sAppointSection, String startTime) throws JSONException {
		// A JSONException from the DAO propagates to the caller.
		return MyCourseDao.signAppointFlag(context, appId, tid, sAppointSection, startTime);
	}

	@Override
	public CourseExerciseBean getExercise(Context context, String lessonId, String type) throws JSONException {
		return MyCourseDao.getExerciseList(context, lessonId, type);
	}

	@Override
	public void goPurchaseByUserType(Context context) {
		// Which page opens depends on user flags; see BespokeUtils.openPurchasePage.
		BespokeUtils.openPurchasePage(context);
	}
}
