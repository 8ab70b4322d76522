/*
 * Robolectric tests sign a user into a local backend, host AccountFragment in a TabHost activity,
 * click entries on the account tab and check the page each entry starts. Each test first seeds the
 * backend through AccountApi, CommunityApi or CoursewareApi and only then builds the tab, because
 * tab() waits for the user's name and so for the account data to load. signIn and signOut set and
 * reset the shared AppState login fields around every test, so no test inherits a signed-in state.
 * Work that finishes later is awaited by polling: the test sleeps briefly and idles the main
 * looper until a toast, a text or a download count appears.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.download.ui.DownloadActivity;
import com.gardenor.account.download.ui.FinishedDownloadFragment;
import com.gardenor.account.myconsultant.MyConsultantActivity;
import com.gardenor.account.onlineservice.ServiceCenterActivity;
import com.gardenor.account.onlineservice.ServiceHistoryActivity;
import com.gardenor.account.user.InviteFriendActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.Downloads;
import com.gardenor.basiclib.downloader.real.RealDownloader;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.classroom.AppState;
import server.AccountApi;
import server.Backend;
import server.CommunityApi;
import server.CoursewareApi;
import server.Store;

/** Entries of the account tab: invite friends, the consultant, the service center and its records, level and weekly goal, downloads when offline. */
@RunWith(RobolectricTestRunner.class)
public class AccountEntriesTest {

    /**
     * The backend every test seeds; it is fetched in signIn before each test.
     */
    private Backend backend;
    private Store.User kid;

    @Before
    public void signIn() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The name given here is the text tab() waits for, so it must match that call.
        kid = backend.store.addUser("13800004444", "md5", "Leo");
        AppState.userId = kid.userId;
        AppState.isLogin = true;
        // Stores the session the backend store issued for this user in SpUtils, alongside the
        // AppState login flags set above.
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
    }

    @After
    public void signOut() {
        AppState.userId = "";
        AppState.isLogin = false;
    }

    /**
     * Hosts the fragment and returns only once the user's name shows, so clicks in the tests land
     * on a tab that has loaded.
     */
    private static FragmentActivity tab() throws InterruptedException {
        FragmentActivity tab = TabHost.host(new AccountFragment());
        TabHost.waitForText(tab, "Leo");
        return tab;
    }

    /**
     * Checks the started Intent's target before building it, so a wrong route fails with both
     * class names instead of a cast error.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the last URL loaded into the web view with id web_ac_guide; the web pages tested
     * here are read through that id.
     */
    private static String loaded(Activity page) {
        return shadowOf((BridgeWebView) page.findViewById(R.id.web_ac_guide)).getLastLoadedUrl();
    }

    @Test
    public void inviteFriendsShowsTheInvitationTheBackendHolds() throws Exception {
        // The invite link holds this user's id, so the later check proves the page shows the link
        // for this user.
        AccountApi.of(backend).setInvite("http://127.0.0.1:1/invite?from=" + kid.userId, "一起来上课");
        FragmentActivity tab = tab();
        tab.findViewById(R.id.rl_invite_friend).performClick();
        InviteFriendActivity page = open(InviteFriendActivity.class, shadowOf(tab).getNextStartedActivity());

        List<String> texts = TabHost.waitForText(page, "/invite?from=");
        assertTrue(texts.toString(), texts.contains("http://127.0.0.1:1/invite?from=" + kid.userId));
        // A drawable on the code view shows the page built an image from the invitation.
        assertTrue(((ImageView) page.findViewById(R.id.code)).getDrawable() != null);
    }

    @Test
    public void theConsultantEntryOpensItsPage() throws Exception {
        String url = CommunityApi.of(backend).addPage(backend, "adviser.html", "<html>Ms Wang</html>");
        // Registers a module by key, title and page URL; the tab shows the title once it has
        // loaded the module list.
        AccountApi.of(backend).openModule("adviser", "我的顾问", url);
        FragmentActivity tab = tab();
        assertTrue(TabHost.waitForText(tab, "我的顾问").contains("我的顾问"));

        tab.findViewById(R.id.my_consultant).performClick();
        MyConsultantActivity page = open(MyConsultantActivity.class, shadowOf(tab).getNextStartedActivity());
        // startsWith lets the loaded URL carry more text after the page URL and still pass.
        assertTrue(loaded(page), loaded(page).startsWith(url));
    }

    @Test
    public void theServiceCenterAndItsRecordsOpenFromTheTab() throws Exception {
        String center = CommunityApi.of(backend).addPage(backend, "service.html", "<html>Help</html>");
        String records = CommunityApi.of(backend).addPage(backend, "records.html", "<html>Records</html>");
        AccountApi.of(backend).openModule("service", "在线客服", center);
        AccountApi.of(backend).openModule("service_record", "服务记录", records);
        FragmentActivity tab = tab();
        assertTrue(TabHost.waitForText(tab, "在线客服").contains("在线客服"));

        tab.findViewById(R.id.feedback_layout).performClick();
        ServiceCenterActivity page = open(ServiceCenterActivity.class, shadowOf(tab).getNextStartedActivity());
        assertTrue(loaded(page), loaded(page).startsWith(center));
        // The records entry is only on the service center page, so the test waits for its text
        // there before finding and clicking it.
        TabHost.waitForText(page, "服务记录");
        findText(page.getWindow().getDecorView(), "服务记录").performClick();
        ServiceHistoryActivity recordsPage = open(ServiceHistoryActivity.class, shadowOf(page).getNextStartedActivity());
        assertTrue(loaded(recordsPage), loaded(recordsPage).startsWith(records));
    }

    @Test
    public void theGoalEntryShowsTheLevelAndSendsTheWeeklyGoal() throws Exception {
        // A level of "3" is expected to appear in the popup as "Level3".
        AccountApi.of(backend).setLevel(kid.userId, "3");
        FragmentActivity tab = tab();
        tab.findViewById(R.id.ll_goal).performClick();
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("您当前的级别是：Level3", ((TextView) pop.getContentView().findViewById(R.id.tv_level)).getText().toString());

        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        // the dialog's answer comes back on the main thread (waited for, so it lands in this test, not the next)
        String done = "周目标设置成功，将于下周正式生效";
        // Polls up to 150 times at 20 ms, about 3 seconds, idling the main looper each time so the
        // posted toast can appear.
        for (int i = 0; i < 150 && !done.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(done, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Confirming the popup is expected to store a weekly goal of "1" for this user in the
        // backend.
        assertEquals("1", AccountApi.of(backend).weekGoal(kid.userId));
    }

    @Test
    public void offlineTheGiftEntryOpensTheDownloads() throws Exception {
        FragmentActivity tab = tab();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Clearing the active network puts the device offline, which sends the gift entry to the
        // downloads page.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tab.findViewById(R.id.rl_my_gift).performClick();
        DownloadActivity page = open(DownloadActivity.class, shadowOf(tab).getNextStartedActivity());
        assertTrue(TabHost.waitForText(page, "我的下载").contains("我的下载"));
    }

    @Test
    public void aBookDownloadedAgainStaysOnceInTheDownloadedList() throws Exception {
        FragmentActivity tab = tab();
        RealDownloader.getInstance().bindUser(tab, kid.userId);
        DownloadManager downloader = Downloads.getInstance();
        // A CopyOnWriteArrayList is used because completion callbacks may add names from another
        // thread while the test reads the size.
        List<String> completed = new java.util.concurrent.CopyOnWriteArrayList<>();
        DownloadTask.Listener listener = new DownloadTask.SimpleListener() {
            @Override public void onCompleted(DownloadTask task, java.io.File file) { completed.add(task.name); }
        };
        downloader.addListener(listener);
        // The first URL is kept so the same file can be queued a second time later.
        String first = CoursewareApi.of(backend).addFile("book1.mp4", new byte[]{1, 2, 3});
        downloader.addTask(first, "Book one", "video", "{}");
        downloader.addTask(CoursewareApi.of(backend).addFile("book2.mp4", new byte[]{4, 5, 6}), "Book two", "video", "{}");
        waitForCompleted(completed, 2);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tab.findViewById(R.id.rl_my_gift).performClick();
        DownloadActivity page = open(DownloadActivity.class, shadowOf(tab).getNextStartedActivity());
        RecyclerView list = null;
        // The list stays null if no FinishedDownloadFragment is attached, and rowNames would then
        // throw.
        for (androidx.fragment.app.Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FinishedDownloadFragment) {
                list = fragment.getView().findViewById(R.id.download_list);
            }
        }
        // The later download is expected in the first row.
        assertEquals(java.util.Arrays.asList("Book two", "Book one"), rowNames(list));

        // the same book is downloaded once more, as the gift page's download button does
        downloader.addTask(first, "Book one", "video", "{}");
        // The count waited for rises to 3 because the repeat download also reports completion, yet
        // the list must still show two rows in the same order.
        waitForCompleted(completed, 3);
        downloader.removeListener(listener);
        assertEquals(java.util.Arrays.asList("Book two", "Book one"), rowNames(list));
    }

    /**
     * Waits up to 250 polls at 20 ms, about 5 seconds; the final assertEquals then fails with the
     * actual count if too few downloads finished.
     */
    private static void waitForCompleted(List<String> completed, int count) throws InterruptedException {
        for (int i = 0; i < 250 && completed.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(count, completed.size());
    }

    /** Reads the book name of each row the screen shows. */
    private static List<String> rowNames(RecyclerView list) {
        // Idling first lets pending adapter updates run; only rows currently attached to the
        // RecyclerView are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.download_name)).getText().toString());
        }
        return names;
    }

    /**
     * Finds the same way as a depth-first text search and returns the match typed as a TextView,
     * or null if none matches.
     */
    private static TextView findText(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
