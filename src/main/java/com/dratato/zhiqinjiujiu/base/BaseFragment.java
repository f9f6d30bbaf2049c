/*
 * Base fragment that inflates the subclass layout, binds it with ButterKnife, and pads any action
 * bar view for the status bar through ImmersionBar before calling initView. It also offers helpers
 * that set the status bar colour and font darkness. Bindings made in onViewCreated are released in
 * onDestroyView.
 */
package com.dratato.zhiqinjiujiu.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dratato.zhiqinjiujiu.R;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseFragment extends Fragment {

    /**
     * 上下文
     **/
    protected Activity mActivity;

    private ViewGroup rootView;

    private Unbinder unbinder;

    public BaseFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other Context throws ClassCastException
        // here.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a ViewGroup for this cast. attachToRoot is false because the
        // fragment manager adds the returned view itself.
        rootView = (ViewGroup) inflater.inflate(getContentViewLayoutID(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound before initView, so subclasses can use their bound fields there.
        unbinder = ButterKnife.bind(this, view);
        if (view != null) {
            View actionBarView = view.findViewById(R.id.actionbar);
            if (actionBarView != null) {
                // Only layouts that contain a view with id actionbar get this status bar
                // adjustment.
                ImmersionBar.setTitleBar(mActivity, actionBarView);//--------解决状态栏和布局重叠问题，任选其一
            }
            View statusBarView = view.findViewById(0);
            if (statusBarView != null) {
                ImmersionBar.setStatusBarView(mActivity, statusBarView);//--------解决状态栏和布局重叠问题，任选其一
            }
        }
        initView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onViewCreated, which must have run before this.
        unbinder.unbind();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initView();

    /**
     * 修改状态栏背景
     *
     * @param dark true黑色字体，false白色字体
     */
    public void isTransparentStatusAndTextColor(boolean dark) {
        // True gives a white bar with dark text; false gives the color_actionbar background with
        // light text.
        if (dark){
            ImmersionBar.with(this).statusBarColor(R.color.white)
                    .statusBarDarkFont(dark)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        }else {
            ImmersionBar.with(this).statusBarColor(R.color.color_actionbar)
                    .statusBarDarkFont(dark)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        }

    }

    /**
     * 修改状态栏背景
     * @param dark false白色字体，true黑色字体
     * @param drawableId 状态栏颜色
     */
    public void isTransparentStatusAndTextColor(boolean dark, int drawableId) {
        ImmersionBar.with(this).statusBarColor(drawableId)
                .statusBarDarkFont(dark)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();

    }

    /**
     * 修改状态栏背景
     */
    public void setStatusColor(int drawableId) {
        // Always uses dark text and enables keyboard handling, which the other status helpers
        // leave unset.
        ImmersionBar.with(this).statusBarColor(drawableId)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
    }

    public void setStatusColor(int drawableId, boolean dark) {
        ImmersionBar.with(this).statusBarColor(drawableId)
                .statusBarDarkFont(dark)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
    }
}
