/*
 * Drives the course detail page against a local backend to check the rewind player's share button.
 * A lesson's highlight clip opens the player with the share button shown and a share dialog
 * listing channels, while the recorded replay opens it with the button gone. Each test seeds a
 * lesson and recording through the backend APIs. It then opens the detail page through the router
 * with detail(), which pumps the main looper until the highlight cell is shown. The page
 * controller and the static user id are shared state that tearDown resets after each test.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.coursedetail.ui.video.CourseRewindActivity;
import com.gardenor.coursedetail.view.WonderfulShareDialog;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.coursedetail.bean.VideoShare;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.classroom.AppState;
import server.Backend;
import server.CourseApi;
import server.CourseDetailApi;

/** A lesson's wonderful moment in the rewind player offers its share channels (WonderfulShareDialog); the replay has nothing to share. */
@RunWith(RobolectricTestRunner.class)
public class WonderfulShareDialogTest {
    /**
     * Controller of the page opened by detail(), kept so tearDown can drive it through pause, stop
     * and destroy; it stays null when a test fails before opening it.
     */
    private ActivityController<CourseDetailActivity> page;

    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        // AppState.userId is static, so it is cleared to keep one test's user from leaking into
        // the next.
        AppState.userId = "";
    }

    @Test
    public void theMomentsShareButtonOffersTheInstalledChannels() throws Exception {
        Backend backend = LocalBackend.get();
        // The highlight clip URL differs from the replay file URL, so the test can tell which one
        // the wonderful cell hands to the player.
        String clip = backend.url() + "/video/ws-1-best.mp4";
        CourseDetailApi.of(backend).addRecording("ws-1", Arrays.asList(backend.url() + "/video/ws-1a.mp4"), clip);
        CourseDetailActivity activity = detail("ws-kid", "ws-1");
        // A package with this name is registered in the shadow package manager before the dialog
        // is opened, so the QQ entry asserted below has an installed app behind it.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);

        cell(R.id.cell_course_wonderful).performClick();
        // Robolectric only records the started intent, so the player is built from it by hand on
        // the next lines.
        Intent moment = shadowOf(activity).getNextStartedActivity();
        // The clip reaches the player as a serialized VideoShare under share_info, and its url
        // must be the highlight clip rather than the replay file.
        VideoShare share = (VideoShare) moment.getSerializableExtra("share_info");
        assertEquals(clip, share.url);
        CourseRewindActivity player = Robolectric.buildActivity(CourseRewindActivity.class, moment).setup().get();
        View shareButton = player.findViewById(R.id.im_share);
        assertEquals(View.VISIBLE, shareButton.getVisibility());

        shareButton.performClick();
        // getLatestDialog returns the last dialog shown anywhere in the test, so the instanceof
        // check is what ties it to this click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WonderfulShareDialog);
        assertTrue(dialog.isShowing());
        assertNotNull(text(dialog.getWindow().getDecorView(), "QQ"));
        TextView weibo = text(dialog.getWindow().getDecorView(), "微博");
        assertNotNull(weibo);
        // no WeChat here: no moments or WeChat channel
        assertEquals(null, text(dialog.getWindow().getDecorView(), "微信"));

        // Choosing a channel is expected to dismiss the dialog.
        weibo.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theReplayHasNoShareButton() throws Exception {
        Backend backend = LocalBackend.get();
        CourseDetailApi.of(backend).addRecording("ws-2", Arrays.asList(backend.url() + "/video/ws-2a.mp4"),
                backend.url() + "/video/ws-2-best.mp4");
        CourseDetailActivity activity = detail("ws-kid2", "ws-2");

        // The record cell, unlike the wonderful cell, opens the player for the whole replay.
        cell(R.id.cell_course_record).performClick();
        Intent replay = shadowOf(activity).getNextStartedActivity();
        CourseRewindActivity player = Robolectric.buildActivity(CourseRewindActivity.class, replay).setup().get();
        // GONE rather than INVISIBLE, so the button takes no space in the replay's layout.
        assertEquals(View.GONE, player.findViewById(R.id.im_share).getVisibility());
    }

    /**
     * Seeds a lesson for the user and opens the detail page through the router, then waits for the
     * highlight cell; returns the activity and keeps its controller in page.
     */
    private CourseDetailActivity detail(String userId, String appointId) throws InterruptedException {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = userId;
        // The lesson starts 3 × 3,600,000 ms (three hours) ago and lasts 1,500,000 ms (25
        // minutes), so it ended 2 h 35 min before the page opens.
        long start = System.currentTimeMillis() - 3 * 3_600_000L;
        CourseApi.of(backend).addLesson(userId, appointId, "Colours", "Ms. Gale", start, start + 1_500_000);
        Application app = RuntimeEnvironment.getApplication();
        // The router only starts the activity; the intent it started is taken from the application
        // shadow and built on the next line.
        PageRouterUtil.openCourseDetail(app, appointId, 1);
        page = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The page's data arrives asynchronously, so the loop sleeps 20 ms and idles the main
        // looper up to 250 times (about 5 s) until the highlight cell is shown; on timeout it
        // returns anyway and the later lookups fail.
        for (int i = 0; i < 250 && shownView(page.get().getWindow().getDecorView(), R.id.cell_course_wonderful) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page.get();
    }

    /**
     * Returns the shown view with the id, or null, after idling so the click listeners are in
     * place.
     */
    private View cell(int id) {
        // the cells' click listeners take one tap until the main looper runs again
        shadowOf(Looper.getMainLooper()).idle();
        return shownView(page.get().getWindow().getDecorView(), id);
    }

    /** the view with the id on the page's shown fragment (the detail keeps both the new-style and the old-style page) */
    private static View shownView(View root, int id) {
        // Depth-first, children in index order; a matching id that is not shown, including one
        // under a hidden ancestor, is skipped, so the hidden copy of the page is never returned.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownView(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly, or null,
     * which is how the test checks that a channel is absent.
     */
    private static TextView text(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches by its
        // characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
