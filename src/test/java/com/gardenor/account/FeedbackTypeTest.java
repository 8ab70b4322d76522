/*
 * Checks that the complaint-category screen loads the categories stored in the local backend into
 * its list. When a category is tapped, the screen should finish with RESULT_OK and return that
 * category's title and id. The test seeds the backend first, then builds the activity. Because the
 * list is filled after setup, the test pumps the main looper until the adapter arrives.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.gardenor.account.setting.OpinionTypeActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.bean.TypeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.AccountApi;
import server.Backend;

/** Feedback (settings, "意见反馈"): the category page lists the school's categories and hands the chosen one back. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTypeTest {

    @Test
    public void aCategoryWithoutSubCategoriesIsHandedBackAtOnce() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The returned id is kept so the id in the result intent can be compared. This category is
        // seeded with false; the second one is seeded with true and two more names.
        int app = AccountApi.of(backend).addFeedbackType("App 使用问题", false);
        AccountApi.of(backend).addFeedbackType("课程问题", true, "老师", "教材");

        OpinionTypeActivity activity = Robolectric.buildActivity(OpinionTypeActivity.class,
                new Intent().putExtra("pageType", OpinionTypeActivity.DEFAULT_COMPLAINT_TYPE)).setup().get();
        ListView list = activity.findViewById(R.id.listView_tousu_type);
        // Polls up to 100 times, 20 ms apart (about two seconds), idling the main looper each
        // round so posted callbacks run. The loop stops as soon as an adapter is set.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(list.getAdapter());
        // Both seeded categories are listed, and position 1 holds the one added second.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("课程问题", ((TypeBean) list.getAdapter().getItem(1)).itemTitle);

        // A click on position 0 with a null view reaches the list's item-click listener. The
        // assertions below check that the screen finished with the first category as its result.
        list.performItemClick(null, 0, 0);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("App 使用问题", shadow.getResultIntent().getStringExtra("title"));
        assertEquals(app, shadow.getResultIntent().getIntExtra("id", -1));
    }
}
