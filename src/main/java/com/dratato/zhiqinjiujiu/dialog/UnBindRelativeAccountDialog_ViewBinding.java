/*
 * Wires an UnBindRelativeAccountDialog to its layout. Each of the cancel and confirm buttons is
 * looked up once, stored as a TextView in the dialog, and given a listener that forwards clicks to
 * onViewClicked. unbind clears both fields and both listeners, and throws if it is called a second
 * time.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class UnBindRelativeAccountDialog_ViewBinding implements Unbinder {
    private UnBindRelativeAccountDialog target;

    private View view7f090064;
    private View view7f090078;

    public UnBindRelativeAccountDialog_ViewBinding(UnBindRelativeAccountDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnBindRelativeAccountDialog_ViewBinding(final UnBindRelativeAccountDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler. The description names both, so
        // the error says what was needed if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
        // The cast fails with the field name if the found view is not a TextView.
        target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", TextView.class);
        // The same view is also kept here so unbind can reach it after the dialog's field is
        // nulled.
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
        UnBindRelativeAccountDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw at the check above.
        this.target = null;

        target.btnCancel = null;
        target.btnConfirm = null;

        // Removing the listeners drops the anonymous classes that hold the dialog.
        view7f090064.setOnClickListener(null);
        view7f090064 = null;
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
    }
}
