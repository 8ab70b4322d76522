/*
 * Runs one runtime permission request and reports a boolean per permission to a
 * PermissionCallback. request adds a fresh PermissionFragment, points its listener at
 * onPermissionsResult and asks through it. When the result arrives, the listener is cleared and
 * the fragment removed. If the activity is gone or finishing, the callback gets all false; below
 * API 23 with a listener set, it gets all true without asking.
 */
package app.permission;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public class PermissionRequest {

    private static final String FRAGMENT_TAG = "request_fragment";
    private static final int REQUEST_CODE = 100;

    /**
     * Weak so a pending request does not keep the activity alive; each use checks for a cleared
     * reference.
     */
    private WeakReference<FragmentActivity> activityRef;
    private PermissionCallback listener;
    private String[] permissions;

    public PermissionRequest(FragmentActivity activity, PermissionCallback listener, String[] permissions) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
        this.permissions = permissions;
    }

    private PermissionFragment addFragment() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        // Each request adds its own fragment, so concurrent requests never share one callback.
        PermissionFragment fragment = new PermissionFragment();
        // commitNow attaches the fragment before returning, which requestPermissions on it needs.
        // The AllowingStateLoss variant lets this run even after state has been saved.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    private void removeFragment(PermissionFragment fragment) {
        // Reads the reference directly rather than through getActivity, so removal never reports
        // results a second time and still proceeds for a finishing activity.
        FragmentActivity activity = activityRef.get();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    //页面已不可用时，直接按全部拒绝回调
    private FragmentActivity getActivity() {
        FragmentActivity activity = activityRef.get();
        // A finishing or destroyed activity counts as gone, so the request is answered at once
        // with every entry false.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (listener != null) {
                listener.onResult(permissions, fillArray(false));
            }
            return null;
        }
        return activity;
    }

    private boolean[] fillArray(boolean result) {
        // Relies on permissions being non-null. An empty array yields an empty result.
        boolean[] results = new boolean[permissions.length];
        for (int i = 0, len = results.length; i < len; ++i) {
            results[i] = result;
        }
        return results;
    }

    private void onPermissionsResult(PermissionFragment fragment,
                                     int requestCode,
                                     String[] permissions,
                                     int[] grantResults) {
        // Only code 100 reports to the listener; any other code still clears the callback and
        // removes the fragment below.
        if (requestCode == REQUEST_CODE) {
            boolean[] result = new boolean[permissions.length];
            // Missing grant entries stay false. Two permissions with an empty grantResults, as
            // happens when the request is interrupted, give [false, false].
            for (int i = 0, len = permissions.length, size = grantResults.length; i < len; ++i) {
                if (i < size) {
                    result[i] = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            if (listener != null) {
                listener.onResult(permissions, result);
            }
        }
        // Clearing the callback first drops the fragment's link back to this request before the
        // fragment is removed.
        fragment.setCallback(null);
        removeFragment(fragment);
    }

    public void request() {
        // Before API 23 permissions are granted at install, so everything is reported as granted.
        // With a null listener the code continues down the fragment path instead.
        if (Build.VERSION.SDK_INT < 23) {
            if (listener != null) {
                listener.onResult(permissions, fillArray(true));
                return;
            }
        }
        PermissionFragment fragment = addFragment();
        if (fragment == null) {
            return;
        }
        if (permissions == null) {
            return;
        }
        // The lambda's permissions parameter shadows the field, so the array reported is the one
        // the system passes back.
        fragment.setCallback((requestCode, permissions, grantResults) -> {
            PermissionRequest.this.onPermissionsResult(fragment, requestCode, permissions, grantResults);
        });
        // Asks through the fragment so the result is delivered to that fragment's
        // onRequestPermissionsResult and from there to the listener set above.
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }
}
