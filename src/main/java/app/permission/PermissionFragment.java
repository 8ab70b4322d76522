/*
 * Forwards each system permission result it receives to whatever ResultListener is set.
 * PermissionRequest sets one before requesting and clears it once the result is handled.
 */
package app.permission;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

//无界面Fragment，负责发起权限申请并把结果转交给回调
public class PermissionFragment extends Fragment {

    /**
     * Null until set; while null, results are handled by the base class and then dropped.
     */
    private ResultListener callback;

    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (callback != null) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public interface ResultListener {
        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] result);
    }
}
