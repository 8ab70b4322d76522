package com.gardenor.userevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gardenor.common.config.AppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** User-event collection: a click is sent, with the device header and the user id, to the configured server. */
@RunWith(RobolectricTestRunner.class)
public class DataCollectTest {

    private HttpServer server;
    private final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a/t.gif", ex -> {
            received.add(ex.getRequestURI().getRawQuery());
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        System.setProperty(Constant.KEY_SERVER_URL, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty(Constant.KEY_SERVER_URL);
    }

    @Test
    public void clickEventIsPostedToTheConfiguredServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.userId = "1234";
        DataCollect.init(app);
        DataCollect.onClickEvent(app, "home_tab_click", "tab 2");

        String query = received.poll(5, TimeUnit.SECONDS);
        assertTrue(query, query.startsWith("uuid="));
        assertTrue(query, query.contains("model=oc"));
        assertTrue(query, query.contains("action=home_tab_click"));
        assertTrue(query, query.contains("userid=1234"));
        // the value is form-encoded once before it goes on the query string
        assertTrue(query, query.contains("value=tab+2"));
    }

    @Test
    public void serverSettingReplacesOnlySchemeAndHost() {
        System.setProperty(Constant.KEY_SERVER_URL, "http://127.0.0.1:9/");
        assertEquals("http://127.0.0.1:9/tuf/andload", Constant.serverUrl(Constant.POST_URL));
        System.clearProperty(Constant.KEY_SERVER_URL);
        assertEquals(Constant.POST_URL, Constant.serverUrl(Constant.POST_URL));
    }
}
