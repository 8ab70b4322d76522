/*
 * Seeds a signed-in buying user with one lesson ahead and one already over. It then clicks a
 * course-more item view built on a bare FragmentActivity and follows the started intent into
 * MoreLessonsActivity. The user id, login flag and session token go into the shared preferences,
 * and UserInfoHelper is initialised, before any view is built. The check waits for the upcoming
 * lesson's teacher. It then looks for the list heading and the upcoming title, and checks that the
 * past lesson's teacher is absent.
 */
package com.gardenor.course.schedule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.course.view.CourseMoreItemView;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.Backend;
import server.CourseApi;
import server.Store;

/** The schedule's "more lessons" item opens /schedule/MoreLessons, which lists the lessons still to come. */
@RunWith(RobolectricTestRunner.class)
public class MoreLessonsTest {

    @Test
    public void theMoreItemOpensTheLessonsToCome() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("more-kid", "md5", "Tom");
        kid.isBuy = "buy";
        // The login flag, the user id and the string returned by newSession go into the login and
        // token preference groups, and initUserInfo is called only after all three are written.
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // Starts one hour from now (3,600,000 ms) and ends at 5,400,000 ms, thirty minutes later,
        // so it is still to come when the screen loads.
        CourseApi.of(backend).addLesson(kid.userId, "more-a1", "Colours of the Rainbow", "Mr. Basil", now + 3_600_000,
                now + 5_400_000);
        // Ran from two hours ago to ninety minutes ago, so it has already ended.
        CourseApi.of(backend).addLesson(kid.userId, "more-a0", "Yesterday's Story", "Ms. Past", now - 7_200_000,
                now - 5_400_000);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseMoreItemView item = new CourseMoreItemView(host);
        item.performClick();
        // Robolectric records the start instead of launching it, so the intent is read back here
        // and handed to buildActivity below, which carries its extras into the screen.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MoreLessonsActivity.class.getName(), next.getComponent().getClassName());

        MoreLessonsActivity screen = Robolectric.buildActivity(MoreLessonsActivity.class, next).setup().get();
        // Waits until the upcoming teacher's name shows and returns every text on screen at that
        // moment; the checks below all read that list.
        List<String> texts = TabHost.waitForText(screen, "Mr. Basil");
        assertTrue(texts.toString(), texts.contains("待上课程"));
        assertTrue(texts.toString(), texts.contains("Colours of the Rainbow"));
        // a lesson already over is not one to come
        assertTrue(texts.toString(), !texts.contains("Ms. Past"));
    }
}
