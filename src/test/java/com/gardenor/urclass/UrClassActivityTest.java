/*
 * Opens UrClassActivity with the lesson type and the lesson as JSON in its extras, against a
 * ClassroomSocketServer on a free local port. The test listens on the EventBus for TorriRaEvent
 * and waits for command 20004 carrying a JoinClassResponseBean. It then checks the class config
 * built from the extras and that the course name is on screen. setUp must point SocketHandler at
 * the server before the activity is built.
 */
package com.gardenor.urclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.urclass.ui.UrClassActivity;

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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.classroom.AppState;
import server.classroom.ClassroomSocketServer;

/** The UR room (class type 4), opened with ClassLauncher's extras: it enters its room over the classroom socket. */
@RunWith(RobolectricTestRunner.class)
public class UrClassActivityTest {

    private ClassroomSocketServer server;
    private ActivityController<UrClassActivity> room;
    /**
     * A copy-on-write list, because subscribers run on the posting thread by default, so events
     * can be added from socket threads while await iterates on the test thread.
     */
    private final List<TorriRaEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the server bind any free port; getPort reports the one it chose.
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        AppState.userId = "2";
        AppState.userName = "Amy";
        // The room starts with recording, camera and Bluetooth permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Registering this instance sends each posted TorriRaEvent to onEvent below; tearDown
        // unregisters it before the room is destroyed.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(TorriRaEvent event) {
        events.add(event);
    }

    /** The room is closed as the program closes it: its onDestroy leaves the classroom socket. */
    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        room.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void entersTheRoomThroughTheClassroomSocket() throws Exception {
        ClassInfoItem item = new ClassInfoItem();
        item.classTypeId = 4;
        item.lessonType = 2;
        item.roomId = "3301";
        item.appointId = "a3301";
        item.courseName = "Colours";
        item.teacherId = "9";
        item.pdfUrl = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrClassActivity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        room = Robolectric.buildActivity(UrClassActivity.class, intent).setup();
        UrClassActivity activity = room.get();

        // The event with command 20004 must carry the join response; await throws with every event
        // seen if it never comes.
        assertTrue(await(20004).data instanceof JoinClassResponseBean);
        // The item's appointId was the string a3301, yet the config reports 3301, the value of
        // roomId.
        assertEquals(3301, activity.getClassMgr().getClassConf().getAppointId());
        assertEquals(4, activity.getClassMgr().getClassConf().getClassTypeId());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Colours"));
    }

    /**
     * Checks the collected events, then runs the main looper and sleeps 10 ms; 500 rounds give
     * about 5 seconds before it throws.
     */
    private TorriRaEvent await(int cmd) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (TorriRaEvent e : events) {
                if (e.cmd == cmd) {
                    return e;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        throw new AssertionError("no event " + cmd + "; got " + events);
    }

    /**
     * Depth-first walk that adds each TextView's text, subclasses such as buttons included, on its
     * own line; any other view that is not a group adds nothing.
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
