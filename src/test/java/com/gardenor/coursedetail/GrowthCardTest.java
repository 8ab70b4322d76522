/*
 * A single Robolectric test: a student signs in, lesson 880501 is booked, and its course detail is
 * opened through the LessonCard helpers. Once cell_enter_class appears, a click on tag_secend must
 * start ShareGrowthRecordActivity with the appointment id in the "baby_share_extra" extra.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.kid.LessonCard;
import com.gardenor.kid.biz.coursedetail.ShareGrowthRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Store;

/** The 1v1 lesson's growth card (宝贝成长卡片) on its course detail opens the growth card page of that lesson. */
@RunWith(RobolectricTestRunner.class)
public class GrowthCardTest {

    @Test
    public void theCardOpensTheGrowthPageOfItsLesson() throws Exception {
        Store.User kid = LessonCard.signIn("13900003201");
        LessonCard.book(kid.userId, "880501", "Garden Bugs", 1);
        ActivityController<CourseDetailActivity> page = LessonCard.openDetail("880501", "Garden Bugs");
        // The detail's data arrives asynchronously, so the test waits for this cell before
        // clicking anything.
        assertNotNull("the detail did not load", LessonCard.waitForEnter(page.get(), R.id.cell_enter_class));

        // LessonCard.click returns the intent that the click started.
        Intent growth = LessonCard.click(page.get(), page.get().findViewById(R.id.tag_secend));
        assertEquals(ShareGrowthRecordActivity.class.getName(), growth.getComponent().getClassName());
        assertEquals("880501", growth.getStringExtra("baby_share_extra"));
        // The class has no @After, so the test tears the page down itself.
        page.pause().stop().destroy();
    }
}
