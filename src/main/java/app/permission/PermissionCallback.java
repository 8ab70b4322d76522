/*
 * Receives permission results, where results[i] is the outcome for permissions[i].
 */
package app.permission;

public interface PermissionCallback {
    void onResult(String[] permissions, boolean[] results);
}
