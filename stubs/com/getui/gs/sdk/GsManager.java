package com.getui.gs.sdk;

import android.content.Context;

/**
 * Stand-in for the Getui GS SDK manager. The SDK's server is not reachable here, so no id is ever handed to the
 * callback.
 */
public class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
    }

    public void init(Context context) {
    }

    public void setGtcIdCallback(IGtcIdCallback callback) {
    }
}
