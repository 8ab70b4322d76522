package ai.selnetix.kid.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具: paths under the app's cache directory and plain file operations.
 */
public class FileUtils {
    /**
     * 文件大小, 0 when the file does not exist
     */
    public static long getFileSize(String filePath) {
        File file = new File(filePath);
        return file.isFile() ? file.length() : 0;
    }

    public static boolean fileIsExist(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    /**
     * 缓存目录下的子目录路径 (not created)
     */
    public static String getCachePath(Context context, String dirName) {
        return context.getCacheDir().getAbsolutePath() + "/" + dirName;
    }

    public static String getCachePath(Context context, String dirName, String fileName) {
        return getCachePath(context, dirName) + "/" + fileName;
    }

    /**
     * 创建缓存子目录, returns its path
     */
    public static String createCachePath(Context context, String dirName) {
        String path = getCachePath(context, dirName);
        new File(path).mkdirs();
        return path;
    }

    /**
     * files目录下的子目录路径 (not created)
     */
    public static String getFilesPath(Context context, String dirName) {
        return context.getFilesDir().getAbsolutePath() + "/" + dirName;
    }

    public static String getFilesPath(Context context, String dirName, String fileName) {
        return getFilesPath(context, dirName) + "/" + fileName;
    }

    public static String createFilesPath(Context context, String dirName) {
        String path = getFilesPath(context, dirName);
        new File(path).mkdirs();
        return path;
    }

    /**
     * 删除文件或目录 (with everything in it)
     */
    public static boolean deleteDirectory(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean moveFile(String from, String to) {
        File dest = new File(to);
        dest.delete();
        return new File(from).renameTo(dest);
    }

    /**
     * 写文件, creating the parent directories; returns false on failure
     */
    public static boolean writeFile(String filePath, byte[] data, boolean append) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 缓存目录
     */
    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * 可用空间 (bytes) of the file system the path is on; 0 when it can't be told
     */
    public static long getAvailableSize(String path) {
        File file = new File(path);
        while (file != null && !file.exists()) {
            file = file.getParentFile();
        }
        return file == null ? 0 : file.getUsableSpace();
    }

    /**
     * 确保文件所在目录存在 (a file is about to be written at filePath)
     */
    public static boolean checkDirectory(String filePath) {
        if (filePath == null) {
            return false;
        }
        File parent = new File(filePath).getParentFile();
        return parent == null || parent.exists() || parent.mkdirs();
    }
}
