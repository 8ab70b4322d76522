/*
 * Drives one booking end to end under Robolectric against a backend started fresh for the test.
 * The setup seeds a teacher with one 18:00 time two days ahead, and one textbook type that holds
 * one textbook. The test then opens the confirm screen and chooses a way to take the lesson. It
 * accepts the dialog that asks for a textbook and walks the type page and the textbook page in
 * turn. After the confirm screen is paused and resumed, booking must open the success page, and
 * that page must show the chosen textbook's title.
 */
package com.gardenor.bespoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.ui.AppointSuccessActivity;
import com.gardenor.bespoke.ui.PreviewAppointActivtiy;
import com.gardenor.bespoke.ui.textbook.SelJCTypeActivity;
import com.gardenor.bespoke.ui.textbook.SelOneJCActivity;
import com.gardenor.kid.TabHost;
import com.gardenor.login.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.classroom.AppState;
import server.Backend;
import server.BespokeApi;
import server.Store;
import server.TextbookApi;

/** Booking a lesson that still needs a textbook: the confirm asks for one, and the lesson booked is of the textbook chosen. */
@RunWith(RobolectricTestRunner.class)
public class BookingTextbookTest {
    /**
     * Started in signIn and stopped in signOut, so this test gets its own backend.
     */
    private Backend backend;
    private String day;

    @Before
    public void signIn() {
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The nanoTime suffix keeps the username apart from users added by earlier runs.
        Store.User kid = backend.store.addUser("book-jc-kid-" + System.nanoTime(), "md5", "Tom");
        LoginBean login = new LoginBean();
        login.userId = kid.userId;
        login.talk_token = backend.store.newSession(kid);
        // Saving the bean with the new session token is how this test signs the kid in; signOut
        // then resets the AppState fields by hand.
        login.save();
        // Adds two days of milliseconds (2 × 86,400,000) to now and formats the result as a date.
        // For example, a run on the 10th gives the 12th, so the 18:00 time lies ahead of now.
        day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 2 * 86_400_000L));
        BespokeApi.of(backend).addTeacher("402", "Kate", "ph", "5", day + " 18:00");
        // The type and the textbook below share the first argument "xx", so picking Phonics leads
        // to Phonics Book 1.
        TextbookApi.of(backend).addType("xx", "Phonics", "35", "sounds first");
        TextbookApi.of(backend).addTextbook("xx", "0", "77", "Phonics Book 1");
    }

    @After
    public void signOut() {
        AppState.userId = "";
        AppState.isLogin = false;
        backend.stop();
    }

    /**
     * Polls done up to 150 times, 20 ms apart (about 3 s), idling the main looper after each sleep
     * so replies posted from background work get handled. On timeout it returns quietly and leaves
     * the asserts that follow to fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theTextbookChosenIsTheLessonBooked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewAppointActivtiy.class)
                .putExtra("key_teacher_id", "402").putExtra("key_time_list", day + " 18:00");
        ActivityController<PreviewAppointActivtiy> controller = Robolectric.buildActivity(PreviewAppointActivtiy.class, intent).setup();
        PreviewAppointActivtiy confirm = controller.get();
        ListView list = confirm.findViewById(R.id.listview);
        // Two adapter rows mean the teacher's details and the single time have both loaded.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // no way chosen yet: the picker opens, and the way picked in it books the lesson
        BookLessonTest.book(confirm);

        // no textbook yet: booking stops and offers to change it
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        // Robolectric only records started activities, so the recorded intent is replayed into a
        // real type page.
        Intent types = shadowOf(confirm).getNextStartedActivity();
        ActivityController<SelJCTypeActivity> typeController = Robolectric.buildActivity(SelJCTypeActivity.class, types).setup();
        SelJCTypeActivity typePage = typeController.get();
        TabHost.waitForText(typePage, "Phonics");
        ListView typeList = typePage.findViewById(R.id.listview);
        // Row 0 is the only type seeded, Phonics.
        typeList.performItemClick(typeList.getChildAt(0), 0, 0);
        ActivityController<SelOneJCActivity> bookController =
                Robolectric.buildActivity(SelOneJCActivity.class, shadowOf(typePage).getNextStartedActivity()).setup();
        SelOneJCActivity books = bookController.get();
        TabHost.waitForText(books, "Phonics Book 1");
        // Picking the only textbook ends the picker chain before the test returns to the confirm
        // screen.
        books.lv_jc_one.performItemClick(books.lv_jc_one.getChildAt(0), 0, 0);

        // Pause then resume mimics coming back to the confirm screen from the pickers, so it picks
        // up the textbook just chosen before booking.
        controller.pause().resume();
        confirm.findViewById(R.id.goAhead).performClick();
        // Finishing marks that the booking reply came back and the success page was started.
        waitFor(confirm::isFinishing);
        Intent success = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AppointSuccessActivity.class.getName(), success.getComponent().getClassName());
        ActivityController<AppointSuccessActivity> pageController = Robolectric.buildActivity(AppointSuccessActivity.class, success).setup();
        assertTrue(TabHost.waitForText(pageController.get(), "Phonics Book 1").contains("Phonics Book 1"));
        // Controllers are destroyed in the reverse order of their creation.
        pageController.destroy();
        bookController.destroy();
        typeController.destroy();
        controller.destroy();
    }
}
