package buildinfo;

/**
 * 构建配置
 */
public final class BuildSettings {

    /**
     * Whether the current build is a "debug" build.
     * 是否为 debug 构建
     */
    public static final boolean DEBUG = false;

    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.huawei.secure.android.common.encrypt";

    /**
     * Holds the same value as PACKAGE_NAME.
     */
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.huawei.secure.android.common.encrypt";

    /**
     * 构建类型： debug or release
     */
    public static final String BUILD_TYPE = "release";

    /**
     * flavor，为空
     */
    public static final String FLAVOR = "";

    /**
     * versionCode 版本号
     */
    public static final int VERSION_CODE = 10200303;

    /**
     * versionName  版本名称
     */
    public static final String VERSION_NAME = "1.2.0.308";

}
