/*
 * Screen where a worker attaches a reimbursement voucher image and an amount for one order item,
 * then submits them. Tapping the image opens a sheet offering camera or gallery, and
 * requestPermissions either asks for the matching permission through EasyPermissions or opens the
 * picker at once. When permission comes later, the grant callback opens the picker instead.
 * onActivityResult stores the picked file path in imagePath1, and uploadPic sends that file. A
 * successful upload saves the server path in portrait1 and shows the local file in mImage1.
 * Confirm needs portrait1 and a non-empty amount, posts both with order_goods_id, and showResult
 * closes the screen when the submit request answers code "0".
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.ActionSheetDialog;
import com.dratato.zhiqinjiujiu.dialog.MyAlertDialog;
import com.dratato.zhiqinjiujiu.dialog.ProgressDialog;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.http.call.FileUploadObserver;
import com.dratato.zhiqinjiujiu.http.retrofit.HttpResponseBody;
import com.dratato.zhiqinjiujiu.manager.ActivityStackManager;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.BitmapUtil;
import com.dratato.zhiqinjiujiu.utils.CacheDataUtil;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class Worker_ReimbursementInfoActivity extends HeadActivity_Worker implements IBaseView {
    @BindView(R.id.mTip)
    TextView mTip;

    @BindView(R.id.etMoney)
    EditText etMoney;

    @BindView(R.id.mImage1)
    SimpleDraweeView mImage1;
    @BindView(R.id.btn_Confirm)
    TextView btnConfirm;


    /**
     * Created on the first upload and reused for every later one, so a second picture shows in the
     * same dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Server-side path from the last successful upload. It stays empty until an upload returns a
     * "path", and confirm refuses to submit while it is empty.
     */
    private String portrait1 = "";
    /**
     * Local path of the last picked image. Upload reads the file from this path, and the preview
     * is shown from it after success.
     */
    private String imagePath1 = "";

    /**
     * Sent as-is with the submit request, so it is "" when the intent carries no id.
     */
    private String order_goods_id = "";

    /**
     * Request codes passed both to EasyPermissions and to AppSettingsDialog, one for the camera
     * permission and one for the storage permission.
     */
    public int RC_CAMERA = 10000;
    public int RC_STORAGE = 10001;

    /**
     * hasGrantedPermission stops a single request from opening the picker twice.
     * hasDeniedPermission makes the denial handler skip every other callback.
     */
    private boolean hasGrantedPermission = false;
    private boolean hasDeniedPermission = false;

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_reimbursementinfo;
    }

    @Override
    protected void init() {


    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("报销提交");

        // The extra is copied only when it is non-empty, so a missing extra leaves the field at ""
        // rather than null.
        if (!Common.empty(getIntent().getStringExtra("order_goods_id"))) {
            order_goods_id = getIntent().getStringExtra("order_goods_id");
        }
    }

    @Override
    public void showResult(String code, String msg, String url) {

        // Only a "0" code for the submit url gets a response here. Any other code or url causes no
        // visible reaction from this method.
        if (code.equals("0")) {
            if (url.equals("?s=/api/member/sw_bailorderSubmit")) {  //提交申请
                ToastUtil.showShort("提交成功");
                finish();
            }
        }
    }

    @OnClick({R.id.mImage1, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImage1:
                // The sheet can be dismissed by the back key or by a touch outside it. In that
                // case no permission is requested and nothing is picked.
                ActionSheetDialog dialog = new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true);
                dialog.setTitle("选择图片").addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Each option passes a single permission, and requestPermissions
                                // picks its branch from element 0 of the array.
                                requestPermissions(new String[]{Manifest.permission.CAMERA});
                            }
                        }).addSheetItem("手机相册", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            }
                        });
                dialog.show();
                break;
            case R.id.btn_Confirm:  //提交

                // The image is checked before the amount, so when both are missing only the image
                // prompt is shown.
                if (Common.empty(portrait1)) {
                    ToastUtil.showShort("请上传报销图片");
                    return;
                }
                if (Common.empty(etMoney.getText().toString())) {
                    ToastUtil.showShort("请输入报销金额（元）");
                    return;
                }
                // The amount is sent as the raw text from the field, with no parsing or format
                // check on this side.
                Map<String, String> map = new HashMap<>();
                map.put("img_voucher", portrait1);
                map.put("money", etMoney.getText().toString());
                map.put("order_goods_id", order_goods_id);
                // The reply comes back through showResult with this same url string, which is how
                // showResult knows the submission finished.
                new HttpsPresenter(this, this).request(map, "?s=/api/member/sw_bailorderSubmit");

                break;
        }
    }


    private void requestPermissions(String[] perms) {
        // Resets hasGrantedPermission before asking, so the grant callback for this request is the
        // one that opens the picker.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            hasGrantedPermission = false;
            if (perms[0].equals(Manifest.permission.CAMERA)) {  //  相机权限
                EasyPermissions.requestPermissions(this, "打开相机之前需要获取相机权限", RC_CAMERA, perms);
            } else if (perms[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { //  读写权限
                EasyPermissions.requestPermissions(this, "打开相册之前需要获取本地存储权限", RC_STORAGE, perms);
            }
        } else {
            if (perms[0].equals(Manifest.permission.CAMERA)) {  //  相机权限
                // The camera branch passes false with a newly generated image path name. The
                // gallery branch passes true with an empty name.
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            } else if (perms[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { //  读写权限
                Common.selectPhotoOrPhotograph(this, true, "");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the first grant callback after each permission request opens the picker; the flag
        // is cleared when a new request is made.
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {  //  相机权限
                Common.selectPhotoOrPhotograph(this, false, Common.getOneImagePathName());
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { //  读写权限
                Common.selectPhotoOrPhotograph(this, true, "");
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The flag makes every other denial callback go on to the check below. For example, the
        // first denial only sets the flag to true and returns. The next denial sets it back to
        // false and continues.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
            return;
        } else {
            hasDeniedPermission = false;
        }
        // The settings dialog is shown only when the user has blocked further prompts. Its request
        // code matches the denied permission, camera or storage.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            if (perms.get(0).equals(Manifest.permission.CAMERA)) {  //  相机权限
                new AppSettingsDialog.Builder(this)
                        .setTitle("相机权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_CAMERA)
                        .build()
                        .show();
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { //  读写权限
                new AppSettingsDialog.Builder(this)
                        .setTitle("存储权限已经被您拒绝")
                        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                        .setRequestCode(RC_STORAGE)
                        .build()
                        .show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed camera or gallery result is ignored, so imagePath1 and portrait1
        // keep their earlier values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 100 is the camera return. The photo path is read from the cached
                // "photoPath" entry, not from the result intent.
                case 100:    //  拍照返回
                    imagePath1 = (String) CacheDataUtil.readObject("photoPath");
                    uploadPic();
                    break;
                case 101:    //  本地相册返回
                    // Code 101 is the gallery return. The chosen content Uri is turned into a file
                    // path, and a null intent means nothing is uploaded.
                    if (data != null) {
                        imagePath1 = BitmapUtil.getPath(this, data.getData());
                        uploadPic();
                    }
                    break;
            }
        }
    }

    private void uploadPic() {
        // With an empty path no dialog appears and nothing is uploaded.
        if (!Common.empty(imagePath1)) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });
            // The upload is posted 50 ms later on a Handler tied to the calling thread's looper,
            // so the progress dialog is queued to show before the request starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The list holds just the picked file, and it is uploaded under the "other"
                    // type.
                    List<File> files = new ArrayList<>();
                    File file = new File(imagePath1);
                    files.add(file);

                    new HttpsPresenter(Worker_ReimbursementInfoActivity.this, Worker_ReimbursementInfoActivity.this).upLoadFile("?s=api/upload/uploadFile", files, "other", new FileUploadObserver<ResponseBody>() {

                        @Override
                        public void onUpLoadSuccess(ResponseBody responseBody) {
                            // The body is read by cloning the buffer of its source and decoding it
                            // as UTF-8. This reads only the bytes already buffered, and the source
                            // itself is not consumed.
                            if (responseBody.contentLength() != 0) {
                                String data = responseBody.source().buffer().clone().readString(Charset.forName("UTF-8"));
                                if (!Common.empty(data)) {
                                    HttpResponseBody responseBodyNew = JSON.parseObject(data, HttpResponseBody.class);
                                    // On code "0", data is parsed as a JSON object. Only when it
                                    // has a "path" key are portrait1 and the preview updated. A
                                    // parse error is printed and portrait1 is left unchanged.
                                    if (responseBodyNew.getCode().equals("0")) {  // 成功状态码
                                        if (!Common.empty(responseBodyNew.getData())) {
                                            try {
                                                JSONObject object = JSON.parseObject(responseBodyNew.getData());
                                                if (object.containsKey("path")) {
                                                    portrait1 = object.getString("path");
                                                    FrescoUtil.display(mImage1, Uri.fromFile(new File(imagePath1)));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (responseBodyNew.getCode().equals("2")) {  // 需要重新登录
                                        MyAlertDialog dialog = new MyAlertDialog(Worker_ReimbursementInfoActivity.this).builder();
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.setCancelable(false);
                                        dialog.setTitle("下线通知").setMsg("您的账号在其他设备登录，如非本人操作，请重新登录并前往设置页面修改密码。")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        try {
                                                            // A failure to clear the preferences is caught, so
                                                            // the user is still sent to login and the activity
                                                            // stack is still cleared.
                                                            AppConfigManager.getInitedAppConfig().clearPref();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        Common.openActivity(Worker_ReimbursementInfoActivity.this, LoginActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                                                        ActivityStackManager.getManager().clearActivity();
                                                    }
                                                });
                                        // The dialog is shown only if it is not already showing.
                                        if (!dialog.isShowing()) {
                                            dialog.show();
                                        }
                                    } else {  // 其他提示信息
                                        // For any other code the server message is shown as a
                                        // toast, and an empty message shows nothing.
                                        if (!Common.empty(responseBodyNew.getMessage())) {
                                            ToastUtil.showShort(responseBodyNew.getMessage());
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onUpLoadFail(Throwable e) {
                            // A failed upload leaves portrait1 as it was, logs the error and closes the dialog.
                            Log.e("e=", "" + JSON.toJSONString(e));
                            progressDialog.dismiss();
                            ToastUtil.showShort("上传失败");
                        }

                        @Override
                        public void onProgress(int progress) {
                            // The progress dialog is closed here when progress reaches 100. On a
                            // failure before that point onUpLoadFail closes it.
                            progressDialog.showProgress(progress);
                            if (progress >= 100) {
                                progressDialog.dismiss();
                            }
                        }
                    });


                }
            }, 50);
        }
    }


}
