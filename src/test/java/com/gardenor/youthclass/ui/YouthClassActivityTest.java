package com.gardenor.youthclass.ui;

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

import app.classroom.AppState;
import res.R;
import server.classroom.ClassroomSocketServer;

/** The youth room (talk class, new room, PDF material), opened as ClassLauncher opens it: it enters the room over the classroom socket and its right panel shows teacher and student. */
@RunWith(RobolectricTestRunner.class)
public class YouthClassActivityTest {
    private ClassroomSocketServer server;
    private ActivityController<YouthClassActivity> controller;

    @Before
    public void setUp() throws Exception {
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        AppState.userId = "702";
        AppState.userName = "Lily";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
        SocketManager.getInstance().release();
        server.stop();
    }

    @Test
    public void entersTheRoomAndShowsTheRightPanel() throws Exception {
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
        controller = Robolectric.buildActivity(YouthClassActivity.class, intent).setup();
        YouthClassActivity activity = controller.get();

        // Entering the room with the teacher not in turns the teacher tile to "not in yet".
        View panel = activity.findViewById(R.id.v_youth_class_right);
        for (int i = 0; i < 500 && !texts(panel).contains("老师还没进入教室"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        String right = texts(panel);
        assertTrue(right, right.contains("老师还没进入教室"));
        assertTrue(right, right.contains("Anna"));
        assertTrue(right, right.contains("Lily"));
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
