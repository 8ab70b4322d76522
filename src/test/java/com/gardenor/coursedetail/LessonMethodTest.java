/*
 * Robolectric tests of SelectCourseMethodActivity, opened straight from an intent with appointId,
 * teachType and appointType extras. In one test a QQ number saved for one appointment is stored as
 * "qq" in LessonMethodApi.lessonMethods and shows up pre-filled on the next page. In the other,
 * Skype with no number only shows a toast. setUp binds the api and user "m1" before each test, and
 * tearDown clears the user id.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.ui.detail.SelectCourseMethodActivity;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import server.LessonMethodApi;

/** Choosing how to take a booked lesson (课程详情 → 上课方式): the choice and the number go to the backend and come back. */
@RunWith(RobolectricTestRunner.class)
public class LessonMethodTest {
    private LessonMethodApi api;

    @Before
    public void setUp() {
        api = LessonMethodApi.of(LocalBackend.get());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "m1";
    }

    @After
    public void tearDown() {
        AppState.userId = "";
    }

    @Test
    public void aSavedQqNumberIsKeptAndShownNextTime() {
        // The page opens on Skype; the tap on rl_qq switches the choice to QQ before the number is
        // typed.
        SelectCourseMethodActivity first = open("a1", "skype");
        first.findViewById(R.id.rl_qq).performClick();
        ((EditText) first.findViewById(R.id.et_test_qq)).setText("123456");
        first.findViewById(R.id.bt_yuekeOk).performClick();
        // The save is asynchronous, so the test waits for the entry before checking its value.
        await(() -> api.lessonMethods.containsKey("a1"));
        assertEquals("qq", api.lessonMethods.get("a1"));

        // A second appointment, opened with teachType qq, must load the saved number from the
        // backend.
        SelectCourseMethodActivity second = open("a2", "qq");
        EditText qq = second.findViewById(R.id.et_test_qq);
        await(() -> qq.getText().length() > 0);
        assertEquals("123456", qq.getText().toString());
    }

    @Test
    public void skypeWithoutANumberIsNotSent() {
        SelectCourseMethodActivity activity = open("a3", "skype");
        // Confirms with the Skype field empty; the check and the toast happen synchronously, so no
        // wait is needed.
        activity.findViewById(R.id.bt_yuekeOk).performClick();
        assertEquals("请填写您的skype号", ShadowToast.getTextOfLatestToast());
        // Nothing may be stored for a3.
        assertNull(api.lessonMethods.get("a3"));
    }

    private SelectCourseMethodActivity open(String appointId, String teachType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCourseMethodActivity.class)
                .putExtra("appointId", appointId).putExtra("teachType", teachType).putExtra("appointType", "buy");
        return Robolectric.buildActivity(SelectCourseMethodActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper each round. On
     * timeout it returns silently and the caller's assertion fails. An interrupt becomes an
     * AssertionError, so callers need no throws clause.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
