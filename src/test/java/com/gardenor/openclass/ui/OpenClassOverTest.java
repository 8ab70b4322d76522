/*
 * Tests the open class room when the classroom is full: the socket server's room limit is set to
 * 0, so the server refuses the student. The test then polls until the room shows its overflow
 * dialog, checks the dialog's message and confirms that its button finishes the activity. It runs
 * on its own backend and socket server, both started in setUp and stopped in tearDown after the
 * activity and socket are released.
 */
package com.gardenor.openclass.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.openclass.dialog.OpenClassOverDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.classroom.AppState;
import res.R;
import server.Backend;
import server.OpenClassApi;
import server.classroom.ClassroomSocketServer;

/** A full open class: the classroom refuses one more student, the room says so and its button leaves the class. */
@RunWith(RobolectricTestRunner.class)
public class OpenClassOverTest {
    private Backend backend;
    private ClassroomSocketServer server;
    private ActivityController<OpenClassActivity> controller;

    @Before
    public void setUp() throws Exception {
        // a backend of its own: the class added here stays off other tests' school tab pages
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        AppState.userId = "703";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        SocketManager.getInstance().release();
        server.stop();
        backend.stop();
    }

    @Test
    public void aFullRoomIsToldAndItsButtonLeavesTheClass() throws Exception {
        // A limit of 0 leaves no room for any student, so this student's entry is refused.
        server.roomLimit = 0;
        long now = System.currentTimeMillis() / 1000;
        OpenClassApi.of(backend).addClass("5311", "Full House", "7", "自然拼读", now - 600, now + 3000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenClassActivity.class);
        intent.putExtra("key_appointId", "5311");
        controller = Robolectric.buildActivity(OpenClassActivity.class, intent);
        controller.setup();
        OpenClassActivity activity = controller.get();

        DialogFragment dialog = null;
        // Polls up to 500 times with 10 ms sleeps, about 5 s, for the fragment tagged
        // "openclass_overflow"; a timeout leaves dialog null and the instanceof check below fails.
        for (int i = 0; i < 500 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("openclass_overflow");
            Thread.sleep(10);
        }
        assertTrue(dialog instanceof OpenClassOverDialog);
        View view = dialog.getDialog().getWindow().getDecorView();
        assertTrue(texts(view), texts(view).contains("教室人数爆满"));

        // Clicking the dialog's button and idling the looper must leave the activity finishing,
        // which shows the button leaves the class.
        view.findViewById(R.id.btn_i_know).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first collection of every TextView's text, one per line, so the dialog message can be
     * matched with contains().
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
