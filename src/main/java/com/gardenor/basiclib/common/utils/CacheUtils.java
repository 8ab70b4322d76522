/*
 * Stores and reloads Java-serialized objects in a data_cache folder under the app cache directory,
 * one file per key. keyOf turns a URL into an md5 file name. save and read both go through fileOf,
 * which returns null while no app context is available, so both then do nothing.
 */
package com.gardenor.basiclib.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 接口数据的本地缓存：没网时读取上次保存的结果
 */
public class CacheUtils {

    /**
     * 缓存文件名：地址的 md5
     */
    public static String keyOf(String url) {
        // Null and empty URLs map to the same key.
        return Md5Utils.md5(url == null ? "" : url);
    }

    /**
     * 保存一个对象，null 或不能序列化的不保存
     */
    public static void save(String key, Object data) {
        // instanceof is false for null, so null data is dropped here as well.
        if (!(data instanceof Serializable)) {
            return;
        }
        File file = fileOf(key);
        if (file == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(data);
        } catch (Exception e) {
            // Removes a partly written file so no broken entry is left behind.
            file.delete();
        }
    }

    /**
     * 读取保存的对象，没有缓存返回 null
     */
    public static Object read(String key) {
        File file = fileOf(key);
        if (file == null || !file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            // A corrupt file, or a class that no longer deserializes, reads as a cache miss.
            return null;
        }
    }

    private static File fileOf(String key) {
        if (AppInfoUtils.getAppContext() == null) {
            return null;
        }
        File dir = new File(AppInfoUtils.getAppContext().getCacheDir(), "data_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, key);
    }
}
