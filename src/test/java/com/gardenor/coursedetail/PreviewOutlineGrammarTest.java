/*
 * Opens the lesson preview through CourseNavigator with an outline and grammar list registered on
 * the backend. It then checks the tab pages, the outline video link, and when the preview is
 * reported done. find() searches the view tree for a TextView whose whole text matches, and
 * await() polls with real sleeps plus looper time while the backend answers. The test relies on
 * order: the done flag must be missing after only the first tab and the video, and must appear
 * only after the second tab is shown.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.ui.prepare.YuXiActivity;
import com.gardenor.coursedetail.ui.video.VideoActivity;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.CoursewareApi;

/** The lesson preview (预习) with the backend's outline and grammar: the 摘要 and 语法 tabs, the outline's video, the preview done once every tab was seen. */
@RunWith(RobolectricTestRunner.class)
public class PreviewOutlineGrammarTest {
    private CoursewareApi api;

    @Before
    public void setUp() {
        api = CoursewareApi.of(LocalBackend.get());
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds only the course and appointment ids, which are what the backend lookups here use, and
     * starts the preview activity from the intent the navigator fired.
     */
    private YuXiActivity open(String courseId, String appointId) {
        Course1v1DetailBean data = new Course1v1DetailBean();
        data.courseId = courseId;
        data.appointId = appointId;
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseNavigator.openYuXi(detail, data);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(YuXiActivity.class, intent).setup().get();
    }

    @Test
    public void outlineAndGrammarTabsShowTheLessonsPreview() {
        // Clears any flags left for this appointment, so the later check that nothing was reported
        // yet starts from an empty state.
        api.appointFlags.remove("ap-og1");
        // The outline has a target, core words split by a comma and a newline, and a video; there
        // are two grammar entries with types 0 and 1.
        api.addPreview("c-og1", JSON.parseObject("{\"outline\":{"
                + "\"teachingTarget\":{\"title\":\"学习目标\",\"content\":\"Name five colours.\"},"
                + "\"coreWords\":{\"title\":\"核心词汇\",\"content\":\"red,blue\\ngreen\"},"
                + "\"video\":{\"title\":\"课前视频\",\"url\":\"" + LocalBackend.get().url() + "/video/og1.mp4\"}},"
                + "\"grammars\":[{\"type\":0,\"content\":\"What colour is it?\"},{\"type\":1,\"content\":\"It is red.\"}]}"));
        YuXiActivity preview = open("c-og1", "ap-og1");

        await(() -> find(preview.getWindow().getDecorView(), "Name five colours.") != null);
        // An exact match on "green" means each core word gets its own TextView, not one joined
        // string.
        assertNotNull(find(preview.getWindow().getDecorView(), "green"));
        ViewPager pager = preview.findViewById(R.id.vp_items);
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(find(preview.getWindow().getDecorView(), "摘要"));
        assertNotNull(find(preview.getWindow().getDecorView(), "语法"));

        preview.findViewById(R.id.rl_prepare_image).performClick();
        Intent video = shadowOf(preview).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(LocalBackend.get().url() + "/video/og1.mp4", video.getStringExtra("url"));
        // Opening the outline video alone must not report anything for the appointment.
        assertFalse(api.appointFlags.containsKey("ap-og1"));

        // Moves to the second (语法) page. The idle lets the pager build and attach that page before
        // its text is searched.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(preview.getWindow().getDecorView(), "What colour is it?"));
        assertNotNull(find(preview.getWindow().getDecorView(), "It is red."));
        // every tab seen: the preview is reported done
        await(() -> api.appointFlags.getOrDefault("ap-og1", java.util.Set.of()).contains("3"));
        assertTrue(api.appointFlags.get("ap-og1").contains("3"));
    }

    /**
     * Polls for up to 300 rounds, about 6 s of sleeping plus 20 ms of looper time each. It returns
     * quietly on timeout, and the following assertion fails.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Depth-first search through the tree in child order, returning the first TextView whose text
     * equals the whole string, or null when none does. Partial matches do not count.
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
