/*
 * A single callback with no arguments, so listeners learn only that an appointment succeeded.
 */
package com.gardenor.kid.listener;

/**
 * 约课成功的通知（MainApplication.notifyListeners 发给登记过的页面）
 */
public interface AppointSuccessListener {
	void onAppointSuccess();
}
