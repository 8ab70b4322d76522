/*
 * Drives the purchase flow and the account tab against the in-process backend. Each test gets a
 * fresh user, signed in through the static AppState fields and a stored session token, and signOut
 * resets those fields. The first test picks a package from the list, posts the detail page's form
 * itself over HTTP to get the order page, then hands that page's pay link to the detail page's
 * WebViewClient. The second test opens the records page from the account tab and checks which URL
 * its web view loaded.
 */
package com.gardenor.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.AccountFragment;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;
import com.gardenor.purchase.ui.PBAndCSRecordActivity;
import com.gardenor.purchase.ui.PurchaseDetailActivity;
import com.gardenor.purchase.ui.PurchaseListActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.classroom.AppState;
import res.R;
import server.AccountApi;
import server.Backend;
import server.CommunityApi;
import server.PurchaseApi;
import server.Store;

/** The order page (purchase detail, a web form) opened from the purchase list, its pay link, and the picture book records. */
@RunWith(RobolectricTestRunner.class)
public class PurchasePagesTest {

    private Backend backend;
    private Store.User buyer;

    @Before
    public void signIn() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The nanoTime suffix keeps user names distinct when several tests share one backend.
        buyer = backend.store.addUser("detail-kid-" + System.nanoTime(), "md5", "Zoe");
        AppState.userId = buyer.userId;
        AppState.isLogin = true;
        SpUtils.putString("token", "talk_token", backend.store.newSession(buyer));
    }

    @After
    public void signOut() {
        AppState.userId = "";
        AppState.isLogin = false;
    }

    /**
     * Gives background replies 20 ms to land, then runs the main looper's pending tasks once;
     * callers repeat it to wait.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePackageChosenOpensItsOrderFormAndPayingLeavesItUnpaid() throws Exception {
        PurchaseApi.of(backend).addProduct("classes", "班课", "绘本阅读班", "999", "799");
        PurchaseListActivity list = Robolectric.buildActivity(PurchaseListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        // Waits until there are at least two rows, the header plus one package, so the title
        // search below has rows to read.
        for (int i = 0; i < 100 && (rows.getAdapter() == null || rows.getAdapter().getCount() < 2); i++) {
            idle();
        }
        int position = 1;
        // Scans from position 1, past the header, to the row that carries the package just added.
        while (!"绘本阅读班".equals(((TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.title)).getText().toString())) {
            position++;
        }
        // The click starts the detail activity through an intent that Robolectric records instead
        // of launching; getNextStartedActivity takes it off the queue.
        rows.performItemClick(null, position, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(PurchaseDetailActivity.class.getName(), opened.getComponent().getClassName());

        // the page posts the signed form: the backend places the order and answers its page with a pay link
        H5Params params = (H5Params) opened.getSerializableExtra("key_params");
        // Posts the intent's form bytes to the intent's URL; setDoOutput makes this a POST with a
        // body.
        HttpURLConnection post = (HttpURLConnection) new URL(params.url).openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(params.formData);
        }
        String page = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("绘本阅读班 ￥799，待支付"));
        // The first href in the page is the pay link; it is joined to backend.url() below.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, link.find());
        // The order id is the run of non-space characters between the order label and the
        // full-width colon; get() fails the test if there is none.
        String orderId = Pattern.compile("订单 (\\S+)：").matcher(page).results().findFirst().get().group(1);

        PurchaseDetailActivity detail = Robolectric.buildActivity(PurchaseDetailActivity.class, opened).setup().get();
        BridgeWebView web = detail.findViewById(R.id.web_ac_guide);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // a pay link for someone else is refused
        assertTrue(client.shouldOverrideUrlLoading(web, backend.url() + link.group(1).replace("uid=" + buyer.userId, "uid=1")));
        assertEquals("操作失败，请重试", ShadowToast.getTextOfLatestToast());

        // The real link is also taken over rather than loaded, and the payment ends by starting an
        // activity with the pay callback action.
        assertTrue(client.shouldOverrideUrlLoading(web, backend.url() + link.group(1)));
        // Up to 150 passes, about 3 seconds; peek leaves the intent queued so that
        // getNextStartedActivity can take it below.
        for (int i = 0; i < 150 && shadowOf(detail).peekNextStartedActivity() == null; i++) {
            idle();
        }
        Intent result = shadowOf(detail).getNextStartedActivity();
        assertEquals(PurchaseDetailActivity.PAY_CALLBACK_ACTION, result.getAction());
        // A nonzero pay result is required, and the backend must report status 2 for the order.
        assertNotEquals(0, result.getIntExtra(PurchaseDetailActivity.KEY_PAY_RESULT, 0));
        assertEquals(2, PurchaseApi.of(backend).orderStatus(orderId));
    }

    @Test
    public void theAccountTabOpensThePictureBookRecords() throws Exception {
        // Publishes a page on the backend and registers it as the picture-book module, which gives
        // the account tab an entry to show and a URL to open.
        String url = CommunityApi.of(backend).addPage(backend, "books.html", "<html>My books</html>");
        AccountApi.of(backend).openModule("pictureBook", "我的绘本", url);
        FragmentActivity tab = TabHost.host(new AccountFragment());
        assertTrue(TabHost.waitForText(tab, "我的绘本").contains("我的绘本"));

        tab.findViewById(R.id.rl_picturebook).performClick();
        Intent opened = shadowOf(tab).getNextStartedActivity();
        assertEquals(PBAndCSRecordActivity.class.getName(), opened.getComponent().getClassName());
        PBAndCSRecordActivity records = Robolectric.buildActivity(PBAndCSRecordActivity.class, opened).setup().get();
        String loaded = shadowOf((BridgeWebView) records.findViewById(R.id.web_ac_guide)).getLastLoadedUrl();
        // startsWith leaves room for the activity to append parameters to the module URL.
        assertTrue(loaded, loaded.startsWith(url));
    }
}
