/*
 * Fixed release-build constants: debugging off, build type release, and the application id.
 */
package app.config2;

/**
 * 项目配置
 */
public final class AppConfig2 {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.gardenor.urclass";
    public static final String BUILD_TYPE = "release";
}
