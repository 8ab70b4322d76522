package com.gardenor.kid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.login.AgreementUpdateActivity;
import com.gardenor.login.LoginCodeOrAccountActivity;
import com.gardenor.login.R;
import com.gardenor.login.helper.AgreementHelper;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.main.app.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.classroom.AppState;
import server.CourseApi;
import server.Store;

/** From the start behind the splash's check to each home tab, every control reached by a touch on a 360x740 dp phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class WalkFromStartTest {

    @Test
    public void aStudentWalksByTouchFromTheAgreementThroughTheHomeTabs() throws Exception {
        Store.User kid = LocalBackend.get().store.addUser("13800000056", Md5Utils.md5("walk56"), "Tom");
        kid.isBuy = "buy";
        long now = System.currentTimeMillis();
        CourseApi.of(LocalBackend.get()).addLesson(kid.userId, "5601", "Animals on the Farm", "Ms. Rosalind", now + 3_600_000, now + 5_400_000);
        // the agreement the app fetches at its start has come in, as on a phone while the splash shows
        AppStartTest.waitFor(() -> !SpUtils.getString("userAgreementConfig").isEmpty());
        // behind the splash's signature check, as StartFlowTest takes it: its content, handler and device id
        SplashActivity splash = StartFlowTest.behindTheCheck();
        new AgreementHelper().showAgreement(splash);
        Intent shown = shadowOf(splash).getNextStartedActivity();
        AgreementUpdateActivity agreement = Robolectric.buildActivity(AgreementUpdateActivity.class, shown).setup().get();
        touch(agreement, agreement.findViewById(R.id.tv_agree));
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        shadowOf(splash).receiveResult(shown, Activity.RESULT_OK, shadowOf(agreement).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStartTest.waitFor(splash::isFinishing);
        // the login page hides its back button when it is the task's bottom; here the splash is
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = splash.getComponentName();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        Activity login = Robolectric.buildActivity(LoginCodeOrAccountActivity.class, next(LoginCodeOrAccountActivity.class)).setup().get();
        touch(login, login.findViewById(R.id.tv_account_login));
        View form = login.findViewById(R.id.v_account_login);
        AppStartTest.waitFor(() -> ((TextView) form.findViewById(R.id.tv_country_code)).length() > 0);
        touch(login, form.findViewById(R.id.et_account));
        ((EditText) form.findViewById(R.id.et_account)).setText("13800000056");
        touch(login, form.findViewById(R.id.et_password));
        ((EditText) form.findViewById(R.id.et_password)).setText("walk56");
        touch(login, form.findViewById(R.id.btn_submit));
        AppStartTest.waitFor(() -> AppState.isLogin);
        Activity home = Robolectric.buildActivity(HomeActivity.class, next(HomeActivity.class)).setup().get();
        runHandlers();
        ArrayList<View> skip = new ArrayList<>(); // the new-user guide's, if it shows
        home.getWindow().getDecorView().findViewsWithText(skip, "跳过", View.FIND_VIEWS_WITH_TEXT);
        if (!skip.isEmpty()) {
            touch(home, skip.get(0));
            assertTrue("the new-user guide stays after its skip", !skip.get(0).isShown());
        }
        int[] tabs = { mainres.R.id.ll_course, mainres.R.id.ll_bespoke, mainres.R.id.ll_school, mainres.R.id.ll_account };
        for (int i = 0; i < tabs.length; i++) {
            touch(home, home.findViewById(tabs[i]));
            runHandlers();
            assertEquals("the tab shown after a touch on tab " + i, i, AppState.currentTab);
        }
    }

    /**
     * A finger on the control's centre: fails when the control has no size, its centre is off the 360x740 dp screen,
     * or the topmost clickable view there is another one; else ACTION_DOWN and ACTION_UP there go to the window.
     */
    static void touch(Activity activity, View control) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        String name = control + (control instanceof TextView ? " \"" + ((TextView) control).getText() + "\"" : "");
        assertTrue(name + " is not shown", control.isShown());
        assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        float dp = activity.getResources().getDisplayMetrics().density;
        assertTrue(name + "'s centre (" + x + ", " + y + ") is off the screen", x >= 0 && y >= 0
                && x < Math.min(decor.getWidth(), 360 * dp) && y < Math.min(decor.getHeight(), 740 * dp));
        View reached = topmostClickable(decor, x, y);
        assertTrue(name + " is covered by " + reached, reached != null && (within(reached, control) || within(control, reached)));
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
            MotionEvent event = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, x, y, 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view a touch at (x, y) in the window reaches: the topmost clickable one, a child before its parent. */
    private static View topmostClickable(View v, float x, float y) {
        Rect shown = new Rect();
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(shown) || !shown.contains((int) x, (int) y)) {
            return null;
        }
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = topmostClickable(((ViewGroup) v).getChildAt(i), x, y);
            if (found != null) {
                return found;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean within(View inner, View outer) {
        return inner == outer || inner.getParent() instanceof View && within((View) inner.getParent(), outer);
    }

    private static Intent next(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** the main looper's messages (delays included) and the local backend's answers */
    private static void runHandlers() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(200);
        }
    }
}
