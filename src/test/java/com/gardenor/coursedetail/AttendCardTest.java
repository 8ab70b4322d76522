/*
 * Each test adds a fresh user to the shared local backend and signs it in through the static
 * AppState fields and a session token stored with SpUtils. It also books one lesson that started
 * an hour ago and ended half an hour ago. The card page is then opened either from the account
 * tab's clock entry, using the intent that tab starts, or directly with an intent marked as coming
 * from the course detail. After each test the card is destroyed and AppState is cleared, because
 * those static fields outlive the test. Asynchronous results are polled by idling the main looper
 * between short sleeps.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.AccountFragment;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.coursedetail.ui.card.AttendCardActivity;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.classroom.AppState;
import server.AttendApi;
import server.Backend;
import server.CourseApi;
import server.Store;

/** The attendance card (上课打卡): from the account tab it shows the month's check-ins; from a lesson it checks in. */
@RunWith(RobolectricTestRunner.class)
public class AttendCardTest {

    private Backend backend;
    private Store.User kid;
    private ActivityController<AttendCardActivity> card;

    @Before
    public void signIn() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The phone number takes a suffix of nanoTime modulo 100000000 so repeated runs add
        // distinct users; for example a nanoTime ending in 12345678 gives "13812345678".
        kid = backend.store.addUser("138" + System.nanoTime() % 100000000, "md5", "Lucy");
        AppState.userId = kid.userId;
        AppState.isLogin = true;
        AppState.userIsBuy = "buy";
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        long now = System.currentTimeMillis();
        // The lesson id is the user id plus "-a1"; the tests below check in to it and open its
        // card.
        CourseApi.of(backend).addLesson(kid.userId, kid.userId + "-a1", "Unit 3 Animals", "Amy", now - 3600_000, now - 1800_000);
    }

    @After
    public void signOut() {
        // card is null when a test fails before building the activity.
        if (card != null) {
            card.destroy();
        }
        AppState.userId = "";
        AppState.isLogin = false;
        AppState.userIsBuy = "";
    }

    @Test
    public void theAccountTabsEntryShowsTheMonthsCheckIns() throws Exception {
        // The check-in is made through the API before any screen opens, so the month's count
        // should read 1.
        AttendApi.of(backend).checkIn(kid.userId, kid.userId + "-a1");

        FragmentActivity tab = TabHost.host(new AccountFragment());
        // Waiting for the kid's name ensures the tab's data has loaded before its entry is
        // clicked.
        TabHost.waitForText(tab, "Lucy");
        tab.findViewById(com.gardenor.account.R.id.rl_clock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the started intent, so the test builds the card activity from
        // it itself.
        Intent opened = shadowOf(tab).getNextStartedActivity();
        assertEquals(AttendCardActivity.class.getName(), opened.getComponent().getClassName());

        card = Robolectric.buildActivity(AttendCardActivity.class, opened).setup();
        List<String> texts = TabHost.waitForText(card.get(), "本月已打卡");
        // The expected day is the lesson's start, an hour ago, so close to midnight it is the
        // previous date, in the default time zone.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 3600_000));
        assertTrue(texts.toString(), texts.contains("本月已打卡 1 次"));
        assertTrue(texts.toString(), texts.contains(day + " Unit 3 Animals"));
    }

    @Test
    public void aLessonsCardChecksIn() throws Exception {
        card = Robolectric.buildActivity(AttendCardActivity.class, cardIntent(kid.userId + "-a1")).setup();
        assertTrue(TabHost.waitForText(card.get(), "Unit 3 Animals").contains("课程主题：Unit 3 Animals"));
        assertTrue(card.get().findViewById(R.id.btn_card).isEnabled());

        card.get().findViewById(R.id.btn_card).performClick();
        // The click's result reaches the backend asynchronously; this waits at most 100 rounds of
        // 20 ms for a stored card.
        for (int i = 0; i < 100 && AttendApi.of(backend).cards(kid.userId).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, AttendApi.of(backend).cards(kid.userId).size());
    }

    @Test
    public void aLessonsCardWithoutItsLessonCloses() {
        // An empty appoint id makes the activity finish during setup.
        card = Robolectric.buildActivity(AttendCardActivity.class, cardIntent("")).setup();
        assertTrue(card.get().isFinishing());
    }

    /**
     * Builds the entry a lesson uses: the given appoint id with COURSE_DETAIL as the source.
     */
    private static Intent cardIntent(String appointId) {
        return new Intent(RuntimeEnvironment.getApplication(), AttendCardActivity.class)
                .putExtra(AttendCardActivity.APPOINT_ID, appointId)
                .putExtra(AttendCardActivity.FROM_SOURCE, AttendCardActivity.COURSE_DETAIL);
    }
}
