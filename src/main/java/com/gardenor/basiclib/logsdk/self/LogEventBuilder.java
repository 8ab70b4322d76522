/*
 * Builds string maps for the app's own log events: SDK login, logout, init and session, classroom
 * room requests, memory usage and device parameters. A weak reference to the current classroom
 * page, set by init and cleared by release, provides the page name that room request events carry.
 */
package com.gardenor.basiclib.logsdk.self;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 自有日志事件：音视频 SDK 的登录、退出、进入会话
 */
public class LogEventBuilder {

    /** 当前教室页面，事件里带上它的名字 */
    private static WeakReference<Context> pageRef;

    public static void init(Context page) {
        pageRef = new WeakReference<>(page);
    }

    /** 只释放自己登记的页面 */
    public static void release(Context page) {
        // Identity check, so a page being released cannot clear a newer page that has already
        // called init.
        if (pageRef != null && pageRef.get() == page) {
            pageRef = null;
        }
    }

    private static String pageName() {
        Context page = pageRef == null ? null : pageRef.get();
        // Returns "" when no page is registered or the page has been collected.
        return page == null ? "" : page.getClass().getSimpleName();
    }

    public static Map<String, String> buildLoginEvent(int role, String sdkVersion) {
        Map<String, String> event = new HashMap<>();
        event.put("event", "blitz_login");
        event.put("role", String.valueOf(role));
        event.put("sdk_version", sdkVersion);
        return event;
    }

    public static Map<String, String> buildLogoutEvent() {
        Map<String, String> event = new HashMap<>();
        event.put("event", "blitz_logout");
        return event;
    }

    public static Map<String, String> buildSessionEvent(int result, int type, String sdkVersion, int sdkType) {
        // Reuses the init event's fields and then overwrites the "event" key with the session
        // name.
        Map<String, String> event = build(result, type, sdkVersion, sdkType);
        event.put("event", "blitz_session");
        return event;
    }

    /** SDK 初始化结果 */
    public static Map<String, String> build(int result, int type, String sdkVersion, int sdkType) {
        Map<String, String> event = new HashMap<>();
        event.put("event", "blitz_init");
        event.put("result", String.valueOf(result));
        event.put("type", String.valueOf(type));
        event.put("sdk_version", sdkVersion);
        event.put("sdk_type", String.valueOf(sdkType));
        return event;
    }

    /** 应用已用内存占最大可用内存的百分比 */
    public static String getAppMemoryUsage(Context context) {
        Runtime rt = Runtime.getRuntime();
        long used = rt.totalMemory() - rt.freeMemory();
        // Uses the heap in use against the maximum heap, e.g. 64 MB used of a 256 MB maximum gives
        // "25.0". Locale.ENGLISH keeps the decimal point as '.' on every device.
        return String.format(Locale.ENGLISH, "%.1f", used * 100f / rt.maxMemory());
    }

    /** 系统已用内存的百分比 */
    public static String getSystemMemoryUsage(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Without an ActivityManager the usage is reported as "0".
        if (am == null) {
            return "0";
        }
        am.getMemoryInfo(info);
        // Guards the division, so a total of zero reports "0" instead of dividing by it.
        if (info.totalMem <= 0) {
            return "0";
        }
        // Takes used memory as total minus available, e.g. 4 GB total with 1 GB available gives
        // "75.0".
        return String.format(Locale.ENGLISH, "%.1f", (info.totalMem - info.availMem) * 100f / info.totalMem);
    }

    /** 音视频 SDK 与系统的设备参数 */
    public static Map<String, String> getDeviceParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("sdk_version", BlitzSdkWrapper.getVersion());
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("api_level", String.valueOf(Build.VERSION.SDK_INT));
        return params;
    }

    /** 进入教室（ain）的登录房间请求 */
    public static Map<String, String> buildAin(Map<String, String> request) {
        // Works on a copy, so the caller's request map is left unchanged; its own "event" and
        // "page" keys, if any, are overwritten.
        Map<String, String> event = new HashMap<>(request);
        event.put("event", "class_ain");
        event.put("page", pageName());
        return event;
    }

    /** 其他类型（如 aout）的登录房间请求 */
    public static Map<String, String> buildOther(Map<String, String> request) {
        Map<String, String> event = new HashMap<>(request);
        // The event name comes from the request's "type" value, e.g. "aout" gives "class_aout". A
        // missing type gives "class_null".
        event.put("event", "class_" + request.get("type"));
        event.put("page", pageName());
        return event;
    }
}
