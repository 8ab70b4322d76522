// Stand-in for the Xiaohongshu share SDK's com.xingin.xhssharesdk.XhsShareSdkTools (not served by the
// registry here): its file helper. Deletes a file; a directory's contents go too when recursive is set,
// and the directory itself once it is empty.
package com.xingin.xhssharesdk;

import java.io.File;

public class XhsShareSdkTools {

    public static boolean deleteFile(File file, boolean recursive) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory() && recursive) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child, true);
                }
            }
        }
        return file.delete();
    }
}
