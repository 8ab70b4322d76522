package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The big class's stars: what a student has earned in a course (/ClassRoom/getStuStarNum) and the stars the
 * classroom reports (/ClassRoom/sendStarsToPerson, added to the receiver's count in that course).
 */
public final class BigClassApi {
    private static final Map<Backend, BigClassApi> AREAS = new WeakHashMap<>();

    /** stars by course id + "/" + user id */
    public final Map<String, Integer> stars = new ConcurrentHashMap<>();

    public static synchronized BigClassApi of(Backend backend) {
        return AREAS.get(backend);
    }

    static void register(Backend b) {
        BigClassApi area = new BigClassApi();
        synchronized (BigClassApi.class) {
            AREAS.put(b, area);
        }
        b.route("/ClassRoom/getStuStarNum", area::starNum);
        b.route("/ClassRoom/sendStarsToPerson", area::sendStars);
    }

    private Object starNum(Api.Request r) {
        JSONObject data = new JSONObject();
        data.put("starNum", stars.getOrDefault(r.get("courseId") + "/" + r.get("userId"), 0));
        return Api.ok(data);
    }

    private Object sendStars(Api.Request r) {
        int add;
        try {
            add = Integer.parseInt(r.get("stars"));
        } catch (NumberFormatException e) {
            return Api.fail(0, "stars");
        }
        stars.merge(r.get("cid") + "/" + r.get("sender_id"), add, Integer::sum);
        return Api.ok(new JSONObject());
    }
}
