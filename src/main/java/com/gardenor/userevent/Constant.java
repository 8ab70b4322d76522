package com.gardenor.userevent;

public class Constant {
    public static final int NUM = 5;
    public static final String POST_URL = "http://trace.example/tuf/andload";

    public static final String TAG = "log_upload";

    /**
     * Set through DataCollect.setDebugMode; it switches on the debug logging in DataCollect.
     */
    public static boolean isDebug = false;
}
