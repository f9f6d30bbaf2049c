/*
 * Static helpers for photos: reading the EXIF rotation, shrinking and recompressing to JPEG,
 * saving a Bitmap as PNG, and turning a gallery Uri into a readable file path. Every output file
 * is written into Constant.STORE_PATH through storeDir, which creates the directory when it is
 * missing. Each output file name includes a millisecond timestamp so it does not overwrite earlier
 * output. Most I/O failures are caught and turned into a fallback result rather than thrown.
 */
package com.dratato.zhiqinjiujiu.utils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.dratato.zhiqinjiujiu.config.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片处理：旋转角度、压缩、保存、Uri转路径
 */
public class BitmapUtil {

    /** 压缩后的最长边 */
    private static final int MAX_SIDE = 1280;
    /** 压缩后的最大字节数 */
    private static final int MAX_BYTES = 300 * 1024;

    /**
     * 照片的旋转角度（读EXIF），读不到时为0
     */
    public static int getBitmapDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to an angle. Mirrored and other orientations
            // report 0.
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
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * 压缩图片（最长边不超过1280，JPEG质量逐步降低到300K以内），保存到Constant.STORE_PATH。
     * 返回的Map中"path"为压缩后的文件路径；压缩失败时为原路径。
     */
    public static Map<String, Object> getimageCompress(String srcPath) {
        Map<String, Object> map = new HashMap<>();
        map.put("path", srcPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // The sample size doubles until the longer side divided by it is at most 1280. Example:
        // for a 4000 x 3000 photo the longer side becomes 4000, then 2000, then 1000, so the size
        // settles on 4 and decodes to 1000 x 750. Non-positive reported sizes stop the loop at 1
        // at once.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // A null bitmap, for example from an unreadable file, returns the map still holding
        // srcPath.
        if (bitmap == null) {
            return map;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Recompresses from quality 90 downward in steps of 10 until the bytes fit in 300 KB or
        // quality reaches 30. Quality 30 is kept even if the result is still larger. Example: 90
        // and 80 are too big, 70 fits, so the 70 output is written.
        while (baos.size() > MAX_BYTES && quality > 30) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File file = new File(storeDir(), "compress_" + System.currentTimeMillis() + "_" + new File(srcPath).getName());
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            baos.writeTo(os);
            // The map switches to the new path only after the whole buffer has been written
            // without an exception.
            map.put("path", file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(os);
        }
        return map;
    }

    /**
     * 把Bitmap以PNG保存到Constant.STORE_PATH（文件名取自原图），返回保存的路径
     */
    public static String saveBmpToSdPNG(Bitmap bitmap, String srcPath, int quality) {
        String name = new File(srcPath).getName();
        int dot = name.lastIndexOf('.');
        // The extension is stripped only when the dot is not the first char, so a name like
        // ".hidden" stays whole.
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        File file = new File(storeDir(), "rotate_" + System.currentTimeMillis() + "_" + name + ".png");
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, os);
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(os);
        }
        // The path is returned whether or not the write succeeded.
        return file.getAbsolutePath();
    }

    /**
     * 相册返回的Uri转成文件路径；媒体库没有路径时把内容复制到Constant.STORE_PATH
     */
    public static String getPath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file Uris already carry a usable path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Asks the media store for the DATA column. A provider without that column, or a path
            // that no longer exists, falls through to copying the content.
            cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        if (!Common.empty(path) && new File(path).exists()) {
            return path;
        }
        // The content is copied into a timestamped .jpg name whatever its real format. Any
        // exception during the copy returns null.
        File file = new File(storeDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream is = null;
        OutputStream os = null;
        try {
            is = activity.getContentResolver().openInputStream(uri);
            os = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
    }

    private static File storeDir() {
        File dir = new File(Constant.STORE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
