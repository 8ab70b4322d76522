/*
 * Runs the pages around login against the local backend and checks results both on screen and by
 * logging in directly over HTTP. setUp runs before and after each test to reset ClickGuard's
 * static tap time and the AppState fields. fillWithSentCode reads the code the backend recorded
 * for a number, and tap moves the clock on a second before clicking. login posts to the backend's
 * username login and returns its JSON, where these asserts expect code 1 for a valid login and 0
 * after the password is replaced.
 */
package com.gardenor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.main.app.AppInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import app.http.HttpClientUtil;
import server.Backend;
import server.SettingApi;

/** The pages around login: the guide and one-key login (whose SDK is unavailable), binding a phone, a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginPagesTest {

    private Backend backend;

    @Before
    @After
    public void setUp() throws ReflectiveOperationException {
        // ClickGuard keeps the last tap's time in a static, which outlives a test (each test's clock starts anew)
        Field lastClick = ClickGuard.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // setLong with a null target works because the field is static; zero stands for no earlier
        // tap.
        lastClick.setLong(null, 0);
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // Clearing userId and assignment keeps one test's sign-in and login group out of the next
        // test.
        AppState.userId = "";
        AppState.assignment = "";
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 150 rounds of 20 ms, about three seconds. Unlike the activity test's waitFor, this
        // one never asserts, so each caller checks the outcome itself.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so that tap, fillWithSentCode and the tests need not declare
                // InterruptedException.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Taps as a person does, a moment after the last tap (the forms drop taps that come too quickly). */
    private static void tap(View view) {
        // Moving the main looper's clock a second ahead puts the tap past the forms' minimum gap
        // between taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Types the number into a page's form, asks for a code and types in the code the backend sent. */
    private String fillWithSentCode(View form, String mobile) {
        // The number is typed only once the country code field is filled.
        waitFor(() -> ((TextView) form.findViewById(R.id.tv_country_code)).length() > 0);
        ((EditText) form.findViewById(R.id.et_account)).setText(mobile);
        tap(form.findViewById(R.id.tv_send_code));
        // The backend keeps the code it sent for each number; it stays null until the send request
        // has arrived.
        waitFor(() -> SettingApi.of(backend).sentCode(mobile) != null);
        String code = SettingApi.of(backend).sentCode(mobile);
        ((EditText) form.findViewById(R.id.et_code)).setText(code);
        return code;
    }

    @Test
    public void theGuideFallsBackToCodeLoginWithoutOneKeyLogin() {
        AppInitializer.initFenroNiaLogin(RuntimeEnvironment.getApplication());
        VideoGuideActivity guide = Robolectric.buildActivity(VideoGuideActivity.class).setup().get();
        // the button is bound by ButterKnife, whose click debouncing outlives a test: the tap goes to the page's onClick
        guide.onClick(guide.findViewById(R.id.btn_experience));

        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginCodeOrAccountActivity.class.getName(), login.getComponent().getClassName());
        // The fallback is marked by this extra; the next test expects the same extra from the
        // one-key page.
        assertTrue(login.getBooleanExtra("isOneKeyLoginFail", false));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void oneKeyLoginWithoutAnOperatorTokenOpensCodeLogin() {
        // as the prefetch would open it, with the number it found
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneKeyLoginActivity.class)
                .putExtra(OneKeyLoginActivity.NUMBER, "138****0023").putExtra(OneKeyLoginActivity.PROTOCOL_NAME, "")
                .putExtra(OneKeyLoginActivity.PROTOCOL_URL, "");
        OneKeyLoginActivity page = Robolectric.buildActivity(OneKeyLoginActivity.class, intent).setup().get();
        page.findViewById(R.id.iv_check_box).performClick();
        page.findViewById(R.id.one_key_login).performClick();

        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginCodeOrAccountActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isOneKeyLoginFail", false));
        assertTrue(page.isFinishing());
    }

    @Test
    public void codeLoginSignsInWithTheCodeTheBackendSent() {
        // Starting with isLogin false means the assert after submitting shows that the code login
        // itself signed in.
        AppState.isLogin = false;
        // the login page hides its back button when it is the task's bottom; here the splash is
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), "com.gardenor.main.app.SplashActivity");
        // ActivityManager now reports the splash as the task's base activity, so the login page is
        // not the bottom of the task.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        LoginCodeOrAccountActivity page = Robolectric.buildActivity(LoginCodeOrAccountActivity.class).setup().get();
        page.findViewById(R.id.tv_code_login).performClick();
        View form = page.findViewById(R.id.v_code_login);
        fillWithSentCode(form, "13800000024");
        page.findViewById(R.id.iv_check_box).performClick();

        tap(form.findViewById(R.id.btn_submit));
        waitFor(page::isFinishing);
        assertTrue(AppState.isLogin);
        // A direct login that succeeds with an empty password is taken as proof that the backend
        // now has an account for the number.
        assertEquals(1, login("13800000024", "").getIntValue("code"));
    }

    @Test
    public void bindingAPhoneNeedsTheAgreementThenLogsInThatNumber() {
        BindPhoneActivity page = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        View form = page.findViewById(R.id.v_bind_phone);
        fillWithSentCode(form, "13800000021");

        tap(form.findViewById(R.id.btn_submit));
        // The first submit, with the box unticked, is refused with a toast and the page stays
        // open.
        assertEquals("勾选并同意下方协议才可以继续", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        page.findViewById(R.id.iv_check_box).performClick();
        tap(form.findViewById(R.id.btn_submit));
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
        // the number now stands for an account of its own
        assertEquals(1, login("13800000021", "").getIntValue("code"));
    }

    @Test
    public void aForgottenPasswordIsSetAnewWithACode() {
        // The password is stored as MD5, the same form the login helper posts.
        backend.store.addUser("13800000022", Md5Utils.md5("old123"), "Amy");
        LookforPasswordActivity lookFor = Robolectric.buildActivity(LookforPasswordActivity.class).setup().get();
        View form = lookFor.findViewById(R.id.v_lookfor_password);
        fillWithSentCode(form, "13800000022");
        tap(form.findViewById(R.id.btn_submit));
        waitFor(lookFor::isFinishing);

        Intent next = shadowOf(lookFor).getNextStartedActivity();
        assertEquals(SettingPasswordActivity.class.getName(), next.getComponent().getClassName());
        SettingPasswordActivity setting = Robolectric.buildActivity(SettingPasswordActivity.class, next).setup().get();
        View newForm = setting.findViewById(R.id.v_setting_password);
        ((EditText) newForm.findViewById(R.id.et_account)).setText("new456");
        ((EditText) newForm.findViewById(R.id.et_password)).setText("new789");
        tap(newForm.findViewById(R.id.btn_submit));
        // Differing new passwords are refused with a toast before any request; the second field is
        // then corrected to match.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) newForm.findViewById(R.id.et_password)).setText("new456");
        tap(newForm.findViewById(R.id.btn_submit));
        // peekNextStartedActivity leaves the Intent in place, so getNextStartedActivity can still
        // read it on the next line.
        waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals(LoginCodeOrAccountActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, login("13800000022", Md5Utils.md5("new456")).getIntValue("code"));
        // After the reset, the old password's hash no longer logs in.
        assertEquals(0, login("13800000022", Md5Utils.md5("old123")).getIntValue("code"));
    }

    private static com.alibaba.fastjson.JSONObject login(String username, String passwordMd5) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", passwordMd5);
        // Posts to the same baseUrl the pages use and parses the JSON reply with fastjson.
        return JSON.parseObject(new HttpClientUtil().post2(ApiConfig.baseUrl + "/Login/usernameLogin", params));
    }
}
