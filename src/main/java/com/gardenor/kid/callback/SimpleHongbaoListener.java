/*
 * Turns user-info updates into a no-argument callback. It fires on every non-null update whose
 * moneyHint is true, so repeated emissions fire it repeatedly.
 */
package com.gardenor.kid.callback;

import androidx.lifecycle.Observer;

import com.gardenor.basiclib.bean.UserSampleRep;

/**
 * 有红包可领时的通知。旧版由课堂长连接（MicManager）推送；现在的 SocketManager 没有这条消息，
 * 红包随用户信息下发（moneyHint、hongbao_tips），所以听的是用户信息的回答（TabCourseViewModel.getUserSampleResult）。
 */
public abstract class SimpleHongbaoListener implements Observer<UserSampleRep> {

	public abstract void onHongbaoAvailable();

	@Override
	public void onChanged(UserSampleRep userSample) {
		// A null update, or one with moneyHint false, is ignored.
		if (userSample != null && userSample.moneyHint) {
			onHongbaoAvailable();
		}
	}
}
