/*
 * Connects ModifyPasswordActivity's fields and click handler to its layout. Eight view fields are
 * filled from the source view, and three views get a DebouncingOnClickListener that forwards to
 * onViewClicked: mChooseCountry, btn_SendVerifycode and btn_NextStep. Those three views are kept
 * in the view7f… fields so unbind can remove their listeners. unbind nulls the target's fields and
 * detaches the listeners, and works only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.CountDownButton;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    /**
     * These hold the views that have click listeners; only unbind reads them, to remove those
     * listeners.
     */
    private View view7f0900c4;
    private View view7f0901cf;
    private View view7f0900b0;

    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the listener, and the message names both for
        // the error raised when the view is absent.
        view = Utils.findRequiredView(source, R.id.mChooseCountry, "field 'mChooseCountry' and method 'onViewClicked'");
        target.mChooseCountry = Utils.castView(view, R.id.mChooseCountry, "field 'mChooseCountry'", TextView.class);
        view7f0901cf = view;
        // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVerifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'etVerifycode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_SendVerifycode, "field 'btnSendVerifycode' and method 'onViewClicked'");
        target.btnSendVerifycode = Utils.castView(view, R.id.btn_SendVerifycode, "field 'btnSendVerifycode'", CountDownButton.class);
        view7f0900c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.mCheckPassword = Utils.findRequiredViewAsType(source, R.id.mCheck_Password, "field 'mCheckPassword'", CheckBox.class);
        target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", EditText.class);
        target.mCheckRePassword = Utils.findRequiredViewAsType(source, R.id.mCheck_rePassword, "field 'mCheckRePassword'", CheckBox.class);
        // btn_NextStep has no field in the activity, so it gets only a click listener.
        view = Utils.findRequiredView(source, R.id.btn_NextStep, "method 'onViewClicked'");
        view7f0900b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // A second unbind throws, because the target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChooseCountry = null;
        target.etPhone = null;
        target.etVerifycode = null;
        target.btnSendVerifycode = null;
        target.etPassword = null;
        target.mCheckPassword = null;
        target.etRepassword = null;
        target.mCheckRePassword = null;

        // Removing the listeners drops the anonymous classes that capture the target, so the views
        // no longer reach the activity.
        view7f0901cf.setOnClickListener(null);
        view7f0901cf = null;
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
        view7f0900b0.setOnClickListener(null);
        view7f0900b0 = null;
    }
}
