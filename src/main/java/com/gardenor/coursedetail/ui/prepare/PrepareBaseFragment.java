/*
 * Base class for the preview fragments that stores an appointment id set from outside.
 */
package com.gardenor.coursedetail.ui.prepare;

import android.text.TextUtils;

import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;

/**
 * 预习Fragment基类
 */
public class PrepareBaseFragment extends AbsNoTitleBaseFragment {

	private String appointmentId;

	public String getAppointmentId() {
		// Null maps to an empty string, so callers need no null check.
		return TextUtils.isEmpty(appointmentId) ? "" : appointmentId;
	}

	public void setAppointmentId(String appointmentId) {
		this.appointmentId = appointmentId;
	}
}
