package com.gardenor.basiclib.logsdk.self;

import java.util.HashMap;
import java.util.Map;

/**
 * 自有日志事件：音视频 SDK 的登录、退出、进入会话
 */
public class LogEventBuilder {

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
}
