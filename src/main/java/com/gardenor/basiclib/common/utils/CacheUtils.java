package com.gardenor.basiclib.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 接口数据的本地缓存（没网时读取），保存在应用 cache 目录下，文件名为 key
 */
public class CacheUtils {

    /**
     * 地址对应的缓存 key（md5）
     */
    public static String keyOf(String url) {
        return HashUtil.hash(url);
    }

    /**
     * 读取缓存；没有或读取失败时返回 null
     */
    public static Object read(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存缓存
     */
    public static void save(String key, Serializable data) {
        File file = fileOf(key);
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File fileOf(String key) {
        return new File(new File(AppInfoUtils.getAppContext().getCacheDir(), "api"), key);
    }
}
