/*
 * Checks that an event saved to the local store before the tracking helper starts is uploaded to
 * the stub backend once the helper is initialised, and is then removed from the store. The test
 * polls both the stub's list of received events and the store until the event has arrived and its
 * row is gone.
 */
package ai.selnetix.kid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
        // Only events received after this count are searched, so uploads made by earlier tests are
        // ignored.
        int before = UnityApi.trackedEvents.size();
        // left in the store by an earlier session (its lesson marks it among what other tests' apps sent)
        String lesson = "L" + System.nanoTime();
        EventTrack stored = new EventTrack(null, "", "6.1.5", "Android", "Click", "phone", "GoToClass",
                "{\"lesson\":\"" + lesson + "\"}", "WIFI", 1700000000L);
        ManagerFactory.getInstance().getEventTrackManager(app).save(stored);

        // in the app's own process the helper starts sending what is stored
        EventTrackHelper.getInstance().init(app, app.getPackageName(), "6.1.6");
        JSONObject event = null;
        boolean kept = true;
        // Polls every 100 ms for up to about 10 s. If the event never arrives, event stays null
        // and the first assertion throws NullPointerException.
        for (int i = 0; i < 100 && (event == null || kept); i++) {
            Thread.sleep(100);
            kept = ManagerFactory.getInstance().getEventTrackManager(app).query(stored.getId()) != null;
            for (JSONObject sent : UnityApi.trackedEvents.subList(before, UnityApi.trackedEvents.size())) {
                JSONObject value = sent.getJSONObject("event_value");
                // The upload is recognised by the unique lesson marker inside its event_value, not
                // by its position in the list.
                if (value != null && lesson.equals(value.getString("lesson"))) {
                    event = sent;
                }
            }
        }

        assertEquals("GoToClass", event.getString("event_id"));
        assertEquals("Click", event.getString("event_type"));
        assertEquals(app.getPackageName(), event.getString("app"));
        assertFalse(kept);
    }
}
