/*
 * Shows a web page in an AdvancedWebView and lets the page call back into the app through a
 * JavaScript bridge named "android". initBundleData chooses the page source from intent extras,
 * and the WebViewClient set up in init filters navigation. When the page asks to change the head
 * image, the bridge opens a sheet and a permission check leads to the camera or album.
 * onActivityResult then routes the image through a crop screen, and uploadPic posts the cropped
 * file and passes the returned path back to the page. The two permission flags are shared between
 * the bridge and the EasyPermissions callbacks.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.ActionSheetDialog;
import com.dratato.zhiqinjiujiu.dialog.MyAlertDialog;
import com.dratato.zhiqinjiujiu.dialog.ProgressDialog;
import com.dratato.zhiqinjiujiu.http.call.FileUploadObserver;
import com.dratato.zhiqinjiujiu.http.retrofit.HttpResponseBody;
import com.dratato.zhiqinjiujiu.manager.ActivityStackManager;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.mycutavatar.CutPictureAty;
import com.dratato.zhiqinjiujiu.utils.AndroidBug5497Workaround;
import com.dratato.zhiqinjiujiu.utils.BitmapUtil;
import com.dratato.zhiqinjiujiu.utils.CacheDataUtil;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.LogUtils;
import com.dratato.zhiqinjiujiu.utils.SPUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import im.delight.android.webview.AdvancedWebView;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class WebViewActivity extends HeadActivity_YiZhan implements IBaseView {

    /**
     * Filled by WebViewActivity_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.webview)
    AdvancedWebView webview;
    /**
     * Defaults used only when the extras do not supply them. url is replaced by p_html, by the url
     * extra, or by html_content, which holds markup rather than an address.
     */
    private String title = "标题";
    private String url = "https://www.baidu.com";
    private boolean hideActionbar = false;
    /**
     * Request codes used both for EasyPermissions requests and for the settings dialog shown after
     * a permanent denial.
     */
    public int RC_CAMERA = 10000;
    public int RC_STORAGE = 10001;
    /**
     * Reset to false each time the page asks for a new head image and set on the first grant
     * callback. Later grant callbacks for the same request therefore do not open the picker again.
     */
    private boolean hasGrantedPermission = false;
    /**
     * Flips on each denial callback: the first denial only sets it, and the next one clears it and
     * may show the settings dialog.
     */
    private boolean hasDeniedPermission = false;
    /**
     * Created on the first upload and reused for later ones.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void init() {
        // Exposes the @JavascriptInterface methods of AndroidtoJs to page scripts as
        // window.android.
        webview.addJavascriptInterface(new AndroidtoJs(), "android");
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false hands a null URL back to the WebView's default handling.
                if (url == null)
                    return false;
                try {
                    // These schemes are handed to another app through ACTION_VIEW. If no app can
                    // take the intent, startActivity throws, and the catch shows a toast while
                    // still consuming the URL.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:")
                            || url.startsWith("baiduboxapp://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    // http and https load in this same view. Any other scheme is dropped, because
                    // true is returned either way.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        view.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    ToastUtil.showShort("请先下载对应app");
                    return true;
                }
            }
        };
        webview.setWebViewClient(webViewClient);
    }

    @Override
    protected void initBundleData() {
        AndroidBug5497Workaround.assistActivity(this);
        webview.setWebChromeClient(new WebChromeClient());
        hideActionbar = getIntent().getBooleanExtra("hideActionbar", false);
        // Three sources are tried in this order: an encoded "map" string, a plain "url", then raw
        // "html_content". If none is set, nothing is loaded and the title bar is left as it is.
        if (!Common.empty(getIntent().getStringExtra("map"))) {
            hideTitle();
            // The whole map string is URL-decoded before UrlParse splits it into parameters, so
            // encoded values inside it are decoded as well.
            Map<String, String> paramsMap = UrlParse.getUrlParams(URLDecoder.decode(getIntent().getStringExtra("map")));
            // Without a p_html entry the default url is the one decorated and loaded.
            if (paramsMap.containsKey("p_html")) {
                url = paramsMap.get("p_html");
            }
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("token", appConfigPB.getToken());
            builder.appendQueryParameter("isfrom", "android");
            builder.appendQueryParameter("apptype", appConfigPB.getLogintype());
            // navheight is the actionBarHeight dimension in whole pixels, sent as a decimal
            // string.
            builder.appendQueryParameter("navheight", "" + getResources().getDimensionPixelSize(R.dimen.actionBarHeight));
            LogUtils.e("----------" + builder.build().toString());
            webview.loadUrl(builder.build().toString());
        } else if (!Common.empty(getIntent().getStringExtra("url"))) {
            url = getIntent().getStringExtra("url");
            if (!Common.empty(getIntent().getStringExtra("title")))
                title = getIntent().getStringExtra("title");
            // The url and html_content branches hide the title only when hideActionbar is set; the
            // map branch always hides it.
            if (hideActionbar)
                hideTitle();
            else
                mActionBar.setTitle(title);
            webview.loadUrl(url);
        } else if (!Common.empty(getIntent().getStringExtra("html_content"))) {
            url = getIntent().getStringExtra("html_content");
            if (!Common.empty(getIntent().getStringExtra("title")))
                title = getIntent().getStringExtra("title");
            if (hideActionbar)
                hideTitle();
            else
                mActionBar.setTitle(title);
            // loadHtml renders the string as markup instead of fetching it as an address.
            webview.loadHtml(url);
        }
    }

    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview;
    }

    /**
     * Only the first array entry picks the branch. If the permission is already held, the picker
     * opens at once: the camera branch passes false and a fresh path from getOneImagePathName, and
     * the storage branch passes true and an empty path. Otherwise EasyPermissions asks with
     * RC_CAMERA or RC_STORAGE.
     */
    private void requestPermissions(String[] permission) {
        if (EasyPermissions.hasPermissions(this, permission)) {
            if (permission[0].equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            } else if (permission[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Common.selectPhotoOrPhotograph(this, true, "");
            }
        } else {
            if (permission[0].equals(Manifest.permission.CAMERA)) {
                EasyPermissions.requestPermissions(this, "打开相机之前需要获取相机权限", RC_CAMERA, permission);
            } else if (permission[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(this, "打开相册之前需要获取本地存储权限", RC_STORAGE, permission);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the first grant after uploadheadimg reset the flag opens the picker, using the same
        // arguments as requestPermissions.
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Common.selectPhotoOrPhotograph(this, true, "");
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denials alternate. The first is silent; the second clears the flag and, if the
        // permission is permanently denied, shows a settings dialog whose request code matches
        // that permission. The third is silent again.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
        } else {
            hasDeniedPermission = false;
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                    new AppSettingsDialog.Builder(this).setTitle("相机权限已经被您拒绝").setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限").setRequestCode(RC_CAMERA).build().show();
                } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AppSettingsDialog.Builder(this).setTitle("存储权限已经被您拒绝").setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限").setRequestCode(RC_STORAGE).build().show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // For code 100, the path cached under "photoPath" is read back and sent to the
                // crop screen, whose result returns as 102.
                case 100:
                    Intent cameraIntent = new Intent(this, CutPictureAty.class);
                    cameraIntent.putExtra("path", CacheDataUtil.readObject("photoPath"));
                    startActivityForResult(cameraIntent, 102);
                    break;
                case 101:
                    // For code 101, the returned content URI is turned into a file path before
                    // cropping. A null intent skips the step.
                    if (data != null) {
                        Intent imageIntent = new Intent(this, CutPictureAty.class);
                        imageIntent.putExtra("path", BitmapUtil.getPath(this, data.getData()));
                        startActivityForResult(imageIntent, 102);
                    }
                    break;
                case 102:
                    // The crop screen returns the cropped file's path in the "imgpath" extra, and
                    // that path is what gets uploaded.
                    if (data != null) {
                        uploadPic(data.getStringExtra("imgpath"));
                    }
                    break;
            }
        }
    }

    private void uploadPic(final String path) //标记上传文件的方法
    {
        // A null or empty path uploads nothing and shows no dialog.
        if (!Common.empty(path)) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });
            // A Handler created here posts to the calling thread's looper, so the upload starts 50
            // ms after the show request.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<File> files = new ArrayList<>();
                    files.add(new File(path));
                    HttpsPresenter presenter = new HttpsPresenter(WebViewActivity.this, WebViewActivity.this);
                    // Sends the single file under the form field "avator" to the relative upload
                    // path.
                    presenter.upLoadFile("?s=api/upload/uploadFile", files, "avator", new FileUploadObserver<ResponseBody>() {
                        @Override
                        public void onUpLoadSuccess(ResponseBody responseBody) {
                            if (responseBody.contentLength() != 0) {
                                // Reads a copy of the bytes held in the source's buffer as UTF-8,
                                // leaving the buffer itself unconsumed.
                                String resultStr = responseBody.source().buffer().clone().readString(Charset.forName("UTF-8"));
                                if (!Common.empty(resultStr)) {
                                    HttpResponseBody httpResponseBody = JSON.parseObject(resultStr, HttpResponseBody.class);
                                    // A code of "0" means success, "2" forces a logout dialog, and
                                    // any other code shows the server's message if it has one.
                                    if (httpResponseBody.getCode().equals("0")) {
                                        if (!Common.empty(httpResponseBody.getData())) {
                                            try {
                                                JSONObject dataobj = JSON.parseObject(httpResponseBody.getData());
                                                if (dataobj.containsKey("path")) {
                                                    ToastUtil.showShort("头像更新成功");
                                                    // The returned path is passed to the page's jstest
                                                    // function as a single-quoted string and saved under
                                                    // "user_headimg", so the page and the stored profile
                                                    // both show the new image.
                                                    webview.loadUrl("javascript:jstest(" + "'" + dataobj.getString("path") + "'" + ")");
                                                    AppConfigManager.getInitedAppConfig().updatePrefer("user_headimg", dataobj.getString("path"));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (httpResponseBody.getCode().equals("2")) {
                                        // The dialog cannot be cancelled, so only its button
                                        // closes it. The button clears the stored config, opens
                                        // LoginActivity and then clears the activity stack.
                                        final MyAlertDialog dialog = new MyAlertDialog(WebViewActivity.this).builder();
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.setCancelable(false);
                                        dialog.setTitle("下线通知").setMsg("您的账号在其他设备登录，如非本人操作，请重新登录并前往设置页面修改密码。").setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    AppConfigManager.getInitedAppConfig().clearPref();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                Common.openActivity(WebViewActivity.this, LoginActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                                                ActivityStackManager.getManager().clearActivity();
                                            }
                                        });
                                        if (!dialog.isShowing()) {
                                            dialog.show();
                                        }
                                    } else if (!Common.empty(httpResponseBody.getMessage())) {
                                        ToastUtil.showShort(httpResponseBody.getMessage());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onUpLoadFail(Throwable e) {
                            Log.e("e=", "" + JSON.toJSONString(e));
                            // On failure the dialog is dismissed here; on success it is dismissed
                            // by onProgress reaching 100.
                            progressDialog.dismiss();
                            ToastUtil.showShort("上传失败，请重试");
                        }

                        @Override
                        public void onProgress(int progress) {
                            progressDialog.showProgress(progress);
                            // Any value of 100 or more closes the dialog, even if the server reply
                            // has not been read yet.
                            if (progress >= 100) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                }
            }, 50);
        }
    }

    @Override
    public void showResult(String code, String data, String url) {
        switch (code) {
            case "0":
                break;
        }
    }

    /**
     * javascript调用android 交互接口文件
     */
    class AndroidtoJs {
        @JavascriptInterface
        public void hrefclick(String data) {
            try {
                if (!Common.empty(UrlParse.getJumpClass(data))) {
                    Common.openActivity(mContext, UrlParse.getJumpClass(data), data, 0, R.anim.push_right_in, R.anim.push_left_out, "");
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goback(String data) {
            // Lets the page close this screen directly. The data argument is ignored.
            finish();
        }

        @JavascriptInterface
        public void loginout(String data) {
            try {
                LogUtils.e("==========" + AppConfigManager.getInitedAppConfig().getPhone());
                // The phone number is copied into SPUtil before clearPref, so it survives the
                // clear. Then the login screen opens and the activity stack is cleared.
                SPUtil.putString("phone", AppConfigManager.getInitedAppConfig().getPhone());
                AppConfigManager.getInitedAppConfig().clearPref();
                LogUtils.e("-----------" + SPUtil.getString("phone", ""));
                Common.openActivity(WebViewActivity.this, LoginActivity.class, null, R.anim.anim_right_in, R.anim.anim_left_out);
                ActivityStackManager.getManager().clearActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void choosetime(String data) {
            ToastUtil.showShort("JS调用了Android的hello方法");
        }

        @JavascriptInterface
        public void showerror(String data) {
            // Shows whatever text the page passes, so the page controls the message wording.
            ToastUtil.showShort(data);
        }

        @JavascriptInterface
        public void showsuccess(String data) {
            ToastUtil.showShort(data);
        }

        @JavascriptInterface
        public void uploadheadimg(String data) {
            // Re-arms the grant callback so this request can open the picker again.
            hasGrantedPermission = false;
            // The sheet is built on the UI thread because this bridge call arrives on a background
            // thread. Each option runs requestPermissions with the single permission it needs.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            ActionSheetDialog dialog = new ActionSheetDialog(WebViewActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
            dialog.setTitle("更换头像").addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA});
                }
            }).addSheetItem("手机相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            });
            dialog.show();
                }
            });
        }

    }
}
