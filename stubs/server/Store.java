package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/** What the backend keeps, in memory: accounts, sessions, configuration and what the app uploads. */
public class Store {

    public static final class User {
        public final String userId;
        public final String username;
        /** md5 of the password, as the app sends it */
        public String passwordMd5;
        public String nickName;
        /** "buy" or "free" */
        public String isBuy = "free";
        /** the address of the avatar the student uploaded last ("" while none) */
        public String avatarUrl = "";
        /** the school's kind of student: 0 an original user, 1 a first trial, 2 a first purchase, 3 a repeat purchase */
        public int newClassUser;
        /** "1": a child (the rooms show a child the lesson's stars), "0": an adult */
        public String isJunior = "0";
        /* what the older course tab (kid/biz TabCourseNewFragment) reads of the home profile, under these names */
        /** a red packet waits for the student */
        public boolean moneyHint;
        /** the trial tab shows the at-once trial page beside the booking one, the booking page first */
        public boolean showTiyan = true;
        public boolean showGetTiyanFirst = true;
        /** 1: the school has a new activity */
        public int activity;
        public int isOpenClassAbTest;
        /** "1": new posts for the student */
        public String newPosts = "0";
        /** 1: the home opens the baby growth card */
        public int babyShare;
        public String evaluateCount = "0";
        /** the wonderful moment the home pops up {picUrl, appointId}; null: none */
        public JSONObject wonderfulMoment;
        /** the activity shown on the booking success page {id, title, link, pic}; null: none */
        public JSONObject appointAdBean;

        User(String userId, String username, String passwordMd5) {
            this.userId = userId;
            this.username = username;
            this.passwordMd5 = passwordMd5;
        }
    }

    final Map<String, User> usersByName = new ConcurrentHashMap<>();
    final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    /** login codes sent, by mobile number */
    final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** versions the app reported, by student id */
    public final Map<String, String> uploadedVersions = new ConcurrentHashMap<>();
    /** A/B groups handed out, by device id */
    public final Map<String, String> assignments = new ConcurrentHashMap<>();
    /** welcome calls, by device cdid */
    public final List<String> welcomedDevices = new CopyOnWriteArrayList<>();
    /** the app's newest release the school published (addRelease); /WelService/welcome offers it to older versions */
    public volatile Release release;

    public static final class Release {
        public final String versionName;
        public final String updateInfo;
        public final boolean forced;
        public final byte[] apk;

        Release(String versionName, String updateInfo, boolean forced, byte[] apk) {
            this.versionName = versionName;
            this.updateInfo = updateInfo;
            this.forced = forced;
            this.apk = apk;
        }
    }

    /** Publishes a release of the app: its version name ("2.1.0"), what it brings, whether it must be installed, its APK. */
    public void addRelease(String versionName, String updateInfo, boolean forced, byte[] apk) {
        release = new Release(versionName, updateInfo, forced, apk);
    }
    /** the agreement configuration /Conf/globalConfig hands out */
    public volatile JSONObject agreementConfig = defaultAgreement();
    /** the calling codes the login pages offer (/Conf/countryCodes); the regular expression covers code + number */
    public final JSONArray countryCodes = defaultCountryCodes();
    private int nextUserId = 10001;

    public synchronized User addUser(String username, String passwordMd5, String nickName) {
        User user = new User(String.valueOf(nextUserId++), username, passwordMd5);
        user.nickName = nickName;
        usersByName.put(username, user);
        return user;
    }

    /** the student last signed in on the device (the home pages ask without naming one) */
    public volatile User signedIn;

    public synchronized String newSession(User user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        signedIn = user;
        return token;
    }

    /** sessions ended, by token: the code the app is answered on them (the codes the app's TokenInterceptor reads) */
    final Map<String, Integer> endedSessions = new ConcurrentHashMap<>();
    static final int TOKEN_EXPIRED = -100;
    static final int LOGGED_IN_ELSEWHERE = -101;

    /** The student logs in on another device: the sessions held until now end (logged in elsewhere); the new one. */
    public synchronized String signInElsewhere(User user) {
        endSessions(user, LOGGED_IN_ELSEWHERE);
        return newSession(user);
    }

    /** The student's sessions expire. */
    public synchronized void expireSessions(User user) {
        endSessions(user, TOKEN_EXPIRED);
    }

    private void endSessions(User user, int code) {
        for (Map.Entry<String, User> e : usersByToken.entrySet()) {
            if (e.getValue() == user) {
                endedSessions.put(e.getKey(), code);
                usersByToken.remove(e.getKey());
            }
        }
    }

    /** What a request on an ended session is answered (null: its session has not ended). */
    Object endedSession(Api.Request request) {
        Integer code = endedSessions.get(request.get("talk_token"));
        return code == null ? null : Api.fail(code, code == TOKEN_EXPIRED ? "登录已过期，请重新登录" : "您的账号已在其他设备登录");
    }

    User userOf(Api.Request request) {
        return usersByToken.get(request.get("talk_token"));
    }

    /**
     * Publishes an agreement update (the home's agreement popup, shown until endDate "yyyy-MM-dd", at most showTimes
     * times) with the same agreements; a null title withdraws it.
     */
    public void setAgreementPopup(String title, String contents, String endDate, int showTimes) {
        JSONObject userAgreement = agreementConfig.getJSONObject("userAgreement");
        if (title == null) {
            userAgreement.remove("agreementPopup");
            return;
        }
        JSONObject popup = new JSONObject();
        popup.put("title", title);
        popup.put("contents", contents);
        popup.put("endDate", endDate);
        popup.put("showTimes", showTimes);
        popup.put("agreement", JSONArray.parseArray(userAgreement.getJSONObject("unLogin").getJSONArray("agreement").toJSONString()));
        userAgreement.put("agreementPopup", popup);
    }

    private static JSONObject defaultAgreement() {
        JSONArray agreements = new JSONArray();
        agreements.add(agreement("《用户协议》", "https://agreement.kid.example/user"));
        agreements.add(agreement("《个人信息保护政策》", "https://agreement.kid.example/privacy"));
        JSONObject unLogin = new JSONObject();
        unLogin.put("title", "用户协议与隐私政策");
        unLogin.put("contents", "欢迎使用！请阅读并同意以下协议：{useragreement}同意后开始使用。");
        unLogin.put("agreement", agreements);
        JSONObject userAgreement = new JSONObject();
        userAgreement.put("unLogin", unLogin);
        // the privacy page of the settings lists the same agreements
        userAgreement.put("userCenter", new JSONObject().fluentPut("agreement", JSONArray.parseArray(agreements.toJSONString())));
        userAgreement.put("agreeUserAgreement", 1);
        JSONObject config = new JSONObject();
        config.put("userAgreement", userAgreement);
        return config;
    }

    private static JSONArray defaultCountryCodes() {
        JSONArray codes = new JSONArray();
        codes.add(countryCode(1, "中国大陆", "86", "/^861\\d{10}$/", 1));
        codes.add(countryCode(2, "中国香港", "852", "/^852\\d{8}$/", 0));
        return codes;
    }

    private static JSONObject countryCode(int id, String name, String code, String regularExp, int defaulted) {
        JSONObject o = new JSONObject();
        o.put("countryId", id);
        o.put("countryName", name);
        o.put("countryCode", code);
        o.put("regularExp", regularExp);
        o.put("defaulted", defaulted);
        return o;
    }

    private static JSONObject agreement(String title, String url) {
        JSONObject o = new JSONObject();
        o.put("title", title);
        o.put("url", url);
        return o;
    }
}
