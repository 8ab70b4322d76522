/*
 * setUp starts a ClassroomSocketServer on a free port, points SocketHandler at it, sets the
 * student id, grants the device permissions and subscribes to TorriRaEvent on the event bus. open
 * builds the launch intent from a ClassInfoItem whose classAllInfo holds a serialized
 * Course1v1DetailBean. enter seeds room 8810 through ClassRoomApi, opens lesson type 10 and waits
 * for event 20004 and the member rows. The star and hand tests then connect a ClassroomTeacher to
 * the same server to send notices or read storage messages. tearDown destroys the activity,
 * releases the SocketManager singleton, resets AppState.classTypeId and stops the server.
 */
package com.gardenor.multiclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.ac.multiclass.view.MultiClassMemberView;
import com.gardenor.baseclass.mgr.ClassState;
import com.gardenor.baseclass.socket.ClassroomTeacher;
import com.gardenor.baseclass.socket.core.MessageHandler;
import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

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
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.classroom.AppState;
import server.ClassRoomApi;
import server.classroom.ClassroomSocketServer;

/**
 * The small (multi) class, opened as ClassLauncher opens lesson type 10: it enters the room over the classroom
 * socket (the loopback stand-in) and lists the room's groups and members from the local backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiClassActivityTest {
    private ClassroomSocketServer server;
    private ActivityController<MultiClassActivity> controller;
    /**
     * A copy-on-write list lets await iterate while new events are still being added by the
     * subscriber.
     */
    private final List<TorriRaEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // Port 0 gives a free port; getPort reads it back for SocketHandler and the teacher.
        server = new ClassroomSocketServer(0).start();
        // Set before any activity opens, so the room connection goes to this server.
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        // 702 is the student seeded in enter and one of the star receivers.
        AppState.userId = "702";
        // Granted up front, so the activity's permission checks find them already held.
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
        // controller is still null when a test fails before open.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Releases the singleton socket manager, so the next test does not start on this test's
        // connection.
        SocketManager.getInstance().release();
        // Reset because open writes it.
        AppState.classTypeId = 0;
        server.stop();
    }

    /**
     * The detail and the item carry the same lessonType, so one argument sets both. The detail is
     * serialized into classAllInfo and the whole item into the "data" extra.
     */
    private MultiClassActivity open(int lessonType) {
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "a10";
        detail.roomId = "8810";
        detail.courseName = "Colours";
        detail.lessonType = lessonType;
        ClassInfoItem item = new ClassInfoItem();
        item.classTypeId = 9;
        item.lessonType = lessonType;
        item.appointId = detail.appointId;
        item.courseName = detail.courseName;
        item.classAllInfo = JsonUtils.toJson(detail);
        // as ClassLauncher does before starting the room
        AppState.classTypeId = item.classTypeId;
        AppState.classId = item.appointId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiClassActivity.class);
        intent.putExtra("data", JsonUtils.toJson(item));
        intent.putExtra("key_lesson_type", item.lessonType);
        controller = Robolectric.buildActivity(MultiClassActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Up to 300 rounds of 10 ms, about 3 s, scanning every event received so far. Any earlier
     * event with that cmd also counts. A false result costs the full wait.
     */
    private boolean await(int cmd) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            for (TorriRaEvent e : events) {
                if (e.cmd == cmd) {
                    return true;
                }
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    private MultiClassActivity enter() throws Exception {
        ClassRoomApi rooms = ClassRoomApi.of(LocalBackend.get());
        // Room 8810 matches detail.roomId in open. Students 702 and 701 are in group g1 and 703 is
        // in g2. The fourth argument is the count shown under each name, as "Mia\n2" checks below.
        rooms.addRoom("8810");
        rooms.addGroup("8810", "g1", "Lions");
        rooms.addGroup("8810", "g2", "Tigers");
        rooms.addStudent("8810", "702", "Mia", 2, "g1");
        rooms.addStudent("8810", "701", "Leo", 4, "g1");
        rooms.addStudent("8810", "703", "Ann", 1, "g2");

        MultiClassActivity activity = open(10);
        assertTrue(await(20004));
        MultiClassMemberView members = activity.findViewById(R.id.class_members);
        // Polls up to about 3 s until the member list has rows.
        for (int i = 0; i < 300 && members.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void entersTheRoomAndListsItsGroups() throws Exception {
        MultiClassActivity activity = enter();

        MultiClassMemberView members = activity.findViewById(R.id.class_members);
        assertTrue(texts(activity.findViewById(R.id.multi_class_title_bar)).contains("Colours"));
        // two group headers and three rows; only the student's own group stays open
        assertEquals(5, members.getChildCount());
        String shown = texts(members);
        assertTrue(shown.contains("Lions") && shown.contains("Tigers"));
        // texts ends each TextView with a newline, so a name followed by its count reads as
        // "Mia\n2".
        assertTrue(shown.contains("Mia\n2") && shown.contains("Leo\n4"));
        assertFalse(shown.contains("Ann"));
    }

    /**
     * The teacher's star notice (starAdd 1 for 999 and 702) reaches the room as a star (magic type 4) and is added to
     * the student's count; a receiver not in the room is skipped.
     */
    @Test
    public void aStarForTheStudentIsAddedToTheirCount() throws Exception {
        MultiClassActivity activity = enter();
        // The teacher connects to the same server with the student's identity key;
        // try-with-resources closes it after the notice.
        try (ClassroomTeacher teacher = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            // Receiver 999 is not seeded in the room, so only 702 should change.
            byte[] notice = ("{\"data\":{\"value\":{\"starAdd\":1,\"starType\":0,\"senderID\":9,"
                    + "\"receivers\":[\"999\",\"702\"]}}}").getBytes();
            // The layout is an 8-byte key, an 8-byte sender 9, a 4-byte length and then the notice
            // plus a zero byte. 8 + 8 + 4 + 1 = 21 bytes beyond the notice, and the length field
            // counts the notice and its zero byte.
            teacher.send(ClassroomSocketServer.CMD_NOTIFY_DATA, ByteBuffer.allocate(21 + notice.length)
                    .putLong(AppState.getUserIdentityKey()).putLong(9).putInt(notice.length + 1).put(notice).put((byte) 0));
            assertTrue(await(20013));
        }
        // Advances the looper's clock 5 s, running delayed main-thread work before the row is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // 2 + 1 = 3.
        assertTrue(texts(activity.findViewById(R.id.class_members)).contains("Mia\n3"));
    }

    /** One star notice for two students (the student and Leo): each one's count goes up. */
    @Test
    public void aStarForTwoStudentsIsAddedToEachCount() throws Exception {
        MultiClassActivity activity = enter();
        try (ClassroomTeacher teacher = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            byte[] notice = ("{\"data\":{\"value\":{\"starAdd\":1,\"starType\":0,\"senderID\":9,"
                    + "\"receivers\":[\"702\",\"701\"]}}}").getBytes();
            teacher.send(ClassroomSocketServer.CMD_NOTIFY_DATA, ByteBuffer.allocate(21 + notice.length)
                    .putLong(AppState.getUserIdentityKey()).putLong(9).putInt(notice.length + 1).put(notice).put((byte) 0));
            assertTrue(await(20013));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        String shown = texts(activity.findViewById(R.id.class_members));
        // Each receiver gains one star: 702 goes from 2 to 3 and 701 from 4 to 5.
        assertTrue(shown, shown.contains("Mia\n3") && shown.contains("Leo\n5"));
    }

    /**
     * The student taps the hand: the raised hand is written to the room's storage, where the teacher sees it; the
     * teacher takes it down and the student's mic goes back to off.
     */
    @Test
    public void theTeacherTakesDownARaisedHand() throws Exception {
        MultiClassActivity activity = enter();
        // The same state object is read right after the click and again after the teacher's
        // change.
        ClassState state = activity.getClassMgr().getQuestionMachine();
        try (ClassroomTeacher teacher = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            // the bar's own mic button (its chat button holds an icon under the same id)
            ViewGroup bar = activity.findViewById(R.id.bottom_bar);
            for (int i = 0; i < bar.getChildCount(); i++) {
                if (bar.getChildAt(i).getId() == R.id.tag_secend) {
                    bar.getChildAt(i).performClick();
                }
            }
            // Reads the next storage notice the server forwards to the teacher; getBody gives its
            // payload.
            ByteBuffer raised = MessageHandler.getBody(teacher.read(ClassroomSocketServer.CMD_STORAGE_NOTIFY));
            // Skips the leading 8-byte field to reach the byte, short and key that follow.
            raised.getLong();
            assertEquals(1, raised.get());
            assertEquals(1, raised.getShort());
            assertEquals("handup_702", MessageHandler.readString(raised));
            // The raised hand turns the mic state to 1.
            assertEquals(1, state.getMicState());

            // The teacher writes an empty value for the same key with mode 2. The loop then waits
            // up to about 3 s for the mic state to return to 0.
            teacher.setStorage(AppState.getUserIdentityKey(), 2, "handup_702", "");
            for (int i = 0; i < 300 && state.getMicState() != 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals(0, state.getMicState());
    }

    /** Only lesson types 10 and 11 enter a room here; another type opens the screen without entering. */
    @Test
    public void anotherLessonTypeDoesNotEnter() throws Exception {
        // 26 is neither 10 nor 11.
        MultiClassActivity activity = open(26);

        // Takes the full 300 rounds before returning false.
        assertFalse(await(20004));
        assertFalse(texts(activity.findViewById(R.id.multi_class_title_bar)).contains("Colours"));
    }

    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // A view that is not VISIBLE contributes nothing, nor do its children; this keeps a
        // collapsed group's rows and a hidden title out of the text.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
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
