/*
 * Checks that collecting a teacher from the recommended list reaches the backend with the
 * student's token. Each test starts its own Backend instead of the shared LocalBackend. It signs
 * in a uniquely named student by saving a LoginBean and adds one teacher. The test opens the list,
 * taps the teacher's collect animation, and waits until it either plays or a toast appears. It
 * asserts there was no toast, then reopens the list to check that the tips line counts the
 * collect. signOut clears the static AppState sign-in fields and stops the backend.
 */
package com.gardenor.bespoke.ui.teacher.recommend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.kid.TabHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.classroom.AppState;
import res.R;
import server.Backend;
import server.BespokeApi;
import server.Store;

/** Collecting a teacher from the recommended list: the signed-in student's collect reaches the local backend with the token. */
@RunWith(RobolectricTestRunner.class)
public class TeacherRecCollectTest {
    private Backend backend;

    @Before
    public void signIn() {
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The System.nanoTime suffix gives each run a distinct user name in the store.
        Store.User kid = backend.store.addUser("rec-kid-" + System.nanoTime(), "md5", "Leo");
        // signed in the way the login screens do it
        LoginBean login = new LoginBean();
        login.userId = kid.userId;
        login.talk_token = backend.store.newSession(kid);
        login.save();
        BespokeApi.of(backend).addTeacher("601", "Hazel", "ph", "4.8");
    }

    @After
    public void signOut() {
        AppState.userId = "";
        AppState.isLogin = false;
        backend.stop();
    }

    private TeacherRecListActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherRecListActivity.class);
        TeacherRecListActivity activity = Robolectric.buildActivity(TeacherRecListActivity.class, intent).setup().get();
        // Waits until the teacher's name shows, so the list item and its collect view exist before
        // they are used.
        TabHost.waitForText(activity, "Hazel");
        return activity;
    }

    @Test
    public void collectingATeacherCountsForTheList() throws Exception {
        TeacherRecListActivity activity = open();
        LottieAnimationView collect = activity.findViewById(R.id.iv_tea_collect);
        collect.performClick();
        // a collect that went through plays the heart; a refused one shows a toast
        for (int i = 0; i < 150 && !collect.isAnimating() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A null toast text means the collect was accepted, not refused.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        activity.finish();

        TeacherRecListActivity again = open();
        // The reopened list reads the count back from the backend. Its tip combines the name, the
        // rating and the number of students who collected the teacher, now 1.
        assertEquals("Hazel 4.8星，1位同学收藏", ((TextView) again.findViewById(R.id.tv_tips)).getText().toString());
        again.finish();
    }
}
