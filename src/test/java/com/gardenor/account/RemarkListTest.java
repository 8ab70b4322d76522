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
import com.gardenor.account.user.RemarkListActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.teacher.evaluate.LessonRemarkActivity;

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

/** Teachers' remarks (account tab, "评语"): the list shows the remarks the backend holds for the signed-in user; a remark opens its lesson's remark page. */
@RunWith(RobolectricTestRunner.class)
public class RemarkListTest {

    @After
    public void signOut() {
        AppState.isLogin = false;
        AppState.userId = "";
    }

    @Test
    public void theListShowsTheTeachersRemarks() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        backend.store.addUser("remarked", "e10adc3949ba59abbe56e057f20f883e", "Amy");
        Map<String, String> params = new HashMap<>();
        params.put("username", "remarked");
        params.put("password", "e10adc3949ba59abbe56e057f20f883e");
        JSONObject login = JSON.parseObject(new HttpClientUtil().post2(ApiConfig.baseUrl + "/Login/usernameLogin", params))
                .getJSONObject("data");
        AppState.userId = login.getString("userId");
        AppState.isLogin = true;
        SpUtils.putString("token", "talk_token", login.getString("talkToken"));
        AccountApi.of(backend).addRemark(AppState.userId, "Ms. Green", "Unit 3 Colours", "Great pronunciation today!");

        RemarkListActivity activity = Robolectric.buildActivity(RemarkListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView_remark);
        ListAdapter shown = null;
        for (int i = 0; i < 100 && (shown == null || shown.isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = list.getAdapter() instanceof HeaderViewListAdapter
                    ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        }
        assertEquals(1, shown.getCount());
        View row = shown.getView(0, null, list);
        assertEquals("Ms. Green", ((TextView) row.findViewById(R.id.tv_itemCourse_teaName)).getText().toString());
        assertEquals("Great pronunciation today!", ((TextView) row.findViewById(R.id.tv_remarList_lessionContent)).getText().toString());

        // a remark opens the lesson's remark page by its route
        list.performItemClick(row, 0, 0);
        assertEquals(LessonRemarkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
