package com.gardenor.bespoke.ui.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
        login.userId = userId = kid.userId;
        login.talk_token = backend.store.newSession(kid);
        login.save();
        TextbookApi api = TextbookApi.of(backend);
        api.addType("ty", "体验课教材", "25", "");
        api.addTextbook("ty", "0", "77", "Trial Book 1");
        api.addTextbook("ty", "0", "78", "Trial Book 2");
        api.addTextbook("xx", "0", "79", "Phonics Book 1");
    }

    @After
    public void signOut() {
        AppState.userId = "";
        AppState.isLogin = false;
        AppState.entrance = "";
        backend.stop();
    }

    @Test
    public void theTextbookTakenIsSentForTheLesson() throws Exception {
        Course1v1DetailBean lesson = new Course1v1DetailBean();
        lesson.usePoint = "free";
        lesson.appointId = "9001";
        lesson.courseId = "78";
        Application app = RuntimeEnvironment.getApplication();
        CourseNavigator.openCourseSelect(app, lesson);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<SelSecCActivity> controller = Robolectric.buildActivity(SelSecCActivity.class, intent).setup();
        SelSecCActivity page = controller.get();

        List<String> texts = TabHost.waitForText(page, "Trial Book 2");
        assertTrue(texts.toString(), texts.contains("体验课教材"));
        assertEquals(2, page.mLvJcSec.getAdapter().getCount());
        // the lesson's own textbook is the one ticked
        assertTrue(page.mLvJcSec.getChildAt(1).findViewById(R2.id.cb_selsecjc_Item).isSelected());

        page.mLvJcSec.performItemClick(page.mLvJcSec.getChildAt(0), 0, 0);
        for (int i = 0; i < 150 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("77", TextbookApi.of(backend).chosen(userId).getString("courseId"));
        assertEquals("9001", TextbookApi.of(backend).chosen(userId).getString("appointId"));
        controller.destroy();
    }
}
