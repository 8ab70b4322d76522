/*
 * Tests two uses of persisted preferences. First, API domains saved under the "dynamic_domain"
 * preferences override the configured address after ApiConfig.refresh, and reset restores that
 * address and clears them. Second, a saved login is rebuilt into the static AppState fields by
 * UserInfoHelper.initUserInfo, and after AppExitHelper.logoutAndClear the same call leaves the
 * user logged out with an empty token.
 */
package com.gardenor.basiclib.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.main.util.AppExitHelper;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;

import android.content.Context;

import app.classroom.AppState;
import org.robolectric.RobolectricTestRunner;

/** Preferences and app state: the API domains the server hands out at login are kept and used; log-out forgets them. */
@RunWith(RobolectricTestRunner.class)
public class ApiDomainPreferenceTest {

    @Test
    public void savedDomainsReplaceTheConfiguredAddressUntilReset() {
        String backend = LocalBackend.get().url();
        // Initialising first gives refresh and reset a starting configuration whose address is the
        // local backend URL, which the later assertions compare against.
        ApiConfig.init(null);
        SpUtils.putString("dynamic_domain", "kidapi_url", backend + "/kid");
        SpUtils.putString("dynamic_domain", "igateway_url", "");

        // refresh reads the two saved entries: the non-empty kidapi_url becomes baseUrl, and the
        // empty igateway_url leaves host as configured.
        ApiConfig.refresh();
        assertEquals(backend + "/kid", ApiConfig.baseUrl);
        // no gateway was handed out: the user centre stays on the configured address
        assertEquals(backend, ApiConfig.host);

        // reset puts baseUrl back to the configured address and also empties the saved entry, so a
        // later refresh would not bring the old domain back.
        ApiConfig.reset();
        assertEquals(backend, ApiConfig.baseUrl);
        assertEquals("", SpUtils.getString("dynamic_domain", "kidapi_url"));
    }

    @Test
    public void loginIsBroughtBackIntoAppStateAfterARestartUntilLogOut() {
        Context context = RuntimeEnvironment.getApplication();
        LoginBean login = new LoginBean();
        login.userId = "4711";
        login.userIsBy = "buy";
        login.talk_token = "t1";
        login.save();

        // a restart: the memory state is gone, the preferences stay
        AppState.userId = "";
        AppState.isLogin = false;
        AppState.userIsBuy = "";
        // Only the saved LoginBean is left to restore from, so these assertions show initUserInfo
        // reads preferences and the "buy" value makes isBuyUser true.
        UserInfoHelper.initUserInfo(context);
        assertTrue(AppState.isLogin);
        assertEquals("4711", AppState.userId);
        assertTrue(UserInfoHelper.isBuyUser());

        AppExitHelper.logoutAndClear(context);
        // isLogin is set to true on purpose, so the false asserted next can only come from
        // initUserInfo finding no login after logout.
        AppState.isLogin = true;
        UserInfoHelper.initUserInfo(context);
        assertFalse(AppState.isLogin);
        assertEquals("", SpUtils.getString("token", "talk_token"));
    }
}
