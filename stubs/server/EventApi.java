package server;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** User-event collection (com.gardenor.userevent): each tracked event arrives as the query of /a/t.gif and is kept. */
public final class EventApi {

    /** Every event received, oldest first: the device header fields and the event's own fields. */
    public static final List<Map<String, String>> events = new CopyOnWriteArrayList<>();

    static void register(Backend b) {
        b.route("/a/t.gif", r -> {
            events.add(new HashMap<>(r.params));
            return new JSONObject();
        });
    }
}
