package com.gardenor.youthclass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.socket.ClassroomTeacher;
import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.view.StarProgressView;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.kid.LessonCard;
import com.gardenor.kid.R;
import com.gardenor.kid.LocalBackend;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import app.socket.packet2.SendPacket;
import chat.ChatResponseDecoder;
import server.ClassRoomApi;
import server.CoursewareApi;
import server.Store;
import server.classroom.ClassroomSocketServer;

/** The 1v1 talk room (class type 0, not the new classroom), opened with ClassLauncher's extras: it enters its room
 * over the classroom socket and greets the teacher in the room's chat. */
@RunWith(RobolectricTestRunner.class)
public class TorriRaActivityTest {

    private ClassroomSocketServer server;
    private ActivityController<TorriRaActivity> room;
    private LessonCard card;
    private final List<TorriRaEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        server = new ClassroomSocketServer(0).start();
        server.school = LocalBackend.get();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        // SocketManager is one object for the whole test run: its chat history still holds what rooms of earlier
        // test classes received after they left, so each test starts from an empty history
        SocketManager.getInstance().clearChatMessages();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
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
        if (!room.get().isDestroyed()) {
            room.pause().stop().destroy();
        }
        if (card != null) {
            card.close();
        }
        server.stop();
    }

    private TorriRaActivity enter(boolean video) {
        AppState.userId = "2";
        AppState.userName = "Amy";
        ClassInfoItem item = new ClassInfoItem();
        item.classTypeId = 0;
        item.lessonType = 1;
        item.appointId = "5501";
        item.courseName = "Weather";
        item.teacherId = "9";
        item.bbsIsVideo = video;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TorriRaActivity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        room = Robolectric.buildActivity(TorriRaActivity.class, intent).setup();
        return room.get();
    }

    @Test
    public void entersTheRoomAndGreetsTheTeacher() throws Exception {
        TorriRaActivity activity = enter(false);

        assertTrue(await(20004).data instanceof JoinClassResponseBean);
        assertEquals(5501, activity.getClassMgr().getClassConf().getAppointId());
        List<TextChatBean> chat = activity.getClassMgr().getChatMessages();
        assertTrue(chat.get(0).isMySelf);
        assertTrue(chat.get(0).content.startsWith("Hi teacher!"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Weather"));
    }

    /** The teacher waits in the room: the greeting reaches the teacher, and the student's chat holds it once per join. */
    @Test
    public void theGreetingIsKeptOnce() throws Exception {
        Teacher teacher = new Teacher(server.getPort(), AppState.getUserIdentityKey());
        TorriRaActivity activity = enter(false);
        await(20004);
        assertTrue(new ChatResponseDecoder().decode(teacher.read(ClassroomSocketServer.CMD_CHAT)).content.startsWith("Hi teacher!"));

        // the teacher's answer comes after anything the room sent back for the greeting
        teacher.send(ClassroomSocketServer.CMD_CHAT, ByteBuffer.allocate(32).putLong(0).putLong(9).putInt(10)
                .put("Hello Amy".getBytes()).put((byte) 0));
        TorriRaEvent chat;
        while (!"Hello Amy".equals(((TextChatBean) (chat = await(20007)).data).content)) {
            events.remove(chat);
        }
        int greetings = 0;
        for (TextChatBean bean : activity.getClassMgr().getChatMessages()) {
            greetings += bean.content.startsWith("Hi teacher!") ? 1 : 0;
        }
        teacher.socket.close();
        // the room greets on each join (a reconnect joins again); the teacher's echo of it is not kept a second time
        long joins = events.stream().filter(e -> e.cmd == 20004).count();
        assertEquals(joins, greetings);
    }

    /** With video allowed, the teacher's video packs up to the room's top right. */
    @Test
    public void theTeachersVideoPacksUp() throws Exception {
        TorriRaActivity activity = enter(true);
        View video = activity.findViewById(R.id.yy_tea_video);
        activity.findViewById(R.id.tea_1v1_video).findViewById(R.id.tag_third).performClick();

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) video.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(0, lp.topMargin);
    }

    /** The class status: the room reports the student in as it enters and out as it closes, and the school keeps it. */
    @Test
    public void theRoomReportsTheStudentInAndOut() throws Exception {
        Map<String, Map<String, String>> presence = ClassRoomApi.of(LocalBackend.get()).presence;
        enter(false);
        await(20004);
        for (int i = 0; i < 500 && !"ain".equals(presence.getOrDefault("5501", Map.of()).get("2")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("ain", presence.get("5501").get("2"));

        room.pause().stop().destroy();
        for (int i = 0; i < 500 && !"aout".equals(presence.get("5501").get("2")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("aout", presence.get("5501").get("2"));
    }

    /** The teacher turns the courseware to page 6: the room's PDF view and its page bar follow. */
    @Test
    public void theTeachersPageTurnReachesThePdfView() throws Exception {
        Teacher teacher = new Teacher(server.getPort(), AppState.getUserIdentityKey());
        TorriRaActivity activity = enter(false);
        await(20004);

        teacher.turnTo(5);
        assertEquals(5, await(20009).data);
        TextView pdfPage = activity.findViewById(R.id.pdf_layout).findViewById(R.id.tv_pageNumber);
        assertTrue(pdfPage.getText().toString(), pdfPage.getText().toString().startsWith("6/"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("6/"));
        assertEquals(5, activity.getClassMgr().getQuestionMachine().getCurrentPage());
    }

    /** A stroke the teacher draws lands on the page the teacher shows, in the PDF view's shapes. */
    @Test
    public void theTeachersStrokeIsDrawnOnTheTeachersPage() throws Exception {
        Teacher teacher = new Teacher(server.getPort(), AppState.getUserIdentityKey());
        enter(false);
        await(20004);
        ShapeManager.getInstance().release();

        teacher.turnTo(2);
        ByteBuffer data = ByteBuffer.allocate(36).put((byte) 4).putShort((short) 2).putLong(1L).putShort((short) 400)
                .putShort((short) 300).put((byte) 3).putInt(0x78FF00).put(new byte[8]).putInt(1)
                .putShort((short) 10).putShort((short) 20);
        SendPacket.Request2 stroke = new SendPacket.Request2();
        stroke.version = 1;
        stroke.count = 1;
        stroke.items = new ArrayList<>();
        SendPacket.Item item = new SendPacket.Item();
        item.id = 7;
        item.value = 2;
        item.data = data.array();
        item.length = item.data.length;
        stroke.items.add(item);
        byte[] body = SendPacket.encodeBody(stroke);
        teacher.send(ClassroomSocketServer.CMD_SHAPE, ByteBuffer.allocate(body.length).put(body));
        await(20010);
        assertEquals(1, ShapeManager.getInstance().getShapes(2).size());
        assertEquals(400, ShapeManager.getInstance().getShapes(2).get(0).width);
    }

    /**
     * The lesson's textbook, from its card: the room loads the PDF the school gave the lesson (not 教材加载失败), and the
     * textbook the teacher changes to in class (0x130146) in its place. Robolectric has no PDF engine to draw pages
     * with, so what the room downloaded is checked.
     */
    @Test
    public void theLessonsTextbookAndTheOneTheTeacherChangesToAreLoaded() throws Exception {
        Store.User kid = LessonCard.signIn("13900003401");
        CoursewareApi files = CoursewareApi.of(LocalBackend.get());
        byte[] unit1 = "%PDF-1.4 Weather, unit 1".getBytes();
        byte[] unit2 = "%PDF-1.4 Weather, unit 2".getBytes();
        String book = files.addFile("weather-1.pdf", unit1);
        String next = files.addFile("weather-2.pdf", unit2);
        LessonCard.book(kid.userId, "880341", "Weather", 1).fluentPut("courseUrl", book).fluentPut("courseUrlList",
                new JSONArray().fluentAdd(new JSONObject().fluentPut("name", "Weather 1").fluentPut("url", book)));
        TorriRaActivity activity = enterFromCard("880341", "Weather");
        await(20004);
        File first = PdfFileUtils.getPdfFile(book);
        waitFor(() -> first.exists());
        assertArrayEquals(unit1, Files.readAllBytes(first.toPath()));
        String shown = texts(activity.findViewById(R.id.pdf_layout));
        assertTrue(shown, shown.contains("教材加载中") && !shown.contains("教材加载失败"));

        // every tip the room shows (a tip goes after 2 s, or when the next one replaces it)
        List<String> tips = new CopyOnWriteArrayList<>();
        ((ViewGroup) activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        tips.add(texts(child));
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });

        Teacher teacher = new Teacher(server.getPort(), AppState.getUserIdentityKey());
        byte[] change = ("{\"id\":\"2\",\"name\":\"Weather 2\",\"stuUrl\":\"" + next + "\"}").getBytes();
        teacher.send(ClassroomSocketServer.CMD_REPLACE_PDF, ByteBuffer.allocate(29 + change.length)
                .putLong(AppState.getUserIdentityKey()).putLong(9).putLong(2).putInt(change.length + 1).put(change).put((byte) 0));
        await(20014);
        File second = PdfFileUtils.getPdfFile(next);
        waitFor(() -> second.exists());
        assertArrayEquals(unit2, Files.readAllBytes(second.toPath()));
        assertTrue(tips.toString(), String.join("", tips).contains("正在更换教材"));
        teacher.socket.close();
    }

    /** After the lesson: the student leaves the room (返回, 确定) and the course detail shows the lesson as it now is. */
    @Test
    public void leavingTheRoomRefreshesTheCourseDetail() throws Exception {
        Store.User kid = LessonCard.signIn("13900003402");
        JSONObject lesson = LessonCard.book(kid.userId, "880342", "Seasons", 1);
        TorriRaActivity activity = enterFromCard("880342", "Seasons");
        await(20004);
        // the teacher ends the lesson early
        lesson.put("endTimestamp", System.currentTimeMillis() - 1000);

        click(activity.getWindow().getDecorView(), "返回");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(activity.isFinishing());
        // the lesson is over: its replay is being made
        waitFor(() -> texts(card.detail.get().getWindow().getDecorView()).contains("生成中"));
    }

    /** The teacher's stars (num 2, then 3): as each star's flight ends, the room's star bar shows the new count. */
    @Test
    public void theTeachersStarsReachTheStarBar() throws Exception {
        Store.User kid = LessonCard.signIn("13900003403");
        LessonCard.book(kid.userId, "880343", "Colours", 1);
        TorriRaActivity activity = enterFromCard("880343", "Colours");
        await(20004);
        View bar = starBar(activity.getWindow().getDecorView());
        try (ClassroomTeacher teacher = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            for (int num = 2; num <= 3; num++) {
                teacher.sendMagic(AppState.getUserIdentityKey(), Long.parseLong(kid.userId), 4, "{\"num\":" + num + "}");
                events.remove(await(20013));
                // the star's animation (1.8 s), then its flight to the bar
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                assertEquals(num, starCount(bar));
            }
        }
        // the bar as the screen draws it: its star icon, the bar and "3/total"
        Bitmap screen = Bitmap.createBitmap(Math.max(1, bar.getWidth()), Math.max(1, bar.getHeight()), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(screen));
    }

    /** The stars the teacher gave are the lesson's: leaving the room and entering it again from the card, the bar shows them. */
    @Test
    public void theStarsGivenAreShownOnEnteringAgain() throws Exception {
        Store.User kid = LessonCard.signIn("13900003404");
        // a child: the room shows a child the lesson's stars
        kid.isJunior = "1";
        LessonCard.book(kid.userId, "880344", "Animals", 1);
        TorriRaActivity activity = enterFromCard("880344", "Animals");
        await(20004);
        try (ClassroomTeacher teacher = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            teacher.sendMagic(AppState.getUserIdentityKey(), Long.parseLong(kid.userId), 4, "{\"num\":2}");
            events.remove(await(20013));
        }
        click(activity.getWindow().getDecorView(), "返回");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        room.pause().stop().destroy();
        // the course detail reloads the lesson a second after the room closed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        events.clear();
        room = Robolectric.buildActivity(TorriRaActivity.class, card.enter(R.id.cell_enter_class)).setup();
        await(20004);
        View bar = starBar(room.get().getWindow().getDecorView());
        waitFor(() -> starCount(bar) == 2);
    }

    private static StarProgressView starBar(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            StarProgressView found = starBar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof StarProgressView ? (StarProgressView) view : null;
    }

    /** The count the star bar draws as its "n/total" (read from the bar, not from its pixels). */
    private static int starCount(View bar) {
        try {
            Field current = StarProgressView.class.getDeclaredField("currentStar");
            current.setAccessible(true);
            return current.getInt(bar);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The lesson's card on the course tab, then its course detail's 进入教室: the room it starts. */
    private TorriRaActivity enterFromCard(String appointId, String courseName) throws Exception {
        card = LessonCard.open(appointId, courseName);
        room = Robolectric.buildActivity(TorriRaActivity.class, card.enter(R.id.cell_enter_class)).setup();
        return room.get();
    }

    private static void click(View root, String text) {
        View found = find(root, text);
        assertTrue(text + " not shown", found != null);
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The teacher, straight on the classroom socket. */
    private static class Teacher {
        final Socket socket;
        final DataInputStream in;

        Teacher(int port, long classId) throws IOException {
            socket = new Socket(InetAddress.getLoopbackAddress(), port);
            socket.setSoTimeout(10000);
            in = new DataInputStream(socket.getInputStream());
            send(ClassroomSocketServer.CMD_LOGIN, ByteBuffer.allocate(13).putLong(9).putInt(1).put((byte) 0));
            read(ClassroomSocketServer.CMD_LOGIN);
            send(ClassroomSocketServer.CMD_JOIN, ByteBuffer.allocate(32).putLong(classId).putLong(9).put((byte) 1)
                    .putInt(4).put("Lee".getBytes()).put((byte) 0));
            read(ClassroomSocketServer.CMD_JOIN);
        }

        void send(int command, ByteBuffer body) throws IOException {
            socket.getOutputStream().write(SocketPacket.frame(command, Arrays.copyOf(body.array(), body.position())).array());
        }

        /** pageType(8) then the page (a short at offset 19), as the teacher's client sends a page turn */
        void turnTo(int page) throws IOException {
            send(ClassroomSocketServer.CMD_PDF_PAGE, ByteBuffer.allocate(21).putLong(1).putLong(0).put((byte) 0)
                    .put((byte) 0).put((byte) 0).putShort((short) page));
        }

        ByteBuffer read(int command) throws IOException {
            while (true) {
                byte[] head = new byte[6];
                in.readFully(head);
                byte[] frame = Arrays.copyOf(head, ByteBuffer.wrap(head).getInt(2));
                in.readFully(frame, 6, frame.length - 6);
                if (ByteBuffer.wrap(frame).getInt(11) == command) {
                    return ByteBuffer.wrap(frame);
                }
            }
        }
    }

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
