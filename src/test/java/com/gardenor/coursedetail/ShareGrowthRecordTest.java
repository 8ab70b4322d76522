/*
 * Opens the growth card through the router's share entry for a lesson added to the local backend,
 * then checks the card's texts and layout. Each test adds a new user whose phone number is built
 * from the clock, sets AppState.userId to that user, and adds one finished lesson (started an hour
 * ago, ended half an hour ago). TabHost.waitForText waits for the lesson title and returns every
 * text on the page for the assertions. close() destroys the page and clears the static user id, so
 * the next test does not inherit them.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;
import com.gardenor.kid.biz.coursedetail.ShareGrowthRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import app.classroom.AppState;
import server.Backend;
import server.CourseApi;
import server.Store;

/** The growth card a 1v1 lesson's share card opens (route /coursedetail/ShareGrowthRecord): the lesson's card from the backend. */
@RunWith(RobolectricTestRunner.class)
public class ShareGrowthRecordTest {

    /**
     * Kept as a field so close() can destroy the page even when an assertion fails partway
     * through.
     */
    private ActivityController<ShareGrowthRecordActivity> page;

    @After
    public void close() {
        if (page != null) {
            page.destroy();
        }
        // AppState.userId is static and outlives the test, so it is reset here.
        AppState.userId = "";
    }

    @Test
    public void theShareCardOpensTheLessonsGrowthCard() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The nanoTime suffix makes the number unlikely to collide with users already in the
        // shared backend.
        Store.User kid = backend.store.addUser("139" + System.nanoTime() % 100000000, "md5", "Tom");
        AppState.userId = kid.userId;
        long now = System.currentTimeMillis();
        // The lesson id is derived from the user id, so it is unique per user, and its end time is
        // already in the past.
        CourseApi.of(backend).addLesson(kid.userId, kid.userId + "-g1", "Unit 5 Colours", "Amy", now - 3600_000, now - 1800_000);

        FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageRouterUtil.openBabyShareActivity(detail, kid.userId + "-g1");
        // The share entry must resolve to this activity, and its intent is reused to build it.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareGrowthRecordActivity.class.getName(), opened.getComponent().getClassName());

        page = Robolectric.buildActivity(ShareGrowthRecordActivity.class, opened).setup();
        // The returned texts are also used as the failure message, so a failure shows what the
        // page did show.
        List<String> texts = TabHost.waitForText(page.get(), "Unit 5 Colours");
        assertTrue(texts.toString(), texts.contains("Unit 5 Colours"));
        assertTrue(texts.toString(), texts.contains("宝贝完成了第1节课"));
        // no QQ here: its share button is hidden
        assertEquals(View.GONE, page.get().findViewById(R.id.tv_qzone).getVisibility());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void aSmallScreensCountersAreTenSp() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("139" + System.nanoTime() % 100000000, "md5", "Ann");
        AppState.userId = kid.userId;
        long now = System.currentTimeMillis();
        CourseApi.of(backend).addLesson(kid.userId, kid.userId + "-g2", "Unit 6 Shapes", "Amy", now - 3600_000, now - 1800_000);

        FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageRouterUtil.openBabyShareActivity(detail, kid.userId + "-g2");
        page = Robolectric.buildActivity(ShareGrowthRecordActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        TabHost.waitForText(page.get(), "Unit 6 Shapes");
        // a 480 px wide phone: the totals are 10sp, 15 px at 1.5 density
        TextView words = page.get().findViewById(R.id.tv_total_word);
        // Compares pixel sizes with a 0.01 tolerance because getTextSize returns a float.
        assertEquals(15f, words.getTextSize(), 0.01f);
        assertEquals(15f, ((TextView) page.get().findViewById(R.id.tv_total_chat)).getTextSize(), 0.01f);
    }
}
