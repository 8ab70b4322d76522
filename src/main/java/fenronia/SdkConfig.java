/*
 * Build and network constants for an SDK: package and version identifiers, primary, backup and
 * fallback hosts, base URLs, and an encoded public key string.
 */
package fenronia;

public final class SdkConfig {
    public static final boolean debugEnabled = false;
    public static final String packageName = "com.chuanglan.fenronia_sdk";
    /**
     * Deprecated alias holding the same value as packageName.
     */
    @Deprecated
    public static final String legacyPackageName = "com.chuanglan.fenronia_sdk";
    public static final String buildType = "release";
    public static final String channel = "";
    public static final int versionCode = 2447;
    /**
     * Its digits mirror versionCode, but both are separate literals, so editing one leaves the
     * other unchanged.
     */
    public static final String versionName = "2.4.4.7";
    public static final String authHost = "sy.cl2009.com";
    public static final String authBackupHost = "sy.cl2m.cn";
    public static final String fallbackHost = "sy.new253.com";
    public static final String fsHost = "fs.cl2009.com";
    public static final String apiBaseUrl = "https://sysdk.cl2009.com/";
    public static final String proxyUrl = "";
    public static final String httpsScheme = "https://";
    /**
     * Uses the same host as authBackupHost, written as a full https URL with a trailing slash; the
     * two are separate literals.
     */
    public static final String backupBaseUrl = "https://sy.cl2m.cn/";
    public static final String publicKey = "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";
}
