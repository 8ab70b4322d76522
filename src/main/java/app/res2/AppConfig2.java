/*
 * Fixed build settings: an application identifier, a release build type label, and debugging
 * turned off.
 */
package app.res2;

/**
 * Build configuration constants.
 */
public final class AppConfig2 {
    public static final String APPLICATION_ID = "com.example.course";
    public static final String BUILD_TYPE1 = "release";

    public static final boolean DEBUG_ENABLED = false;
}
