package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.ui.exercises.CourseExercisesActivity;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.kid.LocalBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.CoursewareApi;

/** The homework screen the course detail opens: without the homework's resources it says so and shows no topic. */
@RunWith(RobolectricTestRunner.class)
public class CourseExercisesTest {
    private CoursewareApi api;
    private Application app;

    @Before
    public void setUp() {
        api = CoursewareApi.of(LocalBackend.get());
        app = RuntimeEnvironment.getApplication();
        ApiConfig.init(app);
    }

    @Test
    public void homeworkWithoutResourcesOnlySaysSo() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseNavigator.openExercises(detail, "ap8", "c8", 2, "hw8", "");
        Intent intent = shadowOf(detail).getNextStartedActivity();
        CourseExercisesActivity activity = Robolectric.buildActivity(CourseExercisesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("数据加载失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(activity.findViewById(R.id.tv_topic_index));
    }
}
