/*
 * Stores Serializable objects with Java serialization, one file per key in the application's cache
 * directory. saveObject replaces the file for a key and readObject deserializes it again. Both
 * pass their stream to close in a finally block. Errors are printed and swallowed, so a failed
 * save looks like success and a failed read returns null.
 */
package com.dratato.zhiqinjiujiu.utils;

import com.dratato.zhiqinjiujiu.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 把可序列化的对象按key存到缓存目录的文件里
 */
public class CacheDataUtil {

    private static File getFile(String key) {
        // Save and read build the path the same way, so a value is found again only under the
        // identical key string; MyApplication.mContext must already be set.
        return new File(MyApplication.mContext.getCacheDir(), "cache_" + key);
    }

    public static void saveObject(Serializable object, String key) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(getFile(key)));
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 读取保存的对象，没有时为null
     */
    public static Serializable readObject(String key) {
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // Any failure while opening or deserializing, such as a changed class, goes to the
            // catch below and gives null, the same result as a missing file.
            return (Serializable) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Any failure from close is ignored, so closing cannot replace the result or the exception of
     * the caller's try block.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
