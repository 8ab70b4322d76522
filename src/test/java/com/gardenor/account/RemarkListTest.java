/*
 * Robolectric tests of the remarks list reached from the account tab, run against the in-process
 * LocalBackend. Each test seeds a user, lessons and teacher remarks through the backend's store
 * and APIs, then signs in with the plain password whose MD5 was stored. The tests drive the
 * screens by clicks and by the intents those clicks start. The first follows a remark from the
 * list into LessonRemarkActivity. The second pages through eleven remarks, comes back from an
 * unread one and checks that the reload lists no remark twice.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.user.RemarkListActivity;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;
import com.gardenor.kid.bean.RemarkBean;
import com.gardenor.kid.biz.teacher.evaluate.LessonRemarkActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.Backend;
import server.CourseApi;
import server.Store;
import server.TeacherApi;

/** Teachers' remarks (account tab, "评语"): the remarks on the student's lessons; a remark opens what the teacher wrote. */
@RunWith(RobolectricTestRunner.class)
public class RemarkListTest {

    @After
    public void signOut() {
        // Each test signs in as its own user, so signing out afterwards keeps one test's login
        // from carrying into the next.
        SignIn.signOut();
    }

    @Test
    public void aListedRemarkOpensWhatTheTeacherWrote() throws Exception {
        Backend backend = LocalBackend.get();
        Store.User kid = backend.store.addUser("13800003321", Md5Utils.md5("remark1"), "Amy");
        // The start is one day (86,400,000 ms) before now, so the lesson lies in the past. Adding
        // 1,500,000 ms makes it 25 minutes long.
        long start = System.currentTimeMillis() - 86_400_000L;
        // addLesson returns the lesson record, and fluentPut adds teaId and courseId to it.
        // remarkLesson then attaches the remark through the same appointment id, rm-31.
        CourseApi.of(backend).addLesson(kid.userId, "rm-31", "Unit 3 Colours", "Ms. Green", start, start + 1_500_000L)
                .fluentPut("teaId", "31").fluentPut("courseId", "301");
        TeacherApi.of(backend).remarkLesson("rm-31", "Ms. Green", "2026-12-10 10:00", "2026-12-10 10:25",
                "Great pronunciation today!", "purple", "The grape is purple.", "紫色的");
        SignIn.withPassword("13800003321", "remark1");

        FragmentActivity tab = TabHost.host(new AccountFragment());
        // Waiting for the user's name makes sure the tab has loaded the profile before the remark
        // row's visibility is checked.
        TabHost.waitForText(tab, "Amy");
        assertTrue(tab.findViewById(R.id.rl_remark).isShown());
        tab.findViewById(R.id.rl_remark).performClick();
        RemarkListActivity activity = Robolectric.buildActivity(RemarkListActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        List<String> texts = TabHost.waitForText(activity, "Great pronunciation today!");
        // Besides the remark text, the row must show the teacher, the lesson title, the start time
        // joined to the end's clock time, and the unread label, because the remark has not been
        // opened yet.
        assertTrue(texts.toString(), texts.contains("Ms. Green") && texts.contains("Unit 3 Colours")
                && texts.contains("2026-12-10 10:00-10:25") && texts.contains("未读"));

        ListView list = activity.findViewById(R.id.listView_remark);
        // ListView wraps its adapter in a HeaderViewListAdapter once a header or footer is added.
        // Unwrapping it makes position 0 the first remark rather than a header.
        ListAdapter shown = list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        View row = shown.getView(0, null, list);
        list.performItemClick(row, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LessonRemarkActivity.class.getName(), opened.getComponent().getClassName());
        LessonRemarkActivity remark = Robolectric.buildActivity(LessonRemarkActivity.class, opened).setup().get();
        texts = TabHost.waitForText(remark, "purple");
        // The remark page numbers its words, so the word appears as "1. purple", followed by its
        // meaning and example behind their labels.
        assertTrue(texts.toString(), texts.contains("Great pronunciation today!") && texts.contains("1. purple")
                && texts.contains("释义: 紫色的") && texts.contains("例句: The grape is purple."));
    }

    @Test
    public void comingBackFromAnUnreadRemarkListsEachRemarkOnce() throws Exception {
        Backend backend = LocalBackend.get();
        Store.User kid = backend.store.addUser("13800003322", Md5Utils.md5("remark2"), "Ben");
        long start = System.currentTimeMillis() - 86_400_000L;
        // eleven remarks: a page of ten and a second page of one
        for (int i = 10; i <= 20; i++) {
            // The lesson ids run from rm-10 to rm-20 and the courseIds from "310" to "320", with
            // one remark per lesson.
            CourseApi.of(backend).addLesson(kid.userId, "rm-" + i, "Lesson " + i, "Ms. Green", start, start + 1_500_000L)
                    .fluentPut("teaId", "31").fluentPut("courseId", "3" + i);
            TeacherApi.of(backend).remarkLesson("rm-" + i, "Ms. Green", "2026-12-10 10:00", "2026-12-10 10:25",
                    "Well done " + i, "red", "The apple is red.", "红色的");
        }
        SignIn.withPassword("13800003322", "remark2");

        ActivityController<RemarkListActivity> page = Robolectric.buildActivity(RemarkListActivity.class).setup();
        RemarkListActivity activity = page.get();
        ListView list = activity.findViewById(R.id.listView_remark);
        TabHost.waitForText(activity, "Ms. Green");
        // Here the adapter is cast directly, so this test relies on the list being wrapped for its
        // header or footer.
        ListAdapter shown = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        list.setSelection(shown.getCount() - 1); // scrolled to the last row, the second page loads
        // Lesson 10 is the row the test expects only on the second page. Once it shows, the
        // wrapped adapter must hold all 11 rows.
        TabHost.waitForText(activity, "Lesson 10");
        assertEquals(11, shown.getCount());

        // an unread remark opened and closed again reloads the list
        list.performItemClick(shown.getView(0, null, list), 0, 0);
        // Pausing and resuming the list page stands for coming back from the opened remark, which
        // is when the list reloads.
        page.pause().resume();
        // Up to 50 rounds of a 20 ms sleep followed by a main-looper idle, about one second in
        // all, let the background reload post its rows before they are counted.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Set<String> listed = new HashSet<>();
        for (int i = 0; i < shown.getCount(); i++) {
            String appointId = ((RemarkBean) shown.getItem(i)).getAppointId();
            // HashSet.add returns false for an appointId it already holds, so a remark listed by
            // both the reload and an earlier page fails the test with its id.
            assertTrue(appointId + " listed twice", listed.add(appointId));
        }
    }
}
