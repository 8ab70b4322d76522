/*
 * Opens TorriRaActivity for a 1v1 lesson against a local ClassroomSocketServer and waits for the
 * join event, command 20004. Acting as the school over a ClassroomTeacher connection, it then
 * pushes a notice whose status and text decide what the room shows. Status 2 brings up
 * ExplainDialog under the tag explain_dialog, whose button must finish the room, also after a
 * recreate. Status 0 shows a popup for three seconds of looper time, after which the room
 * finishes.
 */
package com.gardenor.youthclass;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gardenor.baseclass.socket.ClassroomTeacher;
import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;
import com.gardenor.youthclass.dialog.ExplainDialog;
import com.gardenor.youthclass.ui.TorriRaActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.classroom.AppState;
import server.classroom.ClassroomSocketServer;

/**
 * The teacher assignment's notices in the 1v1 room: the school's push reaches the student through the classroom
 * socket; a notice that the class can't go on is explained in a dialog whose button closes the room.
 */
@RunWith(RobolectricTestRunner.class)
public class ExplainDialogTest {
    private ClassroomSocketServer server;
    private ActivityController<TorriRaActivity> room;
    /**
     * Copy-on-write, because events may be added from socket threads while await reads the list on
     * the test thread.
     */
    private final List<TorriRaEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        AppState.userId = "2";
        AppState.userName = "Amy";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(TorriRaEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // Skips the lifecycle calls when no room was built or when the room is already destroyed.
        if (room != null && !room.get().isDestroyed()) {
            room.pause().stop().destroy();
        }
        // The SocketManager instance from getInstance is shared across tests, so it is released
        // before this test's server stops.
        SocketManager.getInstance().release();
        server.stop();
    }

    @Test
    public void theAssignmentsNoticeIsExplainedAndItsButtonClosesTheRoom() throws Exception {
        TorriRaActivity activity = enterAndReceive(2, "老师暂时无法上课，请稍后重新预约");

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("explain_dialog");
        assertTrue(dialog instanceof ExplainDialog);
        View view = dialog.getDialog().getWindow().getDecorView();
        assertTrue(texts(view), texts(view).contains("老师暂时无法上课，请稍后重新预约"));
        // Idling after the click lets the work it posted run before isFinishing is checked.
        view.findViewById(R.id.btn_i_know).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** The phone turned while the notice's dialog shows: the dialog comes back and its button still closes the room. */
    @Test
    public void theNoticesDialogStillClosesTheRoomAfterTheScreenTurns() throws Exception {
        enterAndReceive(2, "老师暂时无法上课，请稍后重新预约");
        // recreate destroys and rebuilds the activity, so room.get() must be read again; the
        // dialog is looked up in the new instance's fragment manager by its tag.
        room.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        TorriRaActivity activity = room.get();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("explain_dialog");
        assertTrue(dialog instanceof ExplainDialog);
        dialog.getDialog().getWindow().getDecorView().findViewById(R.id.btn_i_know).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** A plain notice (status 0) shows as a toast over the room for three seconds; then the room closes. */
    @Test
    public void aPlainNoticeShowsBrieflyThenTheRoomCloses() throws Exception {
        TorriRaActivity activity = enterAndReceive(0, "老师已分配，请稍候");

        // The notice shows as a PopupWindow, not a Toast, so it is read through the application's
        // shadow.
        PopupWindow toast = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(toast);
        assertTrue(toast.isShowing() && texts(toast.getContentView()).contains("老师已分配，请稍候"));
        assertTrue(!activity.isFinishing());
        // idleFor moves the looper's clock on by three seconds, which runs the delayed close
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
    }

    /** Enters the room; the school pushes the assignment's notice (status, text) to the student. */
    private TorriRaActivity enterAndReceive(int status, String text) throws Exception {
        ClassInfoItem item = new ClassInfoItem();
        item.classTypeId = 0;
        item.lessonType = 1;
        item.appointId = "5521";
        item.courseName = "Weather";
        item.teacherId = "9";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TorriRaActivity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        room = Robolectric.buildActivity(TorriRaActivity.class, intent).setup();
        // Waits for command 20004 before pushing and fails if it never arrives.
        assertTrue(await(20004));

        // The inner JSON, with the status as datatype and the text as datatext, is Base64-encoded
        // and set as the other field of a type 13 message.
        String other = Base64.getEncoder().encodeToString(("{\"datatype\":" + status + ",\"datatext\":\"" + text + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        byte[] content = ("{\"type\":\"13\",\"other\":\"" + other + "\"}").getBytes(StandardCharsets.UTF_8);
        try (ClassroomTeacher school = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            // The body is a long 2, a short 2, an int that counts the content plus its trailing
            // zero, the content, and one zero byte: 8 + 2 + 4 + 1 = 15 fixed bytes, so 40 content
            // bytes make a 55-byte buffer.
            school.send(ClassroomSocketServer.CMD_PUSH, ByteBuffer.allocate(15 + content.length).putLong(2)
                    .putShort((short) 2).putInt(content.length + 1).put(content).put((byte) 0));
            // 20020 is the event awaited after the push; the failure message lists every event
            // seen.
            assertTrue(String.valueOf(events), await(20020));
        }
        return room.get();
    }

    /**
     * Runs the looper before each scan and once more after a match, so the work posted by that
     * event runs before the caller checks the screen. It returns false after 500 rounds, about 5
     * seconds.
     */
    private boolean await(int cmd) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (TorriRaEvent e : events) {
                if (e.cmd == cmd) {
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
            Thread.sleep(10);
        }
        return false;
    }

    /**
     * Depth-first walk that adds each TextView's text on its own line, so dialog and popup
     * contents can be searched as one string.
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
