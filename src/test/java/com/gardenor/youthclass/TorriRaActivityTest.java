package com.gardenor.youthclass;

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
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.utils.JsonUtils;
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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.classroom.AppState;
import server.classroom.ClassroomSocketServer;

/** The 1v1 talk room (class type 0, not the new classroom), opened with ClassLauncher's extras: it enters its room
 * over the classroom socket and greets the teacher in the room's chat. */
@RunWith(RobolectricTestRunner.class)
public class TorriRaActivityTest {

    private ClassroomSocketServer server;
    private final List<TorriRaEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        AppState.userId = "2";
        AppState.userName = "Amy";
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
        SocketManager.getInstance().release();
        server.stop();
    }

    @Test
    public void entersTheRoomAndGreetsTheTeacher() throws Exception {
        ClassInfoItem item = new ClassInfoItem();
        item.classTypeId = 0;
        item.lessonType = 1;
        item.appointId = "5501";
        item.courseName = "Weather";
        item.teacherId = "9";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TorriRaActivity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        TorriRaActivity activity = Robolectric.buildActivity(TorriRaActivity.class, intent).setup().get();

        assertTrue(await(20004).data instanceof JoinClassResponseBean);
        assertEquals(5501, activity.getClassMgr().getClassConf().getAppointId());
        List<TextChatBean> chat = activity.getClassMgr().getChatMessages();
        assertTrue(chat.get(0).isMySelf);
        assertTrue(chat.get(0).content.startsWith("Hi teacher!"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Weather"));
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
