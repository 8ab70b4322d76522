/*
 * Tests the older evaluation form, EvaluateTeacherActivity, for a special class lesson. Before
 * each test, signIn adds a user with a store session and registers the teacher. open checks that
 * the ARouter route resolves to this activity, starts it from a bare host through its static
 * startActivity, waits until the video question is hidden, then ticks the time answer and sets
 * four of the rating bars. The atmosphere rating is left to each test: one sets it, submits and
 * checks the toast, the stored record and the result screen; the other leaves it unset and expects
 * nothing to be sent.
 */
package com.gardenor.kid.biz.teacher.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import server.Backend;
import server.BespokeApi;
import server.Store;
import server.TeacherApi;

/** A special class lesson's teacher is evaluated on the older form. */
@RunWith(RobolectricTestRunner.class)
public class SpecialClassEvaluateTest {
    private Backend backend;

    @Before
    public void signIn() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The session token comes straight from the store, with no HTTP login.
        Store.User kid = backend.store.addUser("13800002222", "md5", "Tom");
        AppState.userId = kid.userId;
        AppState.isLogin = true;
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        BespokeApi.of(backend).addTeacher("tea-sc", "Anna", "1", "4.8");
    }

    @After
    public void signOut() {
        // Static AppState is cleared so the next test does not start logged in.
        AppState.isLogin = false;
        AppState.userId = "";
    }

    /**
     * Polls up to 200 times at 20 ms, running the main looper each round, and then asserts the
     * condition.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Gathers the text of every TextView under the view, depth-first.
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

    private EvaluateTeacherActivity open(String appointId) throws InterruptedException {
        // the featured class page opens the form by its route, the special class page directly
        Postcard route = ARouter.getInstance().build("/bespoke/EvaluateTeacher");
        // Fills in the route's destination from ARouter's registered routes so that it can be
        // compared with the activity class.
        LogisticsCenter.completion(route);
        assertEquals(EvaluateTeacherActivity.class, route.getDestination());
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        EvaluateTeacherActivity.startActivity(lesson, 1, "ls-1", appointId, "c-sc", "tea-sc", "Anna", "", 100, false);
        EvaluateTeacherActivity page = Robolectric.buildActivity(EvaluateTeacherActivity.class,
                shadowOf(lesson).getNextStartedActivity()).setup().get();
        // the form has come: special classes are not asked the video question
        waitFor(() -> page.findViewById(R.id.ll_video).getVisibility() == View.GONE);
        page.findViewById(R.id.cb_time_yes).performClick();
        // Four ratings are set to 5; atmosphere is left unset for each test to decide.
        for (int id : new int[]{R.id.rb_net, R.id.rb_voice, R.id.rb_knowledge, R.id.rb_patient}) {
            ((RatingBar) page.findViewById(id)).setRating(5);
        }
        return page;
    }

    @Test
    public void theEvaluationIsKeptAndShownOnTheResultScreen() throws Exception {
        EvaluateTeacherActivity page = open("ap-sc-1");
        ((RatingBar) page.findViewById(R.id.rb_atmosphere)).setRating(4);
        ((EditText) page.findViewById(R.id.et_evaluate_content)).setText("Anna讲得很清楚");
        page.findViewById(R.id.btn_save_eva).performClick();
        // Submitting runs in the background, and the page finishes once it is done.
        waitFor(page::isFinishing);

        assertEquals("您给老师打了好评，谢谢您的鼓励！", ShadowToast.getTextOfLatestToast());
        List<JSONObject> kept = TeacherApi.of(backend).evaluations();
        JSONObject last = kept.get(kept.size() - 1);
        assertEquals("ap-sc-1", last.getString("appointId"));
        assertEquals("4", last.getString("atmosphere"));
        assertEquals("1", last.getString("satisfied"));

        // Submitting also started the result screen, whose intent is taken from the form's shadow.
        EvaluateTeacherResultActivity result = Robolectric.buildActivity(EvaluateTeacherResultActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            shown.clear();
            texts(result.getWindow().getDecorView(), shown);
            return shown.contains("Anna讲得很清楚");
        });
        // A delta of 0 demands exactly the rating that was given.
        assertEquals(4f, ((RatingBar) result.findViewById(R.id.rb_atmosphere)).getRating(), 0f);
    }

    @Test
    public void withoutTheAtmosphereGradeNothingIsSent() throws Exception {
        EvaluateTeacherActivity page = open("ap-sc-2");
        int before = TeacherApi.of(backend).evaluations().size();
        page.findViewById(R.id.btn_save_eva).performClick();
        // A single idle suffices, since a refusal is expected to show at once without a request.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请填写全部评价", ShadowToast.getTextOfLatestToast());
        // The form stays open and the record count is unchanged, so nothing was sent.
        assertFalse(page.isFinishing());
        assertEquals(before, TeacherApi.of(backend).evaluations().size());
    }
}
