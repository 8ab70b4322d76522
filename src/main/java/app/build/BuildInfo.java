package app.build;

/**
 * All members are constants. BASE_PACKAGE_NAME is deprecated and holds the same value as
 * PACKAGE_NAME, so read PACKAGE_NAME instead.
 */
public final class BuildInfo {

    /**
     * Default package name of common base lib
     */
    public static final String PACKAGE_NAME = "com.huawei.secure.android.common.base";

    /**
     * Default package name of common base lib
     */
    @Deprecated
    public static final String BASE_PACKAGE_NAME = "com.huawei.secure.android.common.base";

    /**
     * Lib VERSION_CODE
     */
    public static final int VERSION_CODE = 10200303;
    public static final String VERSION_NAME = "1.2.0.307";

    /**
     * Debug flag of common base lib
     */
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";

    public static final String BUILD_TYPE = "release";
}
