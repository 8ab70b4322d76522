package com.gardenor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;
import com.gardenor.kid.LocalBackend;
import com.gardenor.login.LoginCodeOrAccountActivity;
import com.gardenor.main.app.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.classroom.AppState;
import server.Backend;

/**
 * The splash's guide step (behind its signature check, which a build without the maker's key fails): on first use it
 * takes the device's login A/B group from the backend and opens login, the one-key SDK being unavailable.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashGuideTest {

    @Test
    public void firstUseKeepsTheGroupAndOpensLogin() throws InterruptedException {
        Backend backend = LocalBackend.get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        AppInfoUtils.extraInfo = EventHelper.getDeviceId();
        Message guide = Message.obtain();
        guide.what = 1003;
        splash.handleMsg(guide);
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue(splash.isFinishing());
        assertEquals(backend.store.assignments.get(AppInfoUtils.extraInfo), AppState.assignment);
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginCodeOrAccountActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isOneKeyLoginFail", false));
    }
}
