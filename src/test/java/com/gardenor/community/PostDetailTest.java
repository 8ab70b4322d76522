/*
 * Opens PostDetailActivity with a "post_id" extra and checks it against posts added to the local
 * backend through CommunityApi. Loaded content shows up as a header view added to root_content,
 * which the tests poll for before reading texts. The other tests cover a WeChat share on a device
 * without WeChat, having no network and having no post id. Only the tests that need backend data
 * obtain the backend and initialise ApiConfig.
 */
package com.gardenor.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.community.view.PostDetailHeaderView;
import com.gardenor.kid.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import server.CommunityApi;

/** Post detail (opened from home with a post id): shows the post the backend holds, under its board's title. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    /**
     * setup() brings the activity to resumed; a null postId puts a null "post_id" extra.
     */
    private static PostDetailActivity open(String postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class);
        intent.putExtra("post_id", postId);
        return Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePostTheBackendHolds() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // addPost returns the id the screen is opened with; the first argument is the board title
        // shown in the toolbar.
        String id = CommunityApi.of(backend).addPost("家长课堂", "How to read with your child", "Ms. Green",
                1_700_000_000L, "Read a picture book together every night.");

        PostDetailActivity activity = open(id);
        ViewGroup root = activity.findViewById(R.id.root_content);
        // Polls up to 100 times with 20 ms sleeps until the header has been added; the cast below
        // fails if the first child is anything else.
        for (int i = 0; i < 100 && root.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        PostDetailHeaderView header = (PostDetailHeaderView) root.getChildAt(0);
        // The toolbar title shows the board, while the header's postTitle shows the post's own
        // title.
        assertEquals("家长课堂", ((TextView) activity.findViewById(R.id.post_title)).getText().toString());
        assertEquals("How to read with your child", ((TextView) header.findViewById(R.id.postTitle)).getText().toString());
        assertEquals("Ms. Green", ((TextView) header.findViewById(R.id.authorName)).getText().toString());
        // the backend counted this view
        assertEquals("1", ((TextView) header.findViewById(R.id.lookNumber)).getText().toString());
    }

    @Test
    public void sharingToWeChatWithoutWeChatSaysTheShareFailed() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        String id = CommunityApi.of(backend).addPost("家长课堂", "Songs at bedtime", "Ms. Green",
                1_700_000_000L, "Sing one song together.");
        PostDetailActivity activity = open(id);
        ViewGroup root = activity.findViewById(R.id.root_content);
        // Polls in the same way as the first test, so the post is loaded before sharing.
        for (int i = 0; i < 100 && root.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        activity.findViewById(R.id.post_share).performClick();
        // The share click shows its dialog synchronously, so it is the latest dialog without
        // idling.
        Dialog share = ShadowDialog.getLatestDialog();
        // this phone has no WeChat
        share.findViewById(R.id.share_wechat_layout).performClick();
        // A failed share dismisses the share dialog as well as showing the toast.
        assertFalse(share.isShowing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheLoadingStopsAndTheErrorIsShown() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the device look offline before the screen opens.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PostDetailActivity activity = open("1");
        // The toast and the view state are checked straight after setup without idling, so the
        // offline path finishes during setup.
        assertEquals("网络连接失败了", ShadowToast.getTextOfLatestToast());
        // the page is shown again, not left behind the loading animation
        assertTrue(activity.findViewById(R.id.root_content).isShown());
    }

    @Test
    public void withoutAPostIdTheScreenCloses() {
        PostDetailActivity activity = open(null);
        // Without an id the activity finishes itself and says why in a toast.
        assertTrue(activity.isFinishing());
        assertEquals("帖子id为空", ShadowToast.getTextOfLatestToast());
    }
}
