/*
 * Books an open class for a signed-in buyer on the shared local backend and finds its card on the
 * course tab. Clicking the card's enter button must start the open class room for that class,
 * which then joins it over a classroom socket server run locally. setUp writes the login state
 * where the app reads it (SpUtils prefs, UserInfoHelper and AppState), grants the room's
 * permissions and registers on EventBus so TorriRaEvent posts are collected. tearDown undoes each
 * of these: it cancels the booking on the shared backend and releases the socket singleton before
 * stopping the server.
 */
package com.gardenor.course.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.course.bean.PayCourseBean;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.course.view.Course1V1ItemView;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;
import com.gardenor.kid.TabHost;
import com.gardenor.openclass.ui.OpenClassActivity;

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

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.classroom.AppState;
import server.Backend;
import server.OpenClassApi;
import server.Store;
import server.classroom.ClassroomSocketServer;

/**
 * An open class the student booked is a lesson (type 6) of the course tab's schedule: its card shows the class and
 * its enter button opens the open class room (ClassLauncher.startOpenClass), which joins that class.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenClassScheduleEntryTest {
    private Backend backend;
    private Store.User kid;
    private ClassroomSocketServer server;
    private ActivityController<OpenClassActivity> room;
    /**
     * Events may be posted from the socket's thread while await reads them on the test thread. A
     * copy-on-write list lets both proceed without locking.
     */
    private final List<TorriRaEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend = LocalBackend.get();
        ApiConfig.init(app);
        // Nothing checks the password here: the session is made directly with newSession below.
        kid = backend.store.addUser("open-kid", "md5", "Lily");
        kid.isBuy = "buy";
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        // newSession returns the token that is stored as the talk token, so the app's requests
        // carry this user's session.
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        // UserInfoHelper is initialised after the prefs are written, so it reads this login.
        UserInfoHelper.initUserInfo(app);
        AppState.userId = kid.userId;
        // Port 0 lets the server take any free port. SocketHandler is then pointed at that port
        // before any room connects.
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        // The room's audio, camera and Bluetooth permissions are granted before it opens.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Registering this test on the default bus lets onEvent collect every TorriRaEvent the app
        // posts there.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(TorriRaEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // LocalBackend.get() is shared across tests, so the booking is cancelled to keep class
        // 6601 off later schedules.
        OpenClassApi.of(backend).cancel("6601", kid.userId);
        if (room != null) {
            room.pause().stop().destroy();
        }
        // The socket singleton is released before the server stops, so the next test starts with
        // no connection left open.
        SocketManager.getInstance().release();
        server.stop();
        AppState.userId = "";
    }

    @Test
    public void aBookedOpenClassOnTheScheduleEntersItsRoom() throws Exception {
        // Open class times are in seconds. The class starts in 20 × 60 = 1200 s and ends in 60 ×
        // 60 = 3600 s.
        long now = System.currentTimeMillis() / 1000;
        OpenClassApi.of(backend).addClass("6601", "Phonics Party", "7", "自然拼读", now + 20 * 60, now + 60 * 60)
                .put("teaName", "Ms Lee");
        OpenClassApi.of(backend).book("6601", kid.userId);

        FragmentActivity home = TabHost.host(new TabCourseFragment());
        // Waiting for the class name means the schedule has loaded and its cards are laid out
        // before the search.
        TabHost.waitForText(home, "Phonics Party");
        Course1V1ItemView card = findCard(home.getWindow().getDecorView(), "6601");
        assertNotNull("no schedule card for the open class", card);
        TextView enter = card.findViewById(R.id.btn_enter_class);
        assertEquals("进入教室", String.valueOf(enter.getText()));
        // A second of looper time lets delayed work posted for the card run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        enter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Intent comes from the home activity that hosts the tab, since the card's click
        // starts the room from there.
        Intent started = shadowOf(home).getNextStartedActivity();

        assertNotNull("no room started", started);
        assertEquals(OpenClassActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("6601", started.getStringExtra("key_appointId"));
        room = Robolectric.buildActivity(OpenClassActivity.class, started).setup();
        // the room entered over the classroom socket, for this class
        assertTrue(String.valueOf(events), await(20004));
        // The identity key is the booked class's id as a number, 6601.
        assertEquals(6601L, AppState.getUserIdentityKey());
    }

    /**
     * Polls up to 500 rounds of 10 ms, about 5 s, idling the main looper each round so posted work
     * runs. On a match it idles once more so what that event set off has finished before the
     * asserts.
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
     * Depth-first search of the view tree for the card whose tag is a PayCourseBean holding an
     * OpenClassBean with this id. Each instanceof check keeps the casts from failing on other
     * cards. Returns null when no card matches.
     */
    private static Course1V1ItemView findCard(View view, String classId) {
        if (view instanceof Course1V1ItemView && view.getTag() instanceof PayCourseBean
                && ((PayCourseBean) view.getTag()).scheduleCourBean instanceof OpenClassBean
                && classId.equals(((OpenClassBean) ((PayCourseBean) view.getTag()).scheduleCourBean).id)) {
            return (Course1V1ItemView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Course1V1ItemView found = findCard(((ViewGroup) view).getChildAt(i), classId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
