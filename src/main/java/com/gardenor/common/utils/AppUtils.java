package com.gardenor.common.utils;

import android.content.Context;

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
}
