package com.gardenor.hybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gardenor.basiclib.bean.AppConfigInfoBean;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.download.HttpDownloader;
import com.gardenor.kid.LocalBackend;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

import server.Backend;
import server.CommunityApi;

/** The H5 page screen (route /hybird/OpenH5): loads the page the backend publishes, with its JS bridge handlers. */
@RunWith(RobolectricTestRunner.class)
public class GuidePageTest {

    /**
     * Builds the screen from an explicit intent carrying H5Params under KEY_PARAMS, bypassing the
     * router; only url and title are set.
     */
    private static GuideACActivity open(String url, String title) {
        H5Params params = new H5Params();
        params.url = url;
        params.title = title;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideACActivity.class);
        intent.putExtra(GuideACActivity.KEY_PARAMS, params);
        return Robolectric.buildActivity(GuideACActivity.class, intent).setup().get();
    }

    @Test
    public void loadsThePageTheBackendServes() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        String html = "<html><head><title>Spring camp</title></head><body>Join us</body></html>";
        // addPage publishes the HTML on the backend and returns its URL.
        String url = CommunityApi.of(backend).addPage(backend, "camp.html", html);

        GuideACActivity activity = open(url, "Spring camp");
        BridgeWebView webView = activity.findViewById(R.id.web_ac_guide);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        // Only the prefix is checked, so anything the screen appends to the URL still passes.
        assertTrue(loaded, loaded.startsWith(url));
        // Fetching the loaded URL shows it still resolves to the published HTML.
        assertEquals(html, HttpDownloader.downloadStream(loaded).toString("UTF-8"));
        assertEquals("Spring camp", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void openedWithoutAPageItLoadsTheDefaultGuidePage() throws Exception {
        Backend backend = LocalBackend.get();
        String url = CommunityApi.of(backend).addPage(backend, "guide.html", "<html><body>Guide</body></html>");
        // The fallback URL lives on the app-wide config singleton, and the finally block resets it
        // so later tests do not inherit it.
        AppConfigInfoBean.getInstance().urlGuideMobileAC = url;
        try {
            // No KEY_PARAMS extra, so the screen must fall back to urlGuideMobileAC.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideACActivity.class);
            GuideACActivity activity = Robolectric.buildActivity(GuideACActivity.class, intent).setup().get();
            String loaded = shadowOf((BridgeWebView) activity.findViewById(R.id.web_ac_guide)).getLastLoadedUrl();
            assertEquals(url, loaded);
        } finally {
            AppConfigInfoBean.getInstance().urlGuideMobileAC = "";
        }
    }

    @Test
    public void thePageClosesTheScreenThroughTheBridge() throws Exception {
        Backend backend = LocalBackend.get();
        GuideACActivity activity = open(CommunityApi.of(backend).addPage(backend, "done.html", "<html></html>"), "Done");
        BridgeWebView webView = activity.findViewById(R.id.web_ac_guide);
        // The client the bridge installed is taken from the shadow so bridge messages can be fed
        // to it directly.
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // the page signals queued messages, then hands over its queue: one call of closeCurrentPage
        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/");
        // The queue is a URL-encoded JSON array of messages; closeCurrentPage gets empty data.
        client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/"
                + URLEncoder.encode("[{\"handlerName\":\"closeCurrentPage\",\"data\":\"\"}]", "UTF-8"));
        // isFinishing is true as soon as finish() has been called, before any destroy.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePageSendsBackToACourseWithoutItsTypeAndTheScreenCloses() throws Exception {
        Backend backend = LocalBackend.get();
        GuideACActivity activity = open(CommunityApi.of(backend).addPage(backend, "course.html", "<html></html>"), "Course");
        BridgeWebView webView = activity.findViewById(R.id.web_ac_guide);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // the page names the lesson only, without is_vc and courseType
        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/");
        // data is itself a JSON string inside the message, hence the double escaping.
        client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/" + URLEncoder.encode(
                "[{\"handlerName\":\"backRefreshCourseDetails\",\"data\":\"{\\\"appointId\\\":\\\"a1\\\"}\"}]", "UTF-8"));
        // The screen finishes even though the message has no is_vc or courseType.
        assertTrue(activity.isFinishing());
    }
}
