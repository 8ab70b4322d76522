/*
 * Compile-time constants for a release build of the app, with debugging off.
 */
package app.classroom.res;

public final class YouthConfig {
  public static final boolean debugEnabled = false;

  public static final String packageName = "com.gardenor.youthclass";

  public static final String buildType = "release";
}
