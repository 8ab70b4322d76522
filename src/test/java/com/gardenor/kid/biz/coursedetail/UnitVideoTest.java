/*
 * Exercises the unit knowledge page reached from the account tab, against a local backend.
 * unitPage signs in a new user as a buyer, adds a level holding one unit video, opens the account
 * tab through TabHost, clicks the unit entry, builds the page from the captured intent and picks
 * the level on its wheel popup. The tests click the item whose view is tagged with the matching
 * UnitItem. They then check either the VideoActivity intent extras, or a toast with no activity
 * started. The last test picks an empty level, adds content to it, and picks it again.
 */
package com.gardenor.kid.biz.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.AccountFragment;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.widget.wheel.WheelView;
import com.gardenor.coursedetail.ui.video.VideoActivity;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;
import com.gardenor.kid.TabHost;
import com.gardenor.kid.bean.bean.UnitItem;
import com.gardenor.kid.biz.account.user.UnitKnowledgeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.classroom.AppState;
import server.AccountApi;
import server.Backend;
import server.Store;

/** A unit's video of the unit knowledge page (account tab): its play address asked of the video service (SpecialClassCourManagerActivity's VideoUrlTask), then played. */
@RunWith(RobolectricTestRunner.class)
public class UnitVideoTest {

    @After
    public void signOut() {
        // unitPage and the third test also set userIsBuy, so it is reset here along with the login
        // state.
        AppState.userId = "";
        AppState.isLogin = false;
        AppState.userIsBuy = "";
    }

    /**
     * Returns the page only after the named item is shown. A null playUrl adds a video for which
     * the service has no address.
     */
    private UnitKnowledgeActivity unitPage(String phone, String level, String name, String videoId, String playUrl) throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser(phone, "md5", "Lucy");
        AppState.userId = kid.userId;
        AppState.isLogin = true;
        // The token comes straight from a new store session, so no HTTP login is needed.
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        // a buyer of the older lessons gets the unit knowledge entry
        AppState.userIsBuy = "buy";
        // The returned level id ties the added video to this level.
        String levelId = AccountApi.of(backend).addUnitLevel(level);
        AccountApi.of(backend).addUnitVideo(levelId, "Unit 2 Pets", name, videoId, playUrl);

        FragmentActivity tab = TabHost.host(new AccountFragment());
        // The account tab loads asynchronously, so the test waits for the entry's label before
        // clicking it.
        TabHost.waitForText(tab, "单元知识");
        tab.findViewById(R.id.rl_unit_record).performClick();
        Intent opened = shadowOf(tab).getNextStartedActivity();
        UnitKnowledgeActivity page = Robolectric.buildActivity(UnitKnowledgeActivity.class, opened).setup().get();
        // the page opens on the backend's first level: choose this one on the level wheel
        chooseLevel(page, level);
        // The item shows only after the chosen level's content has loaded.
        TabHost.waitForText(page, name);
        return page;
    }

    @Test
    public void aUnitVideoPlaysAtTheAddressTheVideoServiceGives() throws Exception {
        // The address sits under the local backend's own URL and must come back unchanged in the
        // "url" extra.
        String playUrl = LocalBackend.get().url() + "/video/uv-pets.mp4";
        UnitKnowledgeActivity page = unitPage("13800002221", "Level 4", "My pet cat", "uv-1", playUrl);

        item(page.getWindow().getDecorView(), "My pet cat").performClick();
        // The play address is fetched in the background before the video screen starts, so the
        // started activity is polled for.
        Intent video = awaitStarted(page);
        assertNotNull(video);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(playUrl, video.getStringExtra("url"));
        assertEquals("My pet cat", video.getStringExtra("title"));
    }

    @Test
    public void aVideoTheServiceDoesNotKnowIsRefused() throws Exception {
        // With no play address stored, the service refuses the video and the page shows the
        // returned error as a toast.
        UnitKnowledgeActivity page = unitPage("13800002222", "Level 5", "My pet dog", "uv-2", null);

        item(page.getWindow().getDecorView(), "My pet dog").performClick();
        // Polls up to 250 rounds of 20 ms for the toast text, running the main looper each round.
        for (int i = 0; i < 250 && !"用户参数输入错误".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("用户参数输入错误", ShadowToast.getTextOfLatestToast());
        // After a refusal, no video screen was started.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aLevelChosenAgainAfterItHadNoContentIsFetchedAgain() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("13800002223", "md5", "Lucy");
        AppState.userId = kid.userId;
        AppState.isLogin = true;
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        // This test signs in the same way as unitPage but adds no video, so the level starts
        // empty.
        AppState.userIsBuy = "buy";
        String levelId = AccountApi.of(backend).addUnitLevel("Level 6");

        FragmentActivity tab = TabHost.host(new AccountFragment());
        TabHost.waitForText(tab, "单元知识");
        tab.findViewById(R.id.rl_unit_record).performClick();
        Intent opened = shadowOf(tab).getNextStartedActivity();
        UnitKnowledgeActivity page = Robolectric.buildActivity(UnitKnowledgeActivity.class, opened).setup().get();
        chooseLevel(page, "Level 6");
        // Waits for the toast the page shows when a level has no content.
        for (int i = 0; i < 250 && !"该级别还没有内容".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("该级别还没有内容", ShadowToast.getTextOfLatestToast());

        // the level gets its content; choosing it again fetches it again
        AccountApi.of(backend).addUnitVideo(levelId, "Unit 3 Toys", "My toy car", "uv-3", null);
        // The new item can appear only if choosing the level again makes a new request.
        chooseLevel(page, "Level 6");
        TabHost.waitForText(page, "My toy car");
        assertNotNull(item(page.getWindow().getDecorView(), "My toy car"));
    }

    /** opens the level wheel of the page, turns it to the level named so and confirms */
    private static void chooseLevel(UnitKnowledgeActivity page, String level) throws InterruptedException {
        // The click is repeated each round until the latest popup window is showing, because the
        // popup may not open while the page is still loading.
        PopupWindow levels = null;
        for (int i = 0; i < 250 && (levels == null || !levels.isShowing()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            page.findViewById(R.id.ll_unit_level).performClick();
            levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        WheelView wheel = levels.getContentView().findViewById(R.id.wheel_view);
        // Scans every wheel entry and selects each one whose text matches; with duplicate names,
        // the last match wins.
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (level.equals(wheel.getAdapter().getItem(i))) {
                wheel.setCurrentItem(i);
            }
        }
        // The confirm button applies the wheel's selection.
        levels.getContentView().findViewById(R.id.tv_submit).performClick();
    }

    private static Intent awaitStarted(FragmentActivity page) throws InterruptedException {
        // peek leaves the intent queued; the final get consumes it. get returns null if nothing
        // started within about 5 s.
        for (int i = 0; i < 250 && shadowOf(page).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(page).getNextStartedActivity();
    }

    /** the clickable view of the unit item named so (the page tags each item's view with it) */
    private static View item(View root, String name) {
        // Matches on the view's tag, not its text. The search is depth-first, returns the first
        // match, and returns null when nothing matches.
        if (root.getTag() instanceof UnitItem && name.equals(((UnitItem) root.getTag()).name)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = item(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
