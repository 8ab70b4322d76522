/*
 * Entry point for permission requests. A null activity or null permission array returns silently
 * without calling the listener.
 */
package app.permission;

import androidx.fragment.app.FragmentActivity;

/**
 * 申请权限辅助类
 */
public class PermissionHelper {

    public static void request(FragmentActivity activity, PermissionCallback listener, String... permissions) {
        if (activity != null && permissions != null) {
            new PermissionRequest(activity, listener, permissions).request();
        }
    }
}
