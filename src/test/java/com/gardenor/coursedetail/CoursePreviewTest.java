/*
 * Seeds preview content per course in the shared local backend's CoursewareApi, then opens
 * YuXiActivity one of two ways. Two tests go through CourseNavigator.openYuXi from a bare
 * activity. The third signs in, hosts the pay home's course tab, opens the course detail from
 * "马上预习" and taps its preview cell. Results are polled: texts in the page, word ids in
 * api.wordBook, and flags in api.appointFlags. SignIn.signOut runs after each test, because the
 * third test leaves a signed-in user.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.coursedetail.ui.prepare.YuXiActivity;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.kid.AppStartTest;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.main.app.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.CourseApi;
import server.CoursewareApi;
import server.Store;

/**
 * The lesson preview (预习) the course detail opens: the backend's words and sentences, one tab each; a word goes into the
 * word book. A lesson to come opens it from the pay home.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePreviewTest {

    @After
    public void signOut() {
        SignIn.signOut();
    }
    private CoursewareApi api;

    @Before
    public void setUp() {
        api = CoursewareApi.of(LocalBackend.get());
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void previewShowsTheLessonsWordsAndSentences() {
        // One keywords array and one sentences array give the pager two tabs.
        api.addPreview("c11", JSON.parseObject("{\"keywords\":[{\"id\":\"w1\",\"courseId\":\"c11\",\"title\":\"apple\"}],"
                + "\"sentences\":[{\"eSentence\":\"I like apples.\",\"cSentence\":\"我喜欢苹果。\"}]}"));
        Course1v1DetailBean data = new Course1v1DetailBean();
        data.courseId = "c11";
        data.appointId = "ap11";
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseNavigator.openYuXi(detail, data);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        YuXiActivity preview = Robolectric.buildActivity(YuXiActivity.class, intent).setup().get();

        TextView word = null;
        // idleFor advances the looper clock by 20 ms each round, so delayed posts run too, not
        // only due ones; the page is searched again each time.
        for (int i = 0; i < 300 && (word = find(preview.getWindow().getDecorView(), "apple")) == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull(word);
        ViewPager pager = preview.findViewById(R.id.vp_items);
        assertEquals(2, pager.getAdapter().getCount());

        // The add control is found by its label, which changes after a word is added.
        TextView add = find(preview.getWindow().getDecorView(), "+ 词语本");
        add.performClick();
        // wordBook holds the ids of added words; this waits at most 300 rounds for w1.
        for (int i = 0; i < 300 && !api.wordBook.contains("w1"); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(api.wordBook.contains("w1"));
    }

    @Test
    public void aWordTappedTwiceBeforeTheReplyStaysAdded() throws Exception {
        api.addPreview("c12", JSON.parseObject("{\"keywords\":[{\"id\":\"w12\",\"courseId\":\"c12\",\"title\":\"pear\"}]}"));
        Course1v1DetailBean data = new Course1v1DetailBean();
        data.courseId = "c12";
        data.appointId = "ap12";
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseNavigator.openYuXi(detail, data);
        YuXiActivity preview = Robolectric.buildActivity(YuXiActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(TabHost.waitForText(preview, "pear").contains("pear"));

        // two quick taps: both read "+ 词语本" and both add the word
        TextView add = find(preview.getWindow().getDecorView(), "+ 词语本");
        // Baseline toast count: the wait below ends once both taps' replies have shown a toast.
        int toasts = ShadowToast.shownToastCount();
        add.performClick();
        add.performClick();
        AppStartTest.waitFor(() -> ShadowToast.shownToastCount() >= toasts + 2);
        assertTrue(api.wordBook.contains("w12"));
        // After both replies the label reads "已添加" and the word stays in the book.
        assertEquals("已添加", add.getText().toString());
    }

    @Test
    public void aComingLessonsPreviewOpensFromThePayHomeAndIsMarkedDone() throws Exception {
        // The store keeps the MD5 of the password; signing in uses the plain one.
        Store.User kid = LocalBackend.get().store.addUser("13800003351", Md5Utils.md5("preview1"), "Max");
        kid.isBuy = "buy";
        // The lesson starts three hours ahead and lasts 1_500_000 ms, 25 minutes, so it is still
        // to come.
        long start = System.currentTimeMillis() + 3 * 3_600_000L;
        // The returned lesson record gets courseId c51, tying it to the preview seeded for c51.
        CourseApi.of(LocalBackend.get()).addLesson(kid.userId, "ap-c51", "Lesson c51", "Ms. Hale", start, start + 1_500_000L)
                .put("courseId", "c51");
        api.addPreview("c51", JSON.parseObject("{\"keywords\":[{\"id\":\"w51\",\"courseId\":\"c51\",\"title\":\"banana\"}]}"));
        SignIn.withPassword("13800003351", "preview1");

        // Sign-in starts HomeActivity; only its intent is checked, and the course tab is hosted
        // separately.
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getClassName());
        // the pay home's lessons to come: "马上预习" opens the lesson's course detail, whose preview entry opens it
        FragmentActivity home = TabHost.host(new TabCourseFragment());
        TabHost.waitForText(home, "马上预习");
        find(home.getWindow().getDecorView(), "马上预习").performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), page.getComponent().getClassName());
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, page).setup().get();
        // The preview cell may not exist or be shown until the detail has loaded, so both are
        // checked before the click.
        AppStartTest.waitFor(() -> detail.findViewById(R.id.cell_preview) != null && detail.findViewById(R.id.cell_preview).isShown());

        detail.findViewById(R.id.cell_preview).performClick();
        YuXiActivity preview = Robolectric.buildActivity(YuXiActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(TabHost.waitForText(preview, "banana").contains("banana"));
        // its one page seen: the preview is done
        AppStartTest.waitFor(() -> api.appointFlags.getOrDefault("ap-c51", java.util.Set.of()).contains("3"));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string; contentEquals
     * compares the CharSequence by content, and null means none was found.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
