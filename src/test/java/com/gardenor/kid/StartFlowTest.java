package com.gardenor.kid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;
import com.gardenor.login.AgreementUpdateActivity;
import com.gardenor.login.LoginCodeOrAccountActivity;
import com.gardenor.login.R;
import com.gardenor.login.helper.AgreementHelper;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.main.app.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import app.classroom.AppState;
import app.databinding2.WelcomeBinding;
import server.Store;

/** The start's screens behind the splash (whose signature check stops it here), against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstLaunchAgreesLogsInWithItsPasswordAndLandsOnHome() throws Exception {
        Store.User user = LocalBackend.get().store.addUser("13800000001", Md5Utils.md5("secret1"), "Tom");
        agreeOnFirstLaunch();

        View form = SignIn.passwordForm("13800000001", "secret1");
        form.findViewById(R.id.btn_submit).performClick();
        AppStartTest.waitFor(() -> AppState.isLogin);
        assertEquals(user.userId, AppState.userId);
        assertEquals(user.userId, SpUtils.getString("login", "user_id", ""));
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity started = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertTrue(started.findViewById(mainres.R.id.tab_bar_view).isShown());
    }

    /**
     * Behind the splash's check: its first-launch step, the agreement page, agreed to; its result runs the splash's
     * post-agreement init, which clears its first-use flag and opens login.
     */
    private static void agreeOnFirstLaunch() throws ReflectiveOperationException {
        SplashActivity splash = behindTheCheck();
        new AgreementHelper().showAgreement(splash);
        Intent shown = shadowOf(splash).getNextStartedActivity();
        AgreementUpdateActivity agreement = Robolectric.buildActivity(AgreementUpdateActivity.class, shown).setup().get();
        agreement.findViewById(R.id.tv_agree).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        assertEquals(1, PrefsHelper.getIntFromKeys("privacy_agreed", "is_privacy_agreed"));
        shadowOf(splash).receiveResult(shown, Activity.RESULT_OK, shadowOf(agreement).getResultIntent());
        assertEquals(LoginCodeOrAccountActivity.class.getName(), nextScreen(splash));
    }

    /**
     * Two starts, each taken behind the splash's check with the splash's own steps: on the first the student agrees
     * and signs in. The next start, in a new process (the Application restores the login), runs the splash's init as its onCreate
     * does once agreed: its guide step sends the verified login home.
     */
    @Test
    public void theNextStartSendsTheVerifiedLoginHome() throws Exception {
        LocalBackend.get().store.addUser("13800000003", Md5Utils.md5("secret3"), "Ann");
        agreeOnFirstLaunch();
        SignIn.withPassword("13800000003", "secret3");

        FreshProcessApplication.startAgain();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the first start's screens
        }
        SplashActivity next = behindTheCheck();
        Method init = SplashActivity.class.getDeclaredMethod("initSplashData", boolean.class);
        init.setAccessible(true);
        init.invoke(next, false);
        assertEquals(HomeActivity.class.getName(), nextScreen(next));
    }

    /** A splash as its onCreate leaves it past its signature check: its content, handler and the device id. */
    static SplashActivity behindTheCheck() throws ReflectiveOperationException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        WelcomeBinding binding = WelcomeBinding.inflate(splash.getLayoutInflater());
        splash.setContentView(binding.getRoot());
        for (Object[] field : new Object[][] { { "mBinding", binding }, { "mRootView", binding.getRoot() },
                { "mHanlder", new WeakHandler(splash) } }) {
            Field f = SplashActivity.class.getDeclaredField((String) field[0]);
            f.setAccessible(true);
            f.set(splash, field[1]);
        }
        AppInfoUtils.extraInfo = EventHelper.getDeviceId();
        return splash;
    }

    /** The screen the splash opens once its delayed guide step (1 s) has run and the backend has answered. */
    private static String nextScreen(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStartTest.waitFor(splash::isFinishing);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aNumberThatDoesNotFitTheCountryIsRefused() {
        View form = SignIn.passwordForm("12345", "secret1");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("输入的手机号不合法", ShadowToast.getTextOfLatestToast());
        assertFalse(AppState.isLogin);
    }
}
