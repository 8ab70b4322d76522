/*
 * Carries an event code and an untyped payload over EventBus to BlitzSdkWrapper.onSdkProxyEvent,
 * which casts the payload according to the code. Login and session results carry an Integer,
 * volume and video events a map, preview events a SurfaceView, and first-picture events a String
 * uid.
 */
package com.gardenor.basiclib.acmesdk.blitz.core;

class SdkProxyEvent {
    public static final int EVENT_LOGIN_RESULT = 3001;
    public static final int EVENT_SESSION_RESULT = 3002;
    public static final int EVENT_LOGOUT = 3003;
    public static final int EVENT_AUDIO_VOLUME = 3004;
    public static final int EVENT_VIDEO_LINK = 3005;
    public static final int EVENT_VIDEO_START = 3006;
    public static final int EVENT_VIDEO_STOP = 3007;
    public static final int EVENT_PREVIEW_START = 3008;
    public static final int EVENT_PREVIEW_STOP = 3009;
    public static final int EVENT_RESERVED = 3010;
    public static final int EVENT_FIRST_PICTURE = 3011;

    public int code;
    public Object payload;

    SdkProxyEvent(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
