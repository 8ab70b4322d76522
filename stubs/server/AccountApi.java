package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Account area: the account tab's user info (with the entries the school opens there: consultant, online service and
 * its records, invitation record ..., and its shop), red packets picked, the invitation to share, the assets (lesson
 * and month cards), feedback categories, gift packages and their resources, leave requests, log-off (check code, application, status), orders, daily tasks, the unit knowledge levels and their units' materials, the video service's play addresses, and the web pages' sign-in (/User/userAutoLogin).
 * Gift packages, lesson and month cards and orders are handed out by the school (here: added through {@link #addGiftPackage}, {@link #addPointCard}, {@link #addMonthCard}, {@link #addOrder});
 * leave requests are what the app sent.
 */
public final class AccountApi {

    private static final Map<Backend, AccountApi> AREAS = new WeakHashMap<>();

    /** gift packages by user id */
    private final Map<String, List<JSONObject>> giftPackages = new ConcurrentHashMap<>();
    /** resources by gift package id */
    private final Map<Integer, List<JSONObject>> giftResources = new ConcurrentHashMap<>();
    /** log-off check codes sent, and log-off status (0 none, 1 applied), by user id */
    private final Map<String, String> offCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> offStatus = new ConcurrentHashMap<>();
    /** leave dates asked for, by user id */
    private final Map<String, List<String>> leaves = new ConcurrentHashMap<>();
    /** each leave's length as asked (vacaNum: 1, 2 or 3), by user id and start date */
    private final Map<String, Map<String, String>> leaveLengths = new ConcurrentHashMap<>();
    /** feedback categories, each with its sub-categories ("childItems") */
    private final List<JSONObject> feedbackTypes = new CopyOnWriteArrayList<>();
    /** lesson cards (times left, valid until yyyy-MM-dd) by user id, in the order handed out */
    private final Map<String, List<String[]>> pointCards = new ConcurrentHashMap<>();
    /** month cards (valid until yyyy-MM-dd) by user id */
    private final Map<String, String> monthCards = new ConcurrentHashMap<>();
    /** the students in the lesson-card A/B test ("isStuPointAbUser"): their tab shows the cards as asset cells */
    private final java.util.Set<String> pointAbUsers = ConcurrentHashMap.newKeySet();
    /** the identity (occupation) each student set on the school's identity page, and that page (class_time_url) */
    private final Map<String, String> identities = new ConcurrentHashMap<>();
    private volatile String identityPage = "";
    /** the school's shop ("shopName", "shopUrl"), null while it has none */
    private volatile JSONObject shop;
    /** orders ("orderId", "createTime", "status": 1 paid, 2 unpaid, 3 expired, 4 refunded, 5 refund asked) by user id */
    private final Map<String, List<JSONObject>> orders = new ConcurrentHashMap<>();
    /** unit knowledge levels ({"id", "name"}), and their units ({"id", "unitName", "unitData"}) by level id */
    private final List<JSONObject> unitLevels = new CopyOnWriteArrayList<>();
    private final Map<String, List<JSONObject>> levelUnits = new ConcurrentHashMap<>();
    /** daily tasks by user id: {"title", "type", "credit" (per completion), "count" (done today), "max"} */
    private final Map<String, List<JSONObject>> dailyTasks = new ConcurrentHashMap<>();
    /** the video service's play addresses, by video id */
    private final Map<String, String> videos = new ConcurrentHashMap<>();
    /** the account tab's entries the school opens ("adviser", "service", "service_record", "invitation_record" ...): {"is_open", "text", "url"} */
    private final Map<String, JSONObject> modules = new ConcurrentHashMap<>();
    /** red packets picked ({"title", "type", "time" in seconds, "value"}), by user id */
    private final Map<String, List<JSONObject>> redPackets = new ConcurrentHashMap<>();
    /** the level the school assessed, and the weekly goal (lessons) the user set, by user id */
    private final Map<String, String> levels = new ConcurrentHashMap<>();
    private final Map<String, String> weekGoals = new ConcurrentHashMap<>();
    /** the invitation page ("url") and its text ("content") */
    private volatile JSONObject invite;
    private int nextId = 1;

    public static synchronized AccountApi of(Backend backend) {
        return AREAS.get(backend);
    }

    static void register(Backend b) {
        AccountApi area = new AccountApi();
        synchronized (AccountApi.class) {
            AREAS.put(b, area);
        }
        b.route("/UserCenter/getUserInfo", r -> {
            // this endpoint answers in the older {"code", "res": {"userInfo"}} envelope
            Store.User user = b.store.userOf(r);
            if (user == null || !user.userId.equals(r.get("userId"))) {
                return res(0, "请先登录");
            }
            JSONObject info = new JSONObject();
            info.put("id", user.userId);
            info.put("nickName", user.nickName);
            info.put("mobile", user.username);
            info.put("avatar", user.avatarUrl);
            info.put("isSetAvatar", user.avatarUrl.isEmpty() ? 0 : 1);
            info.put("currentLevel", area.levels.getOrDefault(user.userId, ""));
            info.put("goalNum", area.weekGoals.getOrDefault(user.userId, "0"));
            // the lesson cards in use: the times left on all of them, and the first date one runs out
            int times = 0;
            String end = null;
            for (String[] card : area.cards(user.userId, true)) {
                times += Integer.parseInt(card[0]);
                end = end == null || card[1].compareTo(end) < 0 ? card[1] : end;
            }
            boolean ab = area.pointAbUsers.contains(user.userId);
            info.put("isStuPointAbUser", ab ? 1 : 0);
            if (end != null) {
                info.put("pointDesc", times + "次");
                info.put("pointEndDate", end + "到期");
                info.put("assetCellFirst", ab ? "剩余" + times + "次" : "");
                info.put("assetCellSecond", ab ? end + "到期" : "");
            }
            String month = area.monthCards.get(user.userId);
            if (month != null && !area.runOut(month)) {
                info.put("monthEndDate", month + "到期");
            }
            JSONObject shop = area.shop;
            info.put("isShowShop", shop == null ? "n" : "y");
            if (shop != null) {
                info.putAll(shop);
            }
            JSONObject res = new JSONObject();
            res.put("userInfo", info);
            res.putAll(area.modules);
            if (area.invite != null) {
                // the invitation the school runs: the tab's entry opens the app's own invite page (type 0)
                res.put("operation", new JSONObject().fluentPut("text", "邀请好友").fluentPut("type", 0).fluentPut("url", ""));
            }
            if (end != null) {
                // the entry to the cards: the app's own assets page (no page of the school's)
                res.put("myClassTimes", new JSONObject().fluentPut("is_open", 1).fluentPut("text", "").fluentPut("url", ""));
            }
            JSONObject o = new JSONObject();
            o.put("code", 1);
            o.put("res", res);
            return o;
        });
        b.route("/User/getMyAssets", r -> {
            // the cards the school handed out: in use ("enable", the month card with its days left) and run out ("expired")
            JSONArray enable = new JSONArray();
            JSONArray expired = new JSONArray();
            String month = area.monthCards.get(r.get("userId"));
            if (month != null && !area.runOut(month)) {
                enable.add(asset("month", "包月", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(),
                        java.time.LocalDate.parse(month)), month));
            }
            for (String[] card : area.cards(r.get("userId"), null)) {
                (area.runOut(card[1]) ? expired : enable).add(asset("point", "次卡", Integer.parseInt(card[0]), card[1]));
            }
            JSONObject data = new JSONObject();
            data.put("enable", enable);
            if (!expired.isEmpty()) {
                data.put("expired", expired);
            }
            data.put("list", new JSONArray());
            return Api.ok(data);
        });
        b.route("/User/serviceType", r -> {
            JSONObject data = new JSONObject();
            data.put("list", new JSONArray(new java.util.ArrayList<>(area.feedbackTypes)));
            return Api.ok(data);
        });
        b.route("/resources/Api/Gift_Package/lists", r ->
                Api.ok(page(area.giftPackages.get(r.get("user_id")), r, null)));
        b.route("/resources/Api/Gift_Resource/lists", r ->
                Api.ok(page(area.giftResources.get(toInt(r.get("package_id"))), r, "last_page_no")));
        b.route("/UserCenter/setWeekGoal", r -> {
            Store.User user = b.store.userOf(r);
            if (user == null || !user.userId.equals(r.get("userId"))) {
                return res(0, "请先登录");
            }
            if (toInt(r.get("weekGoal")) <= 0) {
                return res(305, "请选择每周上课节数");
            }
            area.weekGoals.put(user.userId, r.get("weekGoal"));
            return res(1, "周目标设置成功");
        });
        b.route("/Hongbao/pickList", r -> {
            // the older envelope: {"code", "res": {"list", "totalPage"}}, ten a page
            List<JSONObject> all = area.redPackets.getOrDefault(r.get("userId"), List.of());
            int page = Math.max(1, toInt(r.get("page")));
            JSONObject res = new JSONObject();
            res.put("list", new JSONArray(new java.util.ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * 10),
                    Math.min(all.size(), page * 10)))));
            res.put("totalPage", Math.max(1, (all.size() + 9) / 10));
            return new JSONObject().fluentPut("code", 1).fluentPut("res", res);
        });
        // lesson settings: the ways kept for the signed-in student (the page names none), "51TalkAC" until one is chosen
        b.route("/User/getClassType", r -> {
            Store.User user = b.store.userOf(r) != null ? b.store.userOf(r) : b.store.signedIn;
            JSONObject way = user == null ? null : LessonMethodApi.of(b).ways.get(user.userId);
            JSONObject data = way == null ? new JSONObject() : (JSONObject) way.clone();
            data.putIfAbsent("default", "51TalkAC");
            return Api.ok(data);
        });
        b.route("/Friends/getInviteInfo", r -> {
            JSONObject held = area.invite;
            if (held == null) {
                return res(0, "暂无邀请活动");
            }
            return new JSONObject().fluentPut("code", 1).fluentPut("res", held);
        });
        b.route("/User/sendCode", r -> {
            String code = String.valueOf(1000 + new java.util.Random().nextInt(9000));
            area.offCodes.put(r.get("userId"), code);
            JSONObject data = new JSONObject();
            data.put("remindMsg", "验证码已发送");
            return Api.ok(data);
        });
        b.route("/User/applyOff", r -> {
            String sent = area.offCodes.get(r.get("userId"));
            if (sent == null || !sent.equals(r.get("checkCode"))) {
                return Api.fail(0, "验证码错误");
            }
            area.offCodes.remove(r.get("userId"));
            area.offStatus.put(r.get("userId"), 1);
            JSONObject data = new JSONObject();
            data.put("remindMsg", "注销申请已提交");
            return Api.ok(data);
        });
        b.route("/User/getOffStatus", r -> {
            JSONObject data = new JSONObject();
            data.put("status", area.offStatus.getOrDefault(r.get("userId"), 0));
            data.put("assetStatus", 0);
            data.put("point", "注销账号后将无法恢复");
            data.put("tabMsg", "我已阅读并同意注销须知");
            JSONArray tips = new JSONArray();
            JSONObject tip = new JSONObject();
            tip.put("title", "账号信息将被清除");
            tip.put("content", "注销后账号的学习记录、课时与资产将一并清除");
            tips.add(tip);
            data.put("list", tips);
            return Api.ok(data);
        });
        b.route("/User/courseDescList", r -> {
            // older envelope; the page's remarks stand in "remindMsg", 10 a page
            Store.User user = b.store.userOf(r);
            if (user == null || !user.userId.equals(r.get("userId"))) {
                return res(0, "请先登录");
            }
            List<JSONObject> all = remarks(b, user.userId);
            int pages = (all.size() + 9) / 10;
            int page = Math.max(1, toInt(r.get("page")));
            JSONObject res = new JSONObject();
            res.put("totalPageNum", pages);
            res.put("surplusPageNum", Math.max(0, pages - page));
            res.put("remindMsg", new JSONArray(new java.util.ArrayList<Object>(
                    all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10)))));
            JSONObject o = new JSONObject();
            o.put("code", 1);
            o.put("res", res);
            return o;
        });
        b.route("/Pay/myOrder", r -> {
            // older envelope: {"code", "res": {"remindMsg", "list"}}
            Store.User user = b.store.userOf(r);
            if (user == null || !user.userId.equals(r.get("userId"))) {
                return res(0, "请先登录");
            }
            JSONObject o = res(1, "");
            o.getJSONObject("res").put("list", new JSONArray(new java.util.ArrayList<Object>(
                    area.orders.getOrDefault(user.userId, List.of()))));
            return o;
        });
        b.route("/UnitKnowledge/getLevels", r -> {
            // older envelope: {"code", "res": {"remindMsg", "list"}}
            if (b.store.userOf(r) == null) {
                return res(0, "请先登录");
            }
            JSONObject o = res(1, "");
            o.getJSONObject("res").put("list", new JSONArray(new java.util.ArrayList<Object>(area.unitLevels)));
            return o;
        });
        b.route("/UnitKnowledge/getLevelUnit", r -> {
            if (b.store.userOf(r) == null) {
                return res(0, "请先登录");
            }
            List<JSONObject> units = area.levelUnits.get(r.get("levelId"));
            if (units == null || units.isEmpty()) {
                return res(1, "该级别还没有内容");
            }
            JSONObject o = res(1, "");
            o.getJSONObject("res").put("list", new JSONArray(new java.util.ArrayList<Object>(units)));
            return o;
        });
        b.route("/Credit/getCreditList", r -> {
            // older envelope; "done"/"all" count the tasks finished today, "credit" what they earned
            List<JSONObject> tasks = area.dailyTasks.getOrDefault(r.get("userId"), List.of());
            int done = 0;
            int credit = 0;
            JSONArray list = new JSONArray();
            for (JSONObject t : tasks) {
                boolean finished = t.getIntValue("count") >= t.getIntValue("max");
                done += finished ? 1 : 0;
                credit += t.getIntValue("credit") * t.getIntValue("count");
                JSONObject o = new JSONObject(t);
                o.put("done", finished ? "y" : "n");
                list.add(o);
            }
            JSONObject o = res(1, "");
            o.getJSONObject("res").put("done", done);
            o.getJSONObject("res").put("all", tasks.size());
            o.getJSONObject("res").put("credit", credit);
            o.getJSONObject("res").put("list", list);
            return o;
        });
        b.route("/Video/getPlayUrl", r -> {
            // the video service answers XML: the play address, or an error word
            String url = area.videos.get(r.get("videoId"));
            return (url == null ? "<response><error>INVALID_REQUEST</error></response>"
                    : "<video><playurl>" + url + "</playurl></video>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        });
        b.route("/UserCenter/askVaca", r -> {
            // this endpoint answers in the older {"code", "res": {"remindMsg"}} envelope
            if (r.get("userId").isEmpty() || r.get("startDate").isEmpty()) {
                return res(0, "请选择请假日期");
            }
            area.leaves.computeIfAbsent(r.get("userId"), k -> new CopyOnWriteArrayList<>()).add(r.get("startDate"));
            area.leaveLengths.computeIfAbsent(r.get("userId"), k -> new ConcurrentHashMap<>()).put(r.get("startDate"), r.get("vacaNum"));
            return res(1, "请假成功");
        });
        b.route("/UserCenter/getVacationNote", r -> {
            JSONObject note = new JSONObject();
            List<String> dates = area.leaves.get(r.get("userId"));
            note.put("note", dates == null ? "" : String.join(",", dates));
            return Api.ok(note);
        });
        // the web pages' sign-in: the session's student is signed in, then sent on to the page the link names; this
        // backend stands in for the school's web host too, whose pages are those published under /h5/ (CommunityApi)
        b.routeRaw("/User/userAutoLogin", exchange -> {
            Map<String, String> q = new java.util.HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
                }
            }
            boolean signedIn = b.store.usersByToken.containsKey(q.getOrDefault("talk_token", ""));
            java.net.URI link = java.net.URI.create(q.getOrDefault("link", "/"));
            if (signedIn) {
                exchange.getResponseHeaders().set("Location", b.url() + "/h5" + link.getRawPath()
                        + (link.getRawQuery() == null ? "" : "?" + link.getRawQuery()));
            }
            exchange.sendResponseHeaders(signedIn ? 302 : 401, -1);
            exchange.close();
        });
    }

    /** A user's lesson cards: all of them (inUse null), or those in use (true) or run out (false). */
    private List<String[]> cards(String userId, Boolean inUse) {
        List<String[]> list = new java.util.ArrayList<>();
        for (String[] card : pointCards.getOrDefault(userId, List.of())) {
            if (inUse == null || inUse != runOut(card[1])) {
                list.add(card);
            }
        }
        return list;
    }

    /** Whether a card valid until the date (yyyy-MM-dd) has run out today. */
    private boolean runOut(String validUntil) {
        return validUntil.compareTo(java.time.LocalDate.now().toString()) < 0;
    }

    private static JSONObject asset(String type, String text, long content, String validUntil) {
        JSONObject asset = new JSONObject();
        asset.put("type", type);
        asset.put("text", text);
        asset.put("content", content);
        asset.put("valid_end_msg", validUntil + "到期");
        return asset;
    }

    /** The level the school assessed the student at (placed by the level lesson), or null. */
    String levelOf(String userId) {
        return levels.get(userId);
    }

    /** The identity (occupation) the student set, or null. */
    String identityOf(String userId) {
        return identities.get(userId);
    }

    /** The school's page on which a student sets their identity ("" while none). */
    String identityPage() {
        return identityPage;
    }

    /** Whether the user asked leave for a day (yyyy-MM-dd) of the month (yyyy-MM). */
    boolean leftIn(String userId, String month) {
        for (String day : leaves.getOrDefault(userId, List.of())) {
            if (day.startsWith(month)) {
                return true;
            }
        }
        return false;
    }

    /** The length (vacaNum) of the leave a user asked for from a day (yyyy-MM-dd), or null. */
    public String leaveLength(String userId, String day) {
        return leaveLengths.getOrDefault(userId, Map.of()).get(day);
    }

    /** The log-off check code last sent to a user (what the SMS would carry), or null. */
    public String logOffCode(String userId) {
        return offCodes.get(userId);
    }

    /** Adds a feedback category with its sub-categories (none: the category is chosen directly); returns its id. */
    public synchronized int addFeedbackType(String title, boolean needsLesson, String... children) {
        JSONObject type = new JSONObject();
        int id = nextId++;
        type.put("id", id);
        type.put("title", title);
        type.put("label_lesson", needsLesson ? 1 : 0);
        JSONArray childItems = new JSONArray();
        for (String child : children) {
            JSONObject c = new JSONObject();
            c.put("id", nextId++);
            c.put("title", child);
            childItems.add(c);
        }
        type.put("children", childItems);
        feedbackTypes.add(type);
        return id;
    }

    /** The level the school assessed the user at. */
    public void setLevel(String userId, String level) {
        levels.put(userId, level);
    }

    /** The weekly goal (lessons) the user set, or null. */
    public String weekGoal(String userId) {
        return weekGoals.get(userId);
    }

    /** Opens an entry of the account tab: "adviser" (consultant), "service" (online service), "service_record". */
    public void openModule(String key, String text, String url) {
        modules.put(key, new JSONObject().fluentPut("is_open", 1).fluentPut("text", text).fluentPut("url", url));
    }

    /** A red packet the user picked: type "1" study beans, "2" cash, "3" gift; time in seconds. */
    public void addRedPacket(String userId, String title, String type, long time, String value) {
        redPackets.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(0, new JSONObject()
                .fluentPut("title", title).fluentPut("type", type).fluentPut("time", time).fluentPut("value", value));
    }

    /** The invitation users share: the page it links to and its text. */
    public void setInvite(String url, String content) {
        invite = new JSONObject().fluentPut("url", url).fluentPut("content", content);
    }

    /** Hands a lesson card to a user: times left and the date (yyyy-MM-dd) it is valid until. */
    public void addPointCard(String userId, int times, String validUntil) {
        pointCards.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(new String[]{String.valueOf(times), validUntil});
    }

    /** Hands a month card to a user, valid until the date (yyyy-MM-dd); its days are the ones the user may ask leave for. */
    public void addMonthCard(String userId, String validUntil) {
        monthCards.put(userId, validUntil);
    }

    /** Puts a user in the lesson-card A/B test: the tab shows the cards as asset cells and opens the assets page. */
    public void putInPointAbTest(String userId) {
        pointAbUsers.add(userId);
    }

    /** The school's shop page, shown on the account tab under its name. */
    public void openShop(String name, String url) {
        shop = new JSONObject().fluentPut("shopName", name).fluentPut("shopUrl", url);
    }

    /** The school's page on which students set their identity (class_time_url). */
    public void setIdentityPage(String url) {
        identityPage = url;
    }

    /** The identity (occupation) a student set on the school's identity page. */
    public void setIdentity(String userId, String occupation) {
        identities.put(userId, occupation);
    }

    /**
     * The teachers' remarks on a user's lessons, newest lesson first, in the list's fields: each lesson the user booked
     * (CourseApi) whose teacher wrote a remark on it (TeacherApi, where the remark page reads it too).
     */
    private static List<JSONObject> remarks(Backend b, String userId) {
        List<JSONObject> list = new java.util.ArrayList<>();
        for (JSONObject lesson : CourseApi.of(b).lessons.getOrDefault(userId, List.of())) {
            JSONObject remark = TeacherApi.of(b).remarks.get(lesson.getString("appointId"));
            if (remark == null) {
                continue;
            }
            // the remark's times are "yyyy-MM-dd HH:mm"
            String start = remark.getString("appointStartTime");
            String end = remark.getString("appointEndTime");
            JSONObject o = new JSONObject();
            o.put("appointId", lesson.getString("appointId"));
            o.put("teaId", lesson.get("teaId"));
            o.put("courseId", lesson.get("courseId"));
            o.put("teaName", remark.getString("teaName"));
            o.put("teaPic", remark.getString("teaPic"));
            o.put("appointDate", start.substring(0, 10));
            o.put("appointStart", start.substring(11));
            o.put("appointEnd", end.substring(end.length() - 5));
            o.put("appointLesson", lesson.getString("courseNameLesson"));
            o.put("courseDesc", remark.getJSONObject("expression").getString("desc"));
            o.put("courseDescState", remark.getBooleanValue("read") ? "已读" : "未读");
            list.add(0, o);
        }
        return list;
    }

    /** An order of a user, newest first; returns its id. */
    public synchronized String addOrder(String userId, String createTime, int status) {
        JSONObject o = new JSONObject();
        String id = String.valueOf(nextId++);
        o.put("orderId", id);
        o.put("createTime", createTime);
        o.put("status", status);
        orders.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(0, o);
        return id;
    }

    /** The school takes all unit knowledge levels down. */
    public synchronized void clearUnitLevels() {
        unitLevels.clear();
        levelUnits.clear();
    }

    /** A unit knowledge level (shown on the level wheel); returns its id. */
    public synchronized String addUnitLevel(String name) {
        JSONObject level = new JSONObject();
        String id = String.valueOf(nextId++);
        level.put("id", id);
        level.put("name", name);
        unitLevels.add(level);
        levelUnits.put(id, new CopyOnWriteArrayList<>());
        return id;
    }

    /** A material of a level's unit (the unit is made on its first material): type 1 video, 2 PDF, 3 web page. */
    public synchronized void addUnitMaterial(String levelId, String unitName, String name, int type, String url) {
        List<JSONObject> units = levelUnits.get(levelId);
        JSONObject unit = null;
        for (JSONObject u : units) {
            if (u.getString("unitName").equals(unitName)) {
                unit = u;
            }
        }
        if (unit == null) {
            unit = new JSONObject();
            unit.put("id", String.valueOf(nextId++));
            unit.put("unitName", unitName);
            unit.put("unitData", new JSONArray());
            units.add(unit);
        }
        JSONObject material = new JSONObject();
        material.put("name", name);
        material.put("type", type);
        material.put("value", url);
        material.put("videoType", 0);
        unit.getJSONArray("unitData").add(material);
    }

    /** A daily task of a user, done count times today of at most max, each worth credit. */
    public void addDailyTask(String userId, int type, String title, int credit, int count, int max) {
        JSONObject t = new JSONObject();
        t.put("title", title);
        t.put("type", type);
        t.put("credit", credit);
        t.put("count", count);
        t.put("max", max);
        dailyTasks.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(t);
    }

    /** A video of a level's unit that the video service plays (the material holds its video id; playUrl null: the service does not hold it). */
    public synchronized void addUnitVideo(String levelId, String unitName, String name, String videoId, String playUrl) {
        addUnitMaterial(levelId, unitName, name, 1, videoId);
        for (JSONObject u : levelUnits.get(levelId)) {
            if (u.getString("unitName").equals(unitName)) {
                JSONArray data = u.getJSONArray("unitData");
                data.getJSONObject(data.size() - 1).put("videoType", 1);
            }
        }
        if (playUrl != null) {
            videos.put(videoId, playUrl);
        }
    }

    /** Hands a gift package to a user; returns its id. */
    public synchronized int addGiftPackage(String userId, String title) {
        JSONObject p = new JSONObject();
        int id = nextId++;
        p.put("id", id);
        p.put("title", title);
        giftPackages.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(p);
        giftResources.put(id, new CopyOnWriteArrayList<>());
        return id;
    }

    /** Puts a video into a gift package. */
    public synchronized void addGiftResource(int packageId, String title, String videoUrl, long size) {
        JSONObject res = new JSONObject();
        res.put("id", String.valueOf(nextId++));
        res.put("title", title);
        res.put("type", "video");
        res.put("is_downloadable", "1");
        res.put("size", String.valueOf(size));
        JSONObject content = new JSONObject();
        content.put("video_url", videoUrl);
        res.put("content", content);
        giftResources.get(packageId).add(res);
    }

    /** The page asked for (page_no from 1, page_size) of a list, as {"list": [...]} (+ the last page number). */
    private static JSONObject page(List<JSONObject> all, Api.Request r, String lastPageKey) {
        int size = Math.max(1, toInt(r.get("page_size")));
        int no = Math.max(1, toInt(r.get("page_no")));
        JSONArray list = new JSONArray();
        int count = all == null ? 0 : all.size();
        for (int i = (no - 1) * size; i < Math.min(count, no * size); i++) {
            list.add(all.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        if (lastPageKey != null) {
            data.put(lastPageKey, (count + size - 1) / size);
        }
        return data;
    }

    private static JSONObject res(int code, String remindMsg) {
        JSONObject res = new JSONObject();
        res.put("remindMsg", remindMsg);
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("res", res);
        return o;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
