/*
 * Collects device and process diagnostics: a device ID string, the process's total PSS memory, and
 * the process name read by reflection. The methods do not depend on each other and share only TAG
 * for logging.
 */
package ai.selnetix.kid.utils;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;

import com.gardenor.basiclib.common.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DebugUtil {
    private static String TAG = "DebugUtil";
    /**
     * 返回UDID
     */
    public static String getUDID(Context mContext) {
        // Reads the ANDROID_ID key through Settings.System and falls back to Build.SERIAL when
        // that gives null, so the result can still be null if both are missing.
        String str = Settings.System.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (str == null) {
            str = Build.SERIAL;
        }
        return str;
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int getMemory() {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        LogUtil.log(TAG, "native pss: " + memoryInfo.nativePss  + ", Dalvik pss: " + memoryInfo.dalvikPss);
        return memoryInfo.getTotalPss();
    }

    /**
     * Follows the Application's mLoadedApk field to its mActivityThread and calls getProcessName
     * on it. A missing field, denied access, or null object at any step is caught, logged, and
     * gives null.
     */
    public static String processNameFromReflect(Application app){
        String pName = null;
        Field mLoadedApk;
        Object mActivityThread ;
        try {
            mLoadedApk = app.getClass().getField("mLoadedApk");
            mLoadedApk.setAccessible(true);
            Object apk = mLoadedApk.get(app);
            Field mActivityThreadField = apk.getClass().getDeclaredField("mActivityThread");
            mActivityThreadField.setAccessible(true);
            mActivityThread = mActivityThreadField.get(apk);
            Method getProcessName = mActivityThread.getClass().getDeclaredMethod("getProcessName");
            pName = (String)getProcessName.invoke(mActivityThread);
        }catch (Exception e){
            LogUtil.logException(TAG, e);
        }

        return pName;
    }

}
