/*
 * Registers homework in the local courseware backend as an in-memory zip with an answers.json of
 * two topics, and gets back the URL it is served from. The homework screen is opened through
 * CourseNavigator from a bare activity, and the test polls until the topic counter has text. With
 * an empty resource URL the screen only shows an error toast and never inflates its topic views.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.CoursewareApi;

/** The homework screen the course detail opens: it fetches the homework's resources from the backend and shows its topics. */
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
    public void homeworkDownloadsItsResourcesAndShowsTheFirstTopic() throws IOException {
        // addHomework returns the URL the zip is served at, which is passed on to the screen.
        String zipUrl = api.addHomework("hw7", zip("[{\"id\":\"t1\",\"type\":\"read\",\"title\":\"Read the words\"},"
                + "{\"id\":\"t2\",\"type\":\"match\",\"title\":\"Match the pictures\"}]"));
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseNavigator.openExercises(detail, "ap7", "c7", 2, "hw7", zipUrl);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        CourseExercisesActivity activity = Robolectric.buildActivity(CourseExercisesActivity.class, intent).setup().get();

        TextView index = null;
        // The view is looked up again each round because it may not exist until the resources have
        // loaded; this stops after 300 rounds of 20 ms.
        for (int i = 0; i < 300 && (index == null || index.getText().length() == 0); i++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
            index = activity.findViewById(R.id.tv_topic_index);
        }
        // "1/2题" means the first of the two topics in answers.json.
        assertEquals("1/2题", index.getText().toString());
        // The lookup is scoped to the topic layout; an activity-wide findViewById returns the
        // first tv_title anywhere in the page.
        TextView title = activity.findViewById(R.id.rl_topic_layout).findViewById(R.id.tv_title);
        assertEquals("Read the words", title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_after_class_submit).getVisibility());
    }

    @Test
    public void homeworkWithoutResourcesOnlySaysSo() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseNavigator.openExercises(detail, "ap8", "c8", 2, "hw8", "");
        Intent intent = shadowOf(detail).getNextStartedActivity();
        CourseExercisesActivity activity = Robolectric.buildActivity(CourseExercisesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("数据加载失败，请重试", ShadowToast.getTextOfLatestToast());
        // Without resources the topic layout is never inflated, so the counter view is absent.
        assertNull(activity.findViewById(R.id.tv_topic_index));
    }

    /**
     * Builds a zip with a single answers.json entry in UTF-8; the bytes are read only after
     * try-with-resources closes the stream, because closing writes the zip's central directory.
     */
    private static byte[] zip(String answersJson) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("answers.json"));
            out.write(answersJson.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * Turns an interrupt into an AssertionError so the test fails instead of carrying on.
     */
    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
