package com.gardenor.kid;

import server.Backend;

/** The backend on loopback that the tests and the start command run the app against: one per test sandbox. */
public final class LocalBackend {
    private static Backend backend;

    /** Starts it on first use and points the app at it (the "kid.api.url" setting ApiConfig reads at start). */
    public static synchronized Backend get() {
        if (backend == null) {
            backend = Backend.start();
        }
        System.setProperty(Backend.URL_PROPERTY, backend.url());
        System.setProperty(Backend.CRASH_URL_PROPERTY, backend.url() + "/rqd/async");
        return backend;
    }
}
