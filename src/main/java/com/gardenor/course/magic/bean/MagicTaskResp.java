package com.gardenor.course.magic.bean;

import java.util.List;

/**
 * 魔法任务首页（/Task/index）
 */
public class MagicTaskResp {

	public int point1v2; // 说明弹窗的参数
	public String poemsLink; // 左边banner链接
	public String shopLink; // 右边banner链接
	public String title; // 顶部标题
	public String date; // 顶部时间范围
	public String totalCredit; // 学豆总数
	public List<WeekTaskBean> weekTask; // 每周任务
	public MonthTaskBean monthTask; // 每月任务（宝箱）

	/**
	 * 每周任务
	 */
	public static class WeekTaskBean {

		public int id;
		public String name; // 标题
		public String desc; // 副标题
		public List<CreditBean> children; // 奖豆

		/**
		 * 奖豆：status 1 已领取，2 可领取
		 */
		public static class CreditBean {

			public int id;
			public int status;
			public int credit; // 学豆数
		}
	}

	/**
	 * 每月任务：display 1 显示宝箱，status 1 可领取
	 */
	public static class MonthTaskBean {

		public int id;
		public int display;
		public int status;
		public int lessonEndNum; // 本月已上课数
		public int diffLessonNum; // 还差课数
	}
}
