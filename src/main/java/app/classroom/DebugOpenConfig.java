/*
 * Reads debug switches and an SDK type list through SpUtils from settings grouped under the
 * debugOpenClass name. loadConfig copies the switches and the class id into static fields, which
 * stay at their defaults until it runs. getSdkTypes reads and parses the list again on every call.
 */
package app.classroom;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试配置
 */
public class DebugOpenConfig {

    public static final String DEBUG_OPEN_CLASS_KEY = "debugOpenClass";
    public static final String IS_ONE_HOUR_OPEN_KEY = "isOneHourOpen";
    public static boolean isOneHourOpen;
    public static final String IS_DEBUG_OPEN_KEY = "isDebugOpen";
    public static boolean isDebugOpen;
    public static final String IS_BLITZ_TEST_KEY = "isblitztest";
    public static boolean isBlitzTest;
    public static final String SDKS_KEY = "sdks";
    /**
     * This is one shared list: each getSdkTypes call clears and refills it, so a list returned
     * earlier changes under whoever holds it.
     */
    private static final List<Byte> sdkTypes = new ArrayList<>();
    public static final String DEFAULT_SDKS = "8,12";
    public static String debugOpenClassId;
    public static List<Byte> getSdkTypes(){
        String sdks = SpUtils.getString(DEBUG_OPEN_CLASS_KEY, SDKS_KEY, DEFAULT_SDKS);
        String[] sdksSplit = sdks.split(",");
        sdkTypes.clear();
        int len = sdksSplit == null ? 0 : sdksSplit.length;
        for (int i = 0; i < len; i++) {
            String sdk = sdksSplit[i];
            if (!TextUtils.isEmpty(sdk)) {
                // Byte.valueOf throws NumberFormatException for text that is not a whole number
                // from -128 to 127, such as "200" or " 12". The default "8,12" yields [8, 12], and
                // "8,,12" skips the empty piece.
                sdkTypes.add(Byte.valueOf(sdk));
            }
        }
        return sdkTypes;
    }

    public static void loadConfig(){
        debugOpenClassId = SpUtils.getString(DEBUG_OPEN_CLASS_KEY, "debugOpenClassId");
        isOneHourOpen = SpUtils.getBoolean(DEBUG_OPEN_CLASS_KEY, IS_ONE_HOUR_OPEN_KEY);
        isDebugOpen = SpUtils.getBoolean(DEBUG_OPEN_CLASS_KEY, IS_DEBUG_OPEN_KEY);
        isBlitzTest = SpUtils.getBoolean(DEBUG_OPEN_CLASS_KEY, IS_BLITZ_TEST_KEY);
    }
}
