/*
 * Checks the downloadVideoResource bridge handler on the H5 screen: a signed-in user's page asks
 * the app to save a video served by the local backend, and the download-success toast marks
 * success. The second test saves from one screen and closes it, then saves from a second screen
 * and compares toast counts. A handler still acting for the closed screen would therefore show up
 * as an extra toast. save() feeds the bridge message, then polls the main looper until a new toast
 * appears.
 */
package com.gardenor.hybird;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import server.Backend;
import server.CommunityApi;

/** An H5 page (route /hybird/OpenH5) has the app save a video it offers (downloadVideoResource) to the phone's gallery. */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadTest {

    @Test
    public void thePagesVideoIsSaved() throws Exception {
        Backend backend = LocalBackend.get();
        // The user is stored with the MD5 of the same password that SignIn.home signs in with
        // below.
        backend.store.addUser("13900003301", Md5Utils.md5("video1"), "Ava");
        SignIn.home("13900003301", "video1");
        // addPage serves any body, here a short text under an .mp4 name, which gives the download
        // something to fetch.
        String video = CommunityApi.of(backend).addPage(backend, "song.mp4", "a sung song");
        H5Params params = new H5Params();
        params.url = CommunityApi.of(backend).addPage(backend, "songs.html", "<html></html>");
        params.title = "Songs";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideACActivity.class);
        intent.putExtra(GuideACActivity.KEY_PARAMS, params);
        GuideACActivity page = Robolectric.buildActivity(GuideACActivity.class, intent).setup().get();

        // the page calls the handler as the bridge's script does: it queues the message, then hands it over
        BridgeWebView web = page.findViewById(R.id.web_ac_guide);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/");
        // data is a JSON string carrying the video URL, escaped once for the JSON inside the
        // message and once more for the Java literal.
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(
                "[{\"handlerName\":\"downloadVideoResource\",\"data\":\"{\\\"url\\\":\\\"" + video + "\\\"}\"}]", "UTF-8"));
        // The save completes asynchronously, so this polls up to 250 times, 20 ms apart (about 5
        // s), until any toast appears.
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Compared against the app's own string resource rather than a literal.
        assertEquals(page.getString(R.string.download_file_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClosedPageDoesNotReportTheNextPagesVideo() throws Exception {
        Backend backend = LocalBackend.get();
        backend.store.addUser("13900003302", Md5Utils.md5("video2"), "Ben");
        SignIn.home("13900003302", "video2");
        String first = CommunityApi.of(backend).addPage(backend, "first.mp4", "a first song");
        String second = CommunityApi.of(backend).addPage(backend, "second.mp4", "a second song");
        H5Params params = new H5Params();
        params.url = CommunityApi.of(backend).addPage(backend, "tunes.html", "<html></html>");
        params.title = "Tunes";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideACActivity.class);
        intent.putExtra(GuideACActivity.KEY_PARAMS, params);

        // the first page saves its video, then the user leaves it with its back button
        ActivityController<GuideACActivity> firstPage = Robolectric.buildActivity(GuideACActivity.class, intent).setup();
        // Toasts from one save on a fresh screen, the baseline the second screen is held to.
        int firstToasts = save(firstPage.get(), first);
        // Leaves through the screen's back button before the lifecycle is driven to destroy.
        firstPage.get().findViewById(R.id.tv_acguide_back).performClick();
        firstPage.pause().stop().destroy();

        // a second page saves another video: as many toasts as the first save, none more from the closed page
        GuideACActivity secondPage = Robolectric.buildActivity(GuideACActivity.class, intent).setup().get();
        // Both screens are built from the same intent and so load the same page; only the video
        // differs.
        assertEquals(firstToasts, save(secondPage, second));
    }

    /** the page asks to save the video, as the bridge's script does; returns how many toasts it brought, once it says saved */
    private static int save(GuideACActivity page, String video) throws Exception {
        // Toast count before the call; the difference afterwards is this save's toasts.
        int before = ShadowToast.shownToastCount();
        BridgeWebView web = page.findViewById(R.id.web_ac_guide);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(
                "[{\"handlerName\":\"downloadVideoResource\",\"data\":\"{\\\"url\\\":\\\"" + video + "\\\"}\"}]", "UTF-8"));
        // Stops at the first new toast or after 250 polls.
        for (int i = 0; i < 250 && ShadowToast.shownToastCount() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets toasts posted right after the first one show, so all of this save's
        // toasts are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast must be the success text, so a failure toast shown last fails here.
        assertEquals(page.getString(R.string.download_file_success), ShadowToast.getTextOfLatestToast());
        return ShadowToast.shownToastCount() - before;
    }
}
