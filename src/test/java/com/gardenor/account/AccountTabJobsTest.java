/*
 * Drives the account tab end to end under Robolectric against a local backend that each test
 * starts and stops. Each test seeds the backend with what its entry needs, then accountTab signs
 * in with the password and opens the home on the account tab. A view is clicked, and the intent
 * that the click started is checked; it is often built into the next screen. open and opensPage
 * assert where a tap led. pageCalls and toPage play a web page's side of the JavaScript bridge:
 * they send handler calls in and read the native answers from the last URL the web view loaded.
 * The static AppState that the login fills is reset after every test.
 */
package com.gardenor.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gardenor.account.bind.AccountBindingActivity;
import com.gardenor.account.setting.AboutActivity;
import com.gardenor.account.setting.SettingActivity;
import com.gardenor.account.user.AskLeaveNoteActivity;
import com.gardenor.account.user.AskLeaverActivity;
import com.gardenor.account.user.MyAssetsActivity;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.bespoke.ui.teacher.CollectTeacherActivity;
import com.gardenor.kid.AppStartTest;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;
import com.gardenor.login.LoginCodeOrAccountActivity;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.purchase.ui.PBAndCSRecordActivity;
import com.gardenor.purchase.ui.PurchaseDetailActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import app.classroom.AppState;
import server.AccountApi;
import server.Backend;
import server.BespokeApi;
import server.ChildSongApi;
import server.CommunityApi;
import server.PurchaseApi;
import server.Store;
import server.TeacherApi;

/**
 * The account tab's entries as a student reaches them: password login, the home's account tab (我的), an entry
 * clicked, the screen it opens against the backend (one of this class's own: what the school publishes stays here).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTabJobsTest {

    /**
     * Phone and plain password for the stored user: the store is given only the MD5 of the
     * password (see startBackend), while SignIn is given the plain text.
     */
    private static final String PHONE = "13800002323";
    private static final String PASSWORD = "secret1";

    /**
     * A new backend for each test, started in startBackend and stopped in signOut, so the data
     * each test seeds is its own.
     */
    private Backend backend;
    private Store.User kid;
    /**
     * Controller of the home that accountTab built; it is kept so the logout test can hand the
     * home a new intent after setup.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void startBackend() {
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The user exists before any sign-in. kid is kept so tests can seed data under kid.userId,
        // or change fields such as isBuy, before the tab is opened.
        kid = backend.store.addUser(PHONE, Md5Utils.md5(PASSWORD), "Zoe");
    }

    @After
    public void signOut() {
        // AppState fields are static and the login fills them in, so they are reset here or the
        // next test would start already signed in.
        AppState.userId = "";
        AppState.isLogin = false;
        AppState.userIsBuy = "";
        AppState.isTrail = false;
        AppState.isAllowBuy = "";
        AppState.currentTab = 0;
        backend.stop();
    }

    /** Logs in with the password, opens the home the login opens, and its account tab once the home has the student's profile. */
    private HomeActivity accountTab() throws InterruptedException {
        // The login starts the home; that intent is taken from the application's started-activity
        // queue and built with setup(), so the home runs create, start and resume with the extras
        // the login put in.
        SignIn.withPassword(PHONE, PASSWORD);
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        HomeActivity shown = home.setup().get();
        // the course tab the home opens on asks for the student's profile (may buy, level lesson done ...)
        AppStartTest.waitFor(() -> !AppState.isAllowBuy.isEmpty());
        // The tab is chosen only after the profile has arrived. Waiting for the name shows that
        // the account tab loaded the student from the backend, not just its empty layout.
        shown.findViewById(mainres.R.id.ll_account).performClick();
        TabHost.waitForText(shown, "Zoe");
        return shown;
    }

    /**
     * Checks that the intent targets type before building it. A tap that led elsewhere then fails
     * with both class names rather than with a cast error or the wrong screen. The returned
     * activity has been through setup().
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The web page a tap opened (the default web route) must be at url. */
    private static void opensPage(Intent web, String url) {
        // Web routes go through PurchaseDetailActivity; the page address is the url field of the
        // H5Params stored under key_params.
        assertEquals(PurchaseDetailActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, ((H5Params) web.getSerializableExtra("key_params")).url);
    }

    /**
     * Waits for the logout row's words, then checks that every listed title is present. A non-zero
     * size shows the about row was laid out, not only inflated, before it is clicked.
     */
    @Test
    public void theSettingsRowsShowTheirWordsAndOpenTheirPages() throws Exception {
        HomeActivity tab = accountTab();
        tab.findViewById(R.id.rl_setting).performClick();
        SettingActivity settings = open(SettingActivity.class, shadowOf(tab).getNextStartedActivity());

        List<String> texts = TabHost.waitForText(settings, "退出登录");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("上课方式", "消息通知", "我的红包", "修改密码", "权限设置",
                "隐私政策", "注销账号", "清除缓存", "关于我们", "给我们评分", "退出登录")));
        View about = settings.findViewById(R.id.setting_about);
        assertTrue(about.getWidth() > 0 && about.getHeight() > 0);
        about.performClick();
        open(AboutActivity.class, shadowOf(settings).getNextStartedActivity());
    }

    /**
     * The logout is confirmed with the dialog's first button. The login checks come only after
     * newIntent, because the sign-out is asserted once the home has handled that intent.
     */
    @Test
    public void loggingOutClearsTheLoginAndOpensTheLoginPage() throws Exception {
        HomeActivity tab = accountTab();
        tab.findViewById(R.id.rl_setting).performClick();
        SettingActivity settings = open(SettingActivity.class, shadowOf(tab).getNextStartedActivity());
        settings.findViewById(R.id.setting_logout).performClick();
        ((TalkAlertDialog) ShadowDialog.getLatestDialog()).getButton1().performClick();

        // the home brings itself to the front for the logout, as the system hands it the intent
        home.newIntent(shadowOf(tab).getNextStartedActivity());
        assertEquals("", AppState.userId);
        // The same store and key that AccountTabTest writes the session token to; after logout it
        // must be empty.
        assertEquals("", SpUtils.getString("token", "talk_token"));
        // The default passed is true, so a false result shows that the logout wrote false rather
        // than leaving the key unset.
        assertFalse(SpUtils.getBoolean("login", "isLogin", true));
        Intent next = shadowOf(tab).getNextStartedActivity();
        assertEquals(LoginCodeOrAccountActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theAssetsEntryListsTheLessonCardsTheStudentHolds() throws Exception {
        // Two point cards of 12 and 4 lessons. The tab sums them (12 + 4 = 16, shown as 剩余16次) and
        // shows the earlier of the two expiries. The assets page lists each card with its own
        // count and expiry.
        AccountApi.of(backend).putInPointAbTest(kid.userId);
        AccountApi.of(backend).addPointCard(kid.userId, 12, "2099-06-30");
        AccountApi.of(backend).addPointCard(kid.userId, 4, "2099-01-31");
        HomeActivity tab = accountTab();
        List<String> texts = TabHost.waitForText(tab, "我的课次");
        assertTrue(texts.toString(), texts.contains("剩余16次") && texts.contains("2099-01-31到期"));

        tab.findViewById(R.id.rl_cika).performClick();
        MyAssetsActivity assets = open(MyAssetsActivity.class, shadowOf(tab).getNextStartedActivity());
        // Waits for the second card's expiry, then checks both cards. The assets page's counts
        // have a space before 次, where the tab's total has none.
        texts = TabHost.waitForText(assets, "2099-01-31到期");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("剩余12 次", "2099-06-30到期", "剩余4 次", "2099-01-31到期")));
    }

    @Test
    public void aMonthCardHolderAsksLeaveForToday() throws Exception {
        // A month card with no point cards: the tab shows the card's expiry, and the month row
        // opens the leave request.
        AccountApi.of(backend).addMonthCard(kid.userId, "2099-12-31");
        HomeActivity tab = accountTab();
        assertTrue(TabHost.waitForText(tab, "2099-12-31到期").contains("2099-12-31到期"));

        tab.findViewById(R.id.rl_month).performClick();
        AskLeaverActivity leave = open(AskLeaverActivity.class, shadowOf(tab).getNextStartedActivity());
        TextView submit = leave.findViewById(R.id.bt_askforlea_submit);
        assertEquals("提交", submit.getText().toString());
        // The day the request is for is read from the screen, so the backend check and the record
        // page both look it up by whatever date the screen showed.
        String day = ((TextView) leave.findViewById(R.id.tv_askfolea_time)).getText().toString();
        // the three lengths, each a box with its word; the first chosen until another is tapped
        View one = leave.findViewById(R.id.cb_leave_one);
        View two = leave.findViewById(R.id.cb_leave_two);
        assertTrue(TabHost.waitForText(leave, "提交").containsAll(Arrays.asList("1天", "2天", "3天")));
        assertTrue(two.getWidth() > 0 && two.getHeight() > 0 && one.isSelected());
        // Tapping the second box moves the choice: the first box is cleared as the second is
        // selected.
        two.performClick();
        assertTrue(two.isSelected() && !one.isSelected());
        submit.performClick();
        // The submit is answered asynchronously, so the test waits for the success toast before
        // asking the backend. Choosing the second box is stored as a length of 2.
        AppStartTest.waitFor(() -> "请假成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", AccountApi.of(backend).leaveLength(kid.userId, day));

        // The header's right-hand text opens the leave records, which must list the day just
        // requested.
        leave.findViewById(R.id.tv_right).performClick();
        AskLeaveNoteActivity record = open(AskLeaveNoteActivity.class, shadowOf(leave).getNextStartedActivity());
        assertTrue(TabHost.waitForText(record, day).contains(day));
    }

    @Test
    public void theInvitationRecordOpensItsPageAndTheOtherStylesRowsStayHidden() throws Exception {
        // addPage serves the html from the backend and returns its address. That address becomes
        // the module's target, so the click can be checked against that exact URL.
        String records = CommunityApi.of(backend).addPage(backend, "invitations.html", "<html>2 friends</html>");
        AccountApi.of(backend).setInvite(backend.url() + "/invite", "一起来上课");
        AccountApi.of(backend).openModule("invitation_record", "邀请记录", records);
        HomeActivity tab = accountTab();
        TabHost.waitForText(tab, "邀请记录");
        // These entries appear twice in the layout; with this setup the _two variants must stay
        // hidden while the first invitation row is shown and used.
        for (int id : new int[]{R.id.shangcheng_layout_two, R.id.rl_my_expression_two, R.id.rl_my_invent_record_two}) {
            assertFalse(tab.findViewById(id).isShown());
        }

        View row = tab.findViewById(R.id.rl_my_invent_record);
        assertTrue(row.isShown());
        row.performClick();
        opensPage(shadowOf(tab).getNextStartedActivity(), records);
    }

    @Test
    public void theShopEntryOpensTheSchoolsShop() throws Exception {
        // The shop's title and page come from the backend; the tab shows the title, and the row
        // opens that page through the default web route.
        String shop = CommunityApi.of(backend).addPage(backend, "shop.html", "<html>Shop</html>");
        AccountApi.of(backend).openShop("学豆商城", shop);
        HomeActivity tab = accountTab();
        TabHost.waitForText(tab, "学豆商城");

        tab.findViewById(R.id.shangcheng_layout).performClick();
        opensPage(shadowOf(tab).getNextStartedActivity(), shop);
    }

    @Test
    public void bindingWeChatOpensTheSchoolsBindingPageSignedIn() throws Exception {
        // The binding page is served at a fixed path on the backend, so no address is returned or
        // passed on. The test checks only the page that is reached from the URL the web view
        // loaded.
        CommunityApi.of(backend).addPage(backend, "Mobile/WXService/appBind", "<html>绑定微信公众号</html>");
        HomeActivity tab = accountTab();
        tab.findViewById(R.id.account_binding_wechat).performClick();
        AccountBindingActivity page = open(AccountBindingActivity.class, shadowOf(tab).getNextStartedActivity());

        // what the page's web view fetches: the sign-in, sent on to the binding page
        String loaded = shadowOf((BridgeWebView) page.findViewById(R.id.web_ac_guide)).getLastLoadedUrl();
        // The URL is really fetched over HTTP, and URL.openStream follows redirects. Matching
        // content therefore shows the sign-in led on to the binding page.
        try (InputStream in = new URL(loaded).openStream()) {
            assertEquals("<html>绑定微信公众号</html>", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aPlacedBuyerSeesTheTeachersCollected() throws Exception {
        // isBuy is set on the stored user before login, so the profile the home fetches marks the
        // student as a buyer. The teacher is added to the bespoke data and then collected for this
        // student.
        kid.isBuy = "buy";
        AccountApi.of(backend).setLevel(kid.userId, "3");
        BespokeApi.of(backend).addTeacher("701", "Hazel", "ph", "4.8");
        TeacherApi.of(backend).collectTeacher(kid.userId, "701");
        HomeActivity tab = accountTab();

        tab.findViewById(R.id.rl_myaccount_MyCollect).performClick();
        // Here the start is read from the application's queue rather than the tab's.
        CollectTeacherActivity collected = open(CollectTeacherActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(TabHost.waitForText(collected, "Hazel").contains("Hazel"));
    }

    @Test
    public void aBuyerWithoutAnIdentityIsSentToTheSchoolsIdentityPage() throws Exception {
        // A buyer with no identity: with an identity page configured, the buy row leads there.
        // Compare aBuyerWithAnIdentityIsSentToTheSchoolsPurchasePage, where setIdentity sends the
        // same row to the product page.
        kid.isBuy = "buy";
        PurchaseApi.of(backend).addProduct("na", "北美外教课", "20节", "2000", "1800");
        String identity = CommunityApi.of(backend).addPage(backend, "identity.html", "<html>Who learns?</html>");
        AccountApi.of(backend).setIdentityPage(identity);
        HomeActivity tab = accountTab();

        View buy = tab.findViewById(R.id.rl_buy);
        assertTrue(buy.isShown());
        buy.performClick();
        opensPage(shadowOf(tab).getNextStartedActivity(), identity);
    }

    /**
     * The picture-book records (我的绘本), a page of the school's run through its bridge: it has a unit's song fetched
     * to the phone, the child's line recorded and sent up to the upload bucket with the token the backend hands out,
     * then the song's video made from them and sent up the same way.
     */
    @Test
    public void thePictureBookRecordsFetchTheSongAndUploadWithTheSchoolsToken() throws Exception {
        // The song for unit u5, which the downloadVideo call below names, is stored before the
        // page asks for it.
        ChildSongApi.of(backend).addSong("u5", new byte[] {'I', 'D', '3', 4}, new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'}, 0, 1500);
        String url = CommunityApi.of(backend).addPage(backend, "books.html", "<html>My books</html>");
        AccountApi.of(backend).openModule("pictureBook", "我的绘本", url);
        // startRecord needs RECORD_AUDIO, so it is granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeActivity tab = accountTab();
        TabHost.waitForText(tab, "我的绘本");
        tab.findViewById(R.id.rl_picturebook).performClick();
        Intent opened = shadowOf(tab).getNextStartedActivity();
        assertEquals(PBAndCSRecordActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<PBAndCSRecordActivity> records = Robolectric.buildActivity(PBAndCSRecordActivity.class, opened).setup();
        BridgeWebView web = records.get().findViewById(R.id.web_ac_guide);
        // Robolectric loads no real page, so onPageFinished is called by hand before any
        // pageCalls.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);

        pageCalls(web, "downloadVideo", "{\"bookId\":\"77\",\"unitId\":\"u5\"}");
        // A code of "0" in the results the native side sends to the page marks success; the same
        // check follows for syntheticVideoResults and uploadVideoResults.
        assertEquals("0", toPage(web, "downloadVideoResults").getString("code"));

        pageCalls(web, "initSDK", "{\"bookId\":\"77\",\"type\":\"childrenSongs\"}");
        // The answer is only awaited, not read, so that initSDK has finished before startRecord.
        toPage(web, "cb-initSDK");
        pageCalls(web, "startRecord", "{\"sentence\":\"Twinkle twinkle\",\"questionId\":1}");
        // Leaves the recorder running for a moment so stopRecord has audio to save.
        Thread.sleep(300);
        pageCalls(web, "stopRecord", "{}");
        // stopRecord answers with the recording's local path under uploadURL; uploadFile and
        // syntheticVideo are both given that path.
        String recording = toPage(web, "cb-stopRecord").getString("uploadURL");
        pageCalls(web, "uploadFile", "{\"localFilePath\":\"" + recording + "\",\"tag\":\"q1\"}");
        String sent = toPage(web, "cb-uploadFile").getString("url");
        // The returned url is fetched from the backend's bucket and must match the local file byte
        // for byte.
        try (InputStream in = new URL(sent).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(recording)), in.readAllBytes());
        }

        // The answer lists the recording for question 1. The made video's local path comes back in
        // url, and the file is read before the upload so it can be compared with what reached the
        // bucket.
        pageCalls(web, "syntheticVideo", "{\"answers\":[{\"questionId\":\"1\",\"devicesURL\":\"" + recording + "\"}]}");
        org.json.JSONObject made = toPage(web, "syntheticVideoResults");
        assertEquals("0", made.getString("code"));
        byte[] video = Files.readAllBytes(Paths.get(made.getString("url")));
        pageCalls(web, "uploadVideo", "{\"bookId\":\"77\"}");
        org.json.JSONObject uploaded = toPage(web, "uploadVideoResults");
        assertEquals("0", uploaded.getString("code"));
        try (InputStream in = new URL(uploaded.getString("url")).openStream()) {
            assertArrayEquals(video, in.readAllBytes());
        }
        // leaving the page lets go of the recorder and the player
        records.pause().stop().destroy();
    }

    /** The page calls a native handler as the bridge's script does (queues it, then hands the queue over); its callback is "cb-" + handler. */
    private static void pageCalls(BridgeWebView web, String handler, String data) throws Exception {
        // The message is a one-element JSON array with handlerName, data and callbackId. The first
        // URL tells the bridge that the page has queued messages; the second is the page's reply
        // to the fetch and carries the URL-encoded queue, so they must come in this order.
        WebViewClient client = shadowOf(web).getWebViewClient();
        String queue = new org.json.JSONArray().put(new org.json.JSONObject().put("handlerName", handler).put("data", data)
                .put("callbackId", "cb-" + handler)).toString();
        client.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
    }

    /** What native code sent the page under a name (a handler it calls, or the callback it answers), once it comes. */
    private static org.json.JSONObject toPage(BridgeWebView web, String name) throws Exception {
        // The native side answers by loading script into the web view, so the last loaded URL is
        // polled until it names the handler or callback in quotes.
        AppStartTest.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("\"" + name + "\""));
        String url = shadowOf(web).getLastLoadedUrl();
        // The JSON object is cut from the first '{' to the last '}' of that script. The escaping
        // added to embed it in script (doubled backslashes, escaped single quotes) is then undone
        // so it parses.
        org.json.JSONObject message = new org.json.JSONObject(url.substring(url.indexOf('{'), url.lastIndexOf('}') + 1)
                .replace("\\\\", "\\").replace("\\'", "'"));
        // A call from native code to the page carries its payload in data, and an answer to the
        // page's own call carries it in responseData; either is a JSON string, so it is parsed a
        // second time.
        return new org.json.JSONObject(message.has("data") ? message.getString("data") : message.getString("responseData"));
    }

    @Test
    public void aBuyerWithAnIdentityIsSentToTheSchoolsPurchasePage() throws Exception {
        // With an identity set, the same buy row goes to the product page that PurchaseApi set,
        // not to an identity page.
        kid.isBuy = "buy";
        PurchaseApi.of(backend).addProduct("na", "北美外教课", "20节", "2000", "1800");
        String products = CommunityApi.of(backend).addPage(backend, "products.html", "<html>20节 ￥1800</html>");
        PurchaseApi.of(backend).setProductPage(products);
        AccountApi.of(backend).setIdentity(kid.userId, "学生");
        HomeActivity tab = accountTab();

        tab.findViewById(R.id.rl_buy).performClick();
        opensPage(shadowOf(tab).getNextStartedActivity(), products);
    }

    @Test
    public void theHotlineOnATabletWithoutAPhoneAppLeavesTheTabOpen() throws Exception {
        HomeActivity tab = accountTab();
        // The hotline row first shows a confirm dialog; its first button asks to dial.
        tab.findViewById(R.id.rl_hotline).performClick();
        // no app on the device takes the dial request
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((TalkAlertDialog) ShadowDialog.getLatestDialog()).getButton1().performClick();
        // With checkActivities(true), starting an intent that no activity resolves fails, so the
        // dial attempt must be handled without finishing the tab or throwing out of the click.
        assertFalse(tab.isFinishing());
    }
}
