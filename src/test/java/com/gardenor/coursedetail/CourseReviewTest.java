/*
 * Robolectric tests that seed the in-process backend with one exercise and check the review page
 * built from it. The exercise has a reading, a six-byte audio file and one question with two
 * options. Two tests open the page through CourseNavigator from a bare activity, and the third
 * goes there from the signed-in home and the course detail. openReview fills the shared setup
 * (backend, ApiConfig, user id, downloader binding) and the backend and mp3 fields the tests read
 * later. Polling loops sleep and idle the main looper so that results posted by background work
 * get delivered before the assertions run.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.downloader.real.RealDownloader;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.coursedetail.ui.detail.CourseReviewActivity;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.kid.AppStartTest;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.main.app.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.classroom.AppState;
import server.Backend;
import server.CourseApi;
import server.CoursewareApi;
import server.ExerciseApi;
import server.Store;

/**
 * The course detail's after-class exercises (课后练习题): the lesson's reading, its audio fetched for the player, and its
 * question; a lesson taken opens them from the pay home.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseReviewTest {

    @After
    public void signOut() {
        // Runs after each test, including the two that never sign in.
        SignIn.signOut();
    }

    /**
     * Set by openReview or by the pay-home test; the tests read CoursewareApi's appointFlags
     * through it to see what the page reported.
     */
    private Backend backend;
    /**
     * Id that addFile returns for the audio; getCourseReviewFile maps it to the local path that
     * the download must fill.
     */
    private String mp3;

    /** the course detail's review cell for the lesson (its course: one reading with one question) */
    private CourseReviewActivity openReview(String appointId) {
        // Derived from the appointment, e.g. "ap-c9" gives "c9-ap-c9", so each test's exercise
        // sits under its own course id.
        String courseId = "c9-" + appointId;
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The review requests run as this student, the same id the downloader is bound to below.
        AppState.userId = "review-kid";
        // the home binds the downloader to the student at start
        RealDownloader.getInstance().bindUser(RuntimeEnvironment.getApplication(), "review-kid");
        // Six bytes, so the first test can check that the downloaded copy has exactly this length.
        mp3 = CoursewareApi.of(backend).addFile("review-c9.mp3", new byte[] {'I', 'D', '3', 0, 0, 0});
        // The options are "a" (mother) and then "b" (father); the answering tests click the first
        // child of ll_answer and count it as the right one.
        ExerciseApi.of(backend).addExercise(courseId, 17, "My Family", "This is my mother.", mp3,
                "Who is this?", "A", "a", "mother", "b", "father");
        Course1v1DetailBean lesson = new Course1v1DetailBean();
        lesson.courseId = courseId;
        lesson.appointId = appointId;

        // A plain activity is only a start point, so its shadow can capture the intent that
        // openCourseReview starts.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseNavigator.openCourseReview(detail, lesson);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The page is built from this very intent so that whatever extras the navigator put on it
        // reach CourseReviewActivity.
        assertEquals(CourseReviewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CourseReviewActivity.class, intent).setup().get();
    }

    @Test
    public void theReviewShowsTheReadingAndFetchesItsAudio() throws Exception {
        // Each test uses its own appointment id so that flags and files from other tests don't
        // satisfy its waits.
        CourseReviewActivity review = openReview("ap-c9");
        TextView title = review.findViewById(R.id.tv_review_title);
        File audio = AudioDownloadTask.getCourseReviewFile(mp3);
        // Polls up to 250 times, 20 ms apart (about 5 s of sleep), until both the file exists and
        // the title is bound. On timeout it falls through quietly and the assertions below report
        // what is missing.
        for (int i = 0; i < 250 && !(audio.exists() && "My Family".contentEquals(title.getText())); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("My Family", title.getText().toString());
        assertEquals("This is my mother.", ((TextView) review.findViewById(R.id.tv_review_sentences)).getText().toString());
        assertEquals("Who is this?", ((TextView) review.findViewById(R.id.tv_question)).getText().toString());
        // the reading's audio is on the phone for the player
        assertTrue(audio.getPath(), audio.exists());
        // 6 is the length of the byte array added in openReview.
        assertEquals(6, audio.length());
    }

    @Test
    public void answeringTheLastQuestionReportsTheExercisesDone() throws Exception {
        CourseReviewActivity review = openReview("ap-c9b");
        ViewGroup answers = review.findViewById(R.id.ll_answer);
        // the options come with the exercise from the backend
        for (int i = 0; i < 250 && answers.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the right option, "a"
        answers.getChildAt(0).performClick();
        // after a right answer the page moves on by itself a second later: the last question ends the review
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getOrDefault with an empty set keeps the check null-safe until the appointment has any
        // flag at all; "2" is the flag this test expects the finished review to set.
        for (int i = 0; i < 250 && !CoursewareApi.of(backend).appointFlags.getOrDefault("ap-c9b", java.util.Set.of()).contains("2"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(CoursewareApi.of(backend).appointFlags.get("ap-c9b").contains("2"));
        List<String> texts = new ArrayList<>();
        // collect takes every TextView in the latest dialog, shown or not, so the summary is found
        // wherever the layout puts it.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        // One question answered rightly gives a line that starts with 本次复习共1题 and ends with
        // 回答正确1题. The collected list is the failure message.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("本次复习共1题") && t.endsWith("回答正确1题")));
    }

    @Test
    public void aLessonTakenOpensItsExercisesFromThePayHome() throws Exception {
        // This test doesn't go through openReview, so it sets the backend field itself for the
        // flag wait below.
        backend = LocalBackend.get();
        // The store keeps the MD5 digest of the password, while SignIn.withPassword below is given
        // the plain "review1".
        Store.User kid = backend.store.addUser("13800003341", Md5Utils.md5("review1"), "Eva");
        // Marks the kid as buying, which is the pay home's case.
        kid.isBuy = "buy";
        // The lesson started two hours ago (7,200,000 ms) and ran 25 minutes (1,500,000 ms), so it
        // is over and counts as taken.
        long start = System.currentTimeMillis() - 7_200_000L;
        // The courseId "c41" ties the lesson to the exercise added under the same course just
        // below.
        CourseApi.of(backend).addLesson(kid.userId, "ap-c41", "Lesson c41", "Ms. Dale", start, start + 1_500_000L)
                .put("courseId", "c41");
        mp3 = CoursewareApi.of(backend).addFile("review-c41.mp3", new byte[] {'I', 'D', '3', 0, 0, 0});
        ExerciseApi.of(backend).addExercise("c41", 17, "My Family", "This is my mother.", mp3,
                "Who is this?", "A", "a", "mother", "b", "father");
        SignIn.withPassword("13800003341", "review1");

        // the home the login opens, on its course tab: the pay home's lessons taken, whose after-class button opens the
        // lesson's course detail
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The tab loads its lessons asynchronously, so the test waits for the title before
        // searching the tree.
        TabHost.waitForText(home, "Lesson c41");
        ((View) find(home.getWindow().getDecorView(), "Lesson c41").getParent()).findViewById(R.id.review_tv).performClick();
        // Waits until the click has started a page, then takes its intent.
        AppStartTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), page.getComponent().getClassName());
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, page).setup().get();
        // Waits until cell_review exists and is shown, since the detail's cells appear only after
        // its data arrives.
        AppStartTest.waitFor(() -> detail.findViewById(R.id.cell_review) != null && detail.findViewById(R.id.cell_review).isShown());
        // the lesson's cells say what is left: its exercises not done, the teacher not yet evaluated
        assertNotNull(find(detail.findViewById(R.id.cell_review), "未完成"));
        assertNotNull(find(detail.findViewById(R.id.cell_look_evaluate), "未评价"));

        detail.findViewById(R.id.cell_review).performClick();
        CourseReviewActivity review = Robolectric.buildActivity(CourseReviewActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ViewGroup answers = review.findViewById(R.id.ll_answer);
        AppStartTest.waitFor(() -> answers.getChildCount() > 0);
        assertEquals("Who is this?", ((TextView) review.findViewById(R.id.tv_question)).getText().toString());
        // The first option is "a", the right answer.
        answers.getChildAt(0).performClick();
        // Advances the looper clock two seconds, past the one-second move-on, so the last question
        // ends the review.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStartTest.waitFor(() -> CoursewareApi.of(backend).appointFlags.getOrDefault("ap-c41", java.util.Set.of()).contains("2"));
        // the report's answer tells the detail to refresh; the result dialog's 我知道了 then closes the page
        AppStartTest.waitFor(() -> shadowOf(review).getResultCode() == Activity.RESULT_OK);
        // Only reached after RESULT_OK is set, so the dialog being tapped is the result dialog.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了").performClick();
        assertTrue(review.isFinishing());
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the given one, in child
     * order; returns null if none matches. Hidden views are skipped so that copies left off screen
     * don't match.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Appends the text of every TextView under the view in depth-first order, hidden ones
     * included.
     */
    private static void collect(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
