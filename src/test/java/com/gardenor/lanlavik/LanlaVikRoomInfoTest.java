/*
 * Exercises MultiClassViewModel's room loading against the local backend, with no activity.
 * loadCourse starts the load, and await idles the main looper until loadState reaches success or
 * error. After that, courseLiveData holds the room info, or stays null for a room the backend
 * lacks. The first test also feeds the loaded students to a LanlaVikMemberView, which must show
 * one child per student.
 */
package com.gardenor.lanlavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.MultiClassInfoBean;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;
import com.gardenor.lanlavik.view.LanlaVikMemberView;
import com.gardenor.lanlavik.viewmodel.MultiClassViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;
import server.ClassRoomApi;

/** The video class's members, which it loads from the local backend on entering the room and shows in its member column. */
@RunWith(RobolectricTestRunner.class)
public class LanlaVikRoomInfoTest {

    private Backend backend;
    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh view model
     * with no earlier state.
     */
    private final MultiClassViewModel viewModel = new MultiClassViewModel();

    @Before
    public void pointAtBackend() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    private static CourseBean course(long roomId) {
        CourseBean course = new CourseBean();
        // Student "702" is the one the first test expects among the loaded students, beside the
        // one student added to the room, for a count of 2.
        course.stuId = "702";
        course.lessonId = "l1";
        course.roomId = roomId;
        course.courseType = 23;
        return course;
    }

    /**
     * Returns after at most 500 rounds of 10 ms, about five seconds, even if neither state is
     * reached; the caller's asserts on loadState then fail.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            PageState state = viewModel.loadState.getValue();
            if (state == PageState.SUCCESS_STATE || state == PageState.ERROR_STATE) {
                return;
            }
        }
    }

    @Test
    public void enteringTheRoomListsItsStudentsWithTheNewcomer() throws Exception {
        ClassRoomApi rooms = ClassRoomApi.of(backend);
        rooms.addRoom("8801");
        rooms.addStudent("8801", "701", "Leo", 4);

        viewModel.loadCourse(course(8801));
        await();

        MultiClassInfoBean info = viewModel.courseLiveData.getValue();
        assertEquals(PageState.SUCCESS_STATE, viewModel.loadState.getValue());
        assertEquals(2, info.students.size());
        assertEquals("Leo", info.students.get("701").name);
        assertEquals(4, info.students.get("701").star);
        assertEquals("702", info.students.get("702").userId);

        LanlaVikMemberView column = new LanlaVikMemberView(RuntimeEnvironment.getApplication());
        column.addMembers(info.students);
        assertEquals(2, column.getChildCount());
        assertEquals(1, countTexts(column, "Leo"));
        // countTexts compares whole texts, so this counts only views showing exactly "4", which is
        // star 4 of the added student.
        assertEquals(1, countTexts(column, "4"));
    }

    /**
     * A TextView is a leaf here; the count sums matches across every child of each ViewGroup.
     */
    private static int countTexts(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        }
        int n = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += countTexts(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return n;
    }

    @Test
    public void aRoomTheSchoolDoesNotHaveLeavesNoMembers() throws Exception {
        // Room 9999 is never added to the backend, so the load must end in the error state and
        // leave no course data.
        viewModel.loadCourse(course(9999));
        await();

        assertEquals(PageState.ERROR_STATE, viewModel.loadState.getValue());
        assertNull(viewModel.courseLiveData.getValue());
    }
}
