package ai.selnetix.kid.utils;

import com.gardenor.kid.BuildConfig;

/**
 * The app's build settings as this package reads them (from the app's BuildConfig; this build has
 * no product flavours, so the flavour is empty).
 */
public class BuildConfigHelper {
    public static final String VERSION_NAME = BuildConfig.VERSION_NAME;
    public static final String FLAVOR = "";
}
