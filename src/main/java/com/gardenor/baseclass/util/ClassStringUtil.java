/*
 * Helpers for forced exits and text cleanup: checking whether an exit time is still near, dropping
 * lines that start with <span, and saving the moment of a forced exit in shared preferences.
 */
package com.gardenor.baseclass.util;

import app.classroom.AppState;

import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;

import org.json.JSONObject;

public class ClassStringUtil {
	/**
	 * 传入强退时间，判断当前是否还需要强退
	 * 
	 * @param exitTime	强退时间(s)
	 */
	public static boolean isExpiredTime(String exitTime) {
		// The argument is in seconds; an unparseable value becomes 0 and yields false. Only a time
		// more than one hour ahead returns true: now + 7200 s gives true, now + 1800 s gives
		// false.
		long forceExitTime = ParseUtils.parseLongOr(exitTime, 0l) * 1000;
		long curTime = System.currentTimeMillis();

		// 是否还需要等待
		if (forceExitTime - curTime > 60 * 60 * 1000) {	// 超过一小时的退出都不成立
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 去除以<span开头的行
	 */
	public static String removeSpanLines(String content) {
		if (content == null) {
			return null;
		}

		// The loop adds a newline after each kept line and the last one is removed below; for
		// "a\n<span x>\nb" the result is "a\nb".
		String[] lines = content.split("\n");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lines.length; i++) {
			if (lines[i] == null || lines[i].startsWith("<span")) {
				continue;
			} else {
				sb.append(lines[i] + "\n");
			}
		}
		String result = sb.toString();

		// 去除尾部换行
		if (result.endsWith("\n")) {
			result = result.substring(0, result.length() - 1);
		}

		return result;
	}
	
	/**
	 * 保存强退时间
	 * 
	 * @param forceExitTime 作为保存的键
	 */
	public static void saveForceExitTime(String forceExitTime) {
		try {
			JSONObject json = new JSONObject();
			json.put("exit_time", System.currentTimeMillis());
			json.put("uid", AppState.userId);

			// The argument is the key; the value is JSON with the current time in milliseconds and
			// the user id.
			SpUtils.putString("force_classes", forceExitTime, json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
