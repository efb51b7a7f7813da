package com.milavo.nongsutong.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.milavo.nongsutong.app.HZHApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the app: photo temp and crop folders, the APK download folder, and picture helpers.
 */
public class FileUtils {

    /**
     * The app's own folder on external storage (internal files folder when there is none); the
     * camera writes temp_photo.jpg here.
     */
    public static File getExternalFileDirs(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * The folder the update APK is downloaded to, ending in a separator.
     */
    public static String getPath() {
        Context context = HZHApplication.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * The file path behind a file: or content: Uri. A content Uri without a file path is copied
     * into the cache folder and that copy's path is returned; null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.getString(index) != null && new File(cursor.getString(index)).canRead()) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtil.e("getPath query failed: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        InputStream in = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            File copy = new File(context.getCacheDir(), createPicName());
            OutputStream out = new FileOutputStream(copy);
            try {
                copy(in, out);
            } finally {
                out.close();
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e("getPath copy failed: " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The clockwise rotation (0, 90, 180 or 270) recorded in the picture's EXIF data.
     */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The bitmap decoded from a file, or null when it cannot be decoded.
     */
    public static Bitmap getLoacalBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        if (bm == null || degree == 0) {
            return bm;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }

    /**
     * Creates (if needed) and returns the folder dirName inside the app's external folder.
     */
    public static String initRootPath(String dirName) {
        File dir = new File(getExternalFileDirs(HZHApplication.getContext()), dirName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * A file name unique to the millisecond, e.g. IMG_20240101120000123.png.
     */
    public static String createPicName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + ".png";
    }

    /**
     * Writes is to dirPath/fileName. While writing it sends what=1 messages whose obj is the
     * percent done (below 100, each percent once, only when total is known), then one what=2 with
     * obj 100.
     */
    public static void saveFile(InputStream is, String dirPath, String fileName, Handler handler, long total)
            throws IOException {
        File dir = new File(dirPath);
        dir.mkdirs();
        OutputStream out = new FileOutputStream(new File(dir, fileName));
        try {
            byte[] buffer = new byte[8192];
            long written = 0;
            int lastPercent = -1;
            int count;
            while ((count = is.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                written += count;
                if (total > 0) {
                    int percent = (int) Math.min(99, written * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        handler.sendMessage(Message.obtain(handler, 1, percent));
                    }
                }
            }
            out.flush();
        } finally {
            out.close();
            is.close();
        }
        handler.sendMessage(Message.obtain(handler, 2, 100));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }
}
