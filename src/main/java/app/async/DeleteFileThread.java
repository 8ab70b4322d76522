/*
 * Deletes a file away from the calling thread: starting the thread hands its file to
 * XhsShareSdkTools.deleteFile once, with false as the second argument.
 */
package app.async;

import androidx.annotation.NonNull;

import com.xingin.xhssharesdk.XhsShareSdkTools;

import java.io.File;

public final class DeleteFileThread extends Thread {

    public final @NonNull File file;

    public DeleteFileThread(@NonNull File file) {
        this.file = file;
    }

    @Override
    public final void run() {
        super.run();
        XhsShareSdkTools.deleteFile(file, false);
    }
}
