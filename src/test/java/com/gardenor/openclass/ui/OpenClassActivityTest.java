/*
 * Tests the open class room activity against a local backend and a classroom socket server started
 * for each test. Each test adds a class to the backend, launches the activity with that class's id
 * under key_appointId, and polls the main looper until the EventBus event with the expected cmd
 * has been collected. Only then does it check what the room shows. The tests share the collected
 * events list, the server port and AppState.userId, which setUp sets before any activity is built
 * and tearDown undoes in reverse.
 */
package com.gardenor.openclass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.socket.ClassroomTeacher;
import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;
import com.gardenor.openclass.dialog.ShareDialog;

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
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.classroom.AppState;
import res.R;
import server.OpenClassApi;
import server.classroom.ClassroomSocketServer;

/**
 * The open class room, opened as ClassLauncher opens class type 1 (key_appointId): it shows the class the local
 * backend holds and, for a free class, enters the room over the classroom socket stand-in, where the teacher's messages
 * show.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenClassActivityTest {
    /**
     * Started on port 0, so the system picks a free port; every later use reads it back through
     * getPort().
     */
    private ClassroomSocketServer server;
    private ActivityController<OpenClassActivity> controller;
    /**
     * EventBus may deliver events on whichever thread posts them while await iterates on the test
     * thread, so a copy-on-write list keeps that iteration free of concurrent-modification
     * failures.
     */
    private final List<TorriRaEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The server has to be started before SocketHandler.setAddress, because the port is only
        // known once it is bound.
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        AppState.userId = "702";
        // The audio, camera and Bluetooth permissions are granted before any activity is built, so
        // the room's permission checks already see them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Registering here lets onEvent collect every TorriRaEvent posted while the test runs;
        // tearDown unregisters it first.
        EventBus.getDefault().register(this);
    }

    /**
     * With no thread mode given, this runs on the posting thread, which need not be the main
     * thread.
     */
    @Subscribe
    public void onEvent(TorriRaEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // The controller is null when a test fails before building the activity, so the activity
        // is only destroyed when it exists; the socket is released and the server stopped only
        // after that.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        SocketManager.getInstance().release();
        server.stop();
    }

    @Test
    public void showsTheFreeClassAndEntersItsRoom() throws Exception {
        // Times are in seconds, so the class started 600 s (10 minutes) ago and ends in 3000 s (50
        // minutes), which makes it in progress when the room opens.
        long now = System.currentTimeMillis() / 1000;
        JSONObject item = OpenClassApi.of(LocalBackend.get()).addClass("5301", "Phonics Live", "7", "自然拼读",
                now - 600, now + 3000);
        // The assertions below expect these fields in the room, so they go on the returned item
        // before the activity is built.
        item.put("teaName", "Ms Lee");
        item.put("fitPeople", "4-6岁");
        item.put("bbsIsVideo", "2");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenClassActivity.class);
        intent.putExtra("key_appointId", "5301");
        controller = Robolectric.buildActivity(OpenClassActivity.class, intent);
        controller.setup();
        OpenClassActivity activity = controller.get();

        // The events list is the failure message, so a timeout shows which cmds did arrive.
        assertTrue(String.valueOf(events), await(20004));
        // Collects every text under the room's root, so each check passes wherever in the layout
        // the value sits.
        String shown = texts(activity.findViewById(R.id.root_openclass));
        assertTrue(shown, shown.contains("Phonics Live"));
        assertTrue(shown, shown.contains("Ms Lee"));
        assertTrue(shown, shown.contains("免费"));
    }

    @Test
    public void theShareButtonOpensTheShareDialog() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        OpenClassApi.of(LocalBackend.get()).addClass("5302", "Story Time", "7", "自然拼读", now - 600, now + 3000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenClassActivity.class);
        intent.putExtra("key_appointId", "5302");
        controller = Robolectric.buildActivity(OpenClassActivity.class, intent);
        controller.setup();
        assertTrue(String.valueOf(events), await(20004));

        controller.get().findViewById(R.id.iv_open_class_top_share).performClick();
        // Robolectric's latest dialog is the one the share click just showed, since it is the last
        // one shown in this test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof ShareDialog && dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("微信好友"));
        dialog.dismiss();
    }

    /**
     * In full screen the teacher's message shows over the class and is kept for the class's chat (its list opens from
     * the class's bar, which shows once the courseware PDF is open; Robolectric opens no PDF page).
     */
    @Test
    public void theTeachersMessageShowsInTheRoomAndItsChat() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        OpenClassApi.of(LocalBackend.get()).addClass("5303", "Animal Songs", "7", "自然拼读", now - 600, now + 3000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenClassActivity.class);
        intent.putExtra("key_appointId", "5303");
        controller = Robolectric.buildActivity(OpenClassActivity.class, intent);
        controller.setup();
        assertTrue(String.valueOf(events), await(20004));
        View root = controller.get().getWindow().getDecorView();
        // the messages are in the full-screen class (ClassRoomFragmet), opened from the portrait class's bar
        root.findViewById(R.id.iv_full_screen).performClick();
        // Idling runs the posted work from the click, so the full-screen class is in place before
        // the teacher's message arrives.
        shadowOf(Looper.getMainLooper()).idle();

        // try-with-resources closes the teacher's connection even when the await assertion fails.
        try (ClassroomTeacher teacher = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            // The payload is two longs (0 and 9), the int 12, the 11 bytes of "Hello class" and a
            // zero byte: 8+8+4+11+1 = 32, which exactly fills the buffer, and 12 matches the text
            // plus its zero byte.
            teacher.send(ClassroomSocketServer.CMD_CHAT, ByteBuffer.allocate(32).putLong(0).putLong(9).putInt(12)
                    .put("Hello class".getBytes()).put((byte) 0));
            assertTrue(String.valueOf(events), await(20007));
        }
        TextView snack = controller.get().findViewById(R.id.fragment_class_room_snack).findViewById(R.id.tv_msg_content);
        assertEquals("Hello class", String.valueOf(snack.getText()));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.fragment_class_room_snack).getVisibility());
        // The message must also be kept in the class manager's chat list, not just shown once in
        // the snack.
        assertTrue(controller.get().getClassMgr().getChatMessages().stream().anyMatch(m -> "Hello class".equals(m.content)));
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 s, idling the main looper each round so
     * posted deliveries and UI work run. On a match it idles once more, so UI updates posted after
     * the event are done before the caller asserts; it returns false on timeout.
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
     * Walks the view tree depth first and appends each TextView's text followed by a newline, so a
     * caller can check that text is shown with contains().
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
