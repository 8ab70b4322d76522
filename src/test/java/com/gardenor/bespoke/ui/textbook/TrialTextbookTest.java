/*
 * Covers changing a trial lesson's textbook from its course detail. setUp signs in a fresh user
 * and seeds the trial type "ty" plus one textbook of another type, "xx". openForLesson lets
 * CourseNavigator start the page for a free lesson, captures the intent and builds SelSecCActivity
 * from it. One test adds two trial textbooks, checks that the lesson's current one is ticked, taps
 * the other and reads back what the backend recorded for the appointment. The other test seeds no
 * trial textbooks and expects the load error text. tearDown resets every AppState field the choice
 * can set.
 */
package com.gardenor.bespoke.ui.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.kid.TabHost;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.login.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.classroom.AppState;
import app.res.R2;
import server.Backend;
import server.Store;
import server.TextbookApi;

/** Changing a trial lesson's textbook from its course detail: the trial textbooks (/Experience/getCourseList), the one taken sent to the backend. */
@RunWith(RobolectricTestRunner.class)
public class TrialTextbookTest {
    private Backend backend;
    private String userId;

    @Before
    public void signIn() {
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("trial-kid-" + System.nanoTime(), "md5", "Ann");
        LoginBean login = new LoginBean();
        // The store's user id is both saved in the login and kept in the field.
        login.userId = userId = kid.userId;
        login.talk_token = backend.store.newSession(kid);
        login.save();
        // Type "ty" is the trial type whose textbooks this page lists; the sort value and the
        // empty description come from the seeding API.
        TextbookApi.of(backend).addType("ty", "体验课教材", "25", "");
        // This textbook is of type "xx", so it never appears in the trial list; in the error test
        // it is the only textbook in the store.
        TextbookApi.of(backend).addTextbook("xx", "0", "79", "Phonics Book 1");
    }

    /**
     * Builds the lesson bean the course detail would hold, lets the navigator start the page, and
     * returns a set-up controller so the test can destroy it.
     */
    private ActivityController<SelSecCActivity> openForLesson(String appointId, String courseId) {
        Course1v1DetailBean lesson = new Course1v1DetailBean();
        // The lesson is marked "free", as a trial lesson would be.
        lesson.usePoint = "free";
        lesson.appointId = appointId;
        lesson.courseId = courseId;
        Application app = RuntimeEnvironment.getApplication();
        CourseNavigator.openCourseSelect(app, lesson);
        // The navigator's start request is only recorded, so the next started intent is replayed
        // into a real activity here.
        return Robolectric.buildActivity(SelSecCActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    @After
    public void signOut() {
        AppState.userId = "";
        AppState.isLogin = false;
        AppState.entrance = "";
        // what the textbook choice kept (the lesson built here names no level: null)
        AppState.appointId = "";
        AppState.materialType = "";
        AppState.materialSubId = "";
        AppState.materialCourseId = "";
        backend.stop();
    }

    @Test
    public void theTextbookTakenIsSentForTheLesson() throws Exception {
        // Two trial textbooks, so the adapter count below is 2 and the "xx" textbook is left out.
        TextbookApi.of(backend).addTextbook("ty", "0", "77", "Trial Book 1");
        TextbookApi.of(backend).addTextbook("ty", "0", "78", "Trial Book 2");
        // courseId "78" is "Trial Book 2", the second row, so row 1 is expected to be ticked.
        ActivityController<SelSecCActivity> controller = openForLesson("9001", "78");
        SelSecCActivity page = controller.get();

        List<String> texts = TabHost.waitForText(page, "Trial Book 2");
        // The type name "体验课教材" seeded for "ty" is expected among the texts on the page.
        assertTrue(texts.toString(), texts.contains("体验课教材"));
        assertEquals(2, page.mLvJcSec.getAdapter().getCount());
        // the lesson's own textbook is the one ticked
        assertTrue(page.mLvJcSec.getChildAt(1).findViewById(R2.id.cb_selsecjc_Item).isSelected());

        // Row 0 is "Trial Book 1" (id 77), so the choice changes away from the lesson's current
        // textbook.
        page.mLvJcSec.performItemClick(page.mLvJcSec.getChildAt(0), 0, 0);
        // Up to 150 rounds of 20 ms, about three seconds, waiting for the page to close itself
        // once the backend has taken the choice.
        for (int i = 0; i < 150 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The backend keeps the chosen textbook per appointment, and "9001" is the appointment
        // given to openForLesson.
        assertEquals("77", TextbookApi.of(backend).chosen("9001").getString("courseId"));
        controller.destroy();
    }

    @Test
    public void noTrialTextbookIsALoadError() throws Exception {
        // Only the "xx" textbook exists here, so the trial list comes back empty and the page
        // shows "获取数据失败，请重试".
        ActivityController<SelSecCActivity> controller = openForLesson("9002", "78");
        assertTrue(TabHost.waitForText(controller.get(), "获取数据失败，请重试").contains("获取数据失败，请重试"));
        controller.destroy();
    }
}
