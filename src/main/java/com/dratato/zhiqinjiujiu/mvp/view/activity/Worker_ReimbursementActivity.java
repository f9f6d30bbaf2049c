/*
 * Builds the worker's expense-claim screen: an amount, a memo of up to 400 characters and one
 * voucher picture, checked against a maximum read from the app config. Pictures come from the
 * camera or the gallery after a runtime permission check, are compressed and rotated upright on a
 * background thread, and are then shown in a horizontal list that ends with an add-picture
 * placeholder while there is room. On confirm, each local picture is uploaded on its own. Once
 * every upload has returned a server path, the paths are joined into the shared request map and
 * the claim is submitted; a success result closes the screen.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.AuthenticationPicAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.ActionSheetDialog;
import com.dratato.zhiqinjiujiu.http.call.FileUploadObserver;
import com.dratato.zhiqinjiujiu.http.retrofit.HttpResponseBody;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.BitmapUtil;
import com.dratato.zhiqinjiujiu.utils.CacheDataUtil;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.RLoadingDialog;
import com.wry.myphotowall.activity.PhotoPickerActivity;
import com.wry.myphotowall.adapter.PhotoWallAdapter;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 报销界面
 */
public class Worker_ReimbursementActivity extends HeadActivity_Worker implements IBaseView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_Money)
    EditText etMoney;
    @BindView(R.id.mRemainNumber)
    TextView mRemainNumber;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPicNumber)
    TextView mPicNumber;
    @BindView(R.id.mTip)
    TextView mTip;

    /**
     * Non-cancelable loading dialog shown during uploads. It is dismissed when the claim request
     * is sent, or when an upload fails or returns an error.
     */
    private RLoadingDialog progressDialog;
    private List<String> id_place = new ArrayList<>();
    private AuthenticationPicAdapter mAdapter_OfficeSpace;
    //图片集合，包括添加图片的占位项
    private List<String> mPicList_OfficeSpace = new ArrayList<>();
    //最大上传图片个数
    private int picMaxNum_OfficeSpace = 1;
    //待上传图片集合
    private List<String> mPicList_OfficeSpace_Real = new ArrayList<>();
    /**
     * Server paths returned by successful uploads, in arrival order. It is cleared on every
     * confirm, so a new submission never reuses paths from an earlier try.
     */
    private List<String> waitUploadList_Office = new ArrayList<>();
    /**
     * Request body shared by the confirm handler and the upload callbacks: money and memo are put
     * first, and img_voucher is added only after the last upload returns.
     */
    Map<String, String> map = new HashMap<String, String>();
    /**
     * Stays 0 if the config is empty or has no max_expense key, in which case any amount above
     * zero is refused on confirm.
     */
    private float maxMoney = 0;
    /**
     * Request codes for the EasyPermissions calls, reused by the settings dialog shown after a
     * permanent denial.
     */
    public int RC_CAMERA = 10000;
    public int RC_STORAGE = 10001;
    /**
     * Reset each time addPic opens the sheet, so onPermissionsGranted acts at most once per pick.
     */
    private boolean hasGrantedPermission = false;
    /**
     * Toggles on each denial: the first is ignored and the second checks for a permanent denial,
     * after which the flag is cleared again.
     */
    private boolean hasDeniedPermission = false;

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_reimbursement;
    }

    @Override
    protected void init() {
        // The config is a JSON string. It is parsed only when it is not empty, and the tip shows
        // the limit only when max_expense is present.
        if(!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
            JSONObject config = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
            if (config.containsKey("max_expense")) {
                maxMoney = config.getFloat("max_expense");
                mTip.setText("最大报销金额：" + maxMoney + "元");
            }
        }

        // Shows a live character count and keeps the memo at most 400 characters.
        etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            //记录光标的位置
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                //动态显示已输入字数
                mRemainNumber.setText("（" + s.length() + "/400）");
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // When the text grows past 400, one character before the cursor (through the end
                // of any selection) is deleted. The text is then set again and the cursor restored
                // to its old offset. For example, typing a 401st character at the end removes it
                // again.
                if (temp.length() > 400) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etContent.setText(s);
                    etContent.setSelection(tempSelection);
                }
            }
        });

        progressDialog = new RLoadingDialog(Worker_ReimbursementActivity.this, false);

        mPicList_OfficeSpace.add("drawable://" + R.drawable.ic_default_pic);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter_OfficeSpace = new AuthenticationPicAdapter(mPicList_OfficeSpace);
        mRecyclerView.setAdapter(mAdapter_OfficeSpace);
        // A tap on the lone placeholder, or on a placeholder anywhere, opens the picker. A tap on
        // a real picture opens the browser on that picture.
        mAdapter_OfficeSpace.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ada, View arg1, int position) {
                if (mPicList_OfficeSpace.size() == 1 && mPicList_OfficeSpace.get(0).startsWith("drawable://")) {
                    addPic();
                } else {
                    if (!mPicList_OfficeSpace.get(position).startsWith("drawable://")) {  //放大图片
                        //构造要放大的图片集合
                        ArrayList<String> images = new ArrayList<>();
                        int mPicSize = mPicList_OfficeSpace.size();
                        for (int i = 0; i < mPicSize; i++) {
                            if (!mPicList_OfficeSpace.get(i).startsWith("drawable://"))
                                images.add(mPicList_OfficeSpace.get(i));
                        }
                        // The browser gets only real pictures. Because the placeholder is only
                        // ever appended at the tail, position still points at the same picture
                        // inside images.
                        Bundle data = new Bundle();
                        data.putBoolean("isShowSave", false);
                        data.putInt("position", position);
                        data.putSerializable("images", images);
                        Common.openActivity(Worker_ReimbursementActivity.this, ImageBrowserActivity.class, data);
                    } else {    //选图片
                        addPic();
                    }
                }
            }
        });

        // Removes the tapped entry, then restores a placeholder when the list is empty or when it
        // is below the maximum and its last entry is a real picture.
        mAdapter_OfficeSpace.setOnDeleteClick(new AuthenticationPicAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(View view, int position) {
                if (position < mPicList_OfficeSpace.size()) {
                    mPicList_OfficeSpace.remove(position);
                }
                if (position < mPicList_OfficeSpace_Real.size()) {
                    mPicList_OfficeSpace_Real.remove(position);
                }
                // The counter shows the list size against a fixed 1.
                mPicNumber.setText("（" + mPicList_OfficeSpace.size() + "/" + 1 + "）");
                // With a maximum of 1, deleting the only picture leaves an empty list, so the else
                // branch adds the placeholder back. The first branch can only add one when the
                // list size is below 1, which a non-empty list never is.
                if (mPicList_OfficeSpace.size() > 0) {
                    if (mPicList_OfficeSpace.size() < picMaxNum_OfficeSpace && !mPicList_OfficeSpace.get(mPicList_OfficeSpace.size() - 1).startsWith("drawable://"))
                        mPicList_OfficeSpace.add("drawable://" + R.drawable.ic_default_pic);
                } else {
                    mPicList_OfficeSpace.add("drawable://" + R.drawable.ic_default_pic);
                }

                mAdapter_OfficeSpace.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initBundleData() {
        // The right-hand action bar text opens the claim records screen; onViewClicked handles the
        // tap on its container.
        mActionBar.setTitle("报销")
                .setRightText("报销记录")
                .setRightTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Called by the presenter with each request's result. Only a code of 0 for the claim-submit
     * path acts: it toasts and closes the screen. Upload results go to their own observer instead.
     */
    @Override
    public void showResult(String code, String result, String path) {
        if (code.equals("0")) {
            if (path.equals("?s=/api/member/sw_bailsubmit")) {
                ToastUtil.showShort("申请报销成功");
                finish();
            }
        }
    }

    /**
     * Confirm validates the amount, fills the request map and starts the uploads. The actual claim
     * is sent later, from the last upload callback.
     */
    @OnClick({R.id.commonui_actionbar_right_container, R.id.btn_ConfirmReimbursement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ConfirmReimbursement:
                if (Common.empty(etMoney.getText().toString())) {
                    ToastUtil.showShort("请输入报销金额");
                    return;
                }
                float money;
                try {
                    money = Float.parseFloat(etMoney.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入报销金额");
                    return;
                }
                // The amount is compared as a float. With a limit of 100, an entry of 150 is
                // refused and an entry of 99.5 passes.
                if (money > maxMoney) {
                    ToastUtil.showShort("报销金额不能大于" + maxMoney + "元");
                    return;
                }
                // The raw text is stored, not the parsed float, so the server gets the amount
                // exactly as typed.
                map.put("money", etMoney.getText().toString());
                map.put("memo", etContent.getText().toString());
                // All three lists are rebuilt from scratch so that a repeated confirm does not
                // carry over state from an earlier attempt.
                mPicList_OfficeSpace_Real.clear();
                waitUploadList_Office.clear();
                id_place.clear();

                // Only entries starting with /storage count as uploadable local files, which
                // excludes the placeholder. The reverse loop stores them in reverse display order.
                for (int i = mPicList_OfficeSpace.size() - 1; i >= 0; i--) {
                    if (mPicList_OfficeSpace.get(i).startsWith("/storage")) {
                        mPicList_OfficeSpace_Real.add(mPicList_OfficeSpace.get(i));
                    }
                }

                if (mPicList_OfficeSpace_Real.size() == 0) {
                    ToastUtil.showShort("请上传图片");
                    return;
                } else {
                    //上传图片
                    UploadPic(mPicList_OfficeSpace_Real);
                }
                break;
            case R.id.commonui_actionbar_right_container:
                Common.openActivity(this, Worker_ReimbursementRecordsActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                break;
        }
    }

    /**
     * Offers camera or album. Each choice first goes through the permission check for the one
     * permission it needs.
     */
    private void addPic() {
        hasGrantedPermission = false;
        ActionSheetDialog dialog = new ActionSheetDialog(Worker_ReimbursementActivity.this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        //拍照
        dialog.addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Worker_ReimbursementActivity.this.requestPermissions(new String[]{Manifest.permission.CAMERA});
                    }
                }).addSheetItem("手机相册", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Worker_ReimbursementActivity.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                });
        dialog.show();
    }

    /**
     * With the permission already held, the camera or the picker opens at once. Otherwise
     * EasyPermissions asks for it, and the result arrives at onPermissionsGranted or
     * onPermissionsDenied. The branch is chosen by the first permission in the array.
     */
    private void requestPermissions(String[] permissionList) {
        if (EasyPermissions.hasPermissions(Worker_ReimbursementActivity.this, permissionList)) {//有权限
            if (permissionList[0].equals(Manifest.permission.CAMERA)) {

                Common.selectPhotoOrPhotograph(Worker_ReimbursementActivity.this, false, Common.getOneImagePathName());
            } else if (permissionList[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PhotoWallAdapter.mSelectedImage = new ArrayList<>();
                // The picker limit counts the placeholder as a free slot. With only the
                // placeholder present it is 1 - 1 + 1 = 1, so one picture may be chosen.
                PhotoPickerActivity.actionStart(Worker_ReimbursementActivity.this, picMaxNum_OfficeSpace - mPicList_OfficeSpace.size() + 1, null, false, true);
            }
        } else {//没权限
            if (permissionList[0].equals(Manifest.permission.CAMERA)) {
                EasyPermissions.requestPermissions(this, "打开相机之前需要获取相机权限", RC_CAMERA, permissionList);
            } else if (permissionList[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(this, "打开相册之前需要获取本地存储权限", RC_STORAGE, permissionList);
            }
        }

    }

    //权限请求结果回调，交给EasyPermissions处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are passed on to EasyPermissions, which calls back into onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Repeats the direct-open branches of requestPermissions for the permission just granted.
        // The flag keeps a second callback from opening the camera or picker twice.
        if (!hasGrantedPermission) {
            //每次选图只响应一次授权回调
            hasGrantedPermission = true;
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                Common.selectPhotoOrPhotograph(Worker_ReimbursementActivity.this, false, Common.getOneImagePathName());

            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PhotoWallAdapter.mSelectedImage = new ArrayList<>();
                PhotoPickerActivity.actionStart(Worker_ReimbursementActivity.this, picMaxNum_OfficeSpace - mPicList_OfficeSpace.size() + 1, null, false, true);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only every second denial callback is checked. If that one reports a permanent denial, a
        // dialog sends the user to the app settings, using the request code that matches the
        // permission.
        if (!hasDeniedPermission) {
            //忽略第一次拒绝回调
            hasDeniedPermission = true;
        } else {
            hasDeniedPermission = false;
            //权限被永久拒绝时弹窗提示用户去设置中打开权限
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                    new AppSettingsDialog.Builder(this)
                            .setTitle("相机权限已经被您拒绝")
                            .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                            .setRequestCode(RC_CAMERA)
                            .build()
                            .show();
                } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AppSettingsDialog.Builder(this)
                            .setTitle("存储权限已经被您拒绝")
                            .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                            .setRequestCode(RC_STORAGE)
                            .build()
                            .show();
                }
            }
        }
    }

    /**
     * Compresses the chosen photos off the main thread, then appends their new paths to the
     * picture list on the main thread. Paths already in the list are not added twice.
     */
    public void compressAndDisplay(final ArrayList<String> photos) {
        // A separate, cancelable loading dialog from the upload one, closed when the worker
        // finishes or throws.
        final RLoadingDialog dialog = new RLoadingDialog(Worker_ReimbursementActivity.this, true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                //该方法为耗时操作，需要在子线程执行
                try {
                    // Runs on a worker thread. Compressed paths are gathered here, and the picture
                    // list and the adapter are changed afterwards, through runOnUiThread.
                    int photoLength = photos.size();
                    String newPath = "";
                    final List<String> newPaths = new ArrayList<>();

                    for (int i = 0; i < photoLength; i++) {
                        //返回拍摄图片的角度
                        int degree = BitmapUtil.getBitmapDegree(photos.get(i));
                        // A photo taken at an angle is compressed, decoded, rotated by that angle
                        // with a Matrix and saved again. Its new path is the one returned by the
                        // save. An unrotated photo just uses the compressed file's path.
                        if (degree != 0) {
                            //压缩后旋转到正确角度再保存
                            Map<String, Object> map = BitmapUtil.getimageCompress(photos.get(i));
                            Bitmap photoBitmap = BitmapFactory.decodeFile(map.get("path").toString());
                            Matrix matrix = new Matrix();
                            matrix.postRotate(degree);
                            photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, false);
                            newPath = BitmapUtil.saveBmpToSdPNG(photoBitmap, photos.get(i), 100);

                        } else {
                            //压缩
                            Map<String, Object> map = BitmapUtil.getimageCompress(photos.get(i));
                            //转换map中的值为String类型
                            newPath = map.get("path").toString();
                        }
                        newPaths.add(newPath);
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The placeholder is taken off the tail first so new pictures are appended
                            // before it. It is re-added below only while the list is below the maximum.
                            if (mPicList_OfficeSpace.size() > 0 && mPicList_OfficeSpace.get(mPicList_OfficeSpace.size() - 1).startsWith("drawable://")) {
                                mPicList_OfficeSpace.remove(mPicList_OfficeSpace.size() - 1);
                            }
                            for (String path : newPaths) {
                                // Skipping paths already present keeps a repeated pick of the same
                                // file from showing twice.
                                if (!mPicList_OfficeSpace.contains(path)) {
                                    mPicList_OfficeSpace.add(path);
                                }
                            }
                            mPicNumber.setText("（" + mPicList_OfficeSpace.size() + "/" + 1 + "）");
                            // With a maximum of 1, one added picture makes the size 1, so no
                            // placeholder is put back and the add slot disappears until the
                            // picture is deleted.
                            if (mPicList_OfficeSpace.size() < picMaxNum_OfficeSpace)
                                mPicList_OfficeSpace.add("drawable://" + R.drawable.ic_default_pic);
                            mAdapter_OfficeSpace.notifyDataSetChanged();
                        }
                    });

                    // This runs right after posting the UI update, so the dialog can close before
                    // the list has been refreshed.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }

        };
        new Thread(runnable).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Code 100 is the camera path and code 200 the
        // gallery path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera result carries no path in the intent. The path is read back from the
                // cache under the photoPath key.
                case 100:
                    String filePath = (String) CacheDataUtil.readObject("photoPath");
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(filePath);
                    compressAndDisplay(photos);
                    break;
                // The gallery returns its chosen paths in the SELECTED_PHOTOS extra.
                case 200:
                    if (data != null) {
                        ArrayList<String> photos2 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        compressAndDisplay(photos2);
                    } else {
                        // With no data and at most one entry, the list is reset to the lone
                        // placeholder so the add slot stays visible.
                        if (mPicList_OfficeSpace.size() <= 1) {
                            mPicList_OfficeSpace.clear();
                            mPicList_OfficeSpace.add("drawable://" + R.drawable.ic_default_pic);
                            mAdapter_OfficeSpace.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Before any request is sent, every path must exist. If any is missing, a toast is shown and
     * nothing is uploaded or shown as loading.
     */
    private void UploadPic(List<String> place) {
        final int size = place.size();
        for (String path : place) {
            if (!new File(path).exists()) {
                ToastUtil.showShort("请上传图片");
                return;
            }
        }
        // Stays visible until the claim is submitted or an upload fails.
        progressDialog.show();

        // Each file is sent as its own request with a one-element list. Every path was checked
        // to exist above, so each one sends a request.
        for (int i = 0; i < size; i++) {
            final List<File> files = new ArrayList<>();
            if (new File(place.get(i)).exists()) {
                files.add(new File(place.get(i)));
                // Each picture is posted to the upload endpoint under the other type with its own
                // observer, so several uploads can be in flight at once and finish in any order.
                new HttpsPresenter(Worker_ReimbursementActivity.this, Worker_ReimbursementActivity.this)
                        .upLoadFile("?s=api/upload/uploadFile", files, "other", new FileUploadObserver<ResponseBody>() {
                            @Override
                            public void onUpLoadSuccess(ResponseBody responseBody) {
                                Log.e("time1=", System.currentTimeMillis() + "");

                                // An empty body is ignored without closing the dialog. The body is
                                // read from a clone of its buffer, so the original buffer is not
                                // drained.
                                if (responseBody.contentLength() != 0) {
                                    String responseData =
                                            responseBody.source().buffer().clone().readString(Charset.forName("UTF-8"));
                                    HttpResponseBody result = JSON.parseObject(responseData, HttpResponseBody.class);
                                    Log.e("result=", "" + result.getData());
                                    // A code of 0 means the upload succeeded and data holds a JSON
                                    // object whose path key is the file's server path.
                                    if (result.getCode().equals("0")) {
                                        //上传成功
                                        if (!Common.empty(result.getData())) {
                                            try {
                                                JSONObject object = JSON.parseObject(result.getData());
                                                if (object.containsKey("path")) {
                                                    // Each returned server path is stored before
                                                    // checking whether it was the last one.
                                                    waitUploadList_Office.add(object.getString("path"));
                                                    //全部图片上传完成后提交报销申请
                                                    int picNumber = 0;
                                                    // The target count is taken from the current display
                                                    // list: the entries starting with /storage.
                                                    for (String pic : mPicList_OfficeSpace) {
                                                        if (pic.startsWith("/storage")) {
                                                            picNumber++;
                                                        }
                                                    }

                                                    StringBuilder sb1 = new StringBuilder();
                                                    // The claim is sent only once the returned paths
                                                    // match that count. With two pictures, the first
                                                    // callback stores one path and waits, and the second
                                                    // makes the count equal. The paths are then joined
                                                    // with commas, as in a,b.
                                                    if (picNumber == waitUploadList_Office.size()) {
                                                        int list1Length = waitUploadList_Office.size();
                                                        for (int f = 0; f < list1Length; f++) {
                                                            if (f == list1Length - 1) {
                                                                sb1.append(waitUploadList_Office.get(f));
                                                            } else {
                                                                sb1.append(waitUploadList_Office.get(f) + ",");
                                                            }
                                                        }
                                                        // The joined server paths complete the shared map,
                                                        // which already holds money and memo from the
                                                        // confirm handler.
                                                        map.put("img_voucher", sb1.toString());
                                                        progressDialog.dismiss();
                                                        new HttpsPresenter(Worker_ReimbursementActivity.this, Worker_ReimbursementActivity.this)
                                                                .request(map, "?s=/api/member/sw_bailsubmit");

                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    } else {
                                        //上传失败
                                        progressDialog.dismiss();
                                        // A non-zero code closes the loading dialog and shows the
                                        // server's message. Uploads still in flight carry on.
                                        ToastUtil.showShort(result.getMessage());
                                    }
                                }

                            }

                            // A transport failure only closes the dialog. No path is added, so the
                            // count never matches and the claim is not sent.
                            @Override
                            public void onUpLoadFail(Throwable e) {
                                //上传失败
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onProgress(int progress) {

                            }
                        });
            }
        }


    }
}
