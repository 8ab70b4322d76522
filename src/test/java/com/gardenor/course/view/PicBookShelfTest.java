/*
 * Signs in a buying user who is subscribed to picture books and has one book on the shelf. It then
 * follows a click on that book through the first-read guide screen to the reader. The picture-book
 * router config is fetched first, and the test waits until the course detail service reports
 * support before hosting the tab. Each start is read back from Robolectric and the next screen is
 * built from its intent. The user is signed out after the test.
 */
package com.gardenor.course.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.coursedetail.repo.PicbookRepository;
import com.gardenor.coursedetail.ui.detail.HLLDetailActivity;
import com.gardenor.coursedetail.ui.detail.HLLDetailGuideActivity;
import com.gardenor.kid.AppStartTest;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;
import com.gardenor.main.app.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;
import server.CourseDetailApi;
import server.Store;

/** The pay home's shelf (我的书架): a picture book the school put there opens through its first-read guide to the reader. */
@RunWith(RobolectricTestRunner.class)
public class PicBookShelfTest {

    @After
    public void signOut() {
        SignIn.signOut();
    }

    @Test
    public void aBookOnTheShelfOpensTheReader() throws Exception {
        Backend backend = LocalBackend.get();
        Store.User kid = backend.store.addUser("13800003371", Md5Utils.md5("books1"), "Lia");
        kid.isBuy = "buy";
        CourseDetailApi books = CourseDetailApi.of(backend);
        // Build.MODEL is the model Robolectric reports, so the backend allows the device this test
        // runs on.
        books.allowPicbookModel(Build.MODEL);
        books.subscribe(kid.userId);
        books.addPicbook(kid.userId, "pb-71", "b-71", "The Big Cat", "Level 1 Unit 2", "");
        SignIn.withPassword("13800003371", "books1");
        // behind the splash's signature check: its picture book step, the router config (the phones that read them)
        new PicbookRepository().fetchRouterConfig();
        AppStartTest.waitFor(() -> PageRouterUtil.getCourseDetailService().isSupportHll());

        // The first recorded start after signing in must be HomeActivity, and reading it takes it
        // off the recorded starts.
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getClassName());
        FragmentActivity home = TabHost.host(new TabCourseFragment());
        TabHost.waitForText(home, "The Big Cat");
        View book = find(home.getWindow().getDecorView(), "The Big Cat");
        // The title view itself need not be clickable, so the walk climbs to the nearest ancestor
        // that has a click listener.
        while (!book.hasOnClickListeners()) {
            book = (View) book.getParent();
        }
        book.performClick();
        // peek leaves the start recorded, so the get on the next line still returns it.
        AppStartTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent guide = shadowOf(home).getNextStartedActivity();
        assertEquals(HLLDetailGuideActivity.class.getName(), guide.getComponent().getClassName());

        HLLDetailGuideActivity first = Robolectric.buildActivity(HLLDetailGuideActivity.class, guide).setup().get();
        // Skipping the guide must lead straight to the reader.
        first.findViewById(com.gardenor.coursedetail.R.id.tv_skip).performClick();
        Intent reader = shadowOf(first).getNextStartedActivity();
        assertEquals(HLLDetailActivity.class.getName(), reader.getComponent().getClassName());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
