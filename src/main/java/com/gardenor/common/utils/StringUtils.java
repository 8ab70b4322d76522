/*
 * Validates QQ numbers against a pattern compiled once for the class.
 */
package com.gardenor.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 旧版页面用的字符串校验
 */
public class StringUtils {

	/** QQ 号：5 到 11 位数字，不以 0 开头 */
	private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,10}$");

	public static boolean isQQNumber(String qq) {
		// Null and empty input fail before the matcher runs. "10000" passes, while "01234" and
		// "1234" fail.
		return !TextUtils.isEmpty(qq) && QQ.matcher(qq).matches();
	}
}
