/*
 * Robolectric tests of the course detail's evaluation entry. Each test seeds or removes a comment
 * in CourseDetailApi for one appointment, then lookAtEvaluation opens the detail for a lesson that
 * has ended and taps cell_look_evaluate. The dialog fragment that appears is found by tag: a kept
 * comment gives EvaluatedDialogFragment under "evaluated_tag", and no comment gives
 * EvaluationDialogFragment under "evaluation_tag". lookAtEvaluation keeps the activity controller
 * in page, which tearDown destroys before it clears AppState.userId.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.coursedetail.view.EvaluatedDialogFragment;
import com.gardenor.coursedetail.view.EvaluationDialogFragment;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;
import server.Backend;
import server.CourseApi;
import server.CourseDetailApi;

/** A trial lesson taken and evaluated: its course detail's 查看评价 shows the evaluation the backend keeps. */
@RunWith(RobolectricTestRunner.class)
public class EvaluatedDialogTest {
    /**
     * Set by lookAtEvaluation; null if a test fails before opening the page, hence the check in
     * tearDown.
     */
    private ActivityController<CourseDetailActivity> page;

    @After
    public void tearDown() {
        if (page != null) {
            // Drives the activity through its full teardown so it doesn't linger into the next
            // test.
            page.pause().stop().destroy();
        }
        AppState.userId = "";
    }

    @Test
    public void anEvaluatedLessonShowsItsEvaluation() throws Exception {
        Backend backend = LocalBackend.get();
        Map<String, String> comment = new HashMap<>();
        // The map's keys are the backend's comment fields, keyed by the appointment it belongs to.
        comment.put("appoint_id", "ev-1");
        comment.put("nps_stars", "5");
        comment.put("stars", "4");
        comment.put("content", "Lily loved the songs");
        CourseDetailApi.of(backend).comments.put("ev-1", comment);

        lookAtEvaluation("ev-kid", "ev-1");

        Fragment shown = find(page.get().getSupportFragmentManager(), "evaluated_tag");
        assertNotNull("no evaluation shown", shown);
        assertEquals(EvaluatedDialogFragment.class, shown.getClass());
        assertTrue(((DialogFragment) shown).getDialog().isShowing());
        View dialog = shown.getView();
        // These are the texts the dialog must show for nps_stars 5 and stars 4; tv_parent shows
        // the content as given.
        assertEquals("孩子非常喜欢这节课", text(dialog, R.id.tv_tip));
        assertEquals("您对老师满意", text(dialog, R.id.tv_teacher_tip));
        assertEquals("Lily loved the songs", text(dialog, R.id.tv_parent));
    }

    @Test
    public void thePageComesBackWhenRecreatedWithTheEvaluationShown() throws Exception {
        Map<String, String> comment = new HashMap<>();
        // Only stars is set, which is enough for the lesson to count as evaluated.
        comment.put("appoint_id", "ev-3");
        comment.put("stars", "5");
        CourseDetailApi.of(LocalBackend.get()).comments.put("ev-3", comment);
        lookAtEvaluation("ev-kid3", "ev-3");
        assertNotNull("no evaluation shown", find(page.get().getSupportFragmentManager(), "evaluated_tag"));

        // Recreates the activity while the dialog fragment is showing; the fragment manager
        // restores the dialog with the page.
        page.recreate();
        View entry = null;
        // The detail must reload and show its entry again within about 5 s.
        for (int i = 0; i < 250 && entry == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            entry = shownView(page.get().getWindow().getDecorView(), R.id.cell_look_evaluate);
        }
        assertNotNull("no course detail after recreation", entry);
    }

    @Test
    public void aLessonNotYetEvaluatedOffersTheEvaluationFormInstead() throws Exception {
        // Makes sure the shared backend keeps no comment for ev-2.
        CourseDetailApi.of(LocalBackend.get()).comments.remove("ev-2");

        lookAtEvaluation("ev-kid2", "ev-2");

        assertNull(find(page.get().getSupportFragmentManager(), "evaluated_tag"));
        Fragment form = find(page.get().getSupportFragmentManager(), "evaluation_tag");
        assertNotNull("no evaluation form", form);
        assertEquals(EvaluationDialogFragment.class, form.getClass());
    }

    /** A trial student's lesson that ended: its course detail, then its 查看评价 entry, and the backend's answer. */
    private void lookAtEvaluation(String userId, String appointId) throws InterruptedException {
        Backend backend = LocalBackend.get();
        Application app = RuntimeEnvironment.getApplication();
        ApiConfig.init(app);
        AppState.userId = userId;
        // The lesson started three hours ago and ran 25 minutes (1,500,000 ms), so it has ended.
        long start = System.currentTimeMillis() - 3 * 3_600_000L;
        CourseApi.of(backend).addLesson(userId, appointId, "Animals", "Ms. Gale", start, start + 1_500_000);
        // The route starts the detail from the application context; its shadow hands over the
        // intent.
        PageRouterUtil.openCourseDetail(app, appointId, 1);
        page = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        View entry = null;
        // Waits up to about 5 s for the entry to be shown, then taps it.
        for (int i = 0; i < 250 && entry == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            entry = shownView(page.get().getWindow().getDecorView(), R.id.cell_look_evaluate);
        }
        assertNotNull("no 查看评价 entry", entry);
        entry.performClick();
        // Stops as soon as either dialog appears, so the tests can assert which one it was.
        for (int i = 0; i < 250 && find(page.get().getSupportFragmentManager(), "evaluated_tag") == null
                && find(page.get().getSupportFragmentManager(), "evaluation_tag") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Searches added fragments and, recursively, their child managers; fragments not added are
     * checked only by tag.
     */
    private static Fragment find(FragmentManager fm, String tag) {
        for (Fragment f : fm.getFragments()) {
            if (tag.equals(f.getTag())) {
                return f;
            }
            Fragment found = f.isAdded() ? find(f.getChildFragmentManager(), tag) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a shown view with the id; hidden views with the same id are passed
     * over.
     */
    private static View shownView(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownView(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
