package com.gardenor.bespoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.community.data.InnerMessageBean;
import com.gardenor.community.message.MessageDataHelper;
import com.gardenor.hybird.R;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.course.schedule.view.CNPreAppointEntryView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

import server.Backend;
import server.CommunityApi;

/** A Chinese-teacher preview lesson message opens its booking page on /bespoke/CNPreClassReserve. */
@RunWith(RobolectricTestRunner.class)
public class CNPreClassReserveTest {
    private String page;
    private CNPreClassReserveActivity screen;
    private BridgeWebView webView;

    @Before
    public void openFromTheMessage() {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        page = CommunityApi.of(backend).addPage(backend, "cn-preview.html", "<html><body>Book a preview</body></html>");
        InnerMessageBean msg = JSON.parseObject("{\"landing_type\":\"cnPreviewCourse\",\"jump_url\":\"" + page
                + "\",\"landing_param\":{\"book_id\":\"b7\"}}", InnerMessageBean.class);
        FragmentActivity center = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The helper starts the next screen from the host activity. Robolectric records that
        // intent instead of launching it, so it is read back with getNextStartedActivity and built
        // by hand.
        new MessageDataHelper().onClick(msg, center);
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(CNPreClassReserveActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(CNPreClassReserveActivity.class, next).setup().get();
        webView = screen.findViewById(R.id.web_ac_guide);
    }

    @Test
    public void theMessageOpensTheBookingPage() {
        String loaded = shadowOf(webView).getLastLoadedUrl();
        // Compared with startsWith, so anything the screen appends after the page URL is allowed.
        assertTrue(loaded, loaded.startsWith(page));
    }

    @Test
    public void backAsksThePageFirstWhenThePageAskedForIt() throws Exception {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Reports the page as finished before any bridge message is fed in, as a real page load
        // would.
        client.onPageFinished(webView, page);
        // the page registers its back function: type 1, it confirms the exit itself
        fromPage(client, "[{\"handlerName\":\"registeredGetBack\",\"data\":\"{\\\"func\\\":\\\"leaveBooking\\\",\\\"type\\\":1}\"}]");

        screen.findViewById(R.id.tv_acguide_back).performClick();
        // With a type 1 back handler registered, the back tap must leave the screen open and call
        // into the page instead.
        assertFalse(screen.isFinishing());
        // javascript:WebViewJavascriptBridge._handleMessageFromNative('<message as a JS string>');
        String call = shadowOf(webView).getLastLoadedUrl();
        // Takes the text between the first "('" and the last "')" of the javascript: URL. It turns
        // doubled backslashes back into single ones so the escaped string parses as JSON, which
        // yields handlerName, data and the callbackId used for the reply below.
        JSONObject sent = new JSONObject(call.substring(call.indexOf("('") + 2, call.lastIndexOf("')")).replace("\\\\", "\\"));
        assertEquals("leaveBooking", sent.getString("handlerName"));
        assertEquals("back", new JSONObject(sent.getString("data")).getString("buttonType"));

        // the page answers: the exit is confirmed
        fromPage(client, "[{\"responseId\":\"" + sent.getString("callbackId") + "\",\"responseData\":\"\"}]");
        // A response whose responseId matches the callbackId sent to the page runs the stored
        // callback, which finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBookingSuccessCardOpensThePreviewBookingToo() {
        FragmentActivity success = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The card is built directly on a bare FragmentActivity, so the started intent is recorded
        // on that activity.
        CNPreAppointEntryView card = new CNPreAppointEntryView(success);
        CourseStateBean.CNPreClassAppoint appoint = new CourseStateBean.CNPreClassAppoint();
        appoint.bookId = "b8";
        appoint.jumpUrl = page + "?book_id=b8";
        card.setData(appoint);
        // The click target lives in the kid module's layout, hence that module's R.
        card.findViewById(com.gardenor.kid.R.id.rl_cnpre).performClick();
        Intent next = shadowOf(success).getNextStartedActivity();
        assertEquals(CNPreClassReserveActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries an H5Params under key_params whose url equals the card's jumpUrl
        // unchanged, book_id query included.
        assertEquals(appoint.jumpUrl, ((H5Params) next.getSerializableExtra("key_params")).url);
    }

    /** the page signals queued messages, then hands over its queue */
    private void fromPage(WebViewClient client, String queue) throws Exception {
        // The first URL only signals that messages are waiting. The second hands over the queue,
        // URL-encoded after the _fetchQueue prefix, in the same order a page would send them.
        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
    }
}
