/*
 * Checks that 修改 on an evaluated lesson's result reopens the teacher evaluation form, and what
 * submitting from it does. signIn sets the static AppState sign-in fields, stores a session token
 * and adds one teacher. openForm first posts a full assessment to /Classes/doAssess so the
 * appointment counts as evaluated. It then starts EvaluateTeacherResultActivity, waits for 修改,
 * taps it and builds the form from the intent that tap starts. One test chooses to continue with
 * the teacher and checks that the backend's newest evaluation keeps the choice, tag and comment.
 * The other chooses not to, checks that a comment is then required, and checks that submitting
 * opens EvaluateResultActivity without storing anything. signOut resets the static sign-in state.
 */
package com.gardenor.bespoke.ui.teacher.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.course.evaluate.EvaluateResultActivity;
import com.gardenor.kid.biz.teacher.evaluate.EvaluateTeacherResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import app.http.HttpClientUtil;
import res.R;
import server.Backend;
import server.BespokeApi;
import server.Store;
import server.TeacherApi;

/** An evaluated lesson's 修改 opens the evaluation form again; what the student picks and writes is kept. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTeacherNewTest {
    private Backend backend;
    /**
     * The session token is kept for openForm, which sends it with the assessment post.
     */
    private String token;

    @Before
    public void signIn() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("13800003333", "md5", "Leo");
        AppState.userId = kid.userId;
        AppState.isLogin = true;
        token = backend.store.newSession(kid);
        SpUtils.putString("token", "talk_token", token);
        BespokeApi.of(backend).addTeacher("tea-new", "Anna", "1", "4.8");
    }

    @After
    public void signOut() {
        AppState.isLogin = false;
        AppState.userId = "";
    }

    /**
     * Polls up to 200 × 20 ms, idling the main looper, then asserts the condition so a timeout
     * fails the test instead of passing silently.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A depth-first search that returns the first TextView whose text equals text, or null when no
     * view matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The special class page's result of an evaluated lesson; its 修改 opens the form. */
    private EvaluateTeacherNewActivity openForm(String appointId) throws Exception {
        Map<String, String> assess = new HashMap<>();
        assess.put("talk_token", token);
        assess.put("teacherId", "tea-new");
        assess.put("appointId", appointId);
        assess.put("lessonId", "ls-new");
        assess.put("courseId", "c-new");
        assess.put("punctuality", "yes");
        // All five ratings get 3 and punctuality is "yes", posted with the appointment, lesson,
        // course and teacher ids.
        for (String grade : new String[]{"network", "language", "technology", "patience", "atmosphere"}) {
            assess.put(grade, "3");
        }
        new HttpClientUtil().post2(ApiConfig.BASE_URL + "/Classes/doAssess", assess);

        // A bare Activity stands in as the screen that starts the result page. Robolectric records
        // that intent rather than launching it.
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        EvaluateTeacherResultActivity.startActivity(lesson, 1, "ls-new", appointId, "c-new", "tea-new", "Anna", "", 100);
        EvaluateTeacherResultActivity result = Robolectric.buildActivity(EvaluateTeacherResultActivity.class,
                shadowOf(lesson).getNextStartedActivity()).setup().get();
        // 修改 appears only after the result page has loaded the assessment, so the test waits for
        // it anywhere under the decor view before clicking.
        waitFor(() -> withText(result.getWindow().getDecorView(), "修改") != null);
        withText(result.getWindow().getDecorView(), "修改").performClick();
        Intent started = shadowOf(result).getNextStartedActivity();
        assertEquals(EvaluateTeacherNewActivity.class.getName(), started.getComponent().getClassName());
        EvaluateTeacherNewActivity form = Robolectric.buildActivity(EvaluateTeacherNewActivity.class, started).setup().get();
        TextView name = form.findViewById(R.id.tv_name);
        // Waiting for the teacher name means the form has loaded before anything is tapped.
        waitFor(() -> "Anna".contentEquals(name.getText()));
        return form;
    }

    @Test
    public void goingOnWithTheTeacherIsKeptWithTheTagsAndComment() throws Exception {
        EvaluateTeacherNewActivity form = openForm("ap-new-1");
        assertEquals("还想上TA的课", ((TextView) form.findViewById(R.id.tv_yes)).getText().toString());
        form.findViewById(R.id.ani_yes).performClick();
        withText(form.getWindow().getDecorView(), "耐心").performClick();
        ((EditText) form.findViewById(R.id.et_comment)).setText("Anna很有耐心");
        // With continue chosen plus a tag and a comment, submit is enabled.
        assertTrue(form.findViewById(R.id.btn_go_pay).isEnabled());
        form.findViewById(R.id.btn_go_pay).performClick();
        // Submitting sends the evaluation and closes the form, so waiting for isFinishing also
        // waits for the request.
        waitFor(form::isFinishing);

        List<JSONObject> kept = TeacherApi.of(backend).evaluations();
        // evaluations may hold entries left by other tests on the shared backend, so only the last
        // one, the one just sent, is checked.
        JSONObject last = kept.get(kept.size() - 1);
        assertEquals("ap-new-1", last.getString("appointId"));
        assertEquals("1", last.getString("satisfied"));
        assertEquals("Anna很有耐心", last.getString("content"));
        // The tags are the labels the student picked, kept as a JSON array.
        assertEquals("[\"耐心\"]", last.getJSONArray("tags").toJSONString());
    }

    @Test
    public void notGoingOnNeedsAWordAndIsSentFromTheUnsatisfiedPage() throws Exception {
        EvaluateTeacherNewActivity form = openForm("ap-new-2");
        // The count is taken before submitting, to show that the "no" path stores nothing.
        int before = TeacherApi.of(backend).evaluations().size();
        form.findViewById(R.id.ani_no).performClick();
        // Choosing "no" with no comment leaves submit disabled until a comment is typed.
        assertFalse(form.findViewById(R.id.btn_go_pay).isEnabled());

        ((EditText) form.findViewById(R.id.et_comment)).setText("声音听不清");
        assertTrue(form.findViewById(R.id.btn_go_pay).isEnabled());
        form.findViewById(R.id.btn_go_pay).performClick();
        // The result page is started right on the click with no polling, and the form closes.
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(EvaluateResultActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(form.isFinishing());
        assertEquals(before, TeacherApi.of(backend).evaluations().size());
    }
}
