/*
 * Runs a task on AsyncTask's shared thread pool, and checks the record-audio permission against
 * the context Frame.DensityUtils holds.
 */
package z.frame;

import android.os.AsyncTask;

import com.gardenor.basiclib.common.utils.PermissionUtils;

public class FrameUtils {

    public static void runInBackground(Runnable task) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }

    public static boolean checkRecordPermission() {
        return PermissionUtils.hasRecordAudioPermission(Frame.DensityUtils.ctx);
    }
}
