/*
 * Seeds a signed-in buying user and one recommended course on the backend, then hosts the course
 * tab. It waits for the course title and clicks the recommended item that shows it. That click
 * must start OcDetailActivity. A recursive search picks the item view by the title in its own
 * title text view.
 */
package com.gardenor.course.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.coursedetail.ui.detail.OcDetailActivity;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.Backend;
import server.Store;
import server.TabCourseApi;

/** The course tab's recommended courses: a recommended 1v1 course opens the open-class booking page (/coursedetail/OcDetail). */
@RunWith(RobolectricTestRunner.class)
public class RecommendedCourseTest {

    @Test
    public void aRecommendedCourseOpensTheBookingPage() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("rec-kid", "md5", "Tom");
        kid.isBuy = "buy";
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        // The title given here is the one that both the wait and the item search look for.
        TabCourseApi.of(backend).addRecommendedCourse(1, "rec-c1", "Picture Talk 1v1", "周六 10:00");

        FragmentActivity activity = TabHost.host(new TabCourseFragment());
        List<String> texts = TabHost.waitForText(activity, "Picture Talk 1v1");
        // The search returns the whole item view, so the click lands on the item rather than on
        // its title text.
        View item = itemShowing(activity.getWindow().getDecorView(), "Picture Talk 1v1");
        // The message carries every text on screen, so a failed search shows what was there
        // instead.
        assertNotNull(texts.toString(), item);
        item.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OcDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * On each branch the search stops at the first CourseRecommendedItemView it meets and does not
     * look inside it. An item with another title yields null, so its siblings are still tried.
     */
    private static View itemShowing(View view, String title) {
        if (view instanceof CourseRecommendedItemView) {
            TextView t = view.findViewById(res.R.id.item_title_text_view);
            return title.contentEquals(t.getText()) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = itemShowing(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
