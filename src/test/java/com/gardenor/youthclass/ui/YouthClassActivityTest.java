/*
 * Robolectric tests that open YouthClassActivity against a local ClassroomSocketServer and check
 * what the room shows and sends. Each test starts its own server, and SocketHandler is pointed at
 * that server before any room is built. One test builds the launch intent by hand from a
 * ClassInfoItem that carries the course detail as nested JSON. The other tests go through sign-in,
 * a booked lesson and the course detail's enter cell, with a ClassroomTeacher already connected.
 * Socket traffic arrives off the main thread, so the tests poll in bounded loops that idle the
 * main looper between checks.
 */
package com.gardenor.youthclass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.baseclass.socket.ClassroomTeacher;
import com.gardenor.baseclass.socket.core.MessageHandler;
import com.gardenor.baseclass.view.OpenClassMsgView;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.kid.LessonCard;
import com.gardenor.kid.SignIn;
import com.gardenor.youthclass.view.YouthStarAnimView;

import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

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
import java.time.Duration;

import app.classroom.AppState;
import chat.ChatResponseDecoder;
import res.R;
import server.CourseApi;
import server.Store;
import server.classroom.ClassroomSocketServer;

/** The youth room (talk class, new room, PDF material), opened as ClassLauncher opens it: it enters the room over the classroom socket and its right panel shows teacher and student. */
@RunWith(RobolectricTestRunner.class)
public class YouthClassActivityTest {
    /**
     * A fresh server for each test; it is stopped last in tearDown, after the room and the socket
     * singleton are gone.
     */
    private ClassroomSocketServer server;
    /**
     * Null until a test builds a room; tearDown checks for that, so a test that fails early still
     * tears down.
     */
    private ActivityController<YouthClassActivity> controller;
    private ActivityController<CourseDetailActivity> detail;

    @Before
    public void setUp() throws Exception {
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, which getPort reports once the server has
        // started.
        server = new ClassroomSocketServer(0).start();
        // This must run before any activity is built, so the room's socket connects to this test's
        // server.
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        // SocketManager is a single object for the whole run. It is released after the rooms are
        // destroyed and before the server stops.
        SocketManager.getInstance().release();
        server.stop();
    }

    @Test
    public void entersTheRoomAndShowsTheRightPanel() throws Exception {
        AppState.userId = "702";
        AppState.userName = "Lily";
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "1002";
        detail.courseName = "Animals";
        detail.teachName = "Anna";
        detail.teaId = "9";
        detail.lessonType = 1;
        detail.material = 0;
        ClassInfoItem item = new ClassInfoItem();
        item.lessonType = 1;
        item.newClassRoom = 1;
        item.material = 0;
        item.appointId = "1002";
        item.teaName = "Anna";
        item.classAllInfo = JsonUtils.toJson(detail);
        // What ClassLauncher.startYouthClass sets before it starts the room.
        AppState.classId = item.appointId;
        AppState.teacherName = item.teaName;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouthClassActivity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        // setup() takes the room through create, start and resume, so it starts entering the class
        // here.
        controller = Robolectric.buildActivity(YouthClassActivity.class, intent).setup();
        YouthClassActivity activity = controller.get();

        // Entering the room with the teacher not in turns the teacher tile to "not in yet".
        View panel = activity.findViewById(R.id.v_youth_class_right);
        // Polls up to 500 rounds of 10 ms plus looper work, letting posted UI updates run. The
        // assertion below reports the panel's text if the tip never shows.
        for (int i = 0; i < 500 && !texts(panel).contains("老师还没进入教室"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        String right = texts(panel);
        assertTrue(right, right.contains("老师还没进入教室"));
        assertTrue(right, right.contains("Anna"));
        assertTrue(right, right.contains("Lily"));
    }

    /**
     * A student signs in; the course tab's card of a 1v1 lesson in the new classroom opens its course detail, whose
     * enter entry opens this room, with the teacher already in it on the classroom socket.
     */
    private ClassroomTeacher enterFromTheCard(String phone, String appointId) throws Exception {
        // The password is stored as its MD5, and SignIn.withPassword is given the same password in
        // plain text on the next line.
        Store.User kid = LocalBackend.get().store.addUser(phone, Md5Utils.md5("youth1"), "Lily");
        kid.isBuy = "buy";
        SignIn.withPassword(phone, "youth1");
        // For example, if now is t, the lesson starts at t + 1,200,000 ms (20 minutes) and ends
        // 1,500,000 ms (25 minutes) later.
        long start = System.currentTimeMillis() + 20 * 60_000L;
        CourseApi.of(LocalBackend.get()).addLesson(kid.userId, appointId, "Animals", "Anna", start, start + 1_500_000)
                .fluentPut("newClassRoom", 1).fluentPut("teaId", "9");
        detail = LessonCard.openDetail(appointId, "Animals");
        Intent room = LessonCard.enter(detail.get(), R.id.cell_enter_class);
        // Guards the routing: the enter cell must lead to this room and not to another room class.
        assertEquals(YouthClassActivity.class.getName(), room.getComponent().getClassName());
        // The teacher is connected before setup, in the class keyed by the student's identity key.
        // This is why it can read the student's entry afterwards.
        ClassroomTeacher teacher = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey());
        controller = Robolectric.buildActivity(YouthClassActivity.class, room).setup();
        return teacher;
    }

    /** The teacher's star: the star animation (its Lottie art) shows over the room with the count. */
    @Test
    public void theTeachersStarShowsItsAnimation() throws Exception {
        // The try block closes the teacher's connection however the test ends.
        try (ClassroomTeacher teacher = enterFromTheCard("13900002501", "250101")) {
            // the student's entry reaches the teacher
            teacher.read(ClassroomSocketServer.CMD_USER_ENTER);
            // The JSON count of 1 is what the star view is expected to show as "x1".
            teacher.sendMagic(AppState.getUserIdentityKey(), Long.parseLong(AppState.userId), 4, "{\"num\":1}");
            // A one-element array lets the loop condition assign the found view and test it for
            // null in one expression.
            YouthStarAnimView[] star = new YouthStarAnimView[1];
            for (int i = 0; i < 500 && (star[0] = find(controller.get().getWindow().getDecorView(), YouthStarAnimView.class)) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(View.VISIBLE, star[0].getVisibility());
            assertTrue(texts(star[0]), texts(star[0]).contains("x1"));
            LottieAnimationView art = find(star[0], LottieAnimationView.class);
            // The Lottie composition is loaded separately from the view, so it is polled until it
            // is set.
            for (int i = 0; i < 500 && art.getComposition() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull(art.getComposition());
        }
    }

    /** The room's messages: a typed message goes out on the classroom socket to the teacher, from the student by name. */
    @Test
    public void aTypedMessageReachesTheTeacher() throws Exception {
        try (ClassroomTeacher teacher = enterFromTheCard("13900002502", "250102")) {
            // getBody gives the packet body. The next 32 bytes are skipped so the read starts at
            // the student's name.
            ByteBuffer entered = MessageHandler.getBody(teacher.read(ClassroomSocketServer.CMD_USER_ENTER));
            entered.position(entered.position() + 32);
            assertEquals("Lily", MessageHandler.readString(entered));

            YouthClassActivity room = controller.get();
            // The message icon opens the chat panel, and tapping its content field opens a
            // separate input dialog. That dialog is the latest one, so ShadowDialog finds it.
            room.findViewById(R.id.iv_msg).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View chat = find(room.getWindow().getDecorView(), OpenClassMsgView.class);
            chat.findViewById(R.id.et_content).performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.et_content)).setText("Good morning");
            // Moves the main looper's clock one second on, running anything delayed, before send
            // is pressed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            input.findViewById(R.id.btn_send).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // the teacher gets the room's greeting first, then the student's message
            String said;
            // Every chat that starts with the greeting is skipped, however many joins sent one.
            // The first other chat must be the typed message.
            while ((said = new ChatResponseDecoder().decode(teacher.read(ClassroomSocketServer.CMD_CHAT)).content).startsWith("Hi teacher!")) {
                continue;
            }
            assertEquals("Good morning", said);
            assertTrue(texts(chat), texts(chat).contains("Good morning"));
        }
    }

    /**
     * Depth-first search that checks the view itself before its children in order. It returns the
     * first match, or null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Joins the text of every TextView in the tree depth-first, one per line, so a contains check
     * matches anywhere in the tree. Views that are not TextViews add only their children's text.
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
