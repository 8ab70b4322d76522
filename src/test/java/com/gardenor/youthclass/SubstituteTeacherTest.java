/*
 * Builds a signed-in student with a booked youth lesson taught by Anna, turns the backend's
 * substitute switch on and stores a substitute state for the lesson. It then enters
 * YouthClassActivity from the lesson card and, acting as the school, sends a class push of type 10
 * over a local ClassroomSocketServer. The room is expected to show SubstituteFragment as a dialog;
 * the tests read its text and its yes button, and for status 1 its countdown and the restart it
 * starts. tearDown undoes the shared state before the next test.
 */
package com.gardenor.youthclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gardenor.baseclass.socket.ClassroomTeacher;
import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.kid.LessonCard;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;
import com.gardenor.youthclass.substitute.ui.SubstituteFragment;
import com.gardenor.youthclass.ui.YouthClassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import server.Store;
import server.SubstituteApi;
import server.classroom.ClassroomSocketServer;

/**
 * The youth room's substitute teacher: with the config's substitute switch on, the school's push (type 10) makes the
 * room ask for the lesson's substitute state and show it in the substitute dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SubstituteTeacherTest {
    private ClassroomSocketServer server;
    private ActivityController<YouthClassActivity> room;
    /**
     * Kept so that tearDown can close the card the test opened.
     */
    private LessonCard card;
    private SubstituteApi substitutes;

    @Before
    public void setUp() throws Exception {
        substitutes = SubstituteApi.of(LocalBackend.get());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    @After
    public void tearDown() throws Exception {
        if (room != null && !room.get().isDestroyed()) {
            room.pause().stop().destroy();
        }
        if (card != null) {
            card.close();
        }
        SocketManager.getInstance().release();
        server.stop();
        // Removes the substitute states and switch stored on the shared backend for this test.
        substitutes.clear();
        // Clears the switch held by the IntelligentConfig instance, so that a later test does not
        // start with it on.
        IntelligentConfig.getInstance().putStrategyValue(IntelligentConfig.SUBSTITUTE_SWITCH_KEY, null);
        AppState.isLogin = false;
        // 75 rounds of a 20 ms sleep and a looper run, about 1.5 seconds, let work still posted by
        // the closed room finish.
        for (int i = 0; i < 75; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The youth room entered from the lesson's card, with the school's substitute switch on (the home fetched the
     * config once the student's info came): the school's push (type 10) shows the lesson's substitute state.
     */
    @Test
    public void thePushShowsTheSubstituteDialogWithTheSchoolsData() throws Exception {
        // Status 2 with no substitute id or name: the dialog names the absent teacher and shows
        // the yes button.
        View view = substituteDialog("13900003451", "880351", 2, "", "");
        String shown = texts(view);
        assertTrue(shown, shown.contains("老师Anna无法来上课"));
        assertTrue(shown, view.findViewById(R.id.button_yes).getVisibility() == View.VISIBLE);
    }

    /**
     * A substitute found (status 1): the dialog counts down to the room's restart; clicked, the room restarts, showing
     * its restart tip while it loads the lesson again.
     */
    @Test
    public void aSubstituteFoundRestartsTheRoom() throws Exception {
        // Status 1 with substitute 12, Bob: a substitute has been found.
        View view = substituteDialog("13900003452", "880352", 1, "12", "Bob");
        TextView time = view.findViewById(R.id.tv_time);
        assertTrue(texts(view).contains("老师Anna无法来上课"));
        // The countdown text is read at its 3 s start.
        assertEquals("3s 重启教室", time.getText().toString());
        // Clicking the countdown restarts the room without waiting for the count to end; the
        // restart tip must show on the same activity's window.
        time.performClick();
        assertTrue(texts(room.get().getWindow().getDecorView()).contains("正在重启教室"));
    }

    /** The lesson (teacher Anna) with the school's substitute state, its room from the card, the push: the dialog shown. */
    private View substituteDialog(String phone, String appointId, int status, String nowId, String nowName) throws Exception {
        // Each test passes its own phone number and appoint id, which keeps their users and
        // lessons apart on the shared backend.
        Store.User kid = LessonCard.signIn(phone);
        substitutes.setSwitch("1");
        substitutes.setSubstitute(appointId, status, "9", "Anna", nowId, nowName);
        LessonCard.book(kid.userId, appointId, "Animals", 1).put("newClassRoom", 1);
        card = LessonCard.open(appointId, "Animals");
        // The room is built from the intent that the card's enter cell produces.
        room = Robolectric.buildActivity(YouthClassActivity.class, card.enter(R.id.cell_enter_class)).setup();
        YouthClassActivity activity = room.get();
        // Waits for the right panel's waiting text, so the room has finished loading before the
        // push is sent.
        waitFor(() -> texts(activity.findViewById(R.id.v_youth_class_right)).contains("老师还没进入教室"));

        // A one-byte payload of zero; with 8 bytes of class id taken from appointId, 8 of user id,
        // 1 of type and 4 of length, the buffer is 21 + 1 = 22 bytes.
        byte[] other = new byte[]{0};
        try (ClassroomTeacher school = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            // classId(8) uid(8) Type(1) Other长度(4) Other
            school.send(ClassroomSocketServer.CMD_CLASS_PUSH, ByteBuffer.allocate(21 + other.length)
                    .putLong(Long.parseLong(appointId)).putLong(Long.parseLong(kid.userId)).put((byte) 10)
                    .putInt(other.length).put(other));
            // The wait stays inside the try so that the school's connection remains open until the
            // dialog is showing.
            waitFor(() -> {
                DialogFragment f = (DialogFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag(SubstituteFragment.class.getSimpleName());
                return f != null && f.getDialog() != null && f.getDialog().isShowing();
            });
        }
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SubstituteFragment.class.getSimpleName());
        // The tests inspect the text and buttons of this decor view.
        return dialog.getDialog().getWindow().getDecorView();
    }

    /**
     * Each round sleeps 10 ms for socket and network threads and moves the looper 20 ms on so that
     * delayed tasks run; after 500 rounds the final check fails with the message timed out.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Depth-first walk that adds each TextView's text on its own line, used for both the room's
     * panels and the dialog.
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
