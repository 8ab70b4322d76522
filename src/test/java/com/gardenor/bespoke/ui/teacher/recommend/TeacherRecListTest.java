/*
 * Checks that the recommended-teachers page opened through the app router lists the school's
 * teachers with the best rated one featured. Each test starts its own local backend and seeds it
 * with teachers. The router call is only captured as an intent, and the test builds
 * TeacherRecListActivity from that intent so the page runs against the seeded data. The user id
 * set in setUp is shared app state, so tearDown clears it and stops the backend.
 */
package com.gardenor.bespoke.ui.teacher.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.TabHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.classroom.AppState;
import res.R;
import server.Backend;
import server.BespokeApi;

/** The recommended teachers (/bespoke/TeacherRecList, opened from the schedule tab), against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class TeacherRecListTest {
    private Backend backend;

    @Before
    public void setUp() {
        // A fresh backend per test keeps the teachers added in one test out of the next;
        // ApiConfig.init runs only once it is up.
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "u1";
    }

    @After
    public void tearDown() {
        // AppState is static, so the signed-in id would otherwise leak into later test classes in
        // the same run.
        AppState.userId = "";
        backend.stop();
    }

    @Test
    public void showsTheSchoolsTeachersBestRatedFirst() throws Exception {
        BespokeApi.of(backend).addTeacher("501", "Ivy", "ph", "4.2");
        BespokeApi.of(backend).addTeacher("502", "Rowan", "na", "4.9");
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openTeacherRecList(app);
        // The router's start request is only recorded by Robolectric, so the intent is fetched
        // here and built into an activity by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TeacherRecListActivity.class.getName(), intent.getComponent().getClassName());
        TeacherRecListActivity activity = Robolectric.buildActivity(TeacherRecListActivity.class, intent).setup().get();

        // The list loads asynchronously; waiting for "Rowan" makes sure the backend reply has been
        // shown before anything is asserted.
        List<String> texts = TabHost.waitForText(activity, "Rowan");
        assertTrue(texts.toString(), texts.contains("Rowan"));
        // Rowan is rated 4.9 against Ivy's 4.2, so the tip naming Rowan shows that the higher
        // rating comes first; the count is 0 because nobody has saved either teacher.
        assertEquals("Rowan 4.9星，0位同学收藏", ((TextView) activity.findViewById(R.id.tv_tips)).getText().toString());
        activity.finish();
    }
}
