/*
 * Declares an ARouter provider for booking work: signing an appointment flag and fetching lesson
 * exercises, plus opening purchase by user type.
 */
package com.gardenor.appstub.bespoke;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.basiclib.bean.CourseExerciseBean;
import com.gardenor.basiclib.bean.ToastBean;

import org.json.JSONException;

/**
 * Service reached through ARouter by PageRouterUtil.getBespokeService().
 */
public interface IBespokeService extends IProvider {
    /**
     * Returns a ToastBean, and any JSONException from building or parsing data reaches the caller,
     * who must handle it.
     */
    ToastBean signAppointFlag(Context context, String appId, String tid, String sAppointSection, String startTime) throws JSONException;

    CourseExerciseBean getExercise(Context context, String lessonId, String type) throws JSONException;

    void goPurchaseByUserType(Context context);
}
