/*
 * Robolectric tests for the debug configuration screen and the strategy editor it opens. Most
 * tests build ConfigDebugActivity from the intent that PageRouterUtil.openConfigDebug starts, type
 * into its fields and click save. They then check ApiConfig.baseUrl and the values kept through
 * SpUtils or SenseStrategyBean. One test reaches the screen from the login page's config button
 * instead, after making the app debuggable and placing a splash activity at the bottom of the
 * running task. The @After step re-runs ApiConfig.init and clears
 * DebugOpenConfig.debugOpenClassId, both static state a save leaves behind.
 */
package com.gardenor.baseclass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.EditText;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.qualityconfig.SenseStrategyBean;
import com.gardenor.kid.FreshProcessApplication;
import com.gardenor.kid.R;
import com.gardenor.login.LoginCodeOrAccountActivity;
import com.gardenor.login.StrategyConfigActivity;

import app.classroom.DebugOpenConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The debug config screen (opened from the login screen's hidden entry): saving switches the server address. */
@RunWith(RobolectricTestRunner.class)
public class ConfigDebugActivityTest {

    @After
    public void restore() {
        // Saves below change the static ApiConfig.baseUrl, so init runs again after every test
        // from the application.
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // the saved open class id stays in memory (a new process reads it only in a debuggable build): later tests'
        // open classes would all enter it
        DebugOpenConfig.debugOpenClassId = null;
    }

    /**
     * The screen is opened through the router rather than a hand-made intent, so the route itself
     * is checked. The started intent, extras included, is then the one the activity is built from.
     */
    private ConfigDebugActivity open() {
        PageRouterUtil.openConfigDebug();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfigDebugActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ConfigDebugActivity.class, intent).setup().get();
    }

    @Test
    public void aDebuggableBuildsPasswordLoginOpensItFromItsConfigButton() {
        Application app = RuntimeEnvironment.getApplication();
        // The package is marked debuggable and a splash activity is put at the task's bottom. With
        // both in place, the account-login config button is expected to be visible.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // the login page, opened by the splash (the task's bottom)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, "com.gardenor.main.app.SplashActivity");
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        LoginCodeOrAccountActivity login = Robolectric.buildActivity(LoginCodeOrAccountActivity.class).setup().get();
        // Switching to account login shows v_account_login, and btn_config is looked up inside
        // that view.
        login.findViewById(R.id.tv_account_login).performClick();
        View config = login.findViewById(R.id.v_account_login).findViewById(R.id.btn_config);
        assertEquals(View.VISIBLE, config.getVisibility());

        config.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ConfigDebugActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void savingTheServerAddressAppliesItAndKeepsTheRest() {
        ConfigDebugActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_server_url)).setText("http://127.0.0.1:18080/Kid");
        ((EditText) activity.findViewById(R.id.et_openclass_id)).setText("77");
        activity.findViewById(R.id.btn_save).performClick();

        assertEquals("http://127.0.0.1:18080/Kid", ApiConfig.baseUrl);
        assertEquals("77", SpUtils.getString("debugOpenClass", "debugOpenClassId"));
        assertEquals("127.0.0.1", SpUtils.getString("server_loadbalance_ip", "server_loadbalance_ip"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSavedServerAddressIsTheOneUsedAtTheNextStart() {
        ConfigDebugActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_server_url)).setText("http://127.0.0.1:18081/Kid");
        activity.findViewById(R.id.btn_save).performClick();

        // After the application start path runs again, baseUrl still holds the saved address, so
        // the save outlives more than the current in-memory state.
        FreshProcessApplication.startAgain();
        assertEquals("http://127.0.0.1:18081/Kid", ApiConfig.baseUrl);
    }

    @Test
    public void aBlankServerAddressSavesNothing() {
        // An address of only spaces counts as blank: baseUrl keeps its earlier value and the
        // screen stays open.
        String before = ApiConfig.baseUrl;
        ConfigDebugActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_server_url)).setText("  ");
        activity.findViewById(R.id.btn_save).performClick();

        assertEquals(before, ApiConfig.baseUrl);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void itsStrategyButtonOpensTheSenseStrategyEditorWhichStoresTheValues() {
        ConfigDebugActivity debug = open();
        debug.findViewById(R.id.btn_config_strategy).performClick();
        Intent intent = shadowOf(debug).getNextStartedActivity();
        assertEquals(StrategyConfigActivity.class.getName(), intent.getComponent().getClassName());

        StrategyConfigActivity editor = Robolectric.buildActivity(StrategyConfigActivity.class, intent).setup().get();
        // The editor opens showing 800 for p2sDelay, the same default readInt is given below.
        assertEquals("800", ((EditText) editor.findViewById(R.id.p2sDelay)).getText().toString());
        ((EditText) editor.findViewById(R.id.p2sDelay)).setText("600");
        ((EditText) editor.findViewById(R.id.getDerviceCount)).setText("not a number");
        // p2sDelay is saved as 600. The device-count field holds text that is not a number, yet
        // getdervicecount reads back as 6 and the editor still finishes, so bad text does not
        // block the save.
        editor.findViewById(R.id.save_strategy).performClick();

        assertEquals(600, SenseStrategyBean.readInt("p2sdelay", 800));
        assertEquals(6, SenseStrategyBean.readInt("getdervicecount", 0));
        assertTrue(editor.isFinishing());
    }
}
