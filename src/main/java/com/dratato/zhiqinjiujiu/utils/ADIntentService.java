/*
 * Downloads one image on the IntentService worker thread, taking its address and file name from
 * the extras "downUrl" and "name". It does nothing if either extra is empty. The response body is
 * streamed into a .tmp file in Constant.STORE_PATH. Only after the whole stream is written does
 * that file replace any existing file of the final name. The final path is saved through
 * SPManager.setADFilePath only if the rename succeeds. Exceptions are printed and skip saving the
 * path.
 */
package com.dratato.zhiqinjiujiu.utils;

import android.app.IntentService;
import android.content.Intent;

import com.dratato.zhiqinjiujiu.config.Constant;
import com.dratato.zhiqinjiujiu.http.Api.ApiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 后台下载启动页广告图片：extra "downUrl"为图片地址，"name"为保存的文件名。
 * 图片存到Constant.STORE_PATH，下载完成后路径记在SPManager中，下次启动时显示。
 */
public class ADIntentService extends IntentService {

    public ADIntentService() {
        super("ADIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String downUrl = intent.getStringExtra("downUrl");
        String name = intent.getStringExtra("name");
        if (Common.empty(downUrl) || Common.empty(name)) {
            return;
        }
        File dir = new File(Constant.STORE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // 先写临时文件，完整下载后再改名，避免显示半张图
        File tmp = new File(dir, name + ".tmp");
        File file = new File(dir, name);
        InputStream is = null;
        OutputStream os = null;
        try {
            // execute() blocks until the response arrives, which is acceptable because
            // onHandleIntent already runs off the main thread.
            Response<ResponseBody> response = ApiUtils.getUserApi().download(downUrl).execute();
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            is = response.body().byteStream();
            os = new FileOutputStream(tmp);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            // The stream is closed before the rename so that all bytes reach the tmp file. Setting
            // it to null keeps the finally block from closing it a second time.
            os.close();
            os = null;
            if (file.exists()) {
                file.delete();
            }
            if (tmp.renameTo(file)) {
                SPManager.setADFilePath(this, file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (Exception ignored) {
            }
        }
    }
}
