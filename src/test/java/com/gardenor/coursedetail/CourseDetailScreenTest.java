/*
 * Opens CourseDetailActivity through its route on the application context and catches the started
 * intent from the shadow application. The texts of visible TextViews are then collected from the
 * decor view. A lesson type the screen has no page for, 99 here, must show the unsupported-type
 * message.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.kid.LocalBackend;
import com.gardenor.appstub.PageRouterUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.classroom.AppState;

/** The course detail screen, opened by its route (PageRouterUtil.openCourseDetail), against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailScreenTest {
    @Before
    public void setUp() {
        // Called only for its effect; the returned backend is not kept.
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "u1";
    }

    @After
    public void tearDown() {
        AppState.userId = "";
    }

    @Test
    public void aLessonTypeWithoutAPageSaysSo() {
        CourseDetailActivity activity = open("cd1", 99);
        assertTrue(texts(activity).contains("不支持的课程类型"));
    }

    private static CourseDetailActivity open(String appointId, int lessonType) {
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openCourseDetail(app, appointId, lessonType);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Confirms that the route resolved to the detail activity before building it from the
        // intent.
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
    }

    private static List<String> texts(CourseDetailActivity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown is false when the view or any ancestor is not visible, so text in hidden parts
        // of the page is left out.
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        // The walk is depth-first in child order, so texts come out in layout order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
