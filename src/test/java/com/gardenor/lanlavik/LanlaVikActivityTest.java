/*
 * Drives LanlaVikActivity against the local backend and a local classroom socket server. Setup
 * starts the server on a free port and points SocketHandler at it. It also grants the audio,
 * camera and Bluetooth permissions and registers the test on the default EventBus, which collects
 * every TorriRaEvent into events. Teardown unregisters, destroys the activity, closes the card,
 * releases the socket manager and stops the server. Tests wait by polling: waitFor idles the main
 * looper until a condition holds, while find and texts walk the view tree to reach a view by class
 * or to gather shown text.
 */
package com.gardenor.lanlavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.gardenor.baseclass.socket.ClassroomTeacher;
import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.ui.h5.H5Fragment;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.kid.LessonCard;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.lanlavik.view.LanlaVikChatView;
import com.gardenor.lanlavik.view.LanlaVikMemberView;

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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import server.Backend;
import server.ClassRoomApi;
import server.CommunityApi;
import server.Store;
import server.classroom.ClassroomSocketServer;

/** The video class (lesson type 23, opened as ClassLauncher opens it): it shows the lesson and lists its room's members from the local backend. */
@RunWith(RobolectricTestRunner.class)
public class LanlaVikActivityTest {
    private Backend backend;

    private ClassroomSocketServer server;
    private LessonCard card;
    private ActivityController<LanlaVikActivity> room;
    /**
     * EventBus delivers on the posting thread by default, which need not be the test thread, so
     * this list must allow adds while waitFor streams over it.
     */
    private final List<TorriRaEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void pointAtBackend() throws Exception {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the server choose a free port; getPort then gives the real one to
        // SocketHandler and later to the teacher client.
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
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
        if (room != null) {
            // The activity is taken down through pause and stop before destroy. room is null when
            // a test failed before building it, and card is null for the test that never opens
            // one.
            room.pause().stop().destroy();
        }
        if (card != null) {
            card.close();
        }
        // SocketManager is a single process-wide instance, so its connection is released before
        // the server stops and before the next test points it at a new port.
        SocketManager.getInstance().release();
        server.stop();
    }

    /**
     * A video group lesson from its card: the teacher comes into the room, the courseware page hears of it (its
     * member change, the teacher entering) and the teacher's chat shows in the room's chat.
     */
    @Test
    public void theTeacherComingInReachesTheCoursewareAndTheirChatShows() throws Exception {
        Store.User kid = LessonCard.signIn("13900003411");
        ClassRoomApi.of(backend).addRoom("8823");
        String page = CommunityApi.of(backend).addPage(backend, "courseware/farm/index.html", "<html></html>");
        // fluentPut changes the booked lesson's JSON in place. roomId must match the room added
        // above, and controller must be the courseware page's URL, which the later onPageFinished
        // call also uses.
        LessonCard.book(kid.userId, "880311", "Farm Animals", 23).fluentPut("isVideoClass", 1).fluentPut("courseType", 23)
                .fluentPut("roomId", "8823").fluentPut("controller", page).fluentPut("courseH5Source", "farm")
                .fluentPut("h5PageCount", 6);
        card = LessonCard.open("880311", "Farm Animals");
        room = Robolectric.buildActivity(LanlaVikActivity.class, card.enter(R.id.rl_enterclass)).setup();
        LanlaVikActivity activity = room.get();
        waitFor(() -> events.stream().anyMatch(e -> e.cmd == 20004));
        // the courseware page has loaded
        H5Fragment h5 = (H5Fragment) activity.getSupportFragmentManager().findFragmentByTag("h5-fragment");
        WebView web = find(h5.getView(), WebView.class);
        // Robolectric's WebView runs no page, so onPageFinished is called by hand with the page
        // URL to make the fragment treat the courseware as loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);

        try (ClassroomTeacher teacher = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            // The fragment reaches the page by loading script URLs, so the last loaded URL carries
            // the memberChange call, whose JSON is then checked for a teacher entering.
            waitFor(() -> shadowOf(web).getLastLoadedUrl().contains("comm_type_get('memberChange'"));
            String change = shadowOf(web).getLastLoadedUrl();
            assertTrue(change, change.contains("\"type\":\"tea\"") && change.contains("\"state\":\"enter\""));

            // The body is laid out as two longs, an int, the nine message bytes and a zero byte: 8
            // + 8 + 4 + 9 + 1 = 30 bytes inside the 32 allocated.
            teacher.send(ClassroomSocketServer.CMD_CHAT, ByteBuffer.allocate(32).putLong(0).putLong(9).putInt(10)
                    .put("Hello Mia".getBytes()).put((byte) 0));
            waitFor(() -> events.stream().anyMatch(e -> e.cmd == 20007));
        }
        // Idling after the click lets the chat view lay out its messages before texts collects
        // them.
        find(activity.findViewById(R.id.bottom_bar), LanlaVikChatView.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String chat = texts(activity.getWindow().getDecorView());
        assertTrue(chat, chat.contains("Hello Mia"));
    }

    @Test
    public void opensTheLessonAndListsTheRoomsMembers() throws Exception {
        // The signed-in student 702 plus student 701 added to the room make the two members that
        // the count below expects.
        AppState.userId = "702";
        ClassRoomApi rooms = ClassRoomApi.of(backend);
        rooms.addRoom("8802");
        rooms.addStudent("8802", "701", "Leo", 4);

        // The detail travels as JSON inside the item's classAllInfo, and the item travels as JSON
        // in the "data" extra.
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "a23";
        detail.roomId = "8802";
        detail.courseName = "Farm Animals";
        detail.lessonType = 23;
        ClassInfoItem item = new ClassInfoItem();
        item.lessonType = 23;
        item.isVideoClass = 1;
        item.courseName = detail.courseName;
        item.classAllInfo = JsonUtils.toJson(detail);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanlaVikActivity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        room = Robolectric.buildActivity(LanlaVikActivity.class, intent).setup();
        LanlaVikActivity activity = room.get();

        LanlaVikMemberView column = activity.findViewById(R.id.class_members);
        // Polls up to 300 rounds of 10 ms, about three seconds, until the member column gets its
        // first child.
        for (int i = 0; i < 300 && column.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(texts(activity.findViewById(R.id.multi_class_title_bar)).contains("Farm Animals"));
        assertEquals(2, column.getChildCount());
        assertTrue(texts(column).contains("Leo"));
    }

    /**
     * Runs up to 500 rounds of idle-then-sleep, about five seconds. The condition is read once
     * more after the loop, so a late success still passes and a miss fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Depth-first in preorder: the view itself is checked first, then each child in turn. The
     * first match wins, and null means none; a view that is not a ViewGroup ends the loop at once.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Joins each TextView's text with a trailing newline, depth-first. The newline keeps two
     * adjacent texts from fusing into a false match for contains.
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
