/*
 * Lets a worker confirm vehicle use for an order by photographing or picking odometer images from
 * before and after the trip, typing the start and end distances, and submitting. Both distance
 * fields share one calculation that rewrites the displayed fare and the money field whenever
 * either changes. Tapping an image sets isFirst, then a camera or album choice passes through
 * EasyPermissions before Common.selectPhotoOrPhotograph opens the picker. onActivityResult stores
 * the local path for the current slot and uploadPic sends it, keeping the returned server path in
 * portrait1 or portrait2. Confirm submits both server paths, the order id and money, and
 * showResult closes the page once the server answers code 0 for that submit URL.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import okio.Buffer;
import okio.BufferedSource;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 工作室-用车信息确认相关类页面（实现）
 */

public class Worker_UseCarInfoActivity extends HeadActivity_Worker implements IBaseView {
    /**
     * Before-use odometer image; tapping it sets isFirst to true so the next picked photo fills
     * the first slot.
     */
    @BindView(R.id.mImage1)
    SimpleDraweeView mImage1;
    @BindView(R.id.mTip)
    TextView mTip;
    /**
     * After-use odometer image; tapping it sets isFirst to false so the next picked photo fills
     * the second slot.
     */
    @BindView(R.id.mImage2)
    SimpleDraweeView mImage2;
    @BindView(R.id.mTip2)
    TextView mTip2;
    @BindView(R.id.mUploadTime1)
    TextView mUploadTime1;
    @BindView(R.id.mUploadTime2)
    TextView mUploadTime2;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mUnit2)
    TextView mUnit2;
    /**
     * Start and end odometer readings; the fare is end minus start times the configured unit
     * money.
     */
    @BindView(R.id.et_Distance1)
    EditText etDistance1;
    @BindView(R.id.et_Distance2)
    EditText etDistance2;
    @BindView(R.id.mRule)
    TextView mRule;
    @BindView(R.id.btn_Confirm)
    TextView btnConfirm;
    @BindView(R.id.mLayout_Bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.mUnit)
    TextView mUnit;

    private ProgressDialog progressDialog;
    /**
     * portrait1 and portrait2 hold the server paths returned by the upload and are what gets
     * submitted; imagePath1 and imagePath2 hold the local files, used for uploading and
     * previewing. An empty string means not yet set, which is what the confirm checks test.
     */
    private String
            portrait1 = "",
            portrait2 = "",
            imagePath1 = "",
            imagePath2 = "";

    /**
     * Filled from the launching Intent in initBundleData and sent with the submission; stays empty
     * if the extra is missing or empty.
     */
    private String
            order_goods_id = "";

    /**
     * Which image slot the next picked photo belongs to: true for the before-use image, false for
     * the after-use one. Set on each image tap and read again when the picker result returns.
     */
    private boolean isFirst = true;

    /**
     * Last computed fare, rewritten by both distance watchers and sent as text on confirm, so a
     * value of 60.0 is posted as "60.0".
     */
    private float money = 0;

    /**
     * Request codes passed to EasyPermissions and reused for the app-settings dialog, so each
     * denial maps back to the camera or storage request.
     */
    public int RC_CAMERA = 10000, RC_STORAGE = 10001;
    /**
     * Lets a grant open the picker at most once per request; cleared again whenever a fresh
     * permission request has to be made.
     */
    private boolean hasGrantedPermission = false;
    /**
     * Toggled on each denial callback, so the settings dialog is only considered on every second
     * denial.
     */
    private boolean hasDeniedPermission = false;

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_usecarinfo;
    }

    @Override
    protected void init() {
        /**
         * EditText监听减法操作函数
         */
        etDistance1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if (!Common.empty(etDistance2.getText().toString())) {
                        if (!Common.empty(etDistance1.getText().toString())) {
                            // Reads both fields afresh instead of the callback's charSequence,
                            // because the other field's value is needed as well.
                            if (Float.parseFloat(etDistance2.getText().toString()) >= Float.parseFloat(etDistance1.getText().toString())) {
                                money = (Float.parseFloat(etDistance2.getText().toString()) - Float.parseFloat(etDistance1.getText().toString())) * appConfigPB.getUnit_money();
                                mMoney.setText("¥" + money);
                            } else {
                                money = 0;
                                mMoney.setText("¥" + money);
                            }
                        } else {
                            // The start reading is blank, so the whole end reading is charged.
                            money = (Float.parseFloat(etDistance2.getText().toString()) - 0) * appConfigPB.getUnit_money();
                            mMoney.setText("¥" + money);
                        }
                    } else {
                        money = 0;
                        mMoney.setText("¥" + money);
                    }
                } catch (NumberFormatException e) {
                    money = 0;
                    mMoney.setText("¥" + money);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same rule as the start-distance watcher; both must change together if the fare formula
        // changes.
        etDistance2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if (!Common.empty(etDistance2.getText().toString())) {
                        if (!Common.empty(etDistance1.getText().toString())) {
                            if (Float.parseFloat(etDistance2.getText().toString()) >= Float.parseFloat(etDistance1.getText().toString())) {
                                money = (Float.parseFloat(etDistance2.getText().toString()) - Float.parseFloat(etDistance1.getText().toString())) * appConfigPB.getUnit_money();
                                mMoney.setText("¥" + money);
                            } else {
                                money = 0;
                                mMoney.setText("¥" + money);
                            }
                        } else {
                            money = (Float.parseFloat(etDistance2.getText().toString()) - 0) * appConfigPB.getUnit_money();
                            mMoney.setText("¥" + money);
                        }
                    } else {
                        money = 0;
                        mMoney.setText("¥" + money);
                    }
                } catch (NumberFormatException e) {
                    money = 0;
                    mMoney.setText("¥" + money);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("用车信息");

        if (!Common.empty(getIntent().getStringExtra("order_goods_id"))) {
            order_goods_id = getIntent().getStringExtra("order_goods_id");
        }
    }

    @Override
    public void showResult(String code, String jsonData, String url) {
        // Only a success code for the submit endpoint closes the page; other codes or URLs
        // reaching this view are ignored here.
        if (code.equals("0") && url.equals("?s=/api/member/sw_bailusecarsubmit")) {
            /**
             * 用车信息确认成功
             *  关闭页面
             */
            ToastUtil.showShort("用车信息确认成功");
            finish();
        }
    }

    @OnClick({R.id.mImage1, R.id.mImage2, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImage1:
                /**
                 * 上传结束与开始行驶里程表
                 */
                isFirst = true;
                // The sheet only chooses camera or album; the photo lands in the slot fixed by
                // isFirst, which is why isFirst is set before the dialog opens.
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(Worker_UseCarInfoActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
                actionSheetDialog.setTitle("选择图片").addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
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
                actionSheetDialog.show();
                break;
            case R.id.mImage2:
                /**
                 * 上传结束与开始行驶里程表
                 */
                isFirst = false;
                // Same sheet as for the first image, differing only in the isFirst value set just
                // above.
                ActionSheetDialog actionSheetDialog2 = new ActionSheetDialog(Worker_UseCarInfoActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
                actionSheetDialog2.setTitle("选择图片").addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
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
                actionSheetDialog2.show();
                break;
            case R.id.btn_Confirm:
                // Checks run in this order and stop at the first failure: before image uploaded,
                // end distance typed, after image uploaded. The start distance may stay blank,
                // which the watchers already treat as 0.
                if (Common.empty(portrait1)) {
                    ToastUtil.showShort("请上传用车前里程表图片");
                } else if (Common.empty(etDistance2.getText().toString())) {
                    ToastUtil.showShort("请输入用车后公里数");
                } else if (Common.empty(portrait2)) {
                    ToastUtil.showShort("请上传用车后里程表图片");
                } else {
                    // portrait1 and portrait2 are the server paths set by uploadPic, not local
                    // file paths; money is the watchers' float turned into text.
                    Map<String, String> params = new HashMap<>();
                    params.put("img_before", portrait1);
                    params.put("img_done", portrait2);
                    params.put("order_goods_id", order_goods_id);
                    params.put("money",money+"");

                    new HttpsPresenter(this, this).request(params, "?s=/api/member/sw_bailusecarsubmit");
                }
                break;
        }
    }

    /**
     * The first array entry decides the action: CAMERA opens the camera with a new image file
     * name, WRITE_EXTERNAL_STORAGE opens the album. When permission is missing, the request goes
     * through EasyPermissions and the picker opens later from onPermissionsGranted.
     */
    private void requestPermissions(String[] requestPermissions) {
        if (EasyPermissions.hasPermissions(Worker_UseCarInfoActivity.this, requestPermissions)) {
            // Already have permission, do the thing
            if (requestPermissions[0].equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(Worker_UseCarInfoActivity.this, false, Common.getOneImagePathName());
            } else if (requestPermissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Common.selectPhotoOrPhotograph(Worker_UseCarInfoActivity.this, true, "");
            }

        } else {
            // Do not have permissions, request them now
            hasGrantedPermission = false;
            if (requestPermissions[0].equals(Manifest.permission.CAMERA)) {
                EasyPermissions.requestPermissions(Worker_UseCarInfoActivity.this, "打开相机之前需要获取相机权限",
                        RC_CAMERA, requestPermissions);
            } else if (requestPermissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(Worker_UseCarInfoActivity.this, "打开相册之前需要获取本地存储权限",
                        RC_STORAGE, requestPermissions);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Acts only on the first grant callback after a request; perms.get(0) chooses camera or
        // album the same way requestPermissions does.
        if (!hasGrantedPermission) {
            hasGrantedPermission = true;
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(Worker_UseCarInfoActivity.this, false, Common.getOneImagePathName());
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Common.selectPhotoOrPhotograph(Worker_UseCarInfoActivity.this, true, "");
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The first denial only sets the flag; the next clears it and, if the user chose never to
        // be asked again, opens the app-settings dialog for the matching permission with the same
        // request code.
        if (!hasDeniedPermission) {
            hasDeniedPermission = true;
        } else {
            hasDeniedPermission = false;
            // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
            // This will display a dialog directing them to enable the permission in app settings.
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
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves both image slots and
        // the upload untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The 100 branch takes the path cached under photoPath, while the 101 branch
                // resolves the returned Uri to a file path; both store it in the slot chosen by
                // isFirst and then upload.
                case 100:
                    if (isFirst) {
                        imagePath1 = (String) CacheDataUtil.readObject("photoPath");
                    } else {
                        imagePath2 = (String) CacheDataUtil.readObject("photoPath");
                    }
                    uploadPic();
                    break;
                case 101:
                    // A result without data has no Uri to resolve, so nothing is stored or
                    // uploaded.
                    if (data != null) {
                        if (isFirst) {
                            imagePath1 = BitmapUtil.getPath(Worker_UseCarInfoActivity.this, data.getData());
                        } else {
                            imagePath2 = BitmapUtil.getPath(Worker_UseCarInfoActivity.this, data.getData());
                        }

                        uploadPic();
                    }
                    break;
            }
        }
    }

    /**
     * 上传图片操作
     */
    private void uploadPic() {
        // The slot is chosen from isFirst at call time; the completion callback uses that same
        // slot to decide whether portrait1 or portrait2 is filled.
        final boolean first = isFirst;
        final String uploadPath = isFirst ? imagePath1 : imagePath2;
        // An empty path skips both the progress dialog and the upload.
        if (!Common.empty(uploadPath)) {
            // Created once and reused across uploads, since the progress and failure callbacks
            // below show and dismiss this same instance.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(Worker_UseCarInfoActivity.this);
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });
            // The upload starts 50 ms later on a Handler bound to the calling thread's looper,
            // which is the main thread when called from onActivityResult.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 创建 file
                    List<File> files = new ArrayList<>();

                    File file = new File(uploadPath);
                    files.add(file);

                    // Sends the single local file with the type "other"; the observer's callbacks
                    // drive the dialog and fill the slot captured in first.
                    new HttpsPresenter(Worker_UseCarInfoActivity.this, Worker_UseCarInfoActivity.this).upLoadFile("?s=api/upload/uploadFile", files, "other", new FileUploadObserver<ResponseBody>() {
                        @Override
                        public void onUpLoadSuccess(ResponseBody responseBody) {
                            // contentLength returns -1 when the length is unknown, which still
                            // passes this check; only a body declared empty is skipped.
                            if (responseBody.contentLength() != 0) {
                                //获取 okhttp 提供的 bufferedSource对象
                                BufferedSource source = responseBody.source();
                                //获取source缓冲值
                                Buffer buffer = source.buffer();
                                //clone得到缓冲值的副本
                                Buffer clone = buffer.clone();
                                //拿到请求的结果
                                String receive = clone.readString(Charset.forName("UTF-8"));
                                // receive comes from a clone of the bytes the source has buffered,
                                // so reading it does not drain the source itself.
                                if (!Common.empty(receive)) {
                                    HttpResponseBody httpResponseBody = JSON.parseObject(receive, HttpResponseBody.class);

                                    // Code 0 with a data object holding path fills the slot
                                    // captured in first; the preview shows the local file, while
                                    // the server path is what confirm submits. Data without path,
                                    // or data that fails to parse, leaves the slot as it was.
                                    if (httpResponseBody.getCode().equals("0")) {
                                        /**
                                         * 请求成功
                                         */
                                        if (!Common.empty(httpResponseBody.getData())) {
                                            try {
                                                JSONObject jsonObject_data2 = JSON.parseObject(httpResponseBody.getData());
                                                if (jsonObject_data2.containsKey("path")) {
                                                    if (first) {
                                                        portrait1 = jsonObject_data2.getString("path");//接口返回的图片相对路径
                                                        FrescoUtil.display(mImage1, Uri.fromFile(new File(imagePath1)));
                                                    } else {
                                                        portrait2 = jsonObject_data2.getString("path");//接口返回的图片相对路径
                                                        FrescoUtil.display(mImage2, Uri.fromFile(new File(imagePath2)));
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (httpResponseBody.getCode().equals("2")) {
                                        /**
                                         * 用户帐号在其他设备登录,请重新登录
                                         */
                                        MyAlertDialog myAlertDialog = new MyAlertDialog(Worker_UseCarInfoActivity.this).builder();
                                        // Code 2 blocks the page with a dialog that neither an
                                        // outside touch nor Back can close, leaving its button as
                                        // the only way on.
                                        myAlertDialog.setCanceledOnTouchOutside(false);//禁止触摸外部
                                        myAlertDialog.setCancelable(false);//禁止物理按键BACK
                                        myAlertDialog.setTitle("下线通知").setMsg("您的账号在其他设备登录，如非本人操作，请重新登录并前往设置页面修改密码。").setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Clearing stored preferences may throw; the error
                                                // is printed and the move to the login page still
                                                // happens.
                                                try {
                                                    //清空数据字典
                                                    AppConfigManager.getInitedAppConfig().clearPref();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                //打开登录页面
                                                Common.openActivity(Worker_UseCarInfoActivity.this, LoginActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                                                //页面关闭
                                                ActivityStackManager.getManager().clearActivity();
                                            }
                                        });
                                        if (!myAlertDialog.isShowing()) {
                                            myAlertDialog.show();
                                        }
                                    } else if (!Common.empty(httpResponseBody.getMessage())) {
                                        // Any other code only shows the server message when one is
                                        // present; the slot keeps its previous server path.
                                        ToastUtil.showShort(httpResponseBody.getMessage());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onUpLoadFail(Throwable e) {
                            //上传失败
                            Log.e("e=", "" + JSON.toJSONString(e));
                            // A failed upload closes the dialog and tells the user; portrait1 or
                            // portrait2 keeps whatever an earlier successful upload stored, so
                            // confirm can still pass.
                            progressDialog.dismiss();
                            ToastUtil.showShort("图片上传失败");
                        }

                        @Override
                        public void onProgress(int progress) {
                            // The dialog closes as soon as progress reaches 100, before the
                            // success response is parsed in onUpLoadSuccess.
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
