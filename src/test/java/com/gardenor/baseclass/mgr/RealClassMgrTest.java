/*
 * Drives a RealClassMgr against a classroom socket server started in-process on a free loopback
 * port, with a plain Robolectric activity as its host. Each test sets the room's configuration and
 * calls hideRemoteVideo to start entering. It then polls for the EventBus events the manager
 * posts, idling the main looper between checks, and checks the tips the callback collected. Static
 * AppState fields and the SocketManager singleton outlive a test, so setUp writes them and
 * tearDown releases and resets them.
 */
package com.gardenor.baseclass.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.gardenor.baseclass.mgr.conf.ClassConfImpl;
import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.basiclib.bean.BigClassInfoBean;
import com.gardenor.basiclib.bean.TorriRaEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.classroom.AppState;
import server.classroom.ClassroomSocketServer;

/** The classroom manager the rooms hold: it logs in to the classroom socket (the loopback stand-in) and enters the room. */
@RunWith(RobolectricTestRunner.class)
public class RealClassMgrTest {

    private ClassroomSocketServer server;
    private final List<String> toasts = new CopyOnWriteArrayList<>();
    private final List<TorriRaEvent> events = new CopyOnWriteArrayList<>();
    private Activity activity;
    private RealClassMgr mgr;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and the handler is then pointed at whatever
        // port the server got.
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        AppState.userId = "2";
        AppState.classId = "2";
        AppState.userName = "Amy";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback's getClassMgr reads the mgr field when it is called, so it returns the
        // manager even though that field is assigned by this very statement.
        mgr = new RealClassMgr(new ClassCallback() {
            public Activity getActivity() { return activity; }
            public ClassRoomController getClassMgr() { return mgr; }
            public void enterChat() { }
            public void fullScreen(boolean fullScreen) { }
            public void handleEnterClass(int type, Object data) { }
            public void handleLogOutClass(int type, Object data) { }
            // Every tip the manager shows is recorded, so tests assert on the text rather than on
            // a toast view.
            public void showToastTips(String tips, long duration, int align) { toasts.add(tips); }
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(TorriRaEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        mgr.showLoading();
        // classTypeId is static, so without this reset the big-class type 26 set by one test would
        // carry into the next.
        AppState.classTypeId = 0;
        SocketManager.getInstance().release();
        server.stop();
    }

    /**
     * Returns the first recorded event with the given command. It checks up to 500 times, idling
     * the main looper and sleeping 10 ms between checks, about five seconds in all. On timeout the
     * error lists every event seen.
     */
    private TorriRaEvent await(int cmd) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // The list is copy-on-write, so this loop can iterate over it while events are
            // appended from another thread.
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

    /** With permissions held, entering starts the socket: the student enters the room, no teacher yet. */
    @Test
    public void entersTheRoomThroughTheClassroomSocket() throws Exception {
        mgr.setClassConf(new ClassConfImpl.ClassConfBuilder().setAppointId(1001).setClassTypeId(9)
                .setTeacherId("9").build());
        // In this manager hideRemoteVideo is the call that starts entering, and the 20004 event
        // awaited below is what the entry posts.
        mgr.hideRemoteVideo();

        TorriRaEvent entered = await(20004);
        assertTrue(entered.data instanceof JoinClassResponseBean);
        assertTrue(toasts.contains("登录中"));
        assertTrue(toasts.contains("老师还没进入教室，先预习下教材吧"));
        assertEquals(false, mgr.getQuestionMachine().isTeacherInClass());
    }

    /**
     * Big class: the raised hand joins the line; with no speaker allowed the student waits (mic state 1), the whole
     * line is posted and the manager keeps the state.
     */
    @Test
    public void handsUpInTheBigClassWaitsInTheLine() throws Exception {
        // With no speaker slots on the server, a raised hand can only wait in the line.
        server.allowSpeakNum = 0;
        AppState.classTypeId = 26;
        BigClassInfoBean subClass = new BigClassInfoBean();
        subClass.subClassId = 5;
        mgr.setClassConf(new ClassConfImpl.ClassConfBuilder().setAppointId(1001).setClassTypeId(26)
                .setTeacherId("9").setSubClassInfo(subClass).build());
        mgr.hideRemoteVideo();
        await(20004);

        // Enabling the mic raises the hand here. The reply comes back as event 20012 carrying a
        // HandsBean, and its mic state 1 must match what the manager keeps.
        mgr.setMicEnabled(true);
        HandsBean hands = (HandsBean) await(20012).data;
        assertEquals(1, hands.micState);
        assertEquals(1, mgr.getQuestionMachine().getMicState());
    }

    /** Entering before the room's configuration is set is refused. */
    @Test
    public void enteringWithoutConfigurationIsRefused() {
        // With no configuration, hideRemoteVideo must throw a NullPointerException with exactly
        // this message.
        try {
            mgr.hideRemoteVideo();
            fail();
        } catch (NullPointerException e) {
            assertEquals("ClassConf can not been null", e.getMessage());
        }
        // No tip at all means the refusal comes before the "登录中" tip that a normal entry shows.
        assertTrue(toasts.isEmpty());
    }
}
