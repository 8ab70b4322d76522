/*
 * Runs CourseDetailViewModel against a Backend started for each test and stopped after it. A
 * forever observer keeps the last detail delivered and counts deliveries. Each test books lesson
 * a1 for user u1, then fetches it as u1 or as u2.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.classroom.AppState;
import server.Backend;
import server.CourseApi;

/** The 1v1 course detail's data: CourseDetailViewModel against the local backend's booked lessons. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailDataTest {
    private Backend backend;
    private final CourseDetailViewModel viewModel = new CourseDetailViewModel();
    /**
     * A one-slot array lets the observer lambda store a value, since locals it captures must be
     * effectively final.
     */
    private final Course1v1DetailBean[] received = new Course1v1DetailBean[1];
    /**
     * Counts deliveries; await waits for the first one, and the second test asserts there is
     * exactly one.
     */
    private int answers;

    @Before
    public void setUp() {
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        viewModel.course1v1DetailLiveData.observeForever(detail -> {
            received[0] = detail;
            answers++;
        });
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aBookedLessonShowsItsDetail() {
        // Starting two hours ago and lasting 30 minutes, the lesson is over by the fetch, so
        // isFinish is 1.
        long start = System.currentTimeMillis() - 7_200_000;
        CourseApi.of(backend).addLesson("u1", "a1", "Unit 1", "Ann", start, start + 1_800_000);
        AppState.userId = "u1";
        viewModel.fetchCourse1v1DetailByTime("a1", "n", 1, 0);
        await();
        assertEquals("a1", received[0].appointId);
        assertEquals("Unit 1", received[0].courseName);
        assertEquals("Ann", received[0].teachName);
        assertEquals(1, received[0].isFinish);
        // the detail gives the time in seconds
        assertEquals(start / 1000 * 1000, received[0].startTimestamp);
    }

    @Test
    public void anotherStudentsLessonIsNotShown() {
        long start = System.currentTimeMillis() + 3_600_000;
        CourseApi.of(backend).addLesson("u1", "a1", "Unit 1", "Ann", start, start + 1_800_000);
        AppState.userId = "u2";
        // u2 asks for u1's lesson: one delivery arrives, carrying null.
        viewModel.fetchCourse1v1DetailByTime("a1", "n", 1, 0);
        await();
        assertEquals(1, answers);
        assertNull(received[0]);
    }

    /**
     * Alternates idling the main looper and 20 ms sleeps for at most 10 s; an interrupt ends the
     * wait early.
     */
    private void await() {
        long end = System.currentTimeMillis() + 10000;
        while (answers == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
