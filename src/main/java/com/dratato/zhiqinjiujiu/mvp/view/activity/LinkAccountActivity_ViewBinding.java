/*
 * Connects LinkAccountActivity to its layout. It finds each view by id under a root view, stores
 * it in the matching activity field, and routes clicks on five views to the activity's single
 * onClick. The clickable views are also kept in this object so that unbind can detach their
 * listeners and clear the activity's fields. unbind may be called once; a second call throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.CountDownButton;

public class LinkAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private LinkAccountActivity target;

    private View view7f0900c4;

    private View view7f09024a;

    private View view7f0900b0;

    private View view7f0901d1;

    private View view7f090217;

    public LinkAccountActivity_ViewBinding(LinkAccountActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public LinkAccountActivity_ViewBinding(final LinkAccountActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field when the id is missing from
        // the layout, instead of leaving the field null.
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'etVerifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_SendVerifycode, "field 'btnGetVerifyCode' and method 'onClick'");
        target.btnGetVerifyCode = Utils.castView(view, R.id.btn_SendVerifycode, "field 'btnGetVerifyCode'", CountDownButton.class);
        view7f0900c4 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click goes to the same onClick, which tells the views apart by id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_Right, "field 'mLayout_Right' and method 'onClick'");
        target.mLayout_Right = Utils.castView(view, R.id.mLayout_Right, "field 'mLayout_Right'", RelativeLayout.class);
        view7f09024a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_NextStep, "field 'btn_NextStep' and method 'onClick'");
        target.btn_NextStep = Utils.castView(view, R.id.btn_NextStep, "field 'btn_NextStep'", TextView.class);
        view7f0900b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mChooseRelationship, "field 'mChooseRelationship' and method 'onClick'");
        target.mChooseRelationship = Utils.castView(view, R.id.mChooseRelationship, "field 'mChooseRelationship'", TextView.class);
        view7f0901d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The back layout has no field in the activity; it is only looked up to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.mLayout_Back, "method 'onClick'");
        view7f090217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LinkAccountActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etVerifyCode = null;
        target.btnGetVerifyCode = null;
        target.mLayout_Right = null;
        target.btn_NextStep = null;
        target.etName = null;
        target.mChooseRelationship = null;
        target.etPhone = null;

        // Removing each listener drops the views' references back to the activity before the
        // stored views are cleared.
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
        view7f09024a.setOnClickListener(null);
        view7f09024a = null;
        view7f0900b0.setOnClickListener(null);
        view7f0900b0 = null;
        view7f0901d1.setOnClickListener(null);
        view7f0901d1 = null;
        view7f090217.setOnClickListener(null);
        view7f090217 = null;
    }
}
