package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Home tab 0 (the course schedule page) area: the signed-in student's home profile, the home's ads and banners,
 * the WeChat guide configuration, the pay home's modules, and the agreement choice the page sends back. Banners,
 * purchase ads and recommended courses are whatever was added here ({@link #addBanner}, {@link #addPurchaseAd},
 * {@link #addRecommendedCourse}), and so are the canary builds offered ({@link #addCanaryRelease}); nothing is made up.
 */
public final class TabCourseApi {

    private static final Map<Backend, TabCourseApi> APIS = new ConcurrentHashMap<>();

    /** top banners of the pay home: {id, title, link, pic} */
    final List<JSONObject> banners = new CopyOnWriteArrayList<>();
    /** purchase ads the home may pop up: {id, title, link, pic} */
    final List<JSONObject> purchaseAds = new CopyOnWriteArrayList<>();
    /** courses recommended on the pay home: {type, courseId, cover, title, time} */
    final List<JSONObject> recommendedCourses = new CopyOnWriteArrayList<>();
    /** the agreement choice each student sent: 1 agreed, 2 declined */
    public final Map<String, Integer> agreementChoices = new ConcurrentHashMap<>();
    /** the page a trial student receives the free course on (the school's, set by {@link #setFreeCoursePage}) */
    volatile String freeCoursePage = "";
    /** the trial home each free student is shown ("1": home A, "2": home B, else the first one), by user id */
    final Map<String, String> trialHomepages = new ConcurrentHashMap<>();
    /** canary (test) builds the school hands to chosen students: {updateTime, updateMsg, downloadUrl, students} */
    final List<JSONObject> canaryReleases = new CopyOnWriteArrayList<>();
    /** the pictures of the school's ads, by name (served at /ads/pic/<name>) */
    final Map<String, byte[]> adPictures = new ConcurrentHashMap<>();
    /** the trial home's top banners answer an error (set by {@link #failTrialBanners}) */
    volatile boolean trialBannersFail;
    private Backend backend;

    static void register(Backend b) {
        TabCourseApi api = new TabCourseApi();
        api.backend = b;
        APIS.put(b, api);
        b.route("/User/getUserInfoSample", api::userInfoSample);
        b.route("/Ads/getPositionAds", api::positionAds);
        b.route("/Experience/getTmkWxConf", r -> res(new JSONObject()));
        b.route("/CanaryRelease/getDownLoadUrl", api::canaryRelease);
        b.route("/ads/pic/", r -> {
            byte[] pic = api.adPictures.get(r.path.substring("/ads/pic/".length()));
            return pic != null ? pic : Api.fail(0, "no such picture");
        });
        b.route("/UserCenter/setAgreeUserAgreement", api::setAgreeUserAgreement);
        b.route("/PayHomepage/getTopBannerData", api::topBanner);
        b.route("/PayHomepage/getModuleList", api::moduleList);
        // the trial home (homes A and B): its top banners are the school's, its lesson card the next lesson booked
        b.route("/Index/getTopBannerData", r -> api.trialBannersFail ? Api.fail(0, "banners unavailable") : api.topBanner(r));
        b.route("/Index/schedule", api::trialSchedule);
        // no learning plan is held here: the pay home hides its card (the picture book shelf: CourseDetailApi)
        b.route("/platform_gateway/userprofile/v1/student/learning_plan/query_home_card_info",
                r -> res(status("showStatus", 0)));
    }

    public static TabCourseApi of(Backend b) {
        return APIS.get(b);
    }

    /** The page the trial home opens for a trial student to receive the free course (empty: none). */
    public void setFreeCoursePage(String url) {
        freeCoursePage = url;
    }

    /** Puts the free student in the trial home test group "1" (home A) or "2" (home B). */
    public void setTrialHomepage(String userId, String group) {
        trialHomepages.put(userId, group);
    }

    /** The trial home's top banners fail to load (the school's server answers an error). */
    public void failTrialBanners(boolean fail) {
        trialBannersFail = fail;
    }

    public void addBanner(String id, String title, String link, String pic) {
        banners.add(ad(id, title, link, pic));
    }

    public void addPurchaseAd(String id, String title, String link, String pic) {
        purchaseAds.add(ad(id, title, link, pic));
    }

    /** The school takes its purchase ads down. */
    public void removePurchaseAds() {
        purchaseAds.clear();
    }

    /** A picture for an ad (its pic); returns its address. */
    public String addAdPicture(String name, byte[] content) {
        adPictures.put(name, content);
        return backend.url() + "/ads/pic/" + name;
    }

    /** A canary build of the app (released at updateTime, "yyyy-MM-dd HH:mm:ss") offered to the students named. */
    public void addCanaryRelease(String updateTime, String updateMsg, String downloadUrl, String... userIds) {
        JSONObject release = new JSONObject();
        release.put("updateTime", updateTime);
        release.put("updateMsg", updateMsg);
        release.put("downloadUrl", downloadUrl);
        release.put("students", new JSONArray(new java.util.ArrayList<>(java.util.Arrays.asList(userIds))));
        canaryReleases.add(release);
    }

    /** type 1: a one-to-one course, 2: an open class */
    public void addRecommendedCourse(int type, String courseId, String title, String time) {
        JSONObject course = new JSONObject();
        course.put("type", type);
        course.put("courseId", courseId);
        course.put("title", title);
        course.put("time", time);
        recommendedCourses.add(course);
    }

    /**
     * The student's home profile: a buying student gets the course list (pay home), a free one the trial home.
     */
    private Object userInfoSample(Api.Request r) {
        Store.User user = backend.store.userOf(r);
        if (user == null) {
            user = backend.store.signedIn;
        }
        if (user == null || !user.userId.equals(r.get("userId"))) {
            return Api.fail(0, "not signed in");
        }
        boolean buy = "buy".equals(user.isBuy);
        JSONObject res = new JSONObject();
        res.put("nickName", user.nickName);
        res.put("avatar", "");
        res.put("isBuy", user.isBuy);
        res.put("userType", user.isBuy);
        res.put("newClassUser", user.newClassUser);
        res.put("isJunior", user.isJunior);
        res.put("immediateTrail", buy ? 0 : 1);
        res.put("rcvFreeCourseUrl", buy ? "" : freeCoursePage);
        res.put("abTestTrailHomepage", buy ? "" : trialHomepages.getOrDefault(user.userId, ""));
        // the level lesson done (the school placed the student at a level), may buy (the school sells products), the
        // identity set on the school's identity page (class_time_url)
        AccountApi account = AccountApi.of(backend);
        String identity = account.identityOf(user.userId);
        res.put("isTrail", account.levelOf(user.userId) != null ? "y" : "n");
        res.put("isAllowBuy", PurchaseApi.of(backend).onSale() ? "y" : "n");
        res.put("isSetUserIdentity", identity != null ? 1 : 0);
        res.put("class_time_url", account.identityPage());
        res.put("ext", new JSONObject().fluentPut("occup", identity != null ? identity : ""));
        // the school's purchase page, which 购买 opens for a student who set their identity
        res.put("productUrl", PurchaseApi.of(backend).productPage());
        // the older course tab's fields: the student's own, the first purchase ad, the avatar set
        res.put("moneyHint", user.moneyHint);
        res.put("wonderfulMoment", user.wonderfulMoment);
        res.put("showTiyan", user.showTiyan);
        res.put("showGetTiyanFirst", user.showGetTiyanFirst);
        res.put("activity", user.activity);
        res.put("purchaseHintAds", purchaseAds.isEmpty() ? null : purchaseAds.get(0));
        res.put("isOpenClassAbTest", user.isOpenClassAbTest);
        res.put("newPosts", user.newPosts);
        res.put("babyShare", user.babyShare);
        res.put("appointAdBean", user.appointAdBean);
        res.put("evaluateCount", user.evaluateCount);
        res.put("isSetAvatar", user.avatarUrl.isEmpty() ? "0" : "1");
        return res(res);
    }

    /** The latest canary build offered to the student (isShow 1 with its time, notes and download), else isShow 0. */
    private Object canaryRelease(Api.Request r) {
        Store.User user = backend.store.userOf(r);
        JSONObject res = new JSONObject();
        res.put("isShow", 0);
        for (JSONObject release : canaryReleases) {
            // releases are kept in the order the school made them: the last one naming the student is the latest
            if (user != null && release.getJSONArray("students").contains(user.userId)) {
                res.put("isShow", 1);
                res.put("updateTime", release.getString("updateTime"));
                res.put("updateMsg", release.getString("updateMsg"));
                res.put("downloadUrl", release.getString("downloadUrl"));
            }
        }
        return res(res);
    }

    private Object positionAds(Api.Request r) {
        JSONObject res = new JSONObject();
        res.put("purchaseHintAds", new JSONArray(new java.util.ArrayList<>(purchaseAds)));
        return res(res);
    }

    private Object setAgreeUserAgreement(Api.Request r) {
        Store.User user = backend.store.userOf(r);
        if (user == null) {
            user = backend.store.signedIn;
        }
        String status = r.get("status");
        if (user == null || !("1".equals(status) || "2".equals(status))) {
            return Api.fail(0, "status must be 1 or 2");
        }
        agreementChoices.put(user.userId, Integer.parseInt(status));
        JSONObject res = new JSONObject();
        res.put("status", Integer.parseInt(status));
        return res(res);
    }

    private Object topBanner(Api.Request r) {
        JSONObject module = new JSONObject();
        module.put("banners", new JSONArray(new java.util.ArrayList<>(banners)));
        JSONObject res = new JSONObject();
        res.put("topBannerList", module);
        return res(res);
    }

    private Object moduleList(Api.Request r) {
        JSONObject res = new JSONObject();
        if (!recommendedCourses.isEmpty()) {
            JSONObject courseBean = new JSONObject();
            courseBean.put("type", 6);
            courseBean.put("name", "推荐课程");
            courseBean.put("list", new JSONArray(new java.util.ArrayList<>(recommendedCourses)));
            res.put("courseBean", courseBean);
        }
        res.put("list", new JSONArray());
        return res(res);
    }

    /**
     * The trial home's modules ({list}): with a lesson still to come (CourseApi's lessons), the booked-lesson card
     * (classItemId 14) holding the next one as its course1v1Info; a free student with none who has not taken the test
     * course gets the module that books it (classItemId 1).
     */
    private Object trialSchedule(Api.Request r) {
        Store.User user = backend.store.userOf(r);
        if (user == null) {
            user = backend.store.signedIn;
        }
        if (user == null) {
            return Api.fail(0, "not signed in");
        }
        long now = System.currentTimeMillis();
        JSONArray list = new JSONArray();
        for (JSONObject lesson : CourseApi.of(backend).lessons.getOrDefault(user.userId, new CopyOnWriteArrayList<>())) {
            if (lesson.getLongValue("endTimestamp") > now) {
                JSONObject course = (JSONObject) lesson.clone();
                course.put("courseName", lesson.getString("courseNameLesson"));
                course.put("serviceTime", now);
                JSONObject card = new JSONObject();
                card.put("classItemId", 14);
                card.put("name", "我的课程");
                card.put("course1v1Info", course);
                list.add(card);
                break;
            }
        }
        if (list.isEmpty() && !"buy".equals(user.isBuy) && AccountApi.of(backend).levelOf(user.userId) == null) {
            // no test course booked or taken yet: the module that books it (classItemId 1), with how many students the
            // school gave one
            JSONObject book = new JSONObject();
            book.put("classItemId", 1);
            book.put("name", "预约体验课");
            book.put("btnUrl", "");
            book.put("img", "");
            book.put("evaluateCount", String.valueOf(TestCourseApi.of(backend).booked.size()));
            list.add(book);
        }
        JSONObject res = new JSONObject();
        res.put("list", list);
        return res(res);
    }

    private static JSONObject status(String name, int value) {
        JSONObject o = new JSONObject();
        o.put(name, value);
        return o;
    }

    private static JSONObject ad(String id, String title, String link, String pic) {
        JSONObject o = new JSONObject();
        o.put("id", id);
        o.put("title", title);
        o.put("link", link);
        o.put("pic", pic);
        return o;
    }

    /** {"code":1,"message":"ok","res":res}: the envelope these endpoints use. */
    static JSONObject res(Object res) {
        JSONObject o = new JSONObject();
        o.put("code", 1);
        o.put("message", "ok");
        o.put("res", res);
        return o;
    }
}
