/*
 * Parses a daily-task JSON response into a bean that holds the done, all and credit counters and a
 * list of tasks. parse reads the top-level fields, then hands each element of "list" to
 * Task.parse, which keeps only tasks of an accepted type. Task.parseWithDetail builds one task
 * from a "desc" object and its records from "list" through TaskRecord.parse. Credit text for both
 * tasks and records is turned into signed text by the shared parseCredit.
 */
package com.gardenor.kid.bean;

import com.gardenor.common.utils.NumberUtils;
import com.gardenor.common.utils.StringUtils2;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 每日任务列表
 * 
 */
public class DailyTaskInfoBean {

	/*** 任务完成 */
	public static final String FINISH = "-1";
	/*** 最新任务 */
	public static final String LATEST = "0";
	/*** 元素值, 试听课程完成 */
	public static final int TYPE_TIYAN_COMPLETE = 1;
	/*** 元素值, 有效课程 */
	public static final int TYPE_HAVE_CLASS = 2;
	/*** 元素值, 分享 */
	public static final int TYPE_SHARE = 3;
	/*** 元素值, 续费 */
	public static final int TYPE_CONTINUE_PAY = 4;
	/*** 元素值, 推荐好友 */
	public static final int TYPE_RECOMMEND_FRIEND = 5;
	/*** 元素值, 首次充值 */
	public static final int TYPE_FIRST_PAY = 6;
	/*** 元素值, 教师评级(评价) */
	public static final int TYPE_TEACHER_EVALUATION = 7;
	/*** 元素值, 修改头像 */
	public static final int TYPE_CHANGE_AVATAR = 11;
	/*** 元素值, 精华贴 */
	public static final int TYPE_JINGHUATIE = 12;
	/*** 元素值, 惩罚 */
	public static final int TYPE_PUNISHMENT = 21;
	/*** 完成的任务项 */
	public String complete = "";
	/*** 任务项总数 */
	public String total = "";
	/*** 当前金币数 */
	public String score = "";
	/*** 任务列表 */
	public List<Task> tasks = null;

	/**
	 * 解析每日任务列表
	 * 
	 * @param json
	 *            json对象
	 * @return 如果返回空，说明缺少任务列表， 否则不空
	 */
	public static DailyTaskInfoBean parse(JSONObject json) {
		DailyTaskInfoBean parser = new DailyTaskInfoBean();

		parser.complete = json.optString("done", "");
		parser.total = json.optString("all", "");
		parser.score = json.optString("credit", "");
		JSONArray jsonTasks = json.optJSONArray("list");
		// If "list" is absent or not an array, the whole result becomes null even though the
		// counters were already read, so callers treat null as having no task list.
		if (jsonTasks == null) {
			parser = null;
		} else {
			parser.tasks = new LinkedList<DailyTaskInfoBean.Task>();
			int length = jsonTasks.length();
			for (int i = 0; i < length; i++) {
				JSONObject jsonTask = jsonTasks.optJSONObject(i);
				// Elements that are not objects are skipped. Task.parse returns null for types it
				// does not accept, so those are dropped as well, and the list can end up empty.
				if (jsonTask != null) {
					DailyTaskInfoBean.Task task = Task.parse(jsonTask);
					if (task != null) {
						parser.tasks.add(task);
					}
				}
			}
		}
		return parser;
	}

	/**
	 * 任务项
	 * 
	 */
	public static class Task {

		/*** 任务项名 */
		public String name = "";
		/*** 任务类型 */
		public int type;
		/*** 当前完成项数, 对应任务当天完成次数, 若为分享课程任务时，count>0表示分享课程任务完成 */
		public String count;
		/*** 总共需要完成项数， max代表任务一天可完成次数 */
		public String max;
		/*** 任务金币数 */
		public String credit = "";
		/*** 任务项位置, 为数字,大于零时为任务项列表位置,当等于零时为最新任务,等于-1时为当前完成任务 */
		public String index = "0";
		/*** 任务项完成与否标识（若未完成，此项为 'n'） */
		public String done;
		/*** 任务说明 */
		public String missonDescription = "";
		/*** 任务积分 */
		public String missonCredit = "";
		/*** 二级任务列表 */
		public List<TaskRecord> records = null;

		/**
		 * 验证，只有有意义的任务项才解析
		 * 
		 * @param task
		 *            任务
		 * @return true 有意义，false没有意义
		 */
		private static boolean validate(Task task) {
			// Accepted types are 1 through 7, plus 11, 12 and 21. For example, type 0 or type 8
			// fails.
			return (task.type >= TYPE_TIYAN_COMPLETE && task.type <= TYPE_TEACHER_EVALUATION)
					|| task.type == TYPE_CHANGE_AVATAR || task.type == TYPE_JINGHUATIE
					|| task.type == TYPE_PUNISHMENT;
		}

		/**
		 * 判断任务有二级菜单
		 * 
		 * @param task
		 *            任务
		 * @return
		 */
		public static boolean hasSecondLevel(Task task) {
			// Only avatar change (11) and trial completion (1) return false. Punishment and every
			// other type fall through to true.
			switch (task.type) {
			/* 修改头像和试听课程完成任务没有二级菜单 */
			case TYPE_CHANGE_AVATAR:
			case TYPE_TIYAN_COMPLETE:
				return false;
			case TYPE_PUNISHMENT:
			default:
				break;
			}
			return true;
		}

		/**
		 * 从json对象中解析
		 * 
		 * @param json
		 *            json对象
		 * @return 当解析子项有效时，返回对象，当完全无效时，返回null
		 */
		public static Task parse(JSONObject json) {
			Task task = null;
			if (json != null) {
				task = new Task();
				task.name = json.optString("title", "");
				// A missing "type" is read as the text "0" (LATEST). If that converts to 0,
				// validate rejects the task.
				task.type = NumberUtils.toInt(json.optString("type", LATEST), 1);
				if (!validate(task)) {
					task = null;
				} else {
					task.credit = parseCredit(json.optString("credit", ""));
					task.count = json.optString("count", "");
					task.max = json.optString("max", "");
					task.index = json.optString("index", "0");
					task.done = json.optString("done", "n");
					task.missonCredit = json.optString("mission_credit", "");
					task.missonDescription = json.optString("mission_desc", "");
					/* 索引为空或为"0"时置为已完成(-1) */
					if (StringUtils2.isEmpty(task.index) || task.index.equals("0")) {
						task.index = FINISH;
					}
				}
			}
			return task;
		}

		/**
		 * Converts credit text to signed text. For example, "5" gives "+5", "-3" gives "-3", and
		 * anything that converts to 0 gives "0". It is private, but TaskRecord can call it because
		 * both are nested in the same class.
		 */
		private static String parseCredit(String credit) {
			int nCredit = NumberUtils.toInt(credit, 0);
			if (nCredit > 0) {
				return "+" + nCredit;
			} else if (nCredit < 0) {
				return "-" + Math.abs(nCredit);
			} else {
				return "0";
			}
		}

		/**
		 * source must not be null. The task comes from the "desc" object, and a missing "desc"
		 * yields null through Task.parse's null check. records stays null when "list" is absent,
		 * but becomes an empty list when "list" is present with no usable entries.
		 */
		public static Task parseWithDetail(JSONObject source) {
			JSONObject objDesc = source.optJSONObject("desc");
			Task task = Task.parse(objDesc);
			if (task == null) {
				/* return null directly */
			} else {
				JSONArray jsonTaskRecords = source.optJSONArray("list");
				if (jsonTaskRecords != null) {
					task.records = new LinkedList<DailyTaskInfoBean.TaskRecord>();
					int length = jsonTaskRecords.length();
					for (int i = 0; i < length; i++) {
						JSONObject jsonTaskRecord = jsonTaskRecords.optJSONObject(i);
						if (jsonTaskRecord != null) {
							DailyTaskInfoBean.TaskRecord record = DailyTaskInfoBean.TaskRecord
									.parse(jsonTaskRecord);
							if (record != null) {
								task.records.add(record);
							}
						}
					}
				}
			}
			return task;
		}
	}

	/**
	 * 二级任务
	 * 
	 */
	public static class TaskRecord {

		/*** 日期 */
		public String time = "";
		/*** 描述 */
		public String description = "";
		/*** 获得金币 */
		public String newScore = "";

		/**
		 * Returns null only for a null json. Otherwise every field gets a value, with empty-text
		 * defaults and credit formatted by Task.parseCredit.
		 */
		public static TaskRecord parse(JSONObject json) {
			TaskRecord parser = null;
			if (json != null) {
				parser = new TaskRecord();
				parser.time = json.optString("time", "");
				parser.newScore = Task.parseCredit(json.optString("credit", ""));
				parser.description = json.optString("title", "");
			}
			return parser;
		}
	}
}
