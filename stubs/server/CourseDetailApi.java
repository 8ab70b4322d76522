package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Course detail area: the picture books (绘本) a student opens from the home page (the books on the student's
 * shelf, {@link #addPicbook}) or a lesson. A student reads
 * when subscribed or on a free trial (receive_trail); the first open goes through the guide until the
 * "app_picbook_first_use" tip is marked done; finished readings are kept. The student is the one signed in on the
 * device (these gateway calls name none).
 */
public final class CourseDetailApi {
    private static final String PICBOOK = "/platform_gateway/userprofile/user_picbook/v1";
    private static final Map<Backend, CourseDetailApi> APIS = new ConcurrentHashMap<>();

    /** students subscribed to the picture books (a purchase: none unless a test's own call adds one) */
    final Set<String> subscribers = ConcurrentHashMap.newKeySet();
    /** students on a free trial, by user id: the receive type they asked for */
    final Map<String, String> trials = new ConcurrentHashMap<>();
    /** one-time tips marked done, as userId + "/" + tips_type */
    final Set<String> tipsDone = ConcurrentHashMap.newKeySet();
    /** the picture books the school put on each student's shelf (the pay home recommends them), by user id */
    final Map<String, List<JSONObject>> shelves = new ConcurrentHashMap<>();
    /** the phone models the school lets read picture books (the app's router config lists them) */
    final Set<String> picbookModels = ConcurrentHashMap.newKeySet();
    /** the school's pages for the shelf: where a student receives the trial, and the shelf's own page */
    volatile String receivePage = "";
    volatile String shelfPage = "";
    /** readings reported, by user id: the parameters as sent */
    public final Map<String, List<Map<String, String>>> readings = new ConcurrentHashMap<>();
    /** a lesson's recordings the classroom uploaded, by appoint id: {lookBack:[video urls], wonderful: clip url} */
    final Map<String, JSONObject> recordings = new ConcurrentHashMap<>();
    /** a lesson's homework sheet (课后作业, a PDF's url) the school added, by appoint id */
    final Map<String, String> homeworkSheets = new ConcurrentHashMap<>();
    /** trial-lesson comments, by appoint id: the parameters as sent */
    public final Map<String, Map<String, String>> comments = new ConcurrentHashMap<>();
    private Backend backend;

    static void register(Backend b) {
        CourseDetailApi api = new CourseDetailApi();
        api.backend = b;
        APIS.put(b, api);
        b.route(PICBOOK + "/open_picbook", api::openPicbook);
        b.route(PICBOOK + "/receive_trail", api::receiveTrail);
        b.route(PICBOOK + "/update_completed", api::updateCompleted);
        b.route(PICBOOK + "/query_recommend_list", api::recommendList);
        // the app's router config, fetched at start: the phones that may read picture books
        b.route("/talkplatform_page_router/v1/router/configs/", r -> {
            JSONObject andrKid = new JSONObject();
            andrKid.put("picbookMachineFilter", new com.alibaba.fastjson.JSONArray(new java.util.ArrayList<>(api.picbookModels)));
            andrKid.put("gkidMinSysVersion", 23);
            andrKid.put("gkidMachineFilter", new com.alibaba.fastjson.JSONArray(new java.util.ArrayList<>(api.picbookModels)));
            return Api.ok(new JSONObject().fluentPut("andrKid", andrKid));
        });
        b.route("/platform_gateway/userprofile/v1/student/front/tips/update_once_tips_by_type", api::updateTips);
        // the detail of a lesson by its kind: 1v1, 精品课 (10), UR (11), a class (23, 26, 30), a preview class (29)
        b.route("/User/getAppoint", r -> api.appointDetail(r, 1));
        b.route("/Classes/getNewVsClassPoint", r -> api.appointDetail(r, 10));
        b.route("/Ur/getUrClassInfo", r -> api.appointDetail(r, 11));
        b.route("/ClassRoom/detail", r -> api.appointDetail(r, 23, 26, 30));
        b.route("/CnPreviewCourse/getCourseDetail", r -> api.appointDetail(r, 29));
        b.route("/MiniClass/getAppoint", api::miniClassDetail);
        b.route("/User/cancelReserved", api::cancelReserved);
        b.route("/Appoint/getWonderfulMoment", api::wonderfulMoment);
        String comment = "/platform_gateway/evaluate/stu_experience_comment";
        b.route(comment + "/query_comment_mode", api::commentMode);
        b.route(comment + "/add_comment", api::addComment);
        b.route(comment + "/query_comment_detail", api::commentDetail);
    }

    public static CourseDetailApi of(Backend b) {
        return APIS.get(b);
    }

    /** The classroom uploaded the lesson's recording (its videos in order) and its wonderful moment (a clip; null: none). */
    public void addRecording(String appointId, java.util.List<String> lookBack, String wonderful) {
        JSONObject r = new JSONObject();
        r.put("lookBack", new com.alibaba.fastjson.JSONArray(new java.util.ArrayList<>(lookBack)));
        r.put("wonderful", wonderful);
        recordings.put(appointId, r);
    }

    /** The school gives a lesson its homework sheet (a PDF's url, e.g. {@link CoursewareApi#addFile}'s). */
    public void addHomeworkSheet(String appointId, String pdfUrl) {
        homeworkSheets.put(appointId, pdfUrl);
    }

    /** a lesson's menus after it ended: its replay and its wonderful moment, ready once the classroom uploaded them */
    private com.alibaba.fastjson.JSONArray menus(String appointId) {
        JSONObject rec = recordings.get(appointId);
        com.alibaba.fastjson.JSONArray menus = new com.alibaba.fastjson.JSONArray();
        JSONObject lookBack = new JSONObject();
        lookBack.put("type", "lookBack");
        lookBack.put("isShow", 1);
        lookBack.put("text", "课堂回看");
        if (rec == null) {
            // 0: still being made
            lookBack.put("status", 0);
            lookBack.put("statusText", "生成中");
            lookBack.put("clickTip", "课堂回放生成中，请稍后再看");
        } else {
            lookBack.put("status", 1);
            lookBack.put("statusText", "可回看");
            lookBack.put("multiVideoUrl", rec.getJSONArray("lookBack"));
        }
        menus.add(lookBack);
        // the wonderful moment: shown only when the classroom made one
        boolean clip = rec != null && rec.getString("wonderful") != null;
        JSONObject wonderful = new JSONObject();
        wonderful.put("type", "wonderful");
        wonderful.put("isShow", clip ? 1 : 0);
        wonderful.put("status", clip ? 1 : 0);
        wonderful.put("text", "精彩瞬间");
        wonderful.put("statusText", clip ? "可观看" : "");
        if (clip) {
            wonderful.put("multiVideoUrl", new com.alibaba.fastjson.JSONArray().fluentAdd(rec.getString("wonderful")));
        }
        menus.add(wonderful);
        return menus;
    }

    /** The wonderful moment of one of the student's lessons, with the student's other lessons that have one. */
    private Object wonderfulMoment(Api.Request r) {
        String userId = r.get("userId");
        if (userId.isEmpty() || r.get("appointId").isEmpty()) {
            return Api.fail(0, "userId and appointId are required");
        }
        JSONObject info = null;
        com.alibaba.fastjson.JSONArray others = new com.alibaba.fastjson.JSONArray();
        for (JSONObject lesson : CourseApi.of(backend).lessons.getOrDefault(userId, List.of())) {
            String appointId = lesson.getString("appointId");
            JSONObject rec = recordings.get(appointId);
            if (rec == null || rec.getString("wonderful") == null) {
                continue;
            }
            String when = time(lesson.getLongValue("startTimestamp"));
            if (appointId.equals(r.get("appointId"))) {
                info = new JSONObject();
                info.put("title", "精彩瞬间");
                info.put("courseName", lesson.getString("courseNameLesson"));
                info.put("appointTime", when);
                info.put("wonderfulUrl", rec.getString("wonderful"));
                info.put("lookBackUrl", rec.getJSONArray("lookBack"));
                info.put("lookBackUrlTip", "课程回放未上传");
            } else {
                others.add(new JSONObject().fluentPut("appointId", appointId)
                        .fluentPut("courseName", lesson.getString("courseNameLesson")).fluentPut("appointTime", when));
            }
        }
        if (info == null) {
            return Api.fail(0, "这节课没有精彩瞬间");
        }
        JSONObject data = new JSONObject();
        data.put("wonderfulInfo", info);
        data.put("otherList", others);
        return Api.ok(data);
    }

    public void subscribe(String userId) {
        subscribers.add(userId);
    }

    /** The school puts a picture book on a student's shelf. */
    public void addPicbook(String userId, String picbookNumber, String bookId, String title, String fullName, String cover) {
        JSONObject book = new JSONObject();
        book.put("picbookNumber", picbookNumber);
        book.put("bookId", bookId);
        book.put("picbookTitle", title);
        book.put("bookFullName", fullName);
        book.put("picbookCover", cover);
        shelves.computeIfAbsent(userId, u -> new CopyOnWriteArrayList<>()).add(book);
    }

    /** The school lets phones of this model read picture books. */
    public void allowPicbookModel(String model) {
        picbookModels.add(model);
    }

    /** The school's pages: where a student receives the trial, and the shelf's page. */
    public void setPicbookPages(String receivePage, String shelfPage) {
        this.receivePage = receivePage;
        this.shelfPage = shelfPage;
    }

    /**
     * The pay home's shelf card: 2 for a student who reads (subscribed or on a trial) with the books on the shelf
     * (each marked done once a reading of it was reported), 1 for one the school put books aside for who has not
     * received them yet, else 0 (no card).
     */
    private Object recommendList(Api.Request r) {
        Store.User user = student();
        List<JSONObject> books = user == null ? List.of() : shelves.getOrDefault(user.userId, List.of());
        boolean reads = user != null && (subscribers.contains(user.userId) || trials.containsKey(user.userId));
        JSONObject res = new JSONObject();
        res.put("picbookStatus", reads ? 2 : books.isEmpty() ? 0 : 1);
        JSONObject pages = new JSONObject();
        pages.put("receiveH5Page", receivePage);
        pages.put("showEnterH5Page", shelfPage);
        res.put("staticUrl", pages);
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        for (JSONObject book : reads ? books : List.<JSONObject>of()) {
            JSONObject shown = (JSONObject) book.clone();
            boolean done = false;
            for (Map<String, String> reading : readings.getOrDefault(user.userId, List.of())) {
                done |= book.getString("bookId").equals(reading.get("book_id"));
            }
            shown.put("isCompleted", done ? 1 : 0);
            list.add(shown);
        }
        res.put("picbookList", list);
        return TabCourseApi.res(res);
    }

    private Store.User student() {
        return backend.store.signedIn;
    }

    private Object openPicbook(Api.Request r) {
        Store.User user = student();
        if (user == null) {
            return Api.fail(0, "请先登录");
        }
        if (r.get("picbook_number").isEmpty() && r.get("book_id").isEmpty()) {
            return Api.fail(0, "picbook_number is required");
        }
        JSONObject data = new JSONObject();
        data.put("subscribeStatus", subscribers.contains(user.userId) ? 1 : 0);
        data.put("trailStatus", trials.containsKey(user.userId) ? 1 : 0);
        data.put("isFirstOpen", tipsDone.contains(user.userId + "/app_picbook_first_use") ? 1 : 0);
        data.put("openPicbookUrl", backend.url() + "/picbook/read?picbook_number=" + r.get("picbook_number")
                + "&book_id=" + r.get("book_id"));
        return Api.ok(data);
    }

    private Object receiveTrail(Api.Request r) {
        Store.User user = student();
        if (user == null) {
            return Api.gateway(null).fluentPut("code", 0).fluentPut("message", "请先登录");
        }
        boolean had = trials.putIfAbsent(user.userId, r.get("receive_type")) != null;
        // 10006: the trial was received before
        return Api.gateway(new JSONObject()).fluentPut("code", had ? 10006 : 10000);
    }

    private Object updateTips(Api.Request r) {
        Store.User user = student();
        if (user == null || r.get("tips_type").isEmpty()) {
            return Api.fail(0, user == null ? "请先登录" : "tips_type is required");
        }
        tipsDone.add(user.userId + "/" + r.get("tips_type"));
        return Api.ok(null);
    }

    /**
     * A lesson's courseware, which the school sets on the booked lesson under the detail's names: the H5 courseware
     * (its page controller, its source courseH5Source, its page count h5PageCount and its textbook bookId) and the
     * PDF textbooks (courseUrl, the teacher's; courseUrlList, [{name, url}] in the order the room tries them).
     */
    static final String[] COURSEWARE_FIELDS = {"controller", "courseH5Source", "h5PageCount", "bookId", "courseUrl",
            "courseUrlList"};

    /** The course detail of a lesson of these kinds the student booked (CourseApi keeps the bookings). */
    private Object appointDetail(Api.Request r, int... kinds) {
        String userId = r.get("userId");
        if (userId.isEmpty() || r.get("appointId").isEmpty()) {
            return Api.fail(0, "userId and appointId are required");
        }
        for (JSONObject lesson : CourseApi.of(backend).lessons.getOrDefault(userId, List.of())) {
            if (!r.get("appointId").equals(lesson.getString("appointId"))
                    || java.util.Arrays.stream(kinds).noneMatch(k -> k == lesson.getIntValue("lessonType"))) {
                continue;
            }
            long start = lesson.getLongValue("startTimestamp");
            long end = lesson.getLongValue("endTimestamp");
            JSONObject detail = new JSONObject();
            detail.put("appointId", lesson.getString("appointId"));
            detail.put("courseName", lesson.getString("courseNameLesson"));
            detail.put("teachName", lesson.getString("teaName"));
            // the detail's times are in seconds (the bean's own parser makes them milliseconds)
            detail.put("startTimestamp", start / 1000);
            detail.put("endTimestamp", end / 1000);
            detail.put("serviceTime", System.currentTimeMillis() / 1000);
            detail.put("starTime", time(start));
            detail.put("endTime", time(end));
            for (String field : CourseApi.ROOM_FIELDS) {
                if (lesson.containsKey(field)) {
                    // the H5 room flag is "shouldJoinH5Room" in the detail
                    detail.put("material".equals(field) ? "shouldJoinH5Room" : field, lesson.get(field));
                }
            }
            String appointId = lesson.getString("appointId");
            String courseId = lesson.getString("courseId") == null ? "" : lesson.getString("courseId");
            // how it is taken: the way chosen for it since (LessonMethodApi), else the one it was booked with; it costs
            // one lesson of the student's
            detail.put("teachType", LessonMethodApi.of(backend).lessonMethods.getOrDefault(appointId,
                    lesson.getString("teachType") == null ? "" : lesson.getString("teachType")));
            detail.put("costText", "1课时");
            // the course's preview and after-class exercises (1 when the school has them, else 0), each done once the
            // student's page reported it (CoursewareApi's flags "3" and "2")
            detail.put("isPreview", CoursewareApi.of(backend).previews.containsKey(courseId) ? 1 : 0);
            detail.put("previewCompleteStatus",
                    CoursewareApi.of(backend).appointFlags.getOrDefault(appointId, Set.of()).contains("3") ? 1 : 0);
            detail.put("isHaveExercise", ExerciseApi.of(backend).exercises.containsKey(courseId) ? 1 : 0);
            detail.put("exerciseCompleteStatus",
                    CoursewareApi.of(backend).appointFlags.getOrDefault(appointId, Set.of()).contains("2") ? 1 : 0);
            // the lesson's homework sheet (1 when the school gave one), done once the student's photo of it is up (the
            // sheet's flag "1"); the photo may be uploaded until then
            String sheet = homeworkSheets.get(appointId);
            boolean handedIn = CoursewareApi.of(backend).appointFlags.getOrDefault(appointId, Set.of()).contains("1");
            detail.put("isHaveWork", sheet == null ? 0 : 1);
            detail.put("homeWorkPdf", sheet == null ? "" : sheet);
            detail.put("workCompleteStatus", handedIn ? 1 : 0);
            detail.put("isCanUpHomeWork", sheet != null && !handedIn ? 1 : 0);
            // the course's before-class task (课前预习, the new exercises: on the new-style page), shown by its H5 page
            // where the school gives one (h5PreviewSwitch 1, previewUrl)
            JSONObject preview = CoursewareApi.of(backend).previewBlock(courseId);
            if (preview != null) {
                String page = CoursewareApi.of(backend).previewTasks.get(courseId).getString("previewUrl");
                detail.put("preview", preview);
                detail.put("h5PreviewSwitch", page == null ? 0 : 1);
                detail.put("previewUrl", page == null ? "" : page);
                detail.put("newStyle", 1);
            }
            // the textbook it takes (where the textbook choice starts)
            detail.putAll(TextbookApi.of(backend).lessonTextbook(appointId, courseId));
            // the lesson's courseware, as the school set it on the lesson (COURSEWARE_FIELDS): the rooms load it
            for (String field : COURSEWARE_FIELDS) {
                if (lesson.containsKey(field)) {
                    detail.put(field, lesson.get(field));
                }
            }
            // 1: a booked lesson (0 would be a rush lesson, entered only once it has begun)
            detail.put("blitz", 1);
            detail.put("isFinish", end < System.currentTimeMillis() ? 1 : 0);
            detail.put("canUserAppInClass", CourseApi.canEnter(lesson, System.currentTimeMillis()));
            if (end < System.currentTimeMillis()) {
                detail.put("menus", menus(lesson.getString("appointId")));
                // the wonderful moment is shared as its clip, named after the lesson
                JSONObject rec = recordings.get(lesson.getString("appointId"));
                if (rec != null && rec.getString("wonderful") != null) {
                    detail.put("videoShare", new JSONObject().fluentPut("title", "精彩瞬间")
                            .fluentPut("content", lesson.getString("courseNameLesson") + " " + time(start))
                            .fluentPut("url", rec.getString("wonderful")).fluentPut("pic", ""));
                }
            }
            // the teacher's evaluation page (EvaluateApi) for this lesson
            detail.put("evaluation_url", backend.url() + "/h5/evaluate?userId=" + userId + "&appointId=" + appointId
                    + "&teacherId=" + (lesson.getString("teaId") == null ? "" : lesson.getString("teaId")));
            // 0 not yet (the lesson has not ended), 1 may comment, 2 commented
            detail.put("canEvaluate", end >= System.currentTimeMillis() ? 0
                    : comments.containsKey(lesson.getString("appointId")) ? 2 : 1);
            // an AI lesson held before this one: its schedule, shown on the new-style page (its AI entry)
            JSONObject ai = UnityApi.aiExtra(lesson.getString("appointId"));
            if (ai != null) {
                detail.put("aiExtra", ai);
                detail.put("newStyle", 1);
            }
            // the situational talk (情景练习) of the lesson's course, also an entry of the new-style page
            JSONObject talk = AiTalkApi.situationalExercise(lesson.getString("courseId"), end < System.currentTimeMillis());
            detail.put("situationalExercise", talk);
            if (talk.getIntValue("isVisible") == 1) {
                detail.put("newStyle", 1);
            }
            return Api.ok(detail);
        }
        return Api.fail(0, "没有这节课");
    }

    /** Cancels a lesson the student booked that has not begun: it leaves the student's lessons. */
    private Object cancelReserved(Api.Request r) {
        List<JSONObject> lessons = CourseApi.of(backend).lessons.getOrDefault(r.get("userId"), List.of());
        for (JSONObject lesson : lessons) {
            if (r.get("appointId").equals(lesson.getString("appointId"))) {
                if (lesson.getLongValue("startTimestamp") <= System.currentTimeMillis()) {
                    return Api.fail(0, "课程已开始，不能取消");
                }
                lessons.remove(lesson);
                return Api.ok(new JSONObject().fluentPut("remindMsg", ""));
            }
        }
        return Api.fail(0, "没有这节课");
    }

    /** A small class lesson (lessonType 2) the student booked, in the small class's fields. */
    private Object miniClassDetail(Api.Request r) {
        for (JSONObject lesson : CourseApi.of(backend).lessons.getOrDefault(r.get("userId"), List.of())) {
            if (!r.get("appointId").equals(lesson.getString("appointId")) || lesson.getIntValue("lessonType") != 2) {
                continue;
            }
            JSONObject info = new JSONObject();
            info.put("appointId", lesson.getString("appointId"));
            info.put("roomId", lesson.getString("roomId"));
            info.put("courseID", lesson.getString("courseId"));
            info.put("courseNameLesson", lesson.getString("courseNameLesson"));
            info.put("teaName", lesson.getString("teaName"));
            info.put("courseTimeStart", time(lesson.getLongValue("startTimestamp")));
            info.put("courseTimeEnd", time(lesson.getLongValue("endTimestamp")));
            info.put("tag", "已约");
            info.put("canUserAppInClass", CourseApi.canEnter(lesson, System.currentTimeMillis()));
            return Api.ok(info);
        }
        return Api.fail(0, "没有这节课");
    }

    private static String time(long millis) {
        return Api.chinaTime("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    private Object updateCompleted(Api.Request r) {
        Store.User user = student();
        if (user == null) {
            return Api.fail(0, "请先登录");
        }
        readings.computeIfAbsent(user.userId, u -> new CopyOnWriteArrayList<>()).add(r.params);
        return Api.ok(null);
    }

    /** The comment form a student gets: an A/B group kept per student, as the abtest assignments are per device. */
    private Object commentMode(Api.Request r) {
        if (r.get("user_id").isEmpty()) {
            return Api.gateway(null).fluentPut("code", 0).fluentPut("message", "user_id is required");
        }
        String group = backend.store.assignments.computeIfAbsent("comment/" + r.get("user_id"),
                u -> (u.hashCode() & 1) == 0 ? "A" : "B");
        return Api.gateway(new JSONObject().fluentPut("assignment", group));
    }

    private Object addComment(Api.Request r) {
        int stars = r.get("stars").isEmpty() ? 0 : Integer.parseInt(r.get("stars"));
        if (r.get("appoint_id").isEmpty() || stars < 1 || stars > 5) {
            return Api.gateway(null).fluentPut("code", 0).fluentPut("message", "appoint_id and stars 1-5 are required");
        }
        if (comments.putIfAbsent(r.get("appoint_id"), r.params) != null) {
            return Api.gateway(null).fluentPut("code", 0).fluentPut("message", "这节课已评价");
        }
        return Api.gateway(new JSONObject());
    }

    private Object commentDetail(Api.Request r) {
        Map<String, String> c = comments.get(r.get("appoint_id"));
        if (c == null) {
            return Api.fail(0, "这节课还没有评价");
        }
        JSONObject detail = new JSONObject();
        detail.put("appoint_id", c.get("appoint_id"));
        detail.put("nps_stars", Integer.parseInt(c.getOrDefault("nps_stars", "0")));
        detail.put("stars", Integer.parseInt(c.get("stars")));
        detail.put("content", c.getOrDefault("content", ""));
        return Api.ok(detail);
    }
}
