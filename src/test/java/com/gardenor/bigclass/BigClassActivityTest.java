/*
 * Drives the big-class room, lesson type 26, against an in-process classroom socket server and the
 * shared local backend. setUp seeds the student's star total, starts the socket server on a free
 * port, points SocketHandler at it and grants the media permissions the room asks for. enter()
 * builds the same intent that the launcher passes to the room, while the last test reaches the
 * room from a course card instead. A ClassroomTeacher client connected to the same server plays
 * the teacher, sending star awards and sub-classroom entries and reading the notices the room
 * causes. waitFor advances the main looper while the socket threads work, and texts flattens a
 * view tree so tests can search its text.
 */
package com.gardenor.bigclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.ac.bigclass.bean.BigClassInfo;
import com.gardenor.baseclass.mgr.ClassState;
import com.gardenor.baseclass.socket.ClassroomTeacher;
import com.gardenor.baseclass.socket.core.MessageHandler;
import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.kid.LessonCard;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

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
import server.BigClassApi;
import server.CourseApi;
import server.Store;
import server.classroom.ClassroomSocketServer;

/** The big class (lesson type 26, opened as ClassLauncher opens it): it enters the room over the classroom socket and shows the stars the student holds; hands up and the teacher's stars go through the classroom socket. */
@RunWith(RobolectricTestRunner.class)
public class BigClassActivityTest {
    /**
     * A fresh server per test; tearDown stops it.
     */
    private ClassroomSocketServer server;
    /**
     * Every test builds the room, either through enter() or directly, and tearDown closes it.
     */
    private ActivityController<BigClassActivity> room;
    /**
     * Set only by the course-card test, so tearDown checks it for null.
     */
    private ActivityController<CourseDetailActivity> detail;

    @Before
    public void setUp() throws Exception {
        // Stars are keyed "appointId/userId"; 7 is the total the title bar should show for
        // appointment 2601 and user 702.
        BigClassApi.of(LocalBackend.get()).stars.put("2601/702", 7);
        // the stars reported in this lesson start from none
        BigClassApi.of(LocalBackend.get()).stars.remove("9026/702");
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, which is read back with getPort.
        server = new ClassroomSocketServer(0).start();
        // The room's socket connects to whatever address is set here, so this must happen before
        // any room is built.
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    /** The room is closed as the program closes it: its onDestroy leaves the classroom socket. */
    @After
    public void tearDown() throws Exception {
        room.pause().stop().destroy();
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        // SocketManager is a singleton, so releasing it keeps one test's connection from carrying
        // into the next.
        SocketManager.getInstance().release();
        AppState.classTypeId = 0;
        server.stop();
    }

    private BigClassActivity enter() {
        // User 702 and appointment 2601 match the star key seeded in setUp.
        AppState.userId = "702";
        AppState.nickName = "Amy";
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "2601";
        // Lesson 9026 with user 702 forms the key the star report is stored under.
        detail.lessonId = "9026";
        detail.courseName = "Big Red Bus";
        detail.lessonType = 26;
        detail.bigClassInfo = new BigClassInfo();
        // Sub-class 5 is also the low part of the sub-classroom id built in the course-card test.
        detail.bigClassInfo.subClassId = 5;
        ClassInfoItem item = new ClassInfoItem();
        item.classTypeId = 26;
        item.lessonType = 26;
        item.courseName = detail.courseName;
        // The full lesson is nested as a JSON string inside the class item, which is itself sent
        // as JSON in the "data" extra.
        item.classAllInfo = JsonUtils.toJson(detail);
        // as ClassLauncher.startBigClass does before starting the room
        AppState.classTypeId = item.classTypeId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigClassActivity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        room = Robolectric.buildActivity(BigClassActivity.class, intent).setup();
        return room.get();
    }

    /**
     * Waits up to 500 rounds, each a 10 ms sleep for the socket threads plus 20 ms of looper time
     * for posted and delayed UI work; it does not assert, so callers check the condition
     * themselves.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void entersTheRoomAndShowsTheStudentsStars() throws Exception {
        BigClassActivity activity = enter();

        View titleBar = activity.findViewById(R.id.top_bar);
        // Each TextView is followed by a newline in texts, so "7\n" matches a text view whose text
        // ends in 7.
        waitFor(() -> texts(titleBar).contains("7\n"));
        assertTrue(texts(titleBar), texts(titleBar).contains("7\n"));
    }

    /** The student taps the hand: the classroom lines the hand up, and with a speaker's place free the student is on the mic, listed, and the hand stays raised. */
    @Test
    public void aRaisedHandIsLinedUpAndPutOnTheMic() throws Exception {
        BigClassActivity activity = enter();
        ClassState state = activity.getClassMgr().getQuestionMachine();
        // The hand is tapped only after the sub-classroom entry completes.
        waitFor(state::isSubClassEntered);

        ViewGroup bottomBar = activity.findViewById(R.id.bottom_bar);
        // The second child of the bottom bar is the hand button in this layout.
        bottomBar.getChildAt(1).performClick();
        // Mic state 2 is what the test treats as being on the mic.
        waitFor(() -> state.getMicState() == 2);

        assertEquals(2, state.getMicState());
        // on the mic the hand button stays raised
        assertTrue(bottomBar.getChildAt(1).isSelected());
        ListView line = activity.findViewById(R.id.stu_mic_listview);
        // The speaker list's container is what gets shown, so its parent's visibility is checked.
        assertEquals(View.VISIBLE, ((View) line.getParent()).getVisibility());
        assertEquals(1, line.getAdapter().getCount());
        // getView with a null convertView inflates the row, so the student's nickname set in
        // enter() can be read without scrolling the list.
        assertTrue(texts(line.getAdapter().getView(0, null, line)).contains("Amy"));
    }

    /** The teacher's star (a running total of 10 over the student's 7) flies 3 stars to the title bar and reports them to the school. */
    @Test
    public void theTeachersStarIsCountedAndReported() throws Exception {
        BigClassActivity activity = enter();
        View titleBar = activity.findViewById(R.id.top_bar);
        // The teacher message is sent only after both the seeded total and the sub-classroom entry
        // are in place, so the room has a baseline to count from.
        waitFor(() -> texts(titleBar).contains("7\n") && activity.getClassMgr().getQuestionMachine().isSubClassEntered());
        // Try-with-resources closes the teacher's socket even if a wait or send throws.
        try (ClassroomTeacher teacher = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            // The magic message carries the running total 10 for user 702, with report_star asking
            // the room to report the stars it earned.
            teacher.sendMagic(AppState.getUserIdentityKey(), 702, 4, "{\"num\":10,\"report_star\":1}");
            waitFor(() -> BigClassApi.of(LocalBackend.get()).stars.containsKey("9026/702") && texts(titleBar).contains("10\n"));
        }
        // The report is the difference between the new total and the old one: 10 - 7 = 3.
        assertEquals(Integer.valueOf(3), BigClassApi.of(LocalBackend.get()).stars.get("9026/702"));
        assertTrue(texts(titleBar), texts(titleBar).contains("10\n"));
    }

    /**
     * A student signs in; the course tab's card of a big class lesson opens its course detail, whose enter entry opens
     * this room: it enters the lesson's sub-classroom, where its teacher is told the student came in.
     */
    @Test
    public void fromTheCourseCardTheRoomEntersTheLessonsSubClassroom() throws Exception {
        // Signing in goes through the password path, so the store holds the MD5 of the password.
        Store.User kid = LocalBackend.get().store.addUser("13900002601", Md5Utils.md5("big26"), "Amy");
        // Marked as having bought lessons.
        kid.isBuy = "buy";
        SignIn.withPassword("13900002601", "big26");
        // The lesson starts 20 minutes from now and lasts 1,500,000 ms, which is 25 minutes.
        long start = System.currentTimeMillis() + 20 * 60_000L;
        // The 1VMLC object carries sub-class 5, which the room uses to choose its sub-classroom.
        CourseApi.of(LocalBackend.get()).addLesson(kid.userId, "880024", "Big Red Bus", "Ms. Gale", start, start + 1_500_000)
                .fluentPut("lessonType", 26).fluentPut("1VMLC", new JSONObject().fluentPut("subClassId", 5).fluentPut("classNum", 30));
        detail = LessonCard.openDetail("880024", "Big Red Bus");
        // The enter entry's click is captured as an intent rather than opening the room.
        Intent intent = LessonCard.enter(detail.get(), R.id.rl_enterclass);
        assertEquals(BigClassActivity.class.getName(), intent.getComponent().getClassName());

        try (ClassroomTeacher teacher = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            // The sub-classroom id puts class type 26 in the top byte and sub-class 5 in the low
            // bits: 26 << 56 | 5.
            long subClass = (26L << 56) | 5;
            // Four longs fill the 32-byte body: 0, the user's identity key, 9 and the
            // sub-classroom id.
            teacher.send(ClassroomSocketServer.CMD_SUB_ENTER, ByteBuffer.allocate(32).putLong(0)
                    .putLong(AppState.getUserIdentityKey()).putLong(9).putLong(subClass));
            // The room is built inside the try so the teacher is still connected when the entry
            // notice arrives.
            room = Robolectric.buildActivity(BigClassActivity.class, intent).setup();
            ByteBuffer came = MessageHandler.getBody(teacher.read(ClassroomSocketServer.CMD_SUB_ENTER_NOTIFY));
            // The first long of the notice is skipped; the sub-classroom id follows it.
            came.getLong();
            assertEquals(subClass, came.getLong());
            // The notice names the signed-in student by the store's numeric user id and then by
            // nickname.
            assertEquals(Long.parseLong(kid.userId), came.getLong());
            assertEquals("Amy", MessageHandler.readString(came));
        }
    }

    /**
     * Collects text depth first, one TextView per line; a TextView is not a ViewGroup, so each
     * view adds either its own text or its children's.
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
