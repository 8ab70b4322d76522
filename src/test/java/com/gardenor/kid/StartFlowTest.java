package com.gardenor.kid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.login.AgreementUpdateActivity;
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

import app.classroom.AppState;
import server.Store;

/** The start's screens behind the splash (whose signature check stops it here), against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstLaunchAgreesLogsInWithItsPasswordAndLandsOnHome() {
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

    /** Behind the splash's check: its first-launch step, the agreement page, agreed to. */
    private static void agreeOnFirstLaunch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        new AgreementHelper().showAgreement(splash);
        Intent shown = shadowOf(splash).getNextStartedActivity();
        AgreementUpdateActivity agreement = Robolectric.buildActivity(AgreementUpdateActivity.class, shown).setup().get();
        agreement.findViewById(R.id.tv_agree).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        assertEquals(1, PrefsHelper.getIntFromKeys("privacy_agreed", "is_privacy_agreed"));
    }

    /**
     * The next start, in a new process: the Application restores the student the login kept before the splash's guide
     * step decides (home for a login verified "y"; the splash's own first-use flag is read in its onCreate, behind its
     * check, so the step itself can't be taken here).
     */
    @Test
    public void theNextStartKeepsTheVerifiedLoginTheSplashSendsHome() {
        Store.User user = LocalBackend.get().store.addUser("13800000003", Md5Utils.md5("secret3"), "Ann");
        agreeOnFirstLaunch();
        SignIn.withPassword("13800000003", "secret3");

        FreshProcessApplication.startAgain();

        assertTrue(AppState.privacyAgreed);
        assertTrue(AppState.isLogin);
        assertEquals("y", AppState.userIsCheck);
        assertEquals(user.userId, AppState.userId);
    }

    @Test
    public void aNumberThatDoesNotFitTheCountryIsRefused() {
        View form = SignIn.passwordForm("12345", "secret1");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("输入的手机号不合法", ShadowToast.getTextOfLatestToast());
        assertFalse(AppState.isLogin);
    }
}
