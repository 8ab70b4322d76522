package com.gardenor.bigclass;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.ac.bigclass.bean.BigClassInfo;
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

import app.classroom.AppState;
import server.BigClassApi;
import server.classroom.ClassroomSocketServer;

/** The big class (lesson type 26, opened as ClassLauncher opens it): it enters the room over the classroom socket and shows the stars the student holds. */
@RunWith(RobolectricTestRunner.class)
public class BigClassActivityTest {
    private ClassroomSocketServer server;

    @Before
    public void setUp() throws Exception {
        BigClassApi.of(LocalBackend.get()).stars.put("2601/702", 7);
        ApiConfig.init(RuntimeEnvironment.getApplication());
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        AppState.userId = "702";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    @After
    public void tearDown() throws Exception {
        SocketManager.getInstance().release();
        server.stop();
    }

    @Test
    public void entersTheRoomAndShowsTheStudentsStars() throws Exception {
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "2601";
        detail.courseName = "Big Red Bus";
        detail.lessonType = 26;
        detail.bigClassInfo = new BigClassInfo();
        detail.bigClassInfo.subClassId = 5;
        ClassInfoItem item = new ClassInfoItem();
        item.lessonType = 26;
        item.courseName = detail.courseName;
        item.classAllInfo = JsonUtils.toJson(detail);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigClassActivity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        BigClassActivity activity = Robolectric.buildActivity(BigClassActivity.class, intent).setup().get();

        View titleBar = activity.findViewById(R.id.top_bar);
        for (int i = 0; i < 500 && !texts(titleBar).contains("7\n"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(texts(titleBar), texts(titleBar).contains("7\n"));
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
