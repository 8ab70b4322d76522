/*
 * Signs a seeded user in through the login endpoint, then gives that user a lesson-count card with
 * 12 uses left. It opens the assets screen and checks the list: a section header reading 使用中, then
 * one card row with the type, remaining count and expiry text. The ListView's adapter may be a
 * HeaderViewListAdapter, so the test unwraps it before counting rows.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.account.user.MyAssetsActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;
import app.http.HttpClientUtil;
import server.AccountApi;
import server.Backend;

/** My assets ("我的课次"): the lesson cards the school handed to the student, under "使用中". */
@RunWith(RobolectricTestRunner.class)
public class MyAssetsTest {

    @After
    public void signOut() {
        AppState.isLogin = false;
        AppState.userId = "";
    }

    @Test
    public void theListShowsTheLessonCardsInUse() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        backend.store.addUser("assets", "e14fcd72fc01736928c70c08a0328de5", "Ann");
        Map<String, String> params = new HashMap<>();
        params.put("username", "assets");
        params.put("password", "e14fcd72fc01736928c70c08a0328de5");
        // The data object in the login response carries the user id and talkToken used below to
        // put the app in a signed-in state.
        JSONObject login = JSON.parseObject(new HttpClientUtil().post2(ApiConfig.baseUrl + "/Login/usernameLogin", params))
                .getJSONObject("data");
        AppState.userId = login.getString("userId");
        AppState.isLogin = true;
        SpUtils.putString("token", "talk_token", login.getString("talkToken"));
        // Seeds 12 remaining uses and an expiry, and both come back in the card texts checked at
        // the end.
        AccountApi.of(backend).addPointCard(AppState.userId, 12, "2027-06-30");

        MyAssetsActivity activity = Robolectric.buildActivity(MyAssetsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_assets);
        ListAdapter shown = null;
        // Polls up to 150 × 20 ms (about three seconds) until the adapter holds at least the
        // header and one card. A HeaderViewListAdapter is unwrapped so header views added to the
        // ListView itself are not counted.
        for (int i = 0; i < 150 && (shown == null || shown.getCount() < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = list.getAdapter() instanceof HeaderViewListAdapter
                    ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        }
        assertEquals(2, shown.getCount());
        // Row 0 is the section header, so the card is row 1.
        assertEquals("使用中", ((TextView) shown.getView(0, null, list).findViewById(R.id.tv_title)).getText().toString());
        View card = shown.getView(1, null, list);
        assertEquals("次卡", ((TextView) card.findViewById(R.id.tv_type)).getText().toString());
        // The remaining count is shown between a fixed prefix and suffix, so 12 becomes 剩余12 次.
        assertEquals("剩余12 次", ((TextView) card.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("2027-06-30到期", ((TextView) card.findViewById(R.id.tv_time)).getText().toString());
    }
}
