package com.gardenor.kid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gardenor.login.LoginCodeOrAccountActivity;
import com.gardenor.login.R;
import com.gardenor.main.app.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import app.classroom.AppState;

/** Signs in as a user does: the login page's password form, filled in and submitted. */
public class SignIn {

    /** Logs in with the account and password (plain) of a user the backend keeps, and waits until the app is in. */
    public static void withPassword(String account, String password) {
        passwordForm(account, password).findViewById(R.id.btn_submit).performClick();
        AppStartTest.waitFor(() -> AppState.isLogin);
    }

    /** Undoes what the login set in AppState, so that a test leaves no signed-in student behind. */
    public static void signOut() {
        AppState.userId = "";
        AppState.isLogin = false;
        AppState.userIsBuy = "";
        AppState.userIsCheck = "";
        AppState.loginChanged = false;
    }

    /** Logs in as withPassword does and opens the home the login page starts. */
    public static ActivityController<HomeActivity> home(String account, String password) {
        withPassword(account, password);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, home).setup();
    }

    /** The login page on its password form, filled in once the backend's country codes have come in. */
    public static View passwordForm(String account, String password) {
        // the login page hides its back button when it is the task's bottom; here the splash is
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), "com.gardenor.main.app.SplashActivity");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        LoginCodeOrAccountActivity login = Robolectric.buildActivity(LoginCodeOrAccountActivity.class).setup().get();
        login.findViewById(R.id.tv_account_login).performClick();
        View form = login.findViewById(R.id.v_account_login);
        AppStartTest.waitFor(() -> ((TextView) form.findViewById(R.id.tv_country_code)).length() > 0);
        ((EditText) form.findViewById(R.id.et_account)).setText(account);
        ((EditText) form.findViewById(R.id.et_password)).setText(password);
        assertTrue(form.findViewById(R.id.btn_submit).isEnabled());
        return form;
    }
}
