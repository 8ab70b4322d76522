package com.gardenor.hybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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

import server.Backend;
import server.CommunityApi;

/** The H5 page screen (route /hybird/OpenH5): loads the page the backend publishes, with its JS bridge handlers. */
@RunWith(RobolectricTestRunner.class)
public class GuidePageTest {

    @Test
    public void loadsThePageTheBackendServes() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        String html = "<html><head><title>Spring camp</title></head><body>Join us</body></html>";
        String url = CommunityApi.of(backend).addPage(backend, "camp.html", html);
        H5Params params = new H5Params();
        params.url = url;
        params.title = "Spring camp";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideACActivity.class);
        intent.putExtra(GuideACActivity.KEY_PARAMS, params);

        GuideACActivity activity = Robolectric.buildActivity(GuideACActivity.class, intent).setup().get();
        BridgeWebView webView = activity.findViewById(R.id.web_ac_guide);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(url));
        assertEquals(html, HttpDownloader.downloadStream(loaded).toString("UTF-8"));
        assertEquals("Spring camp", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }
}
