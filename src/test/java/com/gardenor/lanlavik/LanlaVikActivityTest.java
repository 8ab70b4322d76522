package com.gardenor.lanlavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.lanlavik.view.LanlaVikMemberView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.AppState;
import server.Backend;
import server.ClassRoomApi;

/** The video class (lesson type 23, opened as ClassLauncher opens it): it shows the lesson and lists its room's members from the local backend. */
@RunWith(RobolectricTestRunner.class)
public class LanlaVikActivityTest {
    private Backend backend;

    @Before
    public void pointAtBackend() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "702";
    }

    @Test
    public void opensTheLessonAndListsTheRoomsMembers() throws Exception {
        ClassRoomApi rooms = ClassRoomApi.of(backend);
        rooms.addRoom("8802");
        rooms.addStudent("8802", "701", "Leo", 4);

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
        LanlaVikActivity activity = Robolectric.buildActivity(LanlaVikActivity.class, intent).setup().get();

        LanlaVikMemberView column = activity.findViewById(R.id.class_members);
        for (int i = 0; i < 300 && column.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(texts(activity.findViewById(R.id.multi_class_title_bar)).contains("Farm Animals"));
        assertEquals(2, column.getChildCount());
        assertTrue(texts(column).contains("Leo"));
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
