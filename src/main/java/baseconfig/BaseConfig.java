/*
 * Compile-time constants for a release build of another package, with debugging off.
 */
package baseconfig;

public final class BaseConfig {
    public static final boolean debugEnabled = false;
    public static final String packageName = "com.gardenor.baseclass";
    public static final String buildType = "release";
}
