package com.gardenor.kid.bean.UserAccount;

/**
 * 发音评分的颜色
 * 
 */
public class StudentAudioScoreColor {

	// 发音评分颜色
	private static int COLOR_BLANK = 0xFF333333; // 至少留白的 分数颜色
	private static int COLOR_BAD = 0xFFFF5E5E;
	private static int COLOR_GOOD = 0xFF25B525;

	public static int getColorForGood() {
		return COLOR_GOOD;
	}

	public static int getColorBad() {
		return COLOR_BAD;
	}

	public static int getColorBlank() {
		return COLOR_BLANK;
	}

	/**
	 * 获取发音评分的颜色
	 */
	public static int getColorForScore(int score) {
		// The pass check runs first, so the bands are: below 2 blank, 2 to 49 bad, 50 and up good.
		// For example, 1 gives blank, 2 gives bad and 50 gives good.
		if (score >= getScoreForQualified()) {
			// 大于或等于 及格 分数
			return getColorForGood();
		}
		if (score < getScoreForBlank()) {
			// 低于留白分数，显示留白颜色
			return getColorBlank();
		}
		// 显示 评分不及格的颜色
		return StudentAudioScoreColor.getColorBad();
	}

	/**
	 * 学生端，发音评分  至少留白的分数
	 */
	public static int getScoreForBlank() {
		return 2; // 定为 2，低于 2 分显示留白颜色
	}

	/**
	 * 学生端，发音评分  及格分数
	 */
	public static int getScoreForQualified() {
		return 50; // 定为50，表示 达到 50 分，就显示及格颜色
	}

}
