/*
 * Robolectric tests that go from a board icon into the board's post list, against a local backend
 * seeded through CommunityApi. Each test binds a CircleCategoryView to a board, clicks it, and
 * builds the list activity from the intent it started. Because backend answers arrive off the main
 * thread, each test then alternates short sleeps with main-looper idles until the list holds
 * content. The first test checks ordering, board filtering and the detail intent's post id. The
 * second checks the empty hint and a reload when it is tapped.
 */
package com.gardenor.kid.biz.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.community.PostDetailActivity;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.data.CommunityBean;
import com.gardenor.kid.biz.community.data.ModuleInfoBean;
import com.gardenor.kid.biz.community.school.CircleCategoryView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.Backend;
import server.CommunityApi;

/**
 * A board's icon (CircleCategoryView) opens the board's post list, newest first, from the backend; a post opens
 * its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityPostsListTest {

    @Test
    public void theBoardIconOpensItsPostsAndAPostOpensItsDetail() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        CommunityApi community = CommunityApi.of(backend);
        // The second post's time is 100000 larger, so it must come first. The third sits on
        // another board and must not appear at all.
        String older = community.addPost("家长圈", "Bedtime reading", "Ms. Green", 1_700_000_000L, "Read together.");
        String newer = community.addPost("家长圈", "Phonics games", "Mr. Li", 1_700_100_000L, "Play with sounds.");
        community.addPost("学习方法", "Not on this board", "Ms. Wu", 1_700_200_000L, "Elsewhere.");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CircleCategoryView icon = new CircleCategoryView(host);
        host.setContentView(icon);
        // The board is taken from the first post and round-tripped through its JSON string into an
        // org.json object for ModuleInfoBean.parse.
        icon.bind(ModuleInfoBean.parse(new JSONObject(community.boardOf(older).toJSONString())), 0);
        icon.performClick();

        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(CommunityPostsListActivity.class.getName(), opened.getComponent().getClassName());
        CommunityPostsListActivity list = Robolectric.buildActivity(CommunityPostsListActivity.class, opened)
                .setup().get();
        ListView posts = list.findViewById(R.id.lv_posts_list);
        // The adapter's count includes footer views, so a list with only its footer has count
        // equal to getFooterViewsCount. The loop stops at the first real post, or after 100 rounds
        // (about 2 s).
        for (int i = 0; i < 100 && posts.getAdapter().getCount() <= posts.getFooterViewsCount(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Subtracting footers leaves only posts: 2 of the 3 added, since one is on another board.
        assertEquals(2, posts.getAdapter().getCount() - posts.getFooterViewsCount());
        assertEquals("Phonics games", ((CommunityBean) posts.getAdapter().getItem(0)).title);
        assertEquals("Bedtime reading", ((CommunityBean) posts.getAdapter().getItem(1)).title);

        // Position 0 is the newer post, so the started intent must carry its id.
        shadowOf(posts).performItemClick(0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(newer, detail.getStringExtra("post_id"));
    }

    @Test
    public void aBoardEmptyAtFirstShowsItsPostsAfterTheHintIsTapped() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        CommunityApi community = CommunityApi.of(backend);
        // The board is built by hand and has no post yet, so the first load comes back empty.
        JSONObject board = new JSONObject();
        board.put("id", String.valueOf(Math.abs("绘本角".hashCode())));
        board.put("title", "绘本角");
        board.put("type", "bbs");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CircleCategoryView icon = new CircleCategoryView(host);
        host.setContentView(icon);
        icon.bind(ModuleInfoBean.parse(board), 0);
        icon.performClick();
        CommunityPostsListActivity list = Robolectric.buildActivity(CommunityPostsListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView hint = null;
        for (int i = 0; i < 100 && (hint = findText(list.getWindow().getDecorView(), "板块中没有帖子")) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(hint != null && hint.isShown());

        // The post is added only after the empty load. The click goes to the hint's parent view,
        // not to the text itself.
        community.addPost("绘本角", "Picture books", "Ms. Green", 1_700_300_000L, "Look and say.");
        ((View) hint.getParent()).performClick();
        ListView posts = list.findViewById(R.id.lv_posts_list);
        for (int i = 0; i < 100 && posts.getAdapter().getCount() <= posts.getFooterViewsCount(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Picture books", ((CommunityBean) posts.getAdapter().getItem(0)).title);
        assertTrue(posts.isShown());
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares characters, so styled text still matches. Only shown views count,
        // and the first match in depth-first child order wins.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
