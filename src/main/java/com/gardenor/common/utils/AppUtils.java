/*
 * Static helpers for app facts: a purchase-version check that always returns false, and a snapshot
 * of three stream volumes read from AudioManager.
 */
package com.gardenor.common.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * 旧版的应用信息工具
 */
public class AppUtils {

	/**
	 * 是否应用内购买（应用商店内付费）的包：这一版没有这种包，购买都走下单页
	 */
	public static boolean isInAppPurchaseVersion(Context context) {
		return false;
	}

	/**
	 * 当前音量：媒体、通话、系统
	 */
	public static int[] getVolumes(Context context) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// The order is fixed: index 0 is media, 1 is voice call and 2 is system. Each value is the
		// stream's volume index, not a percentage.
		return new int[]{am.getStreamVolume(AudioManager.STREAM_MUSIC),
				am.getStreamVolume(AudioManager.STREAM_VOICE_CALL),
				am.getStreamVolume(AudioManager.STREAM_SYSTEM)};
	}
}
