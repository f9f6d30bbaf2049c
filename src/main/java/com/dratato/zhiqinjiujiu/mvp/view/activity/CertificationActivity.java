/*
 * Collects two identity photos, one per image slot, and uploads each one as soon as it is picked.
 * A tap on a slot records the target in isImage1 and opens ChoosePicDialog, whose choice calls
 * Common.selectPhotoOrPhotograph once the matching permission is held. onActivityResult then hands
 * the image path to compressAndDisplay. That method compresses the image on a worker thread,
 * rotating it when it reports a nonzero degree, stores the result in localPath1 or localPath2, and
 * calls UploadFile on the UI thread. The upload's success callback then shows that local file in
 * its slot.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.dialog.ChoosePicDialog;
import com.dratato.zhiqinjiujiu.dialog.ProgressDialog;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.http.call.FileUploadObserver;
import com.dratato.zhiqinjiujiu.http.retrofit.HttpResponseBody;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.BitmapUtil;
import com.dratato.zhiqinjiujiu.utils.CacheDataUtil;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.RLoadingDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import pub.devrel.easypermissions.EasyPermissions;

public class CertificationActivity extends HeadActivity_YiZhan implements IBaseView {
    /**
     * Upload progress dialog shared by every upload; onProgress dismisses it at 100 and
     * onUpLoadFail dismisses it on failure.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.mImage1)
    SimpleDraweeView mImage1;
    @BindView(R.id.mImage2)
    SimpleDraweeView mImage2;
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    /**
     * Built in init; UploadFile depends on it, so no upload can start before init has run.
     */
    private HttpsPresenter mHttpsPresenter;
    /**
     * Set when a slot is tapped. Each picked image reads it once when compression starts, so
     * tapping the other slot mid-flow does not move an image that is already in progress.
     */
    private boolean isImage1 = true;
    private RLoadingDialog loadingDialog;
    /**
     * Path of the last compressed image for slot 1 (localPath2 holds slot 2's). It is written on
     * the worker thread in compressAndDisplay and read in UploadFile's success callback to show
     * the picture. It stays empty until the slot's first pick.
     */
    private String localPath1 = "";
    private String localPath2 = "";
    private Map<String,String> map = new HashMap<String,String>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_certification;
    }

    @Override
    protected void init() {
        mHttpsPresenter = new HttpsPresenter(this, this);
        loadingDialog = new RLoadingDialog(this, false);
        progressDialog = new ProgressDialog(this);
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("身份认证")
                .setRightText("跳过");
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only code "0" reports success and closes the screen; every other code is ignored.
        if(code.equals("0")){
            ToastUtil.showShort("认证成功");
            finish();
        }
    }

    @OnClick({R.id.commonui_actionbar_right_container, R.id.mImage1, R.id.mImage2, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Drops taps that Common.isFastClick reports as too quick, before isImage1 or any dialog
        // is touched.
        if (Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mImage1:
                // Set before the dialog opens, so the image later returned to onActivityResult is
                // meant for slot 1.
                isImage1 = true;
                ChoosePicDialog dialog1 = new ChoosePicDialog(this);
                dialog1.setOnCameraClick(new ChoosePicDialog.OnCameraClick() {
                    @Override
                    public void onCameraClick(View view, int s) {
                        // Option 0 needs the CAMERA permission and passes false with a fresh file
                        // name from Common.getOneImagePathName. Any other option needs
                        // READ_EXTERNAL_STORAGE and passes true with an empty name. Each branch
                        // only checks its permission and shows a toast when it is missing; nothing
                        // requests it here.
                        if (s == 0) {
                            if (EasyPermissions.hasPermissions(CertificationActivity.this, Manifest.permission.CAMERA)) {
                                Common.selectPhotoOrPhotograph(CertificationActivity.this, false, Common.getOneImagePathName());
                            } else {
                                ToastUtil.showShort("使用本功能需要开启相机权限，可在设置-应用中打开");
                            }
                        } else {
                            if (EasyPermissions.hasPermissions(CertificationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                Common.selectPhotoOrPhotograph(CertificationActivity.this, true, "");
                            } else {
                                ToastUtil.showShort("使用本功能需要开启存储权限，可在设置-应用中打开");
                            }
                        }
                    }
                });
                dialog1.show();
                break;
            case R.id.mImage2:
                // Same flow as slot 1, only with isImage1 cleared so the result lands in slot 2.
                isImage1 = false;
                ChoosePicDialog dialog2 = new ChoosePicDialog(this);
                dialog2.setOnCameraClick(new ChoosePicDialog.OnCameraClick() {
                    @Override
                    public void onCameraClick(View view, int s) {
                        if (s == 0) {
                            if (EasyPermissions.hasPermissions(CertificationActivity.this, Manifest.permission.CAMERA)) {
                                Common.selectPhotoOrPhotograph(CertificationActivity.this, false, Common.getOneImagePathName());
                            } else {
                                ToastUtil.showShort("使用本功能需要开启相机权限，可在设置-应用中打开");
                            }
                        } else {
                            if (EasyPermissions.hasPermissions(CertificationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                Common.selectPhotoOrPhotograph(CertificationActivity.this, true, "");
                            } else {
                                ToastUtil.showShort("使用本功能需要开启存储权限，可在设置-应用中打开");
                            }
                        }
                    }
                });
                dialog2.show();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK counts, so cancelled picks do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 100 takes its path from the value cached under photoPath rather than from
                // the Intent, so a null data does not matter here.
                case 100:
                    String photopath = (String) CacheDataUtil.readObject("photoPath");
                    compressAndDisplay(photopath);
                    break;
                case 101:
                    // Code 101 needs the Intent's URI, which BitmapUtil.getPath turns into a file
                    // path; a null Intent is skipped.
                    if (data != null) {
                        String imagePath = BitmapUtil.getPath(this, data.getData());
                        compressAndDisplay(imagePath);
                    }
                    break;
            }
        }
    }
    private void UploadFile(String imgPath) {
        progressDialog.show();
        // Captured now, because isImage1 may change before the upload's callback runs.
        final boolean toImage1 = isImage1;
        List<File> list = new ArrayList<>();
        File file = new File(imgPath);
        list.add(file);

        // Sends one file under the form name avator to the relative upload path; the observer
        // below receives progress, success and failure.
        mHttpsPresenter.upLoadFile("?s=api/upload/uploadFile", list, "avator", new FileUploadObserver<ResponseBody>() {
            @Override
            public void onUpLoadSuccess(ResponseBody responseBody) {
                // The slot shows the local compressed file, not a server URL, and only after the
                // upload succeeds.
                if (toImage1) {
                    Uri uri = Uri.fromFile(new File(localPath1));
                    FrescoUtil.display(mImage1, uri, true);

                } else {
                    Uri uri = Uri.fromFile(new File(localPath2));
                    FrescoUtil.display(mImage2, uri, true);
                }
                // A body whose length is 0 is skipped; OkHttp reports -1 for an unknown length,
                // which still passes this check.
                if (responseBody.contentLength() != 0) {
                    BufferedSource source = responseBody.source();
                    Buffer buffer = source.buffer();
                    // source.buffer() holds the bytes already read into the source; reading from a
                    // clone leaves that buffer untouched.
                    Buffer clone = buffer.clone();

                    String jsonstr = clone.readString(Charset.forName("UTF-8"));
                    HttpResponseBody httpResponseBody = JSON.parseObject(jsonstr, HttpResponseBody.class);
                    Log.e("result=", httpResponseBody.getData());
                    // Code "0" is success, as for the other uploads of this endpoint. Any other
                    // code shows the server's message.
                    if (httpResponseBody.getCode().equals("0")) {
                        // An empty data field is not parsed; otherwise it is parsed as a JSON
                        // object and its src value is read when present.
                        if (!Common.empty(httpResponseBody.getData())) {
                            JSONObject jsonObject = JSON.parseObject(httpResponseBody.getData());
                            if (jsonObject.containsKey("src")) {
                                String url = jsonObject.getString("src");
                                Common.empty(url);
                            }
                        }


                    } else {
                        ToastUtil.showShort(httpResponseBody.getMessage());
                    }
                }
            }

            @Override
            public void onUpLoadFail(Throwable e) {
                // A failure can stop progress below 100, so the dialog is dismissed here too.
                progressDialog.dismiss();
                ToastUtil.showShort("上传失败");
            }

            @Override
            public void onProgress(int progress) {
                progressDialog.showProgress(progress);
                // For a successful upload this is the only place the dialog closes;
                // onUpLoadSuccess does not dismiss it.
                if (progress >= 100) {
                    progressDialog.dismiss();
                }
            }
        });

    }
    /**
     * 压缩（按需旋转）后上传
     *
     * @param photos 图片路径
     */
    private void compressAndDisplay(final String photos) {
        // The slot is read once here; both runnables below use this copy.
        final boolean forImage1 = isImage1;
        // A fresh dialog per call, so overlapping picks each show and dismiss their own.
        final RLoadingDialog autoDialog = new RLoadingDialog(this, true);
        if (!autoDialog.isShowing()) {
            autoDialog.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Degree 0 uses the compressed file from getimageCompress as is. Any other value
                // decodes that file, rotates it by that many degrees through the Matrix, and saves
                // it with saveBmpToSdPNG at quality 100. For example, 90 turns a 1200×1600 bitmap
                // into 1600×1200.
                int bitmapDegree = BitmapUtil.getBitmapDegree(photos);
                if (bitmapDegree != 0) {
                    Matrix m = new Matrix();
                    m.postRotate(bitmapDegree);
                    Bitmap bitmap = BitmapFactory.decodeFile(BitmapUtil.getimageCompress(photos).get("path").toString());
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
                    if (forImage1) {
                        localPath1 = BitmapUtil.saveBmpToSdPNG(rotatedBitmap, photos, 100);
                    } else {
                        localPath2 = BitmapUtil.saveBmpToSdPNG(rotatedBitmap, photos, 100);
                    }

                } else {
                    if (forImage1) {
                        localPath1 = BitmapUtil.getimageCompress(photos).get("path").toString();
                    } else {
                        localPath2 = BitmapUtil.getimageCompress(photos).get("path").toString();
                    }

                }

                if (autoDialog != null && autoDialog.isShowing()) {
                    autoDialog.dismiss();
                }
                CertificationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // UploadFile reads isImage1 to choose its slot, so isImage1 is set to this
                        // image's slot just for the call and then put back. Example: pick for slot
                        // 1, then tap slot 2 while compressing. isImage1 is false and forImage1 is
                        // true, so localPath1 uploads for slot 1 and isImage1 returns to false.
                        boolean tapped = isImage1;
                        isImage1 = forImage1;
                        if (isImage1) {
                            UploadFile(localPath1);
                        } else {
                            UploadFile(localPath2);
                        }
                        isImage1 = tapped;

                    }
                });
            }
        }).start();
    }

}
