package com.gardenor.kid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;
import com.gardenor.login.AgreementUpdateActivity;
import com.gardenor.login.LoginCodeOrAccountActivity;
import com.gardenor.login.helper.AgreementHelper;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.main.app.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import server.AccountApi;
import server.Backend;
import server.BespokeApi;
import server.CourseApi;
import server.HomeApi;
import server.OpenClassApi;
import server.Store;

/**
 * The start command (README): does the host's part. Robolectric creates the manifest's Application (against the local
 * backend, which is given a student and what the home's tabs show for him through its own add-methods), the launcher
 * activity is started (or -Dstart.activity=fully.qualified.Activity, like am start -n), its handlers run, and each
 * screen it goes on to is started in turn; on each the user's part is done (agree, sign in with the password, go
 * through the home's four tabs). The splash stops at its own signature check (this build lacks the maker's key); the
 * start then goes on behind the check with the splash's own next steps (its agreement page; on agreement its guide
 * step, which opens login). For every screen its texts and view ids are printed and a PNG is written to
 * target/screens/ (for a screen that ends its process before it sets any content, as the splash does, the system's
 * starting window the phone showed until then). Not a test (surefire runs it only when named: -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {
    private static final int MAX_SCREENS = 8;
    static final String PHONE = "13800138000";
    static final String PASSWORD = "start1";
    /** the splash that stopped at its signature check, whose next steps the start takes behind the check */
    private static SplashActivity splash;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("backend: " + LocalBackend.get().url());
        seed(LocalBackend.get());
        Intent intent = firstIntent(app);
        File dir = new File("target/screens");
        dir.mkdirs();
        SecurityManager host = System.getSecurityManager();
        try {
            System.setSecurityManager(new ExitTrap());
        } catch (UnsupportedOperationException e) {
            System.out.println("(this Java cannot trap System.exit: an app ending its process ends the start too)");
        }
        try {
            run(app, intent, dir);
        } finally {
            System.setSecurityManager(host);
        }
    }

    private static void run(Application app, Intent intent, File dir) throws Exception {
        // the task the host runs the screens in, with the first one at its bottom (the login page asks)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = intent.getComponent();
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        // a phone has been up a while when the app starts (this clock starts at 0.1 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("screen " + n + ": " + name + " is not in the build yet");
                return;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            Activity activity = controller.get();
            ProcessEnded ended = null;
            try {
                controller.setup();
            } catch (RuntimeException e) {
                ended = processEnded(e);
                if (ended == null) {
                    throw e;
                }
            }
            runHandlers();
            if (activity instanceof LoginCodeOrAccountActivity) {
                fillInPasswordForm(activity);
            }
            System.out.println("screen " + n + ": " + name + (ended != null ? " ended the app's process (exit "
                    + ended.status + ")" : activity.isFinishing() ? " (finished)" : ""));
            File png = new File(dir, String.format("%02d-%s.png", n, cls.getSimpleName()));
            if (ended != null && activity.findViewById(android.R.id.content) instanceof ViewGroup
                    && ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() == 0) {
                showStartingWindow(activity, png);
            } else {
                show(activity, png);
            }
            if (ended != null && !(activity instanceof SplashActivity)) {
                return;
            }
            intent = leave(app, activity, dir, n);
        }
    }

    /**
     * What the user does on the screen (and, for the splash stopped at its signature check, what the splash itself does
     * next): agree, sign in, go through the home's tabs. Returns the screen opened next.
     */
    private static Intent leave(Application app, Activity activity, File dir, int n) throws Exception {
        if (activity instanceof SplashActivity) {
            splash = (SplashActivity) activity;
            System.out.println("  the splash stopped at its own APP signature check (AppInfoUtils.isSignatureValid(): this"
                    + " build is not signed with the app's key); the start goes on behind the check, with the screen the"
                    + " splash opens on a first launch: its agreement page (AgreementHelper.showAgreement)");
            // what its onCreate does next: the device id, then (not agreed yet) the agreement page
            AppInfoUtils.extraInfo = EventHelper.getDeviceId();
            new AgreementHelper().showAgreement(splash);
        } else if (activity instanceof AgreementUpdateActivity) {
            System.out.println("  agree (tv_agree)");
            view(activity, "tv_agree").performClick();
            System.out.println("  result: " + (shadowOf(activity).getResultCode() == Activity.RESULT_OK ? "RESULT_OK" : "not agreed"));
            if (splash != null) {
                // the splash on RESULT_OK (no ad on a first launch): its guide step, which opens login
                System.out.println("  behind the check, the splash's next step (its guide step, message 1003)");
                splash.handleMsg(Message.obtain(null, 1003));
                waitFor(() -> splash.isFinishing());
            }
        } else if (activity instanceof LoginCodeOrAccountActivity) {
            System.out.println("  sign in (btn_submit) as " + PHONE);
            view(activity, "btn_submit").performClick();
            waitFor(() -> AppState.isLogin);
            if (!AppState.isLogin) {
                System.out.println("  not signed in: " + ShadowToast.getTextOfLatestToast());
            }
        } else if (activity instanceof HomeActivity) {
            View skip = shownText(activity.getWindow().getDecorView(), "跳过");
            if (skip != null) {
                System.out.println("  skip the new-user guide (跳过)");
                skip.performClick();
            }
            String[] tabs = { "ll_course", "ll_bespoke", "ll_school", "ll_account" };
            String[] names = { "course", "booking", "school", "account" };
            for (int i = 0; i < tabs.length; i++) {
                view(activity, tabs[i]).performClick();
                runHandlers();
                System.out.println("screen " + n + ", tab " + names[i] + " (" + tabs[i] + ")");
                show(activity, new File(dir, String.format("%02d-%s-%s.png", n, activity.getClass().getSimpleName(), names[i])));
            }
            return null;
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /** The password form of the login page, filled in as a user does once the backend's country codes have come in. */
    private static void fillInPasswordForm(Activity login) {
        view(login, "tv_account_login").performClick();
        View form = view(login, "v_account_login");
        waitFor(() -> ((TextView) form.findViewById(id(login, "tv_country_code"))).length() > 0);
        ((EditText) form.findViewById(id(login, "et_account"))).setText(PHONE);
        ((EditText) form.findViewById(id(login, "et_password"))).setText(PASSWORD);
    }

    /** The student the start signs in as, and what the backend holds for the home's tabs, through its own add-methods. */
    private static void seed(Backend backend) {
        Store.User kid = backend.store.addUser(PHONE, Md5Utils.md5(PASSWORD), "Tom");
        kid.isBuy = "buy";
        long now = System.currentTimeMillis();
        CourseApi.of(backend).addLesson(kid.userId, "20201", "Animals on the Farm", "Ms. Rosalind", now + 3_600_000,
                now + 5_400_000);
        BespokeApi.of(backend).startPlan(kid.userId, 8, 2);
        OpenClassApi.of(backend).addClass("start-oc-1", "Phonics Party", "7", "自然拼读", now / 1000 + 3600, now / 1000 + 7200);
        AccountApi.of(backend).addPointCard(kid.userId, 12, "2027-06-30");
        HomeApi.of(backend).addMessage(kid.userId, "online_service", now / 1000);
        System.out.println("backend holds: student " + PHONE + " (password " + PASSWORD + ", a buyer, with a study plan),"
                + " a lesson \"Animals on the Farm\" in an hour, the open class \"Phonics Party\", a 12-lesson card,"
                + " a service message");
    }

    /** the shown view with that text, if any */
    private static View shownText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = shownText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View view(Activity activity, String name) {
        return activity.findViewById(id(activity, name));
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        writePng(root, png);
        System.out.println("  png: " + png.getPath());
    }

    /**
     * A screen whose process ended before it set any content never drew a frame: until then the phone showed the
     * system's starting window for it, drawn here as Android 12 and later (this runs sdk 35) draw their splash screen:
     * the screen theme's windowSplashScreenBackground (else its windowBackground), with its windowSplashScreenAnimatedIcon
     * (else the launcher icon) in the middle, in the 160 dp icon circle.
     */
    private static void showStartingWindow(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        android.content.res.TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {
                android.R.attr.windowBackground, android.R.attr.windowSplashScreenBackground,
                android.R.attr.windowSplashScreenAnimatedIcon });
        android.graphics.drawable.Drawable background = a.getDrawable(0);
        int splashColor = a.getColor(1, Color.TRANSPARENT);
        android.graphics.drawable.Drawable icon = a.getDrawable(2);
        a.recycle();
        if (icon == null) {
            icon = activity.getPackageManager().getActivityIcon(activity.getComponentName());
        }
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        int size = Math.round(160 * root.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (splashColor != Color.TRANSPARENT) {
            canvas.drawColor(splashColor);
        } else if (background != null) {
            background.setBounds(0, 0, w, h);
            background.draw(canvas);
        }
        icon.setBounds((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
        icon.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (the screen set no content before its process ended: the PNG shows the system's starting"
                + " window, the theme's window background with the launcher icon, as the phone showed it until then)");
        System.out.println("  png: " + png.getPath());
    }

    /** The app ending its own process (System.exit): a phone's process is gone; here the host reports it and stops. */
    private static final class ProcessEnded extends SecurityException {
        final int status;

        ProcessEnded(int status) {
            super("process ended: " + status);
            this.status = status;
        }
    }

    @SuppressWarnings("removal")
    private static final class ExitTrap extends SecurityManager {
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new ProcessEnded(status);
        }
    }

    private static ProcessEnded processEnded(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ProcessEnded) {
                return (ProcessEnded) t;
            }
        }
        return null;
    }

    private static Intent firstIntent(Application app) {
        String name = System.getProperty("start.activity");
        if (name != null && !name.isEmpty()) {
            return new Intent().setClassName(app, name);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        return main.setClassName(app, info.activityInfo.name);
    }

    /** Lets the main looper's messages (delays included) and the answers of the local backend come in. */
    private static void runHandlers() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(300);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = "#" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "#" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + " " + id + text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
