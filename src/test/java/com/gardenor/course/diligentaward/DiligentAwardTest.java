/*
 * Signs a user in through SharedPreferences and UserInfoHelper, adds lessons and two diligence
 * awards on the local backend, and opens HomeActivity with a notification extra of type
 * learnRewardDetail. The test follows the started intents to the award list, where the current
 * award counts the lessons inside its window against its stage thresholds. The history button then
 * opens the past award with its own count.
 */
package com.gardenor.course.diligentaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.course.diligentaward.ui.DiligentStudyAwardHistoryActivity;
import com.gardenor.course.diligentaward.ui.DiligentStudyAwardListActivity;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;
import com.gardenor.main.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import res.R;
import server.Backend;
import server.CourseApi;
import server.Store;
import server.StudiousAwardApi;

/** The diligence award notice opens the awards (route /diligentaward/DiligentStudyAwardListActivity) with the lessons done, and their history. */
@RunWith(RobolectricTestRunner.class)
public class DiligentAwardTest {
    /**
     * One day in milliseconds, for placing lessons and award windows relative to now.
     */
    private static final long DAY = 86_400_000L;

    @Test
    public void theNoticeOpensTheAwardsWithTheLessonsDoneAndTheHistory() throws Exception {
        Backend backend = LocalBackend.get();
        Store.User kid = backend.store.addUser("13800006666", "md5", "Kai");
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // three lessons this month, one in the month before
        CourseApi lessons = CourseApi.of(backend);
        for (int i = 1; i <= 3; i++) {
            // Lesson i starts i days ago and lasts 1_500_000 ms, 25 minutes, so days 1 to 3 fall
            // inside award a1's window, which began 10 days ago.
            lessons.addLesson(kid.userId, "da-" + i, "Unit " + i, "Ms. Gale", now - i * DAY, now - i * DAY + 1_500_000);
        }
        // Forty days ago lies inside a0's window from 45 to 15 days ago and outside a1's, so a0
        // counts this single lesson.
        lessons.addLesson(kid.userId, "da-old", "Unit 0", "Ms. Gale", now - 40 * DAY, now - 40 * DAY + 1_500_000);
        StudiousAwardApi awards = StudiousAwardApi.of(backend);
        // Stage thresholds 2 and 5: three lessons pass the first stage and give "已完成 3/5", and 5 −
        // 3 = 2 lessons remain for the second stage.
        awards.addAward("a1", "十二月勤学奖", "本月上满5节课", now - 10 * DAY, now + 20 * DAY, 2, 5);
        // One threshold of 4, which one counted lesson does not reach, so the history shows "未达成"
        // with "已完成 1/4".
        awards.addAward("a0", "十一月勤学奖", "上月上满4节课", now - 45 * DAY, now - 15 * DAY, 4);
        // Runs main-looper tasks scheduled within the next five seconds before the home opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent notice = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("notiInfo", "{\"type\":\"learnRewardDetail\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, notice).setup().get();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Skips other activities the home started until the award list's intent; a null result
        // fails the assert below.
        while (opened != null && !DiligentStudyAwardListActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(home).getNextStartedActivity();
        }
        assertTrue(opened != null);

        DiligentStudyAwardListActivity page = Robolectric.buildActivity(DiligentStudyAwardListActivity.class, opened).setup().get();
        List<String> texts = TabHost.waitForText(page, "已完成 3/5");
        // the lessons finished within the month: the first stage reached, working towards the second
        assertTrue(texts.toString(), texts.contains("已完成 3/5") && texts.contains("十二月勤学奖") && texts.contains("进行中"));
        assertTrue(texts.toString(), texts.contains("再上2节课完成第2阶段"));

        page.findViewById(R.id.mBtnHistory).performClick();
        // The history button starts the history screen, which is built from that intent.
        Intent history = shadowOf(page).getNextStartedActivity();
        assertEquals(DiligentStudyAwardHistoryActivity.class.getName(), history.getComponent().getClassName());
        DiligentStudyAwardHistoryActivity past = Robolectric.buildActivity(DiligentStudyAwardHistoryActivity.class, history).setup().get();
        texts = TabHost.waitForText(past, "十一月勤学奖");
        // one lesson within last month's time: not reached
        assertTrue(texts.toString(), texts.contains("未达成") && texts.contains("已完成 1/4"));
    }
}
