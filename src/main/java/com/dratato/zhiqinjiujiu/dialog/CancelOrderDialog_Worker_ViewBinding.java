/*
 * Binds a CancelOrderDialog_Worker to its views: it fills the dialog's text input and two text
 * views, and sends clicks from both stop buttons to the dialog's single onViewClicked handler. The
 * one-argument constructor uses the dialog window's decor view as the root for the lookups. unbind
 * undoes every binding and may run only once.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class CancelOrderDialog_Worker_ViewBinding implements Unbinder {
    private CancelOrderDialog_Worker target;

    /**
     * Button views are kept here only so that unbind can detach their click listeners later.
     */
    private View view7f090068;
    private View view7f09007e;

    public CancelOrderDialog_Worker_ViewBinding(CancelOrderDialog_Worker target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancelOrderDialog_Worker_ViewBinding(final CancelOrderDialog_Worker target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", EditText.class);
        target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.mRemainNumber, "field 'mRemainNumber'", TextView.class);
        target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
        // findRequiredView fails at bind time if the layout lacks this id, so a missing button
        // shows up at once and not on first tap.
        view = Utils.findRequiredView(source, R.id.btn_CancelStop, "method 'onViewClicked'");
        view7f090068 = view;
        // DebouncingOnClickListener drops a repeat tap that comes just after another one, so a
        // fast double tap cannot fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ConfirmStop, "method 'onViewClicked'");
        view7f09007e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancelOrderDialog_Worker target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.mRemainNumber = null;
        target.mOrderNumber = null;

        view7f090068.setOnClickListener(null);
        view7f090068 = null;
        view7f09007e.setOnClickListener(null);
        view7f09007e = null;
    }
}
