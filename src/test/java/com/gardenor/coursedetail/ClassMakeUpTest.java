/*
 * Seeds two make-up slots for lesson L7 in the local backend, then opens BankeBukeActivity with
 * course, lesson and appoint ids as extras. The test checks that the list shows both slots and
 * that confirming the second one stores an application keyed by the appoint id. AppState.userId is
 * static, so it is set before each test and cleared after.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.ui.BankeBukeActivity;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import server.LessonMethodApi;

/** A missed class lesson (班课补课): the make-up times the school offers are listed, and the one picked is applied for. */
@RunWith(RobolectricTestRunner.class)
public class ClassMakeUpTest {
    private LessonMethodApi api;

    @Before
    public void setUp() {
        api = LessonMethodApi.of(LocalBackend.get());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "b1";
    }

    @After
    public void tearDown() {
        AppState.userId = "";
    }

    @Test
    public void thePickedMakeUpTimeIsAppliedFor() {
        api.addMakeUpSlot("L7", "s1", "2026-12-20 10:00", "2026-12-20 10:25", "12月20日 10:00");
        api.addMakeUpSlot("L7", "s2", "2026-12-21 18:00", "2026-12-21 18:25", "12月21日 18:00");
        BankeBukeActivity activity = open("L7", "ap7");
        ListView list = activity.findViewById(R.id.list);
        // The adapter stays null until the slots have loaded.
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row; its date text is the last argument
        // given to addMakeUpSlot.
        TextView second = list.getAdapter().getView(1, null, list).findViewById(R.id.date);
        assertEquals("12月21日 18:00", second.getText().toString());

        // performClick on this fresh row runs only listeners set on the row view itself, not the
        // ListView's item-click callback.
        list.getAdapter().getView(1, null, list).performClick();
        activity.findViewById(R.id.confirm).performClick();
        await(() -> api.makeUps.containsKey("ap7"));
        // The stored application records s2, the second slot, so the picked row decides what is
        // applied for.
        assertEquals("s2", api.makeUps.get("ap7").getString("slotId"));
    }

    private BankeBukeActivity open(String lessonId, String appointId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankeBukeActivity.class)
                .putExtra("courseID", "c1").putExtra("lessonId", lessonId).putExtra("appointId", appointId);
        return Robolectric.buildActivity(BankeBukeActivity.class, intent).setup().get();
    }

    /**
     * Polls at most 200 rounds of 20 ms, about 4 s, and returns quietly on timeout so the caller's
     * assertion reports it; an interrupt becomes an AssertionError.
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
