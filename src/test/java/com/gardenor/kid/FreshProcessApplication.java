package com.gardenor.kid;

import com.gardenor.kid.core.MainApplication;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's Application, created as a phone creates it in a new process. Robolectric runs every test in one
 * JVM, so the process-wide singletons that MainApplication sets up once (default EventBus, ARouter, the HTTP client,
 * AppInitializer) are cleared first, as a new process would have them; the app is pointed at the local backend
 * (robolectric.properties names this class).
 */
public class FreshProcessApplication extends MainApplication {

    @Override
    public void onCreate() {
        // A thread left over from an earlier test may ask for the default EventBus while the app starts; EventBus
        // makes and installs it under this lock, so that thread waits for the app's own bus instead of making one.
        synchronized (EventBus.class) {
            FreshProcess.reset();
            LocalBackend.get();
            super.onCreate();
        }
    }

    /**
     * The app started again, as the phone starts it in a new process once the last one has ended: AppState and the
     * process-wide singletons back to what a new process has, then the Application's onCreate. What the app keeps on
     * the device (preferences, files) stays.
     */
    public static void startAgain() {
        FreshProcess.firstAppState();
        RuntimeEnvironment.getApplication().onCreate();
    }
}
