package ai.selnetix.kid.utils;

import static org.junit.Assert.assertEquals;

import ai.selnetix.kid.LocalServers;
import ai.selnetix.kid.data.EventTrack;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.UnityApi;

@RunWith(RobolectricTestRunner.class)
public class EventTrackHelperTest {

    @Test
    public void eventsStoredEarlierAreSentAtStartAndThenDropped() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LocalServers.BACKEND.url();
        NetworkApi.getInstance().init(app, false, "");
        int before = UnityApi.trackedEvents.size();
        // left in the store by an earlier session
        ManagerFactory.getInstance().getEventTrackManager(app).save(new EventTrack(null, "", "6.1.5", "Android", "Click",
                "phone", "GoToClass", "{\"lesson\":\"L1\"}", "WIFI", 1700000000L));

        // in the app's own process the helper starts sending what is stored
        EventTrackHelper.getInstance().init(app, app.getPackageName(), "6.1.6");
        long storeCount = 1;
        for (int i = 0; i < 100 && (UnityApi.trackedEvents.size() == before || storeCount > 0); i++) {
            Thread.sleep(100);
            storeCount = ManagerFactory.getInstance().getEventTrackManager(app).queryBuilder().count();
        }

        assertEquals(before + 1, UnityApi.trackedEvents.size());
        JSONObject event = UnityApi.trackedEvents.get(before);
        assertEquals("GoToClass", event.getString("event_id"));
        assertEquals("Click", event.getString("event_type"));
        assertEquals("L1", event.getJSONObject("event_value").getString("lesson"));
        assertEquals(app.getPackageName(), event.getString("app"));
        assertEquals(0, storeCount);
    }
}
