/*
 * Parses a daily task summary made of completed and total counts, a score and a list of tasks.
 * parse fills the summary and hands each element to Task.parse. Task.parse keeps only tasks whose
 * type is one of the TYPE_ constants and turns credit into a signed string. Task.parseWithDetail
 * reads one task from a "desc" object plus its history from "list" through TaskRecord.parse, which
 * reuses Task.parseCredit. Non-object elements and rejected tasks are dropped without error.
 */
package com.gardenor.account.bean;

import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DailyTaskInfoBean {

    /**
     * 节点ID,0为当前最新相关节点，-1为当前已完成节点历史记录
     */
    public final static String LATEST = "0";
    /**
     * Task.parse assigns FINISH to a task's index when the server sends an empty or "0" index.
     */
    public final static String FINISH = "-1";

    public String complete = "";
    public String total = "";
    public String score = "";

    public static final int TYPE_TIYAN_COMPLETE = 1; // 完成一节体验课;
    public static final int TYPE_HAVE_CLASS = 2; // 准备上课;
    public static final int TYPE_SHARE = 3; // 分享;
    public static final int TYPE_CONTINUE_PAY = 4; // 续费付款成功;
    public static final int TYPE_RECOMMEND_FRIEND = 5; // 推荐好友;
    public static final int TYPE_FIRST_PAY = 6; // 首次付款成功;
    public static final int TYPE_TEACHER_EVALUATION = 7; // 老师评价;
    public static final int TYPE_CHANGE_AVATAR = 11; // 修改头像
    public static final int TYPE_JINGHUATIE = 12; // 精华帖
    public static final int TYPE_PUNISHMENT = 21; // 惩罚

    public List<Task> tasks = null;

    public static DailyTaskInfoBean parse(JSONObject jso) {
        DailyTaskInfoBean bean = new DailyTaskInfoBean();
        bean.complete = jso.optString("done", "");
        bean.total = jso.optString("all", "");
        bean.score = jso.optString("credit", "");

        JSONArray jrt = jso.optJSONArray("list");
        // Returns null rather than the bean when "list" is missing, even though the counts were
        // already read, so callers must check for null.
        if (jrt == null) {
            return null;
        }
        bean.tasks = new LinkedList<Task>();
        for (int i = 0, len = jrt.length(); i < len; ++i) {
            JSONObject jo = jrt.optJSONObject(i);
            if (jo == null) {
                continue;
            }
            Task task = Task.parse(jo);
            if (task != null) {
                bean.tasks.add(task);
            }
        }
        return bean;
    }

    /**
     * One task entry. Its fields are kept as received, except credit, which is given a sign, and
     * index, which is normalized.
     */
    public static class Task {
        /**
         * 任务项名称
         */
        public String name = "";
        /**
         * 积分变化，带正负号
         */
        public String credit = "";
        /**
         * 任务列表类型（积分的由来）
         */
        public int type;
        /**
         * 今天完成的数
         */
        public String count;
        /**
         * 任务最大完成数
         */
        public String max;
        /**
         * 历史记录条目基准位
         */
        public String index = "0";
        /**
         * 一级已完成与否
         */
        public String done;
        /**
         * 所获积分提醒标语
         */
        public String missonDescription = "";
        /**
         * 所获积分提醒
         */
        public String missonCredit = "";
        /**
         * 历史记录列表
         */
        public List<TaskRecord> records = null;

        public static Task parse(JSONObject desc) {
            if (desc == null) {
                return null;
            }

            Task task = new Task();
            task.name = desc.optString("title", "");
            // type is read as a string and then parsed. A missing or non-numeric value becomes 0,
            // which validate rejects.
            task.type = ParseUtils.parseIntOr(desc.optString("type", "0"),
                    0);
            // Validation runs before the remaining fields are read, so a task with an unknown type
            // returns null at once.
            if (!validate(task)) {
                return null;
            }
            task.credit = parseCredit(desc.optString("credit", ""));
            task.count = desc.optString("count", "");
            task.max = desc.optString("max", "");
            task.index = desc.optString("index", "0");
            // done defaults to "n" when absent.
            task.done = desc.optString("done", "n");

            task.missonCredit = desc.optString("mission_credit", "");
            task.missonDescription = desc.optString("mission_desc", "");

            // index 为空或为 0 时按已完成节点处理
            if (StringUtils.isEmpty(task.index) || task.index.equals("0")) {
                task.index = FINISH;
            }

            return task;
        }

        /**
         * Examples: "5" gives "+5", "-3" gives "-3", and "0", "" or "abc" give "0".
         */
        private static String parseCredit(String value) {
            int credit = ParseUtils.parseIntOr(value, 0);
            if (credit > 0) {
                return "+" + credit;
            } else if (credit < 0) {
                return "-" + Math.abs(credit);
            } else {
                return "0";
            }
        }

        /**
         * Returns null when "desc" is missing or fails validation. A task without "list" keeps
         * records null rather than an empty list.
         */
        public static Task parseWithDetail(JSONObject jso) {
            Task task = Task.parse(jso.optJSONObject("desc"));
            if (task == null) {
                return null;
            }
            JSONArray jrt = jso.optJSONArray("list");
            if (jrt == null) {
                return task;
            }

            task.records = new LinkedList<TaskRecord>();
            TaskRecord r = null;
            JSONObject jo = null;
            // Elements that are not objects are skipped. TaskRecord.parse only returns null for
            // null input, so every object element is added.
            for (int i = 0, len = jrt.length(); i < len; ++i) {
                jo = jrt.optJSONObject(i);
                if (jo == null) {
                    continue;
                }
                r = TaskRecord.parse(jo);
                if (r != null) {
                    task.records.add(r);
                }
            }

            return task;
        }

        /**
         * Accepts types 1 through 7 plus 11, 12 and 21. Types such as 0, 8 or 13 are rejected.
         */
        private static boolean validate(Task task) {
            int type = task.type;
            if (type >= TYPE_TIYAN_COMPLETE && type <= TYPE_TEACHER_EVALUATION) {
                return true;
            }
            return type == TYPE_CHANGE_AVATAR || type == TYPE_JINGHUATIE || type == TYPE_PUNISHMENT;
        }

        /**
         * True for every type except TYPE_CHANGE_AVATAR (11) and TYPE_TIYAN_COMPLETE (1).
         */
        public static boolean hasSecondLevel(Task task) {
            int type = task.type;
            return !(type == TYPE_CHANGE_AVATAR || type == TYPE_TIYAN_COMPLETE);
        }
    }

    public static class TaskRecord {
        public String time = ""; // 完成时间
        public String description = ""; // 积分来源说明
        public String newScore = ""; // 积分变化

        /**
         * Takes description from "title" and turns "credit" into a signed string through
         * Task.parseCredit, e.g. "-2" stays "-2" and "4" becomes "+4".
         */
        public static TaskRecord parse(JSONObject jso) {
            if (jso == null) {
                return null;
            }
            TaskRecord r = new TaskRecord();
            r.time = jso.optString("time", "");
            r.newScore = Task.parseCredit(jso.optString("credit", ""));
            r.description = jso.optString("title", "");
            return r;
        }
    }

}
