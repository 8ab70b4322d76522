/*
 * Tests the test-course success page, signed in through the backend's username login over HTTP
 * rather than by writing a session directly. The page takes its title and content from intent
 * extras. One test seeds an English name and polls the name-tags area, collecting the text of
 * every nested TextView until the name appears. Another checks that a key_hint extra replaces the
 * content line. The last checks that pressing back without an English name chosen shows a dialog
 * and keeps the page open.
 */
package com.gardenor.bespoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.bespoke.ui.testcourse.TestAppointSuccessActivity;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.classroom.AppState;
import app.http.HttpClientUtil;
import server.Backend;
import server.ProfileApi;

/** The test course is booked (体验课预约成功): the page shows the booking and the English names the school suggests. */
@RunWith(RobolectricTestRunner.class)
public class TestAppointSuccessTest {

    @Before
    public void signIn() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The return value is unused; the userId used below comes from the login reply.
        backend.store.addUser("booked", "e14fcd72fc01736928c70c08a0328de5", "Leo");
        Map<String, String> params = new HashMap<>();
        params.put("username", "booked");
        params.put("password", "e14fcd72fc01736928c70c08a0328de5");
        // Posts the login form and takes the reply's data object, whose userId and talkToken sign
        // the app in the same way as the other tests.
        JSONObject login = JSON.parseObject(new HttpClientUtil().post2(ApiConfig.baseUrl + "/Login/usernameLogin", params))
                .getJSONObject("data");
        AppState.userId = login.getString("userId");
        AppState.isLogin = true;
        SpUtils.putString("token", "talk_token", login.getString("talkToken"));
    }

    @After
    public void signOut() {
        AppState.isLogin = false;
        AppState.userId = "";
    }

    private TestAppointSuccessActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestAppointSuccessActivity.class)
                .putExtra(TestAppointSuccessActivity.TEST_COURSE_TITLE, "已为你预约 电脑上课")
                .putExtra(TestAppointSuccessActivity.TEST_COURSE_CONTENT, "课前老师会联系你");
        return Robolectric.buildActivity(TestAppointSuccessActivity.class, intent).setup().get();
    }

    /**
     * Depth-first walk that adds the text of every TextView under view in child order; other leaf
     * views add nothing.
     */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void showsTheBookingAndTheSuggestedEnglishNames() throws Exception {
        // Added before the page opens, so the page's name request can return it; its tag joins the
        // two names with a space.
        ProfileApi.addEnglishName(1, "Oliver", "奥利弗");
        TestAppointSuccessActivity activity = open();
        View tags = activity.findViewById(R.id.en_name_tags);
        List<String> names = new ArrayList<>();
        // Up to 100 rounds of 20 ms (about 2 s). Each round idles the looper and collects afresh,
        // so texts from an earlier pass are not counted twice.
        for (int i = 0; i < 100 && !names.contains("Oliver 奥利弗"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            names.clear();
            texts(tags, names);
        }
        assertEquals("已为你预约 电脑上课", ((TextView) activity.findViewById(R.id.tv_select_class_method)).getText().toString());
        assertEquals("课前老师会联系你", ((TextView) activity.findViewById(R.id.hint)).getText().toString());
        // The collected list is the failure message, showing which tags did load.
        assertTrue(names.toString(), names.contains("Oliver 奥利弗"));
    }

    @Test
    public void theHintPassedInIsShownNotTheContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestAppointSuccessActivity.class)
                .putExtra(TestAppointSuccessActivity.TEST_COURSE_TITLE, "已为你预约 电脑上课")
                .putExtra(TestAppointSuccessActivity.TEST_COURSE_CONTENT, "课前老师会联系你")
                .putExtra("key_hint", "预约成功，请前往官网下载客户端上课！");
        TestAppointSuccessActivity activity = Robolectric.buildActivity(TestAppointSuccessActivity.class, intent).setup().get();
        // With key_hint present, the hint view shows it in place of the content extra.
        assertEquals("预约成功，请前往官网下载客户端上课！", ((TextView) activity.findViewById(R.id.hint)).getText().toString());
    }

    @Test
    public void leavingWithoutAnEnglishNameAsksFirst() {
        TestAppointSuccessActivity activity = open();
        // Idling first lets the page's startup work run before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        // Back is held back: the page stays open while the dialog asks.
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
