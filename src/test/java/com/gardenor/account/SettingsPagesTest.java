/*
 * Robolectric tests of the settings screen reached from the account tab, and of the four screens
 * its rows open, run against LocalBackend. Instead of a password login, setup writes the signed-in
 * state directly: AppState's userId and isLogin, plus a session token stored through SpUtils;
 * signOut resets the two AppState fields. settings() hosts the account tab, waits for the user's
 * name and taps the settings entry. open() checks each started intent's target before building
 * that screen. Several tests poll the main looper in bounded loops, because the screens fill in
 * from backend responses after they start.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.lessonsetting.ui.LessonSettingActivity;
import com.gardenor.account.setting.AboutActivity;
import com.gardenor.account.setting.PrivacyActivity;
import com.gardenor.account.setting.SettingActivity;
import com.gardenor.account.user.HongBaoActivity;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;
import com.gardenor.purchase.ui.PurchaseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.classroom.AppState;
import server.AccountApi;
import server.Backend;
import server.Store;

/** The settings page as the account tab opens it, and the pages it opens: privacy, about, red packets, lesson settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    private Backend backend;
    private Store.User kid;

    @Before
    public void signIn() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The password hash is the literal "md5" because this user never logs in by password. The
        // session comes from newSession instead.
        kid = backend.store.addUser("13800003333", "md5", "Mia");
        AppState.userId = kid.userId;
        AppState.isLogin = true;
        // The token names a session the backend itself opened for this user, so the screens'
        // requests run as Mia without passing through the login screen.
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
    }

    @After
    public void signOut() {
        // Only the AppState fields are reset; each test's @Before writes a fresh token anyway.
        AppState.userId = "";
        AppState.isLogin = false;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the component first gives a clear class-name failure instead of building the
        // wrong activity. setup() then takes the activity through create, start and resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // the rows are bound by ButterKnife, whose click debouncing outlives a test: taps go to the pages' onClick

    /** The settings page, opened by the tab's settings entry once the tab has the user's data. */
    private static SettingActivity settings() throws InterruptedException {
        FragmentActivity tab = TabHost.host(new AccountFragment());
        TabHost.waitForText(tab, "Mia");
        tab.findViewById(R.id.rl_setting).performClick();
        return open(SettingActivity.class, shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void thePrivacyPageListsTheAgreementsTheBackendHolds() throws Exception {
        SettingActivity page = settings();
        page.onClick(page.findViewById(R.id.rl_privacy));
        PrivacyActivity privacy = open(PrivacyActivity.class, shadowOf(page).getNextStartedActivity());
        List<String> texts = TabHost.waitForText(privacy, "《用户协议》");
        assertTrue(texts.toString(), texts.contains("《个人信息保护政策》"));

        // a row opens its agreement's page (the web page's default route)
        TextView row = null;
        // The tree is searched from the root view again after each main-looper idle, at most 150
        // times, until a TextView whose text is exactly the agreement's title exists.
        for (int i = 0; i < 150 && row == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            row = findText(privacy.findViewById(R.id.noti_authority).getRootView(), "《用户协议》");
        }
        ((android.view.View) row.getParent()).performClick();
        // The click goes to the text's parent row. The page then starts the web screen with an
        // H5Params under key_params, and that object carries the agreement's URL.
        Intent web = shadowOf(privacy).getNextStartedActivity();
        assertEquals(PurchaseDetailActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://agreement.kid.example/user", ((H5Params) web.getSerializableExtra("key_params")).url);
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        SettingActivity page = settings();
        page.onClick(page.findViewById(R.id.setting_about));
        AboutActivity about = open(AboutActivity.class, shadowOf(page).getNextStartedActivity());
        // Only the "v " prefix is fixed, so the test passes for any version name.
        assertTrue(((TextView) about.findViewById(R.id.version)).getText().toString().startsWith("v "));
    }

    @Test
    public void theRedPacketsPickedAreListed() throws Exception {
        // The 1700000000 timestamp is in seconds, and the expected time string checked below is
        // that instant as the red-packet list formats it.
        AccountApi.of(backend).addRedPacket(kid.userId, "上课红包", "2", 1700000000L, "5元");
        SettingActivity page = settings();
        page.onClick(page.findViewById(R.id.rl_hongbao));
        HongBaoActivity packets = open(HongBaoActivity.class, shadowOf(page).getNextStartedActivity());
        List<String> texts = TabHost.waitForText(packets, "上课红包");
        assertTrue(texts.toString(), texts.contains("5元"));
        assertTrue(texts.toString(), texts.contains("2023-11-15 06:13:20"));
    }

    @Test
    public void theLessonWayChosenIsKeptByTheBackend() throws Exception {
        SettingActivity page = settings();
        page.onClick(page.findViewById(R.id.setting_lesson_type));
        Intent opened = shadowOf(page).getNextStartedActivity();
        LessonSettingActivity lesson = open(LessonSettingActivity.class, opened);
        TabHost.waitForText(lesson, "修改上课偏好");
        // The page first selects the backend's current choice, iv_method_checkbox_ac. Polling up
        // to 100 times at 20 ms waits for that load.
        for (int i = 0; i < 100 && !lesson.findViewById(R.id.iv_method_checkbox_ac).isSelected(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(lesson.findViewById(R.id.iv_method_checkbox_ac).isSelected());

        // The rl_method_has_qq row is chosen and a number is typed into its field before OK sends
        // the choice.
        lesson.onClick(lesson.findViewById(R.id.rl_method_has_qq));
        ((EditText) lesson.findViewById(R.id.edit_method_qq)).setText("12345678");
        lesson.onClick(lesson.findViewById(R.id.btn_method_ok));
        // The test waits up to 150 × 20 ms, about three seconds, for the page to finish, and then
        // expects RESULT_OK.
        for (int i = 0; i < 150 && !lesson.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(lesson).getResultCode());

        // A fresh activity built from the same intent shares no state with the first, so its
        // selected checkbox can only come from the choice the backend kept.
        LessonSettingActivity again = open(LessonSettingActivity.class, opened);
        for (int i = 0; i < 100 && !again.findViewById(R.id.iv_method_checkbox_qq).isSelected(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(again.findViewById(R.id.iv_method_checkbox_qq).isSelected());
    }

    private static TextView findText(android.view.View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        // The search is depth-first and returns the first match, or null if there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
