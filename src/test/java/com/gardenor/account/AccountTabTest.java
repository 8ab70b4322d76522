/*
 * Hosts AccountFragment alone in an activity through TabHost, with the user signed in by hand
 * rather than through a login. The user is added to the local backend, AppState marks them signed
 * in, and a session token from the backend is stored under token/talk_token. Each test seeds
 * backend data, hosts the fragment and waits for its text. The static AppState is reset
 * afterwards.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;
import com.gardenor.kid.biz.account.user.UnitKnowledgeActivity;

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
import server.Store;

/** Home tab 3 (account), hosted as HomeActivity hosts it: shows the signed-in user's name, phone and lesson card from the backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {

    private Backend backend;
    private Store.User kid;

    @Before
    public void signIn() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        kid = backend.store.addUser("13800001111", "md5", "Lucy");
        AppState.userId = kid.userId;
        AppState.isLogin = true;
        // The session from the store is what lets the fragment's backend calls act for this user,
        // without going through a login screen.
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
    }

    @After
    public void signOut() {
        AppState.userId = "";
        AppState.isLogin = false;
        AppState.userIsBuy = "";
    }

    @Test
    public void theTabShowsTheUsersDataFromTheBackend() throws Exception {
        // One point card of 12 lessons, shown on the tab as 12次 next to the name and phone.
        AccountApi.of(backend).addPointCard(kid.userId, 12, "2027-06-30");

        FragmentActivity activity = TabHost.host(new AccountFragment());
        // Waits for the name, then checks the other texts in the same snapshot.
        List<String> texts = TabHost.waitForText(activity, "Lucy");

        assertTrue(texts.toString(), texts.contains("Lucy"));
        assertTrue(texts.toString(), texts.contains("13800001111"));
        assertTrue(texts.toString(), texts.contains("12次"));
    }

    @Test
    public void theUnitEntryOpensTheLevelsTheBackendHolds() throws Exception {
        // a buyer of the older lessons gets the unit knowledge entry
        AppState.userIsBuy = "buy";
        // Levels are cleared first so the unit page lists only the level added here. addUnitLevel
        // returns the key the material is attached to.
        AccountApi.of(backend).clearUnitLevels();
        String level = AccountApi.of(backend).addUnitLevel("Level 3");
        AccountApi.of(backend).addUnitMaterial(level, "Unit 7 Different jobs", "The article the", 2, "http://127.0.0.1:1/the.pdf");

        FragmentActivity tab = TabHost.host(new AccountFragment());
        assertTrue(TabHost.waitForText(tab, "单元知识").contains("单元知识"));
        // The entry is clicked only after its title shows. The started intent is then checked and
        // built into the unit page, which fetches the levels itself.
        tab.findViewById(R.id.rl_unit_record).performClick();
        Intent opened = shadowOf(tab).getNextStartedActivity();
        assertEquals(UnitKnowledgeActivity.class.getName(), opened.getComponent().getClassName());

        FragmentActivity page = Robolectric.buildActivity(UnitKnowledgeActivity.class, opened).setup().get();
        List<String> texts = TabHost.waitForText(page, "The article the");
        assertTrue(texts.toString(), texts.contains("Level 3"));
        assertTrue(texts.toString(), texts.contains("Unit 7 Different jobs"));
        assertTrue(texts.toString(), texts.contains("The article the"));
    }
}
