/*
 * Signs a seeded user in through the real login endpoint and stores the session token. It then
 * posts one leave request for a single day, opens the leave record screen and checks that the list
 * holds exactly that start date. The After hook clears the login fields in AppState so later tests
 * start signed out.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.account.user.AskLeaveNoteActivity;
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
import server.Backend;

/** Leave requests (account tab, "请假"): the leave record screen lists the days the signed-in user asked leave for. */
@RunWith(RobolectricTestRunner.class)
public class LeaveNoteTest {

    @After
    public void signOut() {
        AppState.isLogin = false;
        AppState.userId = "";
    }

    @Test
    public void theRecordListsTheDaysAskedFor() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The same password string is sent to the login endpoint below, so the stored value and
        // the submitted value match.
        backend.store.addUser("leave-taker", "e14fcd72fc01736928c70c08a0328de5", "Lily");
        HttpClientUtil client = new HttpClientUtil();
        // signed in as the login screen leaves it: the session token where the request interceptor reads it
        JSONObject login = JSON.parseObject(client.post2(ApiConfig.baseUrl + "/Login/usernameLogin",
                params("username", "leave-taker", "password", "e14fcd72fc01736928c70c08a0328de5"))).getJSONObject("data");
        // The user id comes from the login response, not from the username, so later requests use
        // the id the backend assigned.
        AppState.userId = login.getString("userId");
        AppState.isLogin = true;
        SpUtils.putString("token", "talk_token", login.getString("talkToken"));
        // the request the leave screen (AccountDao.askVacation) sends
        client.post2(ApiConfig.baseUrl + "/UserCenter/askVaca", params("userId", AppState.userId,
                "talk_token", login.getString("talkToken"), "startDate", "2026-12-21", "vacaNum", "1"));

        AskLeaveNoteActivity activity = Robolectric.buildActivity(AskLeaveNoteActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_askforlea_note);
        // Polls up to about two seconds (100 × 20 ms), idling the main looper each round, until
        // the screen sets an adapter.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListAdapter shown = list.getAdapter();
        assertNotNull(shown);
        assertEquals(1, shown.getCount());
        // The adapter's items are the date strings themselves. One day was asked for (vacaNum
        // "1"), so there is one item, and item 0 is the start date sent above.
        assertEquals("2026-12-21", shown.getItem(0));
    }

    /**
     * Builds a map from alternating key and value arguments: params("a","1","b","2") gives {a=1,
     * b=2}. An odd count throws ArrayIndexOutOfBoundsException on the last key, and a repeated key
     * keeps its last value.
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }
}
