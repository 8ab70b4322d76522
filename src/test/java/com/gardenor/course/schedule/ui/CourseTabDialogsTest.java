/*
 * Tests, with Robolectric, which dialogs and pages the home's course tab brings up once its
 * backend requests answer. These cover a canary build, a newer release whose APK is downloaded for
 * installing, the school's purchase ad, an agreement update, and the free-course page after a code
 * sign-up. signIn writes the login entries, and openHome builds HomeActivity. shown polls until a
 * dialog of the wanted kind is showing, no OkHttp call is running and the main looper is idle.
 * loaded waits for the tab view model's four results, so that a dialog's absence can be asserted.
 * tearDown puts back the backend settings and static flags the tests change, then waits for calls
 * still running.
 */
package com.gardenor.course.schedule.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.bespoke.ui.TmkWeChatActivity;
import com.gardenor.course.dialog.CanaryReleaseDialog;
import com.gardenor.course.dialog.UpgradeAgreementDialog;
import com.gardenor.course.purchase.PurchaseAdDialog;
import com.gardenor.course.schedule.viewmodel.TabCourseViewModel;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;
import com.gardenor.login.LoginCodeOrAccountActivity;
import com.gardenor.main.app.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import res.R;
import server.Backend;
import server.CommunityApi;
import server.CourseApi;
import server.SettingApi;
import server.Store;
import server.TabCourseApi;

/**
 * The course tab's dialogs, each shown once the tab has its data from the backend: a canary build offered to the
 * student, the school's purchase ad, an agreement update; and the free-course page a newly registered student gets.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTabDialogsTest {

    /**
     * Taken from LocalBackend.get() and never stopped here. For that reason tearDown undoes the
     * store settings these tests make instead of discarding the backend.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Clears the agreement popup, the free-course page, the purchase ads, the static
        // showFreeCourse flag and the release. The next test then starts without any of them.
        backend.store.setAgreementPopup(null, null, null, 0);
        TabCourseApi.of(backend).setFreeCoursePage("");
        // the app shows the ad it has shown least: another test's ad would come first
        TabCourseApi.of(backend).removePurchaseAds();
        AppState.showFreeCourse = false;
        backend.store.release = null;
        // the home's pages still loading answer into the main looper: after this test, they would run in the next one's
        waitFor(() -> HttpClient.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** What the login left behind (LoginBean.save), read back when the home starts. */
    private Store.User signIn(String name, String isBuy) {
        Store.User kid = backend.store.addUser(name, "md5", "Lily");
        // isBuy is set both on the backend's user and in the userstage preference, so the app and
        // the backend agree on whether the student has bought ("free" or "buy" here).
        kid.isBuy = isBuy;
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("userstage", "userIsBuy", isBuy);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        return kid;
    }

    /**
     * Polls up to 250 times, running the main looper's pending tasks and sleeping 20 ms between
     * checks: about 5 s of sleep at most. A timeout returns quietly, so callers assert the
     * condition afterwards. An interrupt is rethrown unchecked.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the home's course tab has its answers: the profile, the update check, the canary build, the agreement. */
    private static void loaded(HomeActivity home) {
        // A one-element array, because the lambda cannot assign a local. The fragments are
        // searched on every round, since the course tab may not be attached yet. ViewModelProvider
        // on the fragment returns the model held in that fragment's store.
        TabCourseViewModel[] model = new TabCourseViewModel[1];
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof TabCourseFragment) {
                    model[0] = new ViewModelProvider(f).get(TabCourseViewModel.class);
                }
            }
            return model[0] != null && model[0].getUserSampleResult().getValue() != null
                    && model[0].getAppInfoResult().getValue() != null
                    && model[0].getCanaryReleaseResult().getValue() != null
                    && model[0].getUserAgreementResult().getValue() != null;
        });
        // Asserted again because waitFor does not fail on a timeout.
        assertNotNull(model[0]);
        assertNotNull(model[0].getCanaryReleaseResult().getValue());
        assertNotNull(model[0].getUserAgreementResult().getValue());
        // One more idle lets the observers of those results run before the caller looks for a
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The dialog of that kind the home shows, or null; taken once the tab's requests have all answered and been
     * handled, as a student taps a settled screen: an answer queued ahead of the tap's dismissal would show the closed
     * dialog again.
     */
    private static <T extends Dialog> T shown(Class<T> kind) {
        // After a timeout, find may still return null. Tests assert on that value with a message.
        waitFor(() -> find(kind) != null && HttpClient.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
        return find(kind);
    }

    private static <T extends Dialog> T find(Class<T> kind) {
        // getShownDialogs also keeps dialogs already dismissed, hence the isShowing check. The
        // first showing match is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (kind.isInstance(d) && d.isShowing()) {
                return kind.cast(d);
            }
        }
        return null;
    }

    /** The home opens on its course tab, as after login. */
    private static HomeActivity openHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void aCanaryBuildOfferedToTheStudentOpensItsDialog() {
        Store.User kid = signIn("canary-kid", "free");
        // The canary build is addressed to this student's user id. Its APK link points at the
        // backend's own URL.
        TabCourseApi.of(backend).addCanaryRelease("2026-12-01 10:00:00", "新的课表页，欢迎试用",
                backend.url() + "/canary/kid-canary.apk", kid.userId);

        openHome();
        CanaryReleaseDialog dialog = shown(CanaryReleaseDialog.class);
        assertNotNull("no canary dialog", dialog);
        assertEquals("新的课表页，欢迎试用", ((TextView) dialog.findViewById(R.id.tv_update_msg)).getText().toString());
        // button1 closes the dialog and starts the download. The toast text shows the download was
        // begun.
        dialog.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("正在下载安装包", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCanaryBuildIsOfferedOnce() {
        Store.User kid = signIn("canary-once", "free");
        TabCourseApi.of(backend).addCanaryRelease("2026-12-02 10:00:00", "内测版", backend.url() + "/canary/b.apk",
                kid.userId);
        openHome();
        CanaryReleaseDialog first = shown(CanaryReleaseDialog.class);
        assertNotNull(first);
        first.findViewById(R.id.button2).performClick(); // 以后再说
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());

        // the home opened again: the same build is not offered again
        ShadowDialog.reset();
        loaded(openHome());
        assertNull(find(CanaryReleaseDialog.class));
    }

    @Test
    public void aBuyingStudentsCanaryBuildIsOfferedOnceTheFirstRunGuideIsDone() throws InterruptedException {
        // The store keeps the MD5 of the password, while SignIn.home logs in with the plain
        // "guide1".
        Store.User kid = backend.store.addUser("13800000033", Md5Utils.md5("guide1"), "Mia");
        kid.isBuy = "buy";
        long now = System.currentTimeMillis();
        // The lesson starts in 2 h (7_200_000 ms) and ends 30 minutes later (9_000_000 ms). It is
        // upcoming, so the home has a lesson card.
        CourseApi.of(backend).addLesson(kid.userId, "guide-a1", "Animals on the Farm", "Ms. Rosalind", now + 7_200_000,
                now + 9_000_000);
        TabCourseApi.of(backend).addCanaryRelease("2026-12-03 10:00:00", "内测版", backend.url() + "/canary/c.apk", kid.userId);

        HomeActivity home = SignIn.home("13800000033", "guide1").get();
        // the pay home's first-run guide over the lesson card holds the tab's dialogs back
        assertTrue(TabHost.waitForText(home, "跳过").contains("跳过"));
        loaded(home);
        // Every answer is in, yet no canary dialog is shown while the guide is up.
        assertNull(find(CanaryReleaseDialog.class));
        ArrayList<View> skip = new ArrayList<>();
        // findViewsWithText fills the list with each view whose text contains the skip label. The
        // first one is tapped.
        home.getWindow().getDecorView().findViewsWithText(skip, "跳过", View.FIND_VIEWS_WITH_TEXT);
        skip.get(0).performClick();
        assertNotNull("no canary dialog after the guide", shown(CanaryReleaseDialog.class));
    }

    @Test
    public void aNewerReleaseIsOfferedAndItsApkDownloadedForInstalling() throws Exception {
        // Each byte is i * 31 cut to 8 bits, for example i = 9 gives 279, stored as 23. A file
        // truncated or shuffled would fail the byte-for-byte comparison at the end.
        byte[] apk = new byte[40000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31);
        }
        backend.store.addRelease("9.1.0", "课表页更新，约课更方便", false, apk);
        backend.store.addUser("13800000032", Md5Utils.md5("release1"), "Leo");

        HomeActivity home = SignIn.home("13800000032", "release1").get();
        TalkAlertDialog dialog = shown(TalkAlertDialog.class);
        assertNotNull("no update dialog", dialog);
        ArrayList<View> download = new ArrayList<>();
        // Both searches append to the same list. The release notes give index 0, so the size is 1.
        // The download button's text then lands at index 1, which is clicked.
        dialog.getWindow().getDecorView().findViewsWithText(download, "课表页更新，约课更方便", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, download.size());
        dialog.getWindow().getDecorView().findViewsWithText(download, "下载新版", View.FIND_VIEWS_WITH_TEXT);
        download.get(1).performClick();

        // downloaded, the home asks for leave to install unknown apps; given, the installer gets the release's APK
        Intent[] asked = new Intent[1];
        // Each poll pops the next started intent and keeps it in asked[0]. The loop stops at the
        // first activity started.
        waitFor(() -> (asked[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertNotNull(asked[0]);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, asked[0].getAction());
        // Answers the settings request with RESULT_OK, as if leave were given. The home then
        // starts the installer with the APK's MIME type.
        shadowOf(home).receiveResult(asked[0], Activity.RESULT_OK, null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Exactly one .apk must sit in the files directory, holding the release's bytes unchanged.
        File[] apks = home.getFilesDir().listFiles((dir, name) -> name.endsWith(".apk"));
        assertEquals(1, apks.length);
        assertArrayEquals(apk, Files.readAllBytes(apks[0].toPath()));
    }

    /** A picture of coloured noise, as a PNG file holds it. */
    private static byte[] png(int side) throws java.io.IOException {
        // The seeded Random gives the same pixels on every run. Noise compresses poorly, so a
        // 64×64 image yields a PNG over 1024 bytes, which the ad test asserts before using it.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(side, side, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.util.Random random = new java.util.Random(7);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Test
    public void theSchoolsPurchaseAdPopsUpAndOpensItsPage() throws java.io.IOException {
        signIn("ad-kid", "free");
        byte[] picture = png(64);
        assertTrue(picture.length >= 1024);
        TabCourseApi.of(backend).addPurchaseAd("ad-spring", "春季特惠", "https://sale.kid.example/spring",
                TabCourseApi.of(backend).addAdPicture("spring.png", picture));

        HomeActivity home = openHome();
        PurchaseAdDialog dialog = shown(PurchaseAdDialog.class);
        assertNotNull("no purchase ad", dialog);
        dialog.findViewById(R.id.img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent page = shadowOf(home).getNextStartedActivity();
        assertNotNull("the ad's page was not opened", page);
        // The page is opened with the ad's URL carried in the H5Params under key_params.
        assertEquals("https://sale.kid.example/spring", ((H5Params) page.getSerializableExtra("key_params")).url);
    }

    @Test
    public void theSchoolsPurchaseAdComesAfterTheCanaryDialogIsClosed() throws java.io.IOException {
        Store.User kid = signIn("canary-ad", "free");
        TabCourseApi.of(backend).addCanaryRelease("2026-12-03 10:00:00", "内测版", backend.url() + "/canary/c.apk",
                kid.userId);
        TabCourseApi.of(backend).addPurchaseAd("ad-summer", "暑期特惠", "https://sale.kid.example/summer",
                TabCourseApi.of(backend).addAdPicture("summer.png", png(64)));

        // The controller is kept, not just its activity, so that the home can be paused and
        // resumed later.
        org.robolectric.android.controller.ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class).setup();
        CanaryReleaseDialog canary = shown(CanaryReleaseDialog.class);
        assertNotNull(canary);
        canary.findViewById(R.id.button2).performClick(); // 以后再说
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(canary.isShowing());

        // the student leaves the app for a moment and comes back
        home.pause().resume();
        assertNotNull("no purchase ad once the canary dialog is closed", shown(PurchaseAdDialog.class));
    }

    @Test
    public void anAdPictureUnderOneKilobyteIsNotShown() {
        signIn("ad-small", "free");
        // 200 bytes is under the 1024-byte threshold the previous test's picture clears.
        String pic = TabCourseApi.of(backend).addAdPicture("tiny.png", new byte[200]);
        TabCourseApi.of(backend).addPurchaseAd("ad-tiny", "小图", "https://sale.kid.example/tiny", pic);

        openHome();
        // the picture is downloaded, found too small and deleted
        waitFor(() -> {
            DownloadTask task = DownloadManager.getInstance().findTask(pic);
            return task != null && task.status == DownloadTask.STATUS_COMPLETED
                    && !AdExtendBean.getTargetFile(pic, AdExtendBean.PURCHASE_DLG_FOLDER).exists();
        });
        // Checked again after the wait, since waitFor does not fail on a timeout. The task
        // completed and its file is gone, and no purchase ad is showing.
        DownloadTask task = DownloadManager.getInstance().findTask(pic);
        assertNotNull(task);
        assertEquals(DownloadTask.STATUS_COMPLETED, task.status);
        assertFalse(AdExtendBean.getTargetFile(pic, AdExtendBean.PURCHASE_DLG_FOLDER).exists());
        assertNull(find(PurchaseAdDialog.class));
    }

    @Test
    public void anAgreementUpdateAsksABuyingStudentWhoAgrees() {
        Store.User kid = signIn("agree-kid", "buy");
        // The {useragreement} placeholder in the content is expected to appear as 《用户协议》 in the
        // dialog's text.
        backend.store.setAgreementPopup("用户协议更新", "我们更新了{useragreement}，请阅读。", "2099-12-31", 3);

        openHome();
        UpgradeAgreementDialog dialog = shown(UpgradeAgreementDialog.class);
        assertNotNull("no agreement update", dialog);
        assertEquals("用户协议更新", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.content)).getText().toString().contains("《用户协议》"));
        dialog.findViewById(R.id.agree).performClick();
        // The dialog's agree button posts the choice. The backend records 1 for this student's
        // user id once it arrives.
        waitFor(() -> TabCourseApi.of(backend).agreementChoices.containsKey(kid.userId));
        assertFalse(dialog.isShowing());
        assertEquals(Integer.valueOf(1), TabCourseApi.of(backend).agreementChoices.get(kid.userId));
    }

    @Test
    public void theAgreementUpdateIsAskedAtMostOnceADay() {
        signIn("agree-daily", "buy");
        backend.store.setAgreementPopup("用户协议更新", "请阅读{useragreement}", "2099-12-31", 3);
        openHome();
        assertNotNull(shown(UpgradeAgreementDialog.class));

        // not answered; the home opened again the same day does not ask again
        ShadowDialog.reset();
        // After loaded every answer has been handled. A missing dialog means the home chose not to
        // ask again.
        loaded(openHome());
        assertNull(find(UpgradeAgreementDialog.class));
    }

    @Test
    public void aNewlyRegisteredStudentIsOfferedTheFreeCourse() throws ReflectiveOperationException {
        // lastClickTime is a private static field of ClickGuard, so reflection is used to set it
        // to 0 before the first tap.
        Field lastClick = ClickGuard.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        // The sign-up starts from a signed-out state.
        AppState.isLogin = false;
        // The free-course page is served by the backend. Its URL is what the started activity must
        // carry.
        String page = CommunityApi.of(backend).addPage(backend, "free-course-new.html", "<html><body>Free</body></html>");
        TabCourseApi.of(backend).setFreeCoursePage(page);
        // Gives the ActivityManager shadow a single running task whose base activity is the splash
        // screen's class.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), "com.gardenor.main.app.SplashActivity");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setTasks(Collections.singletonList(task));

        // a new number signs in with a code: the backend registers it
        LoginCodeOrAccountActivity login = Robolectric.buildActivity(LoginCodeOrAccountActivity.class).setup().get();
        // Switches the login screen to its code form. That form's country code fills in
        // asynchronously, hence the wait before typing.
        login.findViewById(com.gardenor.login.R.id.tv_code_login).performClick();
        View form = login.findViewById(com.gardenor.login.R.id.v_code_login);
        waitFor(() -> ((TextView) form.findViewById(com.gardenor.login.R.id.tv_country_code)).length() > 0);
        ((EditText) form.findViewById(com.gardenor.login.R.id.et_account)).setText("13800000077");
        tap(form.findViewById(com.gardenor.login.R.id.tv_send_code));
        // The backend records the code it sent to the number. The test reads it back and types it,
        // as the student would.
        waitFor(() -> SettingApi.of(backend).sentCode("13800000077") != null);
        ((EditText) form.findViewById(com.gardenor.login.R.id.et_code)).setText(SettingApi.of(backend).sentCode("13800000077"));
        // Ticks the check box before the submit tap.
        login.findViewById(com.gardenor.login.R.id.iv_check_box).performClick();
        tap(form.findViewById(com.gardenor.login.R.id.btn_submit));
        waitFor(login::isFinishing);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        Robolectric.buildActivity(HomeActivity.class, home).setup();
        Intent[] next = new Intent[1];
        // Each poll pops one started intent and discards any that is not for TmkWeChatActivity.
        // The wait ends at the free-course page.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && TmkWeChatActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertNotNull(next[0]);
        assertEquals(TmkWeChatActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(page, ((H5Params) next[0].getSerializableExtra("key_params")).url);
        // The flag has been cleared once the free-course page is opened.
        assertFalse(AppState.showFreeCourse);
    }

    private static void tap(View view) {
        // Moves the main looper's clock on one second and runs whatever falls due before clicking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }
}
