/*
 * Robolectric tests that open the youth H5 classroom activity against a local classroom socket
 * server and a local backend, then check its views and downloads. setUp starts the server on a
 * free port, points the socket client at it and registers the test on EventBus. Each test builds
 * the activity from an Intent, taken from a lesson card or assembled by hand, then waits in await
 * for a socket event with the expected command while idling the main looper. tearDown undoes this:
 * the subscriber, then the activity, the card, the socket manager and the server.
 */
package com.gardenor.youthclass.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.baseclass.dialog.UploadIssueDialog;
import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.ui.h5.h5video.AcpVideoManager;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.kid.LessonCard;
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
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.classroom.AppState;
import res.R;
import server.CoursewareApi;
import server.Store;
import server.classroom.ClassroomSocketServer;

/** The youth H5 room (talk class, new room, H5 material), opened as ClassLauncher opens it: it enters the room over the classroom socket. */
@RunWith(RobolectricTestRunner.class)
public class YouthClassV2ActivityTest {
    private ClassroomSocketServer server;
    /**
     * onEvent fills this on whatever thread EventBus delivers on while await iterates it on the
     * test thread; the copy-on-write list lets that iteration run without a
     * ConcurrentModificationException.
     */
    private final List<TorriRaEvent> events = new CopyOnWriteArrayList<>();
    private ActivityController<YouthClassV2Activity> controller;
    private LessonCard card;

    @Before
    public void setUp() throws Exception {
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port; getPort gives the port actually bound, and the
        // socket client is pointed at it on loopback.
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        // Granted up front so the room's permission checks pass without a runtime permission
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Registered before any activity starts, so no TorriRaEvent posted while the room is being
        // entered is missed.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(TorriRaEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        controller.destroy();
        if (card != null) {
            card.close();
        }
        // The SocketManager singleton outlives a test, so it is released before the next test
        // starts its own server on a new port.
        SocketManager.getInstance().release();
        server.stop();
    }

    /** An H5 lesson from its card: the room enters the classroom, and its title bar's help button opens the issue report. */
    @Test
    public void anH5LessonFromItsCardEntersAndItsHelpButtonOpensTheIssueReport() throws Exception {
        Store.User kid = LessonCard.signIn("13900003431");
        LessonCard.book(kid.userId, "880331", "Colours", 1).fluentPut("newClassRoom", 1).fluentPut("isNewClassRoom", 1)
                .fluentPut("material", 1).fluentPut("bookId", "77");
        card = LessonCard.open("880331", "Colours");
        // card.enter gives the Intent produced by the card's enter cell; setup takes the activity
        // through create, start and resume.
        controller = Robolectric.buildActivity(YouthClassV2Activity.class,
                card.enter(com.gardenor.kid.R.id.cell_enter_class)).setup();
        YouthClassV2Activity activity = controller.get();

        // Waits for the socket event with command 20004 before the title bar is inspected.
        await(20004);
        ViewGroup titleBar = activity.findViewById(R.id.youth_class_title_bar);
        // The help button is taken to be the title bar's last child, so a view added after it
        // would break this lookup.
        View help = titleBar.getChildAt(titleBar.getChildCount() - 1);
        assertTrue(help.isShown());
        help.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UploadIssueDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The H5 lesson's textbook has a video: the room fetches it from the school into the cache its player reads. */
    @Test
    public void theTextbooksVideosAreDownloadedForThePlayer() throws Exception {
        Store.User kid = LessonCard.signIn("13900003432");
        byte[] video = "Colours, video 1".getBytes();
        CoursewareApi.of(LocalBackend.get()).addBookVideo("78", "colours-1.mp4", video);
        LessonCard.book(kid.userId, "880332", "Colours", 1).fluentPut("newClassRoom", 1).fluentPut("isNewClassRoom", 1)
                .fluentPut("material", 1).fluentPut("bookId", "78");
        card = LessonCard.open("880332", "Colours");
        controller = Robolectric.buildActivity(YouthClassV2Activity.class,
                card.enter(com.gardenor.kid.R.id.cell_enter_class)).setup();

        // The cache is keyed by the lowercase hex MD5 of the video's bytes, the form
        // HexFormat.of() produces.
        String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(video));
        AcpVideoManager cache = new AcpVideoManager("78");
        // Polls up to 500 times with 10 ms sleeps, about 5 s, and idles the main looper on each
        // pass so the download's main-thread callbacks run; the read below fails if the file never
        // arrives.
        for (int i = 0; i < 500 && !cache.isCached(md5); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertArrayEquals(video, Files.readAllBytes(Paths.get(cache.findCachedFile(md5))));
    }

    @Test
    public void entersTheRoomAndWaitsForTheTeacher() throws Exception {
        AppState.userId = "702";
        AppState.classId = "702";
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "1001";
        detail.courseName = "Colours";
        detail.teachName = "Anna";
        detail.teaId = "9";
        detail.lessonType = 1;
        detail.material = 1;
        detail.bookId = "77";
        ClassInfoItem item = new ClassInfoItem();
        item.lessonType = 1;
        item.newClassRoom = 1;
        item.newYouthClassRoom = true;
        item.material = 1;
        item.appointId = "1001";
        // The lesson detail travels as JSON inside the item, and the item travels as JSON in the
        // data extra.
        item.classAllInfo = JsonUtils.toJson(detail);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouthClassV2Activity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        controller = Robolectric.buildActivity(YouthClassV2Activity.class, intent).setup();
        YouthClassV2Activity activity = controller.get();

        await(20004);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("h5-fragment"));
        // The texts of every view under the teacher's video view are searched, so the name and the
        // waiting message can be in any child.
        String teacher = texts(activity.findViewById(R.id.tea_video_view));
        assertTrue(teacher, teacher.contains("Anna"));
        assertTrue(teacher, teacher.contains("老师还未进入教室"));
    }

    /**
     * Returns once any collected event carries cmd, idling one more time so the main-thread work
     * that event queued runs before the caller asserts. Otherwise it fails after 500 rounds of
     * idling and 10 ms sleeps, listing every event it saw.
     */
    private void await(int cmd) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (TorriRaEvent e : events) {
                if (e.cmd == cmd) {
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        throw new AssertionError("no event " + cmd + "; got " + events);
    }

    /**
     * Walks the tree depth first: each TextView adds its text and a newline, and each ViewGroup
     * adds its children's texts in child order.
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
