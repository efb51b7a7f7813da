/*
 * Stores strings and Serializable objects in files, each with an expiry deadline. put writes the
 * deadline and then the value through one ObjectOutputStream, and read takes them back in that
 * order. A read that finds the entry expired or unreadable deletes its file and returns null.
 */
package com.milavo.nongsutong.util.cache;

import android.content.Context;

import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.MD5Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A file cache with expiry in getCacheDir()/ACache: one file per key holding the expiry time
 * (epoch milliseconds) and then the serialized value. An expired entry reads as null and is
 * deleted.
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        // Each call returns a new instance, but all of them share one folder and so the same
        // entries.
        return new ACache(dir);
    }

    /**
     * Keeps value for saveTime seconds (0 or less: without expiry).
     */
    public void put(String key, String value, int saveTime) {
        write(key, value, saveTime);
    }

    public void put(String key, Serializable value, int saveTime) {
        write(key, value, saveTime);
    }

    public String getAsString(String key) {
        Object value = read(key);
        return value instanceof String ? (String) value : null;
    }

    public Object getAsObject(String key) {
        return read(key);
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        // The MD5 hex of the key makes any key a valid 32-character file name, and equal keys
        // always map to the same file.
        return new File(cacheDir, MD5Util.MD5(key));
    }

    private void write(String key, Serializable value, int saveTime) {
        // saveTime * 1000L multiplies in long, so 3,000,000 seconds gives 3,000,000,000 ms without
        // int overflow. Long.MAX_VALUE is a deadline the clock never passes.
        long deadline = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : Long.MAX_VALUE;
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file(key)));
            out.writeLong(deadline);
            out.writeObject(value);
        } catch (Exception e) {
            LogUtil.e("ACache put " + key + " failed: " + e);
            // Drops a partly written file so no half-written entry stays behind.
            file(key).delete();
        } finally {
            close(out);
        }
    }

    private Object read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        boolean delete = false;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // The long must be read before the object, matching write's order; a clock past the
            // deadline marks the file for deletion.
            if (System.currentTimeMillis() > in.readLong()) {
                delete = true;
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            LogUtil.e("ACache get " + key + " failed: " + e);
            delete = true;
            return null;
        } finally {
            close(in);
            // Deletion waits until the stream has been closed.
            if (delete) {
                file.delete();
            }
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
