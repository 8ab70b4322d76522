/*
 * Tests the confirm screen against the local backend, with a fresh user signed in by token and a
 * teacher offering one 18:00 time two days ahead. The open helper starts the screen, waits for its
 * list to load and checks the teacher's name. One test books through the way picker, then checks
 * the success page and that the time is taken on the backend. The other taps confirm with no way
 * chosen and checks that a toast and the picker appear while the time stays free.
 */
package com.gardenor.bespoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.bespoke.dao.MyCourseDao;
import com.gardenor.bespoke.ui.AppointSuccessActivity;
import com.gardenor.bespoke.ui.PreviewAppointActivtiy;
import com.gardenor.bespoke.ui.SelClassMethodActivity;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.classroom.AppState;
import server.Backend;
import server.BespokeApi;
import server.Store;

/** The confirm screen (确认预约): the time picked is offered, the way to take it is chosen, and booking opens the success page. */
@RunWith(RobolectricTestRunner.class)
public class PreviewAppointTest {
    private Backend backend;
    private Store.User kid;
    private String day;

    @Before
    public void signIn() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The nanoTime suffix keeps each run's username distinct on this backend.
        kid = backend.store.addUser("preview-kid-" + System.nanoTime(), "md5", "Mia");
        AppState.userId = kid.userId;
        // The session token goes into the "token" store under "talk_token", the same place the
        // other tests here write it.
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 2 * 86_400_000L));
        BespokeApi.of(backend).addTeacher("401", "Kate", "ph", "5", day + " 18:00");
    }

    @After
    public void signOut() {
        AppState.userId = "";
    }

    /**
     * Same bounded poll as the other booking tests: up to 150 rounds of a 20 ms sleep, each
     * followed by a main-looper idle, with no error on timeout.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private PreviewAppointActivtiy open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewAppointActivtiy.class)
                .putExtra("key_teacher_id", "401").putExtra("key_time_list", day + " 18:00");
        PreviewAppointActivtiy activity = Robolectric.buildActivity(PreviewAppointActivtiy.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // the header and one row
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The nickname proves the list was filled from teacher 401 and not from an empty load.
        assertEquals("Kate", ((TextView) activity.findViewById(R.id.nickname)).getText().toString());
        return activity;
    }

    /** whether the teacher's time is booked on the backend (the confirm call offers it no more) */
    private boolean timeTaken() throws Exception {
        // Calls the app's batch-reserve for the same kid, teacher and time; allFailed being true
        // is read as the time being taken.
        return MyCourseDao.confirmBatchReserve(kid.userId, "401", day + " 18:00", RuntimeEnvironment.getApplication()).allFailed;
    }

    @Test
    public void bookingTheTimeOpensTheSuccessPage() throws Exception {
        PreviewAppointActivtiy activity = open();
        // no way chosen yet: the picker opens, and the way picked in it books the lesson
        BookLessonTest.book(activity);
        // The confirm screen finishes once the booking reply arrives, so the checks below run
        // after it.
        waitFor(activity::isFinishing);

        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppointSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(timeTaken());

        AppointSuccessActivity page = Robolectric.buildActivity(AppointSuccessActivity.class, success).setup().get();
        // Idling runs the success page's posted work so its nickname and list are filled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Kate", ((TextView) page.findViewById(R.id.nickname)).getText().toString());
        // One row: the single time booked.
        assertEquals(1, ((ListView) page.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void confirmingWithoutAWayToTakeTheLessonAsksForOne() throws Exception {
        PreviewAppointActivtiy activity = open();
        // Clicked directly, without the picker flow that book uses, so no way is set.
        activity.findViewById(R.id.goAhead).performClick();
        assertEquals("请先选择上课方式", ShadowToast.getTextOfLatestToast());
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(SelClassMethodActivity.class.getName(), picker.getComponent().getClassName());
        // The refused confirm must leave the time open on the backend.
        assertFalse(timeTaken());
    }
}
