/*
 * Sends form-encoded and JSON POST requests and multipart file uploads for one activity, and
 * reports each request's outcome to the view through showResult(code, message, path). Each execute
 * call builds an HttpRxObserver: its onStart shows the shared RLoadingDialog, and its onError or
 * onSuccess dismisses it before notifying the view. A forced-logout error code shows a notice
 * dialog once per presenter; confirming it clears stored preferences, then uses mHandler to open
 * LoginActivity and clear the activity stack. The fields isShowDialog, isOtherLogin, loginDialog
 * and mLoadingDialog are shared by every request the presenter makes.
 */
package com.dratato.zhiqinjiujiu.mvp.presenter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.MyAlertDialog;
import com.dratato.zhiqinjiujiu.http.Api.ApiUtils;
import com.dratato.zhiqinjiujiu.http.call.FileUploadObserver;
import com.dratato.zhiqinjiujiu.http.call.UploadFileRequestBody;
import com.dratato.zhiqinjiujiu.http.exception.ApiException;
import com.dratato.zhiqinjiujiu.http.observer.HttpRxObservable;
import com.dratato.zhiqinjiujiu.http.observer.HttpRxObserver;
import com.dratato.zhiqinjiujiu.manager.ActivityStackManager;
import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;
import com.dratato.zhiqinjiujiu.mvp.view.activity.LoginActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.LogUtils;
import com.dratato.zhiqinjiujiu.utils.SPUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.RLoadingDialog;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class HttpsPresenter extends BasePresenter<IBaseView, RxAppCompatActivity> {
    /**
     * Created only when the constructor gets a non-null activity, so every use first checks it for
     * null; one instance serves all concurrent requests.
     */
    private RLoadingDialog mLoadingDialog;
    private RxAppCompatActivity mActivity;
    String jsonBody = "";
    /**
     * execute(Map, String) copies this value at call time, but the callbacks of execute(BaseModel,
     * String) read it live, so changing it later also affects a JSON request that is still
     * pending.
     */
    private boolean isShowDialog = true;
    private MyAlertDialog loginDialog;
    /**
     * Set to true on the first forced-logout error and never reset in this class, so later logout
     * errors on the same presenter show nothing.
     */
    private boolean isOtherLogin = false;
    /**
     * Handler() with no Looper argument binds to the Looper of the thread that constructs the
     * presenter, so navigation runs on that thread after the dialog click returns.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops any other queued message 0 (for example from a second tap), so a single pass
            // opens LoginActivity with isOtherLogin set to true and then clears the stack.
            mHandler.removeMessages(0);
            Bundle bundleStart = new Bundle();
            bundleStart.putBoolean("isOtherLogin", true);
            Common.openActivity(mActivity, LoginActivity.class, bundleStart, R.anim.push_right_in, R.anim.push_left_out);
            ActivityStackManager.getManager().clearActivity();
        }
    };

    /**
     * A null activity leaves the loading dialog unset, but execute still dereferences mActivity in
     * its callbacks and when reading the version code.
     */
    public HttpsPresenter(IBaseView iBaseView, RxAppCompatActivity context) {
        super(iBaseView, context);
        mActivity = context;
        if (mActivity != null) {
            mLoadingDialog = new RLoadingDialog(mActivity, true);
        }
    }

    /**
     * isShowDialog is a field, so the choice carries over to later execute calls; request(params,
     * token) always resets it to true. The map may also be a Map<String, Object> holding strings
     * (an overload for it would clash with this one after erasure).
     */
    @SuppressWarnings("unchecked")
    public void request(Map<String, ?> params, String token, boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
        execute((Map<String, String>) params, token);
    }

    /**
     * Resets the shared flag to true, so a dialog-less call made earlier with the three-argument
     * overload does not carry over into this one.
     */
    public void request(Map<String, String> params, String token) {
        isShowDialog = true;
        execute(params, token);
    }

    /**
     * Writes the shared fields into the caller's map, so params must be mutable and any caller
     * value under the same keys (token, isfrom, UDID and so on) is overwritten; token is the
     * request path and also tags the result.
     */
    public void execute(Map<String, String> params, String token) {
        // Snapshot taken here so the callbacks of this request use the setting it was started
        // with, even if a later request changes isShowDialog.
        final boolean showDialog = isShowDialog;
        final HttpRxObserver httpRxObserver = new HttpRxObserver(token) {

            @Override
            protected void onStart(Disposable d) {
                if (showDialog && mLoadingDialog != null && !mActivity.isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            protected void onError(ApiException e, String token) {
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                // The dialog is dismissed before the view check, so it closes even when the view
                // is already gone.
                if (showDialog && mLoadingDialog != null && mLoadingDialog.isShowing() && !mActivity.isFinishing()) {
                    mLoadingDialog.dismiss();
                }
                // Codes -40 and -60 are passed to the view without a toast. Code -10 shows only
                // the logout notice and never calls showResult. Any other code is passed to the
                // view and also shown as a long toast.
                if (getView() != null) {
                    if (e.getCode().equals("-40")) {
                        getView().showResult(e.getCode(), e.getMsg(), token);
                    } else if (e.getCode().equals("-60")) {
                        getView().showResult(e.getCode(), e.getMsg(), token);
                    } else if (e.getCode().equals("-10")) {
                        if (!isOtherLogin) {
                            isOtherLogin = true;
                            // Because isOtherLogin already guards this block, the dialog is built
                            // and shown at most once per presenter; a null activity consumes the
                            // one chance without showing anything.
                            if (loginDialog == null && mActivity != null) {
                                loginDialog = new MyAlertDialog(mActivity).builder();
                                loginDialog.setCanceledOnTouchOutside(false);
                                loginDialog.setCancelable(false);
                                loginDialog
                                        .setTitle("下线通知")
                                        .setMsg("您的账号在其他设备登录，如非本人操作，请重新登录并前往设置页面修改密码。")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    // A failure while clearing preferences is only
                                                    // printed, so navigation to the login screen still
                                                    // happens.
                                                    AppConfigManager.getInitedAppConfig().clearPref();
                                                } catch (Exception e1) {
                                                    e1.printStackTrace();
                                                }
                                                mHandler.sendEmptyMessage(0);
                                            }
                                        });
                                if (!loginDialog.isShowing()) {
                                    loginDialog.show();
                                }
                            }
                        }
                    } else {
                        getView().showResult(e.getCode(), e.getMsg(), token);
                        ToastUtil.showLong(e.getMsg());
                    }
                }
            }

            @Override
            protected void onSuccess(Object response, String token) {
                LogUtils.w("onSuccess response:" + response.toString());
                if (showDialog && mLoadingDialog != null && mLoadingDialog.isShowing() && !mActivity.isFinishing()) {
                    mLoadingDialog.dismiss();
                }
                if (getView() != null) {
                    // Success always reports code "0", with the response's toString as the message
                    // and the request path echoed back.
                    getView().showResult("0", response.toString(), token);
                }
            }
        };

        String pDevice = "";
        // Reads the stored device token; when it is empty, UDID is sent as an empty string.
        if (!Common.empty(SPUtil.getString("device_token", ""))) {
            pDevice = SPUtil.getString("device_token", "");
        }
        Log.e("pDevice = ", pDevice);
        params.put("token", AppConfigManager.getInitedAppConfig().getToken()); // 登录token
        // apptype is added only for a non-empty login type, while the token field is always put,
        // whatever its value.
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getLogintype())) {
            params.put("apptype", AppConfigManager.getInitedAppConfig().getLogintype());// 登录账号类型
        }
        // Exact string match: only the path "?s=api/member/getMemberInfo" also carries the station
        // id as s_id; any other path, or a variation of this one, does not.
        if (token.equals("?s=api/member/getMemberInfo")) {
            params.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        }

        params.put("isfrom", "android");// 来源
        params.put("Sign", "");// 签名
        params.put("UDID", pDevice);// 设备号
        params.put("AppVersion", Common.getVersionCode(mActivity));// 终端版本
        // only the parameter names are logged, the values include the login token
        Log.e("p3DesJsonPara = ", params.keySet().toString());
        // Posts to the path given as token, and passes the activity as a LifecycleProvider
        // together with ActivityEvent.PAUSE, so getActivity() must be an RxAppCompatActivity.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().postRequest(token, params)
                , (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.PAUSE, token)
                .subscribe(httpRxObserver);

        // Each execute call that shows the dialog replaces this listener, so the user cancelling
        // the dialog (back key) cancels only the most recent such request; another request
        // finishing and dismissing the shared dialog cancels nothing. Only a request not yet
        // disposed is cancelled and reported with code "CXAAA".
        if (showDialog && null != mLoadingDialog) {
            //注册dialog取消时的订阅取消操作
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // isDisposed guards against cancelling, and reporting, a request that has
                    // already finished or been cancelled.
                    if (!httpRxObserver.isDisposed()) {
                        httpRxObserver.cancel();
                        if (getView() != null) {
                            getView().showResult("CXAAA", "newwork_cancel", "");
                        }
                    }
                }
            });
        }
    }

    // 上传文件到服务器
    public void upLoadFile(final String condition, List<File> files, final String type, final FileUploadObserver<ResponseBody> fileUploadObserver) {
        // Every text field is wrapped in UploadFileRequestBody with the same observer that
        // receives the final result, alongside the file parts.
        final Map<String, UploadFileRequestBody> params = new HashMap<>();
        params.put("isfrom", convertToRequestBody("android", fileUploadObserver));
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getLogintype())) {
            params.put("apptype", convertToRequestBody(AppConfigManager.getInitedAppConfig().getLogintype(), fileUploadObserver));
        }
        params.put("type", convertToRequestBody(type, fileUploadObserver));
        params.put("token", convertToRequestBody(AppConfigManager.getInitedAppConfig().getToken(), fileUploadObserver));
        // Each file becomes its own part under the form name "file" with its own file name, so the
        // server receives repeated "file" entries in list order.
        List<MultipartBody.Part> body = filesToMultipartBodyParts(files, fileUploadObserver);
        // Unlike execute, this call is not tied to the activity lifecycle and shows no loading
        // dialog; it runs on the io scheduler and delivers to the caller's observer on the main
        // thread.
        ApiUtils.getUserApi().uploadFile(condition, params, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileUploadObserver);
    }

    // 把参数转化为RequestBody
    private UploadFileRequestBody convertToRequestBody(String param, FileUploadObserver<ResponseBody> fileUploadObserver) {
        return new UploadFileRequestBody(param, fileUploadObserver);
    }

    // 把文件创建一个partList
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, FileUploadObserver<ResponseBody> fileUploadObserver) {
        // Sized to the file count, since each file yields exactly one part; an empty list uploads
        // only the text fields.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            UploadFileRequestBody requestBody = new UploadFileRequestBody(file, fileUploadObserver);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file" , file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Posts the model as a JSON body; a null model sends an empty body. jsonBody keeps the
     * last body sent.
     */
    public void execute(BaseModel basemodel, String interfaceName) {
        if (basemodel == null) {
            jsonBody = "";
        } else {
            jsonBody = JSON.toJSONString(basemodel);
        }
        // Unlike the form path, no shared fields (token, UDID, version) are added here; only the
        // serialized model is sent.
        final HttpRxObserver httpRxObserver = new HttpRxObserver(interfaceName) {

            @Override
            protected void onStart(Disposable d) {
                // Reads isShowDialog at callback time rather than from a snapshot, so the value
                // that counts is whatever the last request set.
                if (isShowDialog && mLoadingDialog != null && !mActivity.isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            protected void onError(ApiException e, String token) {
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isShowDialog && mLoadingDialog != null && mLoadingDialog.isShowing() && !mActivity.isFinishing()) {
                    mLoadingDialog.dismiss();
                }
                // This path treats code "2" as the forced logout, not "-10", and it calls neither
                // the view nor the toast for it.
                if (e.getCode().equals("2")) {
                    if (!isOtherLogin) {
                        isOtherLogin = true;
                        if (loginDialog == null && mActivity != null) {
                            loginDialog = new MyAlertDialog(mActivity).builder();
                            loginDialog.setCanceledOnTouchOutside(false);
                            loginDialog.setCancelable(false);
                            loginDialog
                                    .setTitle("下线通知")
                                    .setMsg("您的账号在其他设备登录，如非本人操作，请重新登录并前往设置页面修改密码。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                AppConfigManager.getInitedAppConfig().clearPref();
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                            mHandler.sendEmptyMessage(0);
                                        }
                                    });
                            if (!loginDialog.isShowing()) {
                                loginDialog.show();
                            }
                        }
                    }
                } else {
                    // For any non-logout error the view is notified only if it still exists, but
                    // the toast is shown either way.
                    if (getView() != null) {
                        getView().showResult(e.getCode(), e.getMsg(), token);
                    }
                    ToastUtil.showLong(e.getMsg());
                }

            }

            @Override
            protected void onSuccess(Object response, String interfaceName) {
                LogUtils.w("onSuccess response:" + response.toString());
                if (isShowDialog && mLoadingDialog != null && mLoadingDialog.isShowing() && !mActivity.isFinishing()) {
                    mLoadingDialog.dismiss();
                }
                if (getView() != null) {
                    getView().showResult("0", response.toString(), interfaceName);
                }
            }
        };

        String pDevice = "";
        if (!Common.empty(SPUtil.getString("device_token", ""))) {
            pDevice = SPUtil.getString("device_token", "");
        }
        Log.e("jsonBody = ", jsonBody);
        Log.e("pDevice = ", pDevice);

        // With a null model, jsonBody is the empty string, so the request goes out with a
        // zero-length application/json body.
        RequestBody jsonRequestBody = RequestBody.create(MediaType.parse("application/json"),jsonBody);
        HttpRxObservable.getObservable(ApiUtils.getUserApi()
                .postRequest(interfaceName, jsonRequestBody)
                , (LifecycleProvider<ActivityEvent>) getActivity()
                , ActivityEvent.PAUSE, interfaceName)
                .subscribe(httpRxObserver);

        // The cancel listener is registered whenever the dialog exists, whatever isShowDialog is,
        // and it replaces the listener of any earlier request, so a back-key cancel reaches only
        // this latest request.
        if (null != mLoadingDialog) {
            //注册dialog取消时的订阅取消操作
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (!httpRxObserver.isDisposed()) {
                        httpRxObserver.cancel();
                        if (getView() != null) {
                            getView().showResult("CXAAA", "newwork_cancel", "");
                        }
                    }
                }
            });
        }
    }
}
