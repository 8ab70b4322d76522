package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The diligence awards (勤学奖, /StudiousAward/*): activities the school runs (added by a test's own call, with their
 * time and stages: how many lessons each stage asks for). A student's progress in an activity is the lessons the
 * student finished within its time (the lessons CourseApi keeps); the index lists the activities not yet over, the
 * history the ones that are over, paged.
 */
public final class StudiousAwardApi {
    private static final Map<Backend, StudiousAwardApi> APIS = new ConcurrentHashMap<>();
    private static final int PAGE_SIZE = 10;

    static final class Award {
        String id;
        String name;
        String title;
        long startMillis;
        long endMillis;
        /** lessons each stage asks for, ascending */
        int[] stages;
    }

    /** the activities, in the order added */
    final List<Award> awards = new CopyOnWriteArrayList<>();
    private Backend backend;

    static void register(Backend b) {
        StudiousAwardApi api = new StudiousAwardApi();
        APIS.put(b, api);
        api.backend = b;
        b.route("/StudiousAward/index", api::index);
        b.route("/StudiousAward/historyList", api::historyList);
    }

    public static StudiousAwardApi of(Backend b) {
        return APIS.get(b);
    }

    /** An activity from start to end (ms) whose stages ask for the given numbers of lessons. */
    public void addAward(String id, String name, String title, long startMillis, long endMillis, int... stages) {
        Award award = new Award();
        award.id = id;
        award.name = name;
        award.title = title;
        award.startMillis = startMillis;
        award.endMillis = endMillis;
        award.stages = stages.clone();
        java.util.Arrays.sort(award.stages);
        awards.add(award);
    }

    /** the lessons the student finished within the activity's time */
    private int lessonsDone(String userId, Award award, long now) {
        int done = 0;
        for (JSONObject lesson : CourseApi.of(backend).lessons.getOrDefault(userId, List.of())) {
            long end = lesson.getLongValue("endTimestamp");
            if (end <= now && end >= award.startMillis && end <= award.endMillis) {
                done++;
            }
        }
        return done;
    }

    private JSONObject toBean(String userId, Award award, long now) {
        int done = lessonsDone(userId, award, now);
        int total = award.stages[award.stages.length - 1];
        String status;
        String statusText;
        if (now < award.startMillis) {
            status = "waiting";
            statusText = "未开始";
        } else if (now <= award.endMillis) {
            status = "on";
            statusText = "进行中";
        } else if (done >= total) {
            status = "reached";
            statusText = "已达成";
        } else {
            status = "unreached";
            statusText = "未达成";
        }
        JSONArray cycles = new JSONArray();
        int next = total;
        int stageNo = 0;
        for (int i = 0; i < award.stages.length; i++) {
            boolean reached = done >= award.stages[i];
            if (!reached && next == total && stageNo == 0) {
                next = award.stages[i];
                stageNo = i + 1;
            }
            JSONObject cycle = new JSONObject();
            cycle.put("name", "第" + (i + 1) + "阶段：上满" + award.stages[i] + "节课");
            cycle.put("num", award.stages[i]);
            cycle.put("isEnd", reached ? 1 : 0);
            cycles.add(cycle);
        }
        JSONObject bean = new JSONObject();
        bean.put("id", award.id);
        bean.put("name", award.name);
        bean.put("title", award.title);
        bean.put("status", status);
        bean.put("statusText", statusText);
        bean.put("currentNum", done);
        bean.put("currentStageNum", next);
        bean.put("totalNum", total);
        bean.put("cycleList", cycles);
        // the rules the card's question mark shows: what each stage asks for within the activity's time
        StringBuilder rules = new StringBuilder("活动期间每上完一节课计1节。");
        for (int i = 0; i < award.stages.length; i++) {
            rules.append("第").append(i + 1).append("阶段：上满").append(award.stages[i]).append("节课。");
        }
        bean.put("cycleDesc", new JSONObject().fluentPut("status", 1).fluentPut("desc", rules.toString())
                .fluentPut("buttonName", "我知道了"));
        if ("on".equals(status)) {
            JSONObject current = new JSONObject();
            current.put("reminder", stageNo == 0 ? "已完成全部阶段" : "再上" + (next - done) + "节课完成第" + stageNo + "阶段");
            current.put("list", new JSONArray()
                    .fluentAdd(new JSONObject().fluentPut("name", "已上课").fluentPut("val", done + "节"))
                    .fluentAdd(new JSONObject().fluentPut("name", "还需").fluentPut("val", Math.max(0, next - done) + "节")));
            bean.put("currentCycle", current);
        }
        return bean;
    }

    /** The pay home's award card (module type 12): the activities not yet over, or null when there is none. */
    JSONObject homeModule(String userId, long now) {
        JSONArray list = new JSONArray();
        for (Award award : awards) {
            if (award.endMillis >= now) {
                list.add(toBean(userId, award, now));
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        JSONObject module = new JSONObject();
        module.put("type", 12);
        module.put("scheduleName", "勤学奖");
        module.put("scheduleMore", "查看详情");
        module.put("diligentBeanList", list);
        return module;
    }

    private Object index(Api.Request r) {
        String userId = r.get("userId");
        if (userId.isEmpty()) {
            return Api.fail(0, "userId is required");
        }
        long now = System.currentTimeMillis();
        JSONArray list = new JSONArray();
        for (Award award : awards) {
            if (award.endMillis >= now) {
                list.add(toBean(userId, award, now));
            }
        }
        JSONObject data = new JSONObject();
        data.put("title", "勤学奖");
        data.put("backgroundTitle", "勤学奖");
        data.put("backgroundHtmlTitle", "勤学奖");
        data.put("backgroundDesc", "坚持上课，完成每个阶段的目标");
        data.put("historyButtonName", "往期活动");
        data.put("list", list);
        return ok(data);
    }

    private Object historyList(Api.Request r) {
        String userId = r.get("userId");
        if (userId.isEmpty()) {
            return Api.fail(0, "userId is required");
        }
        long now = System.currentTimeMillis();
        List<Award> over = new ArrayList<>();
        for (Award award : awards) {
            if (award.endMillis < now) {
                over.add(0, award);
            }
        }
        int page = Math.max(1, parseInt(r.get("page")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(over.size(), page * PAGE_SIZE); i++) {
            list.add(toBean(userId, over.get(i), now));
        }
        JSONObject data = new JSONObject();
        data.put("title", "往期活动");
        data.put("defaultEmptyTip", "还没有往期活动");
        data.put("totalPage", (over.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.put("list", list);
        return ok(data);
    }

    /** these calls answer code 10000 when they succeed */
    private static JSONObject ok(JSONObject data) {
        JSONObject o = Api.ok(data);
        o.put("code", 10000);
        return o;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
