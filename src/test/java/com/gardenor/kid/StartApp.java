package com.gardenor.kid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): does the host's part. Robolectric creates the manifest's Application (against the local
 * backend), the launcher activity is started (or -Dstart.activity=fully.qualified.Activity, like am start -n), its
 * handlers run, and each screen it goes on to is started in turn. For every screen its texts and view ids are printed
 * and a PNG is written to target/screens/. Not a test (surefire runs it only when named: -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {
    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("backend: " + LocalBackend.get().url());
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
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("screen " + n + ": " + name + " is not in the build yet");
                return;
            }
            Activity activity;
            try {
                activity = Robolectric.buildActivity(cls, intent).setup().get();
            } catch (RuntimeException e) {
                ProcessEnded ended = processEnded(e);
                if (ended == null) {
                    throw e;
                }
                System.out.println("screen " + n + ": " + name + " ended the app's process (exit " + ended.status + ")");
                return;
            }
            runHandlers();
            System.out.println("screen " + n + ": " + name + (activity.isFinishing() ? " (finished)" : ""));
            View root = activity.getWindow().getDecorView();
            print(root, "  ");
            File png = new File(dir, String.format("%02d-%s.png", n, cls.getSimpleName()));
            writePng(root, png);
            System.out.println("  png: " + png.getPath());
            intent = shadowOf(app).getNextStartedActivity();
        }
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
            Thread.sleep(100);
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
