/*
 * Checks that two entry points open a page hosted on the local backend in GuideACACtivity, and
 * that the page's WebView loads that page's URL. Each test first seeds the backend: one adds a
 * page board, the other adds a buyer along with a unit level, a material and a page. It then
 * clicks the real views and takes the started Intent off the Robolectric shadow. GuideACACtivity
 * is built from that same Intent, and the WebView's last loaded URL is compared with the URL the
 * backend handed back.
 */
package com.gardenor.kid.biz.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.AccountFragment;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;
import com.gardenor.kid.biz.account.user.UnitKnowledgeActivity;
import com.gardenor.kid.biz.community.data.ModuleInfoBean;
import com.gardenor.kid.biz.community.school.CircleCategoryView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import server.AccountApi;
import server.Backend;
import server.CommunityApi;
import server.Store;

/**
 * The icon of an H5 board (type "hb", CircleCategoryView) opens the board's page in the older H5 page GuideACACtivity;
 * so does a unit's H5 item on the unit knowledge page (UnitKnowledgeActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class GuideACACtivityTest {

    @Test
    public void theH5BoardIconOpensItsPage() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The board's JSON is kept so that one object both feeds the view through
        // ModuleInfoBean.parse and supplies the expected linkUrl at the end.
        JSONObject board = new JSONObject(CommunityApi.of(backend)
                .addPageBoard(backend, "绘本课", "picbook/index.html", "<html><title>Picture books</title></html>")
                .toJSONString());

        // A bare Activity hosts the view, so the only start recorded on its shadow is the one the
        // icon's click makes.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CircleCategoryView icon = new CircleCategoryView(host);
        host.setContentView(icon);
        icon.bind(ModuleInfoBean.parse(board), 0);
        icon.performClick();

        // getNextStartedActivity takes the recorded Intent off the shadow, and the same Intent
        // then builds the page, so whatever extras the icon set reach GuideACACtivity unchanged.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(GuideACACtivity.class.getName(), opened.getComponent().getClassName());
        GuideACACtivity page = Robolectric.buildActivity(GuideACACtivity.class, opened).setup().get();
        WebView web = page.findViewById(R.id.web_ac_guide);
        assertEquals(board.getString("linkUrl"), shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Runs after each test, so the sign-in made by the unit test does not carry into the next
     * test.
     */
    @After
    public void signOut() {
        SignIn.signOut();
    }

    @Test
    public void aUnitsH5ItemOpensItsPage() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("13800004343", Md5Utils.md5("secret1"), "Lucy");
        kid.isBuy = "buy"; // a buyer of the older lessons gets the unit knowledge entry
        // Clearing first leaves "Level 6" as the only unit level, so the material added to it is
        // the one the page lists.
        AccountApi.of(backend).clearUnitLevels();
        String level = AccountApi.of(backend).addUnitLevel("Level 6");
        // The returned page URL is stored as the material's link and is also the URL the WebView
        // is expected to load at the end.
        String report = CommunityApi.of(backend).addPage(backend, "unit/report.html", "<html>Unit 9 report</html>");
        AccountApi.of(backend).addUnitMaterial(level, "Unit 9 Sports", "Unit 9 report", 3, report);
        // Signing in after the store is seeded means the account tab loads a user already marked
        // as a buyer.
        SignIn.withPassword("13800004343", "secret1");

        FragmentActivity tab = TabHost.host(new AccountFragment());
        // The row is clicked only once its entry text has appeared, that is, after the account
        // data has loaded.
        TabHost.waitForText(tab, "单元知识");
        tab.findViewById(R.id.rl_unit_record).performClick();
        FragmentActivity unit = Robolectric.buildActivity(UnitKnowledgeActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        TabHost.waitForText(unit, "Unit 9 report");
        ArrayList<View> names = new ArrayList<>();
        // findViewsWithText finds the text view holding the material's title; the click goes to
        // its parent row rather than to the text itself.
        unit.getWindow().getDecorView().findViewsWithText(names, "Unit 9 report", View.FIND_VIEWS_WITH_TEXT);
        ((View) names.get(0).getParent()).performClick();

        Intent opened = shadowOf(unit).getNextStartedActivity();
        assertEquals(GuideACACtivity.class.getName(), opened.getComponent().getClassName());
        GuideACACtivity page = Robolectric.buildActivity(GuideACACtivity.class, opened).setup().get();
        assertEquals(report, shadowOf((WebView) page.findViewById(R.id.web_ac_guide)).getLastLoadedUrl());
    }
}
