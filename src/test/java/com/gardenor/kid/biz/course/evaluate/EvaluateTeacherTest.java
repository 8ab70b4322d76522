/*
 * Drives the after-lesson teacher evaluation with Robolectric against a local backend. Before each
 * test a user is added and logged in over HTTP, and a teacher is registered; after each test the
 * static login state is reset. Each test opens the evaluation page through
 * BespokeUtils.openEvaluateResult from a bare host activity, builds the started
 * EvaluateResultActivity from the captured intent, waits for its title, then writes and submits a
 * comment. The newest record in TeacherApi's evaluations list is then checked, or, for a too-short
 * positive comment, the record count is checked to be unchanged and the page still open.
 */
package com.gardenor.kid.biz.course.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.teacher.evaluate.EvaluateTeacherResultActivity;
import com.gardenor.main.util.CourseDetailNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import app.http.HttpClientUtil;
import server.Backend;
import server.BespokeApi;
import server.TeacherApi;

/** Evaluating a lesson's teacher (课后评价): what the student writes is kept and the result screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTeacherTest {
    /**
     * Shared by setup and the tests; the tests read stored evaluations back through
     * TeacherApi.of(backend).
     */
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = LocalBackend.get();
        // Must run before ApiConfig.baseUrl is read when the login request is built.
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The store gets the same password value that is posted on the login request, so that
        // login can succeed.
        backend.store.addUser("evaluator", "e14fcd72fc01736928c70c08a0328de5", "Mia");
        Map<String, String> params = new HashMap<>();
        params.put("username", "evaluator");
        params.put("password", "e14fcd72fc01736928c70c08a0328de5");
        // Posts the credentials as a form and keeps the response's "data" object. If "data" is
        // absent, getJSONObject returns null and the next line throws, failing setup.
        JSONObject login = JSON.parseObject(new HttpClientUtil().post2(ApiConfig.baseUrl + "/Login/usernameLogin", params))
                .getJSONObject("data");
        // Login is recorded in three places: the user id and flag in static AppState, and the
        // session token in the "token" preferences under "talk_token".
        AppState.userId = login.getString("userId");
        AppState.isLogin = true;
        SpUtils.putString("token", "talk_token", login.getString("talkToken"));
        // The teacher id "tea-eva" is what every test passes when it opens the evaluation.
        BespokeApi.of(backend).addTeacher("tea-eva", "Anna", "1", "4.9");
    }

    @After
    public void signOut() {
        // AppState is static and outlives the test, so it is cleared here rather than left for the
        // next test.
        AppState.isLogin = false;
        AppState.userId = "";
    }

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s). Each round runs the queued main-looper tasks
     * so that results posted back from background work reach the views. If the condition still
     * fails at the end, the assertion fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Collects depth-first the text of every TextView under the view. Buttons and EditTexts are
     * TextViews, so their text is included too.
     */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void anUnhappyEvaluationIsKeptAndShownOnTheResultScreen() throws Exception {
        // A bare activity serves only as the launcher, so its shadow can hand back the intent it
        // tried to start.
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        // The second argument is "0" here, and the record checked below has satisfied "0", which
        // is the unhappy path whose title is waited for.
        BespokeUtils.openEvaluateResult(lesson, "tea-eva", "0", "ap-eva-1", new HashMap<>(), "isContinue", "c-eva",
                "n", "n", "comment");
        // Robolectric does not launch the started activity itself, so the intent is taken from the
        // shadow and built by hand.
        Intent started = shadowOf(lesson).getNextStartedActivity();
        EvaluateResultActivity page = Robolectric.buildActivity(EvaluateResultActivity.class, started).setup().get();
        TextView title = page.findViewById(R.id.result_evaluate_title);
        // The title is filled in after the page loads, so it is polled rather than asserted at
        // once.
        waitFor(() -> "很抱歉".contentEquals(title.getText()));
        assertEquals("这节课哪里让你不满意？", ((TextView) page.findViewById(R.id.tv_collect_title)).getText().toString());

        ((EditText) page.findViewById(R.id.et_content)).setText("网络总是断");
        page.findViewById(R.id.btn_submit).performClick();
        // Submitting runs in the background, and the page finishes only when the submission is
        // done. After that, the stored record can be read.
        waitFor(page::isFinishing);
        // The last index (size minus one) picks the most recently stored evaluation.
        JSONObject kept = TeacherApi.of(backend).evaluations().get(TeacherApi.of(backend).evaluations().size() - 1);
        assertEquals("ap-eva-1", kept.getString("appointId"));
        assertEquals("0", kept.getString("satisfied"));
        assertEquals("网络总是断", kept.getString("content"));

        // A lesson detail for the same appointment, teacher and course, with isGrading set to "y".
        // With it, the navigator is expected to start the result screen that is built below.
        Course1v1DetailBean graded = new Course1v1DetailBean();
        graded.isGrading = "y";
        graded.teaId = "tea-eva";
        graded.appointId = "ap-eva-1";
        graded.courseId = "c-eva";
        CourseDetailNavigator.openEvaluateOrResult(lesson, graded);
        EvaluateTeacherResultActivity result = Robolectric.buildActivity(EvaluateTeacherResultActivity.class,
                shadowOf(lesson).getNextStartedActivity()).setup().get();
        List<String> shown = new ArrayList<>();
        // The list is cleared and rebuilt on each poll because the result screen fills in after it
        // loads.
        waitFor(() -> {
            shown.clear();
            texts(result.getWindow().getDecorView(), shown);
            return shown.contains("网络总是断");
        });
        // The collected texts are the failure message, so a miss shows what the screen did hold.
        assertTrue(shown.toString(), shown.contains("不满意"));
    }

    @Test
    public void anUnhappyReviewWrittenInTheInputDialogIsSentWhole() throws Exception {
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        BespokeUtils.openEvaluateResult(lesson, "tea-eva", "0", "ap-eva-3", new HashMap<>(), "isContinue", "c-eva",
                "n", "n", "comment");
        EvaluateResultActivity page = Robolectric.buildActivity(EvaluateResultActivity.class,
                shadowOf(lesson).getNextStartedActivity()).setup().get();
        TextView title = page.findViewById(R.id.result_evaluate_title);
        waitFor(() -> "很抱歉".contentEquals(title.getText()));

        // the content field opens the input dialog, where the review is written and sent
        page.findViewById(R.id.et_content).performClick();
        // The click on the content field opened a dialog; the latest dialog shown is that one.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("老师总是迟到，网络也很卡");
        input.findViewById(R.id.btn_submit).performClick();
        waitFor(page::isFinishing);
        JSONObject kept = TeacherApi.of(backend).evaluations().get(TeacherApi.of(backend).evaluations().size() - 1);
        assertEquals("ap-eva-3", kept.getString("appointId"));
        // The full text, comma included, must arrive unchanged.
        assertEquals("老师总是迟到，网络也很卡", kept.getString("content"));
    }

    @Test
    public void aPositiveCommentUnderTenCharactersIsNotSent() throws Exception {
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        // "1" and "y" replace the "0" and "n" of the unhappy tests; the title then names the
        // teacher instead of apologising.
        BespokeUtils.openEvaluateResult(lesson, "tea-eva", "1", "ap-eva-2", new HashMap<>(), "isContinue", "c-eva",
                "y", "n", "comment");
        EvaluateResultActivity page = Robolectric.buildActivity(EvaluateResultActivity.class,
                shadowOf(lesson).getNextStartedActivity()).setup().get();
        TextView title = page.findViewById(R.id.result_evaluate_title);
        waitFor(() -> "评价Anna".contentEquals(title.getText()));
        // Taken before submitting, so that an unchanged count proves nothing was stored.
        int before = TeacherApi.of(backend).evaluations().size();

        ((EditText) page.findViewById(R.id.et_content)).setText("很好");
        page.findViewById(R.id.btn_submit).performClick();
        // A single idle is enough here: nothing is expected to happen, so there is nothing to poll
        // for.
        shadowOf(Looper.getMainLooper()).idle();
        // The page stays open after a refused submit. With a two-character comment, the submit is
        // expected to be refused.
        assertTrue(!page.isFinishing());
        assertEquals(before, TeacherApi.of(backend).evaluations().size());
    }
}
