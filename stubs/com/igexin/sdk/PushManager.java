// Stand-in for the Getui push SDK's com.igexin.sdk.PushManager (not served by the registry here). There is no
// push service: nothing registers, no client id is handed out, feedback and tags are not sent.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    /** setTag's answer when there is no push service to take the tags. */
    public static final int SETTAG_NOT_ONLINE = -1;

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void initialize(Context context, Class<?> userServiceClass) {
    }

    public void registerPushIntentService(Context context, Class<?> userIntentServiceClass) {
    }

    public String getClientid(Context context) {
        return null;
    }

    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return false;
    }

    public int setTag(Context context, Tag[] tags, String sn) {
        return SETTAG_NOT_ONLINE;
    }
}
