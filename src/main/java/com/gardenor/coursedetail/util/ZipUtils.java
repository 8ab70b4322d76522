/*
 * Extracts a zip file entry by entry into a target directory. Each entry's path is checked before
 * anything is written, and file data is copied through one shared buffer.
 */
package com.gardenor.coursedetail.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压
 */
public class ZipUtils {

    /**
     * 把 zipPath 解压到 destDir（目录不存在时创建），同名文件覆盖
     */
    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        if (!dest.exists()) dest.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            // One buffer is reused for every entry, so copying allocates nothing per file.
            byte[] buf = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // Resolves both canonical paths, which folds away any ".." in the entry name
                // before comparing.
                String outPath = out.getCanonicalPath();
                String basePath = dest.getCanonicalPath();
                // The entry must equal the target or sit under it plus a separator. The separator
                // stops a sibling such as dest2 from passing as a prefix match of dest. A failing
                // entry aborts the whole extraction, and files already written stay in place.
                if (!outPath.equals(basePath) && !outPath.startsWith(basePath + File.separator)) {
                    throw new IOException("Entry outside target dir: " + entry.getName());
                }
                // Directory entries are only created, since they carry no data to copy.
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                // Creates missing parents for file entries whose directory entries are absent or
                // come later in the archive.
                if (parent != null && !parent.exists()) parent.mkdirs();
                // FileOutputStream truncates an existing file, which is how same-name files get
                // overwritten.
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    // read returns only the current entry's bytes and gives -1 at its end, so each
                    // loop copies exactly one entry.
                    while ((n = in.read(buf)) != -1) {
                        os.write(buf, 0, n);
                    }
                }
            }
        }
    }
}
