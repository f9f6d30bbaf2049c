/*
 * Base activity that registers each screen in ActivityStackManager for its lifetime and fixes the
 * setup order for subclasses. The order is content view, ButterKnife binding, initBundleData, then
 * init. A single LifeCycleListener mirrors the lifecycle callbacks. On destroy it unbinds views,
 * clears InputMethodManager references to this activity's views, and leaves the stack. Permission
 * results are forwarded to EasyPermissions, which calls back into the two permission methods here.
 */
package com.dratato.zhiqinjiujiu.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dratato.zhiqinjiujiu.listener.LifeCycleListener;
import com.dratato.zhiqinjiujiu.manager.ActivityStackManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends RxAppCompatActivity implements EasyPermissions.PermissionCallbacks {

    protected Context mContext;

    /**
     * Set in onCreate and released in onDestroy.
     */
    protected Unbinder unBinder;

    /**
     * Only one listener is kept; setOnLifeCycleListener replaces it, and each callback forwards to
     * it after the framework call.
     */
    public LifeCycleListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getManager().push(this);
        // A zero layout id skips setContentView, so a subclass can build its view another way.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
        }
        mContext = this;
        // Binding runs after setContentView so that bound views can be found, and before
        // initBundleData and init so that both can use them.
        unBinder = ButterKnife.bind(this);
        initBundleData();
        init();
    }

    protected abstract int getContentViewId();

    protected abstract void initBundleData();

    protected abstract void init();

    /**
     * 隐藏键盘
     */
    protected void hideKeyBoard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    protected void showKeyBoard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mListener != null) mListener.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mListener != null) mListener.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mListener != null) mListener.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mListener != null) mListener.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mListener != null) mListener.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mListener != null) mListener.onDestroy();
        if (unBinder != null)
            unBinder.unbind();
        // Runs before the stack removal, while mContext still refers to this activity.
        fixInputMethodManagerLeak(mContext);
        ActivityStackManager.getManager().remove(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    public void setOnLifeCycleListener(LifeCycleListener listener) {
        mListener = listener;
    }

    /**
     * fix input method manager leak by reflecting
     *
     * @param targetContext Activity
     */
    public static void fixInputMethodManagerLeak(Context targetContext) {
        // Applies only on API 19 through 22; on other versions the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (targetContext == null) {
                return;
            }

            InputMethodManager imm = (InputMethodManager) targetContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }

            // Each private InputMethodManager field named here may hold a View; a View belonging
            // to this activity is set to null.
            String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};

            Field f;
            Object obj_get;
            for (int i = 0; i < arr.length; i++) {
                String param = arr[i];

                try {
                    f = imm.getClass().getDeclaredField(param);
                    if (f == null) {
                        return;
                    }

                    f.setAccessible(true);

                    obj_get = f.get(imm);
                    if (obj_get == null) {
                        // A null field is skipped and the remaining names are still checked.
                        continue;
                    }

                    if (obj_get instanceof View) {
                        View v_get = (View) obj_get;
                        // A view from another context ends the whole method, so any later fields
                        // in the array are not checked.
                        if (v_get.getContext() != targetContext) {//如果等于，说明实例化imm的context是属于当前加载的activity的
                            return;
                        }

                        f.set(imm, null);
                    }

                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

}
