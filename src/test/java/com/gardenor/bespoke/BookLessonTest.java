package com.gardenor.bespoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.dao.MyCourseDao;
import com.gardenor.kid.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.Backend;
import server.BespokeApi;
import server.Store;

/** Booking a lesson as the confirm screen does: the times still free are offered, booking one keeps it on the backend and the time is gone. */
@RunWith(RobolectricTestRunner.class)
public class BookLessonTest {

    @Test
    public void aBookedTimeIsKeptAndCannotBeBookedAgain() throws Exception {
        Backend backend = LocalBackend.get();
        Context context = RuntimeEnvironment.getApplication();
        ApiConfig.init(context);
        Store.User kid = backend.store.addUser("book-kid", "md5", "Tom");
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(context);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));
        BespokeApi.of(backend).addTeacher("301", "Ann", "ph", "5", day + " 19:00", day + " 19:30");

        CourseStateBean preview = MyCourseDao.confirmBatchReserve(kid.userId, "301", day + " 19:00," + day + " 20:00", context);
        assertEquals("Ann", preview.teacherName);
        assertEquals(1, preview.courseList.get(0).state);
        // 20:00 is no time the teacher opens
        assertEquals(0, preview.courseList.get(1).state);
        assertFalse(preview.isAppointSuccess());

        CourseStateBean.CourseState slot = preview.courseList.get(0);
        CourseStateBean booked = MyCourseDao.reserveSingleLesson(kid.userId, context, "301", "", slot.courseId, slot.timeId,
                slot.originDate, "", "pt");
        assertTrue(booked.isAppointSuccess());
        assertFalse(booked.allFailed);
        String appointId = booked.courseList.get(0).appointId;
        assertEquals(appointId, booked.mSbSucessAppointIds.toString());

        // the lesson is kept: the time is taken now
        CourseStateBean again = MyCourseDao.confirmBatchReserve(kid.userId, "301", day + " 19:00", context);
        assertTrue(again.allFailed);
    }
}
