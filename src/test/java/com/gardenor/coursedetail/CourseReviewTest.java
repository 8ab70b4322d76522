package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.downloader.real.RealDownloader;
import com.gardenor.coursedetail.ui.detail.CourseReviewActivity;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.classroom.AppState;
import server.Backend;
import server.CoursewareApi;
import server.ExerciseApi;

/** The course detail's after-class exercises (课后练习题): the lesson's reading, its audio fetched for the player, and its question. */
@RunWith(RobolectricTestRunner.class)
public class CourseReviewTest {

    @Test
    public void theReviewShowsTheReadingAndFetchesItsAudio() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "review-kid";
        // the home binds the downloader to the student at start
        RealDownloader.getInstance().bindUser(RuntimeEnvironment.getApplication(), "review-kid");
        String mp3 = CoursewareApi.of(backend).addFile("review-c9.mp3", new byte[] {'I', 'D', '3', 0, 0, 0});
        ExerciseApi.of(backend).addExercise("c9", 17, "My Family", "This is my mother.", mp3,
                "Who is this?", "A", "a", "mother", "b", "father");
        Course1v1DetailBean lesson = new Course1v1DetailBean();
        lesson.courseId = "c9";
        lesson.appointId = "ap-c9";

        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseNavigator.openCourseReview(detail, lesson);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CourseReviewActivity.class.getName(), intent.getComponent().getClassName());
        CourseReviewActivity review = Robolectric.buildActivity(CourseReviewActivity.class, intent).setup().get();

        TextView title = review.findViewById(R.id.tv_review_title);
        File audio = AudioDownloadTask.getCourseReviewFile(mp3);
        for (int i = 0; i < 250 && !(audio.exists() && "My Family".contentEquals(title.getText())); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("My Family", title.getText().toString());
        assertEquals("This is my mother.", ((TextView) review.findViewById(R.id.tv_review_sentences)).getText().toString());
        assertEquals("Who is this?", ((TextView) review.findViewById(R.id.tv_question)).getText().toString());
        // the reading's audio is on the phone for the player
        assertTrue(audio.getPath(), audio.exists());
        assertEquals(6, audio.length());
    }
}
