package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The AI course (Unity) and speech area: device features, event tracking. */
public final class UnityApi {

    /** features set for a device model (no_echo, discard_ms); a model never set gets none */
    static final Map<String, JSONObject> featuresByModel = new ConcurrentHashMap<>();
    /** the devices that asked, by model: the request as sent */
    static final Map<String, JSONObject> reportedDevices = new ConcurrentHashMap<>();

    /** the tracked events received, oldest first, each as sent */
    public static final List<JSONObject> trackedEvents = new CopyOnWriteArrayList<>();

    static void register(Backend b) {
        // body {events: [...]}; the reply counts what was kept
        b.route("/gkids/event_track", r -> {
            JSONObject req = JSON.parseObject(r.body);
            List<JSONObject> events = req == null || req.getJSONArray("events") == null
                    ? new ArrayList<JSONObject>() : req.getJSONArray("events").toJavaList(JSONObject.class);
            trackedEvents.addAll(events);
            JSONObject reply = new JSONObject();
            reply.put("received", events.size());
            return reply;
        });
        // body {manufacturer, brand, model, version}; the reply is the feature object itself
        b.route("/gkids/version/android_feature", r -> {
            JSONObject device = JSON.parseObject(r.body);
            String model = device == null ? "" : device.getString("model");
            if (model == null) {
                model = "";
            }
            reportedDevices.put(model, device);
            JSONObject features = featuresByModel.get(model);
            return features != null ? features : new JSONObject();
        });
    }

    /** Sets what the backend answers for a device model. */
    public static void setFeatures(String model, int noEcho, long discardMs) {
        JSONObject f = new JSONObject();
        f.put("no_echo", noEcho);
        f.put("discard_ms", discardMs);
        featuresByModel.put(model, f);
    }
}
