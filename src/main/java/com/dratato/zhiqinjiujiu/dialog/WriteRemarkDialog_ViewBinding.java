/*
 * Connects a WriteRemarkDialog to its layout. It stores the etContent field and sends clicks on
 * the commit and cancel buttons to the dialog's onViewClicked, which tells them apart by id.
 * unbind nulls the field, detaches both listeners, and throws if the bindings were already
 * cleared.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class WriteRemarkDialog_ViewBinding implements Unbinder {
    private WriteRemarkDialog target;

    private View view7f090044;
    private View view7f090043;

    public WriteRemarkDialog_ViewBinding(WriteRemarkDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public WriteRemarkDialog_ViewBinding(final WriteRemarkDialog target, View source) {
        this.target = target;

        View view;
        // The edit field is required and must be an EditText, or binding fails with the field
        // name.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        // The buttons are bound for clicks only. The dialog has no fields for them, so they are
        // kept here for unbind.
        view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
        view7f090044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
        view7f090043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WriteRemarkDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views makes a second unbind fail at the check above.
        this.target = null;

        target.etContent = null;

        // Detaching the listeners drops the anonymous classes that hold the dialog.
        view7f090044.setOnClickListener(null);
        view7f090044 = null;
        view7f090043.setOnClickListener(null);
        view7f090043 = null;
    }
}
