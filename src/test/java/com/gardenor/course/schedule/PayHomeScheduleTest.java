/*
 * Checks what PayCourseRepo returns from a local backend started fresh for each test. Each test
 * seeds the backend's store and lessons, then runs the repo's suspend call to completion and
 * checks the parsed modules. A future lesson should land in a type-2 module and a past one in a
 * type-3 module, while a request with no session fails.
 */
package com.gardenor.course.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.course.bean.ModuleBase;
import com.gardenor.course.bean.PayCourseClassRes;
import com.gardenor.course.bean.ScheduleModule;
import com.gardenor.course.schedule.repo.PayCourseRepo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import server.Backend;
import server.CourseApi;
import server.Store;

/** The pay home's schedule: PayCourseRepo against the local backend, its modules parsed by type. */
@RunWith(RobolectricTestRunner.class)
public class PayHomeScheduleTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void bookedLessonsComeAsLessonsToComeAndLessonsTaken() {
        Store.User kid = backend.store.addUser("kid", "md5", "Kid");
        backend.store.newSession(kid);
        long now = System.currentTimeMillis();
        CourseApi api = CourseApi.of(backend);
        // a2 runs from one hour ahead to ninety minutes ahead (3,600,000 and 5,400,000 ms); a1
        // from two hours ago to ninety minutes ago, so exactly one lesson is still to come.
        api.addLesson(kid.userId, "a2", "Unit 2", "Ann", now + 3_600_000, now + 5_400_000);
        api.addLesson(kid.userId, "a1", "Unit 1", "Ann", now - 7_200_000, now - 5_400_000);

        BizResponse<PayCourseClassRes> response = schedule();

        assertTrue(response.isSuccess());
        // The coming lesson's module is expected first (type 2, holding a2), then the taken one's
        // (type 3, holding Unit 1).
        assertEquals(2, response.data.modules.size());
        ModuleBase coming = response.data.modules.get(0);
        assertEquals(2, coming.getType());
        // Throws ClassCastException if the repo gives this type-2 module as another ModuleBase
        // subclass.
        ScheduleModule comingModule = (ScheduleModule) coming;
        assertEquals(1, comingModule.scheduleNum);
        assertEquals("a2", comingModule.scheduleList.get(0).scheduleCourBean.appointId);
        ScheduleModule taken = (ScheduleModule) response.data.modules.get(1);
        assertEquals(3, taken.getType());
        assertEquals("Unit 1", taken.scheduleList.get(0).courseName);
    }

    @Test
    public void withNoStudentSignedInTheScheduleIsRefused() {
        // No user or session is added here, so the repo asks with no signed-in student.
        assertFalse(schedule().isSuccess());
    }

    @SuppressWarnings("unchecked")
    private BizResponse<PayCourseClassRes> schedule() {
        PayCourseRepo repo = new PayCourseRepo();
        try {
            // runBlocking drives getCourseData on this thread with the lambda's continuation and
            // returns its result untyped, hence the unchecked cast.
            return (BizResponse<PayCourseClassRes>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repo.getCourseData(continuation));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException; wrapping it keeps the tests free of a
            // throws clause.
            throw new IllegalStateException(e);
        }
    }
}
