/*
 * Connects a TransferEnsureMoneyDialog to its layout. The constructor looks up the et_Money input
 * and the confirm and close buttons in a source view, stores the input in the dialog's field, and
 * sends clicks on both buttons to the dialog's onViewClicked. unbind undoes all of this and works
 * only once.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class TransferEnsureMoneyDialog_ViewBinding implements Unbinder {
    private TransferEnsureMoneyDialog target;

    private View view7f090078;
    private View view7f090071;

    public TransferEnsureMoneyDialog_ViewBinding(TransferEnsureMoneyDialog target) {
        // This form searches the dialog window's decor view, so the dialog's content must already
        // be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public TransferEnsureMoneyDialog_ViewBinding(final TransferEnsureMoneyDialog target, View source) {
        this.target = target;

        View view;
        target.et_Money = Utils.findRequiredViewAsType(source, R.id.et_Money, "field 'et_Money'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
        // The button is kept only so that unbind can later detach its listener.
        view7f090078 = view;
        // Each click listener holds the final target, so the dialog stays reachable through the
        // button until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Close, "method 'onViewClicked'");
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferEnsureMoneyDialog target = this.target;
        // Clearing target first makes a second unbind fail here, before it touches views that are
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_Money = null;

        view7f090078.setOnClickListener(null);
        view7f090078 = null;
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
    }
}
