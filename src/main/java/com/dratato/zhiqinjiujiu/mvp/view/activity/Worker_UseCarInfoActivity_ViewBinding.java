/*
 * Fills the activity's view fields from a root view and clears them again on unbind. The two
 * images and the confirm button get debouncing click listeners, and all three forward to the
 * activity's single onViewClicked handler. That handler has to tell the three apart by the view it
 * is passed. The raw clickable views are also kept in this binding's own fields so that unbind can
 * detach their listeners. Construction must happen on the UI thread once the layout is in place.
 * unbind may be called only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class Worker_UseCarInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind sets it to null, and that is how a second
     * unbind is detected and rejected.
     */
    private Worker_UseCarInfoActivity target;

    /**
     * These hold the same view instances that received listeners, so unbind can remove those exact
     * listeners even after the activity's fields are nulled.
     */
    private View mImage1View;
    private View mImage2View;
    private View btnConfirmView;

    @UiThread
    public Worker_UseCarInfoActivity_ViewBinding(Worker_UseCarInfoActivity target) {
        // Uses the window's decor view as the lookup root, so it must be created after the
        // activity's content view is set; otherwise the required lookups below throw because the
        // ids cannot be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Worker_UseCarInfoActivity_ViewBinding(final Worker_UseCarInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // string only names the field in that error message.
        target.mTip = Utils.findRequiredViewAsType(source, R.id.mTip, "field 'mTip'", TextView.class);
        target.etDistance1 = Utils.findRequiredViewAsType(source, R.id.et_Distance1, "field 'etDistance1'",
                EditText.class);
        target.mUnit = Utils.findRequiredViewAsType(source, R.id.mUnit, "field 'mUnit'", TextView.class);

        // Clickable views are looked up once as plain View, then cast for the field, because the
        // same instance must get the listener and be kept for unbind.
        view = Utils.findRequiredView(source, R.id.mImage1, "field 'mImage1' and method 'onViewClicked'");
        target.mImage1 = Utils.castView(view, R.id.mImage1, "field 'mImage1'", SimpleDraweeView.class);
        mImage1View = view;
        // Debouncing drops extra clicks that arrive before it re-enables itself, so a rapid double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three listeners pass the clicked view through unchanged, so onViewClicked
                // must branch on that view's id.
                target.onViewClicked(clickedView);
            }
        });

        target.mUploadTime1 = Utils.findRequiredViewAsType(source, R.id.mUploadTime1, "field 'mUploadTime1'",
                TextView.class);
        target.mTip2 = Utils.findRequiredViewAsType(source, R.id.mTip2, "field 'mTip2'", TextView.class);
        target.etDistance2 = Utils.findRequiredViewAsType(source, R.id.et_Distance2, "field 'etDistance2'",
                EditText.class);
        target.mUnit2 = Utils.findRequiredViewAsType(source, R.id.mUnit2, "field 'mUnit2'", TextView.class);

        view = Utils.findRequiredView(source, R.id.mImage2, "field 'mImage2' and method 'onViewClicked'");
        target.mImage2 = Utils.castView(view, R.id.mImage2, "field 'mImage2'", SimpleDraweeView.class);
        mImage2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mUploadTime2 = Utils.findRequiredViewAsType(source, R.id.mUploadTime2, "field 'mUploadTime2'",
                TextView.class);
        target.mRule = Utils.findRequiredViewAsType(source, R.id.mRule, "field 'mRule'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_Confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_Confirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.mLayout_Bottom, "field 'mLayoutBottom'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and nulled before any other work, so a repeated call
        // fails at once and touches nothing.
        Worker_UseCarInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTip = null;
        target.etDistance1 = null;
        target.mUnit = null;
        target.mImage1 = null;
        target.mUploadTime1 = null;
        target.mTip2 = null;
        target.etDistance2 = null;
        target.mUnit2 = null;
        target.mImage2 = null;
        target.mUploadTime2 = null;
        target.mRule = null;
        target.mMoney = null;
        target.btnConfirm = null;
        target.mLayoutBottom = null;

        // The anonymous listeners capture the activity, so they are detached before the view
        // references are dropped; otherwise the view tree would keep the activity reachable.
        mImage1View.setOnClickListener(null);
        mImage1View = null;
        mImage2View.setOnClickListener(null);
        mImage2View = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
