/*
 * Saves a downloaded HTTP body into a file in the Constant.VEDIO_PATH directory and reports
 * through a FileUploadObserver. createFile prepares the destination, and writeFile2Disk streams
 * the body into it. Copying and callbacks run synchronously on the caller's thread: progress
 * steps, then 100 and success with the file, or a failure with the exception.
 */
package com.dratato.zhiqinjiujiu.utils;

import com.dratato.zhiqinjiujiu.config.Constant;
import com.dratato.zhiqinjiujiu.http.call.FileUploadObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 文件操作：保存下载的图片
 */
public class FileUtils {

    /**
     * 在Constant.VEDIO_PATH（相册可见的目录）下建一个文件对象，目录不存在时先创建
     */
    public static File createFile(String name) {
        File dir = new File(Constant.VEDIO_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only the File object is built here; the file itself appears when a stream writes to it.
        return new File(dir, name);
    }

    /**
     * 把下载的响应体写入文件，在调用线程上回调进度（0-100）、成功（回传文件）或失败
     */
    public static void writeFile2Disk(Response<ResponseBody> response, File file, FileUploadObserver fileUploadObserver) {
        ResponseBody body = response.body();
        // A non-2xx status or a missing body is reported as a failure before any file is opened,
        // and the message carries the HTTP code.
        if (!response.isSuccessful() || body == null) {
            fileUploadObserver.onUpLoadFail(new IOException("download failed: " + response.code()));
            return;
        }
        // contentLength is -1 when the server sends no length, which turns off the percentage
        // branch below.
        long total = body.contentLength();
        long current = 0;
        InputStream is = null;
        OutputStream os = null;
        try {
            is = body.byteStream();
            os = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            int lastProgress = -1;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                current += len;
                // 长度未知时只在结束时报100
                if (total > 0) {
                    // Multiplying before dividing keeps integer precision: 1500 of 2000 bytes
                    // gives 75. Repeated values are reported once, and 100 is held back until the
                    // copy is complete.
                    int progress = (int) (current * 100 / total);
                    if (progress != lastProgress && progress < 100) {
                        lastProgress = progress;
                        fileUploadObserver.onProgress(progress);
                    }
                }
            }
            // Closing here and then nulling os means a flush or close error is reported through
            // onUpLoadFail before success is sent, and the finally block does not close the stream
            // a second time.
            os.flush();
            os.close();
            os = null;
            // 100 is always reported just before success, including for bodies of unknown length.
            fileUploadObserver.onProgress(100);
            fileUploadObserver.onUpLoadSuccess(file);
        } catch (IOException e) {
            fileUploadObserver.onUpLoadFail(e);
        } finally {
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (IOException ignored) {
            }
        }
    }
}
