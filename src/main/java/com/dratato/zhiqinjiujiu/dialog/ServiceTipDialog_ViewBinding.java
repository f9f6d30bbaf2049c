/*
 * Connects ServiceTipDialog's title and content views and both buttons to the layout, and releases
 * them in unbind. The cancel and confirm views are each found once and used twice: cast to
 * TextView for btnCancel and btnConfirm, and given a debounced click listener that forwards to
 * target.onViewClicked. unbind nulls the four fields, removes both listeners and throws if called
 * a second time.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class ServiceTipDialog_ViewBinding implements Unbinder {
    private ServiceTipDialog target;

    private View view7f090064;
    private View view7f090078;

    public ServiceTipDialog_ViewBinding(ServiceTipDialog target) {
        // Searches the decor view, which holds the content once ServiceTipDialog's constructor has
        // called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceTipDialog_ViewBinding(final ServiceTipDialog target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
        // castView fails if the view with this id is not a TextView, and the message names the
        // field.
        target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", TextView.class);
        view7f090064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_Confirm, "field 'btnConfirm'", TextView.class);
        view7f090078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceTipDialog target = this.target;
        // Guards against a second unbind, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mContent = null;
        target.btnCancel = null;
        target.btnConfirm = null;

        // Removing the listeners stops these views from holding the dialog through the anonymous
        // listener classes.
        view7f090064.setOnClickListener(null);
        view7f090064 = null;
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
    }
}
