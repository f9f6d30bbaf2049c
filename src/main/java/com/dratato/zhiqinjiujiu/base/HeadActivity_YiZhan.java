/*
 * Base activity that wraps every page's layout in a shared header layout (action bar, divider
 * line, floating button), styles the status bar with ImmersionBar, binds views with ButterKnife
 * and registers itself with ActivityStackManager. onCreate runs a fixed order: push onto the
 * stack, build the wrapped content view, bind, read bundle data, style the status bar, then call
 * the subclass's init. Lifecycle callbacks are forwarded to an optional LifeCycleListener.
 * onDestroy unbinds views, clears input-method references to this context and removes the activity
 * from the stack. Touches outside a focused EditText hide the soft keyboard.
 */
package com.dratato.zhiqinjiujiu.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.database.AppConfigPB;
import com.dratato.zhiqinjiujiu.listener.LifeCycleListener;
import com.dratato.zhiqinjiujiu.manager.ActivityStackManager;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.ActionBar;
import com.dratato.zhiqinjiujiu.widget.DragFloatActionButton;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class HeadActivity_YiZhan extends RxAppCompatActivity implements EasyPermissions.PermissionCallbacks {

    protected ImmersionBar mImmersionBar;
    protected ActionBar mActionBar;
    protected FrameLayout mContent;
    protected Unbinder unBinder;
    protected Context mContext;
    public LifeCycleListener mListener;//生命周期回调接口
    private DragFloatActionButton floatingActionButton;
    private View mLineView;
    /**
     * Read when the instance is constructed, so it is already set before onCreate runs.
     */
    public AppConfigPB appConfigPB = AppConfigManager.getInitedAppConfig();
    @Override    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Balanced by the remove in onDestroy; both use this same instance.
        ActivityStackManager.getManager().push(this);
        // With a zero id the wrapper is never built, so mActionBar, mContent, mLineView and
        // floatingActionButton stay null; the header helpers below rely on a nonzero id.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
        }
        this.mContext = this;
        // Binding must follow setContentView so the page layout, now inside the wrapper, is
        // already in the view tree.
        unBinder = ButterKnife.bind(this);
        initBundleData();
        mImmersionBar = ImmersionBar.with(this);
        // titleBar(mActionBar) lets ImmersionBar offset the action bar below the status bar
        // instead of drawing under it.
        mImmersionBar.titleBar(mActionBar).statusBarColor(R.color.white).statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black).init();
        // Runs last, so subclasses see bound views, bundle data and the styled status bar.
        init();
    }

    /**
     * Wraps every page in activity_base_header: the given layout (getContentViewId() from onCreate)
     * goes into the content frame, under the shared action bar.
     */
    @Override
    public void setContentView(int layoutResID) {

        // Inflated without a parent; the result becomes the whole window content at the end of
        // this method.
        View main_view = LayoutInflater.from(this).inflate(R.layout.activity_base_header, null);
        mActionBar = main_view.findViewById(R.id.actionbar);
        mLineView = main_view.findViewById(R.id.mLineView);
        floatingActionButton = main_view.findViewById(R.id.floatingActionButton);
        mActionBar.mLeftContainer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Back is only triggered when the left text is hidden; while a text label shows, a
                // tap on the left container does nothing here.
                if (mActionBar.mLeftText.getVisibility() != View.VISIBLE) {
                    onBackPressed();
                }
            }
        });
        floatingActionButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The button only shows this toast; showFloatButton just makes it visible.
                ToastUtil.showShort("紧急电话？？");
            }
        });

        mContent = (FrameLayout) main_view.findViewById(R.id.content);
        // With a null parent the page root's layout_ attributes are not applied; addView gives it
        // the FrameLayout's default params.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        mContent.addView(view);
        // Calls the View overload, not this int overload, so there is no recursion.
        setContentView(main_view);
    }

    protected abstract int getContentViewId();

    protected abstract void initBundleData();

    protected abstract void init();

    public void showFloatButton(String phone) {
        floatingActionButton.setVisibility(View.VISIBLE);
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
        //解绑view
        if (unBinder != null) unBinder.unbind();
        // Runs after unbinding; the static helper only acts on API 19 to 22.
        HeadActivity_YiZhan.fixInputMethodManagerLeak(mContext);//修复输入法
        ActivityStackManager.getManager().remove(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 对生命周期进行监听
     */
    public void setOnLifeCycleListener(LifeCycleListener listener) {
        this.mListener = listener;
    }


    /**
     * 清除输入法管理器对当前Context中View的引用，防止内存泄漏
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        // Outside KITKAT through LOLLIPOP_MR1 the method returns without touching the manager.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT ||
                android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Private InputMethodManager fields read by reflection; each may hold a View from this
        // context.
        String[] viewArr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field field;
        Object field_Obj;
        for (int i = 0, len = viewArr.length; i < len; i++) {
            try {
                field = imm.getClass().getDeclaredField(viewArr[i]);
                if (field == null) {
                    return;
                }
                field.setAccessible(true);
                field_Obj = field.get(imm);
                // A null or non-View value is skipped and the loop moves to the next name.
                if (field_Obj != null && field_Obj instanceof View) {
                    View field_View = (View) field_Obj;
                    // Only references whose view belongs to destContext are cleared; a view from
                    // another context ends the whole loop, leaving any later fields as they are.
                    if (field_View.getContext() == destContext) {
                        field.set(imm, null);
                    } else {
                        return;
                    }
                }
            } catch (Throwable t) {
                // Any reflection failure, such as a missing field, is printed and the loop
                // continues with the next name.
                t.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden and the exit animation set after the default back handling.
        super.onBackPressed();
        hideKeyBoard();//取消软键盘
        //退出动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    protected void hideKeyBoard() {
        View view = getCurrentFocus();
        if (null != view) {
            InputMethodManager ipt = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            ipt.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //权限回调，有需要的话,子类实现
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Light action bar with a colorPrimary title and a black back arrow, plus dark status-bar
     * icons to match.
     */
    public void setActionBarColor() {
        mActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_actionbar_white));
        mActionBar.setTiltColor(R.color.colorPrimary).setLeftImage(R.drawable.ic_leftarrow_black);
        mImmersionBar.titleBar(mActionBar).statusBarColor(R.color.color_actionbar_white).statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black).init();
    }

    /**
     * resId is a color resource used for both the bar and the status bar; the title turns white
     * and the status-bar font light.
     */
    public void setActionBarColor(int resId) {
        mActionBar.setBackgroundColor(ContextCompat.getColor(this, resId));
        mActionBar.setTiltColor(R.color.white);
        mImmersionBar.titleBar(mActionBar).statusBarColor(resId).statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.black).init();
    }

    /**
     * Only the status-bar color changes; the font stays dark in both branches.
     */
    public void isTransparentStatusColor(boolean isTransparent) {
        if (isTransparent) {
            mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black).init();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden first when the tap falls outside the focused
        // EditText, then normal dispatch runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * Returns true only when v is an EditText and the touch lies outside its window bounds.
     * Example: an EditText at (100, 200) sized 300 by 50 covers x 100 to 400 and y 200 to 250, so
     * a touch at (50, 220) returns true. Edges are exclusive, so x exactly 100 also counts as
     * outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * The header layout and divider line stay visible; only the action bar is removed from layout.
     */
    public void hideTitle() {
        mActionBar.setVisibility(View.GONE);
    }

    /**
     * Hides only the divider line; the action bar keeps its space.
     */
    public void hideLine() {
        mLineView.setVisibility(View.GONE);
    }
}
