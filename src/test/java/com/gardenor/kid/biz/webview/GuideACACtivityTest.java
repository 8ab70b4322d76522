package com.gardenor.kid.biz.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.data.ModuleInfoBean;
import com.gardenor.kid.biz.community.school.CircleCategoryView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;
import server.CommunityApi;

/**
 * The icon of an H5 board (type "hb", CircleCategoryView) opens the board's page in the older H5 page GuideACACtivity.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideACACtivityTest {

    @Test
    public void theH5BoardIconOpensItsPage() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        JSONObject board = new JSONObject(CommunityApi.of(backend)
                .addPageBoard(backend, "绘本课", "picbook/index.html", "<html><title>Picture books</title></html>")
                .toJSONString());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CircleCategoryView icon = new CircleCategoryView(host);
        host.setContentView(icon);
        icon.bind(ModuleInfoBean.parse(board), 0);
        icon.performClick();

        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(GuideACACtivity.class.getName(), opened.getComponent().getClassName());
        GuideACACtivity page = Robolectric.buildActivity(GuideACACtivity.class, opened).setup().get();
        WebView web = page.findViewById(R.id.web_ac_guide);
        assertEquals(board.getString("linkUrl"), shadowOf(web).getLastLoadedUrl());
    }
}
