/*
 * Starts the in-process backend, then calls DataCollect and reads what the backend's EventApi
 * recorded. Two tests send click events and poll EventApi.events for the matching action for about
 * 5 seconds. The third checks that Constant.serverUrl rewrites a URL only while the server-URL
 * system property is set.
 */
package com.gardenor.userevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.LocalBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.EventApi;

/** User-event collection: a click is sent, with the device header and the user id, to the local backend. */
@RunWith(RobolectricTestRunner.class)
public class DataCollectTest {

    @Before
    public void start() {
        LocalBackend.get();
    }

    @Test
    public void clickEventIsPostedToTheConfiguredServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // AppConfig.userId is static; the value set here is what the event's userid field must
        // show.
        AppConfig.userId = "1234";
        DataCollect.init(app);
        DataCollect.onClickEvent(app, "home_tab_click", "tab 2");

        Map<String, String> event = null;
        // Polls every 10 ms over all recorded events; a later match replaces an earlier one.
        for (int i = 0; i < 500 && event == null; i++) {
            Thread.sleep(10);
            for (Map<String, String> e : EventApi.events) {
                if ("home_tab_click".equals(e.get("action"))) event = e;
            }
        }
        assertTrue(event.containsKey("uuid"));
        assertEquals("oc", event.get("model"));
        assertEquals("1234", event.get("userid"));
        // the value is form-encoded once on the device, so the server decodes it back
        assertEquals("tab 2", event.get("value"));
    }

    @Test
    public void anActionWithAmpersandAndHashArrivesWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataCollect.init(app);
        // a tapped push is logged with its title
        DataCollect.onClickEvent(app, "CK_push_Q&A #2");

        // The action holds & and #, so the lookup below matches only if it arrives unsplit and
        // unchanged.
        Map<String, String> event = null;
        for (int i = 0; i < 500 && event == null; i++) {
            Thread.sleep(10);
            for (Map<String, String> e : EventApi.events) {
                if ("CK_push_Q&A #2".equals(e.get("action"))) event = e;
            }
        }
        assertEquals("oc", event.get("model"));
    }

    @Test
    public void serverSettingReplacesOnlySchemeAndHost() {
        // Saves the property so that it can be put back at the end, which keeps later tests
        // pointed at the local backend.
        String backend = System.getProperty(Constant.KEY_SERVER_URL);
        System.setProperty(Constant.KEY_SERVER_URL, "http://127.0.0.1:9/");
        // With the property set, the POST URL keeps its path /tuf/andload and takes the property's
        // scheme and host.
        assertEquals("http://127.0.0.1:9/tuf/andload", Constant.serverUrl(Constant.POST_URL));
        System.clearProperty(Constant.KEY_SERVER_URL);
        // With no property set, serverUrl returns its argument unchanged.
        assertEquals(Constant.POST_URL, Constant.serverUrl(Constant.POST_URL));
        System.setProperty(Constant.KEY_SERVER_URL, backend);
    }
}
