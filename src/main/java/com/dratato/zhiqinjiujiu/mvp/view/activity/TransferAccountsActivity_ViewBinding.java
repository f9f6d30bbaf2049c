package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

/**
 * Binds the transfer screen's fields and sends the three clickable views to onViewClicked(View).
 */
public class TransferAccountsActivity_ViewBinding implements Unbinder {
    private TransferAccountsActivity target;

    private View view2131296473;
    private View view2131296505;
    private View view2131296344;

    /**
     * Uses the decor view as root, so this must run after the content view is set.
     */
    public TransferAccountsActivity_ViewBinding(TransferAccountsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransferAccountsActivity_ViewBinding(final TransferAccountsActivity target, View source) {
        this.target = target;

        View view;
        target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.mMoneyAvailable = Utils.findRequiredViewAsType(source, R.id.mMoney_Available, "field 'mMoneyAvailable'", TextView.class);
        // The transfer button is both a field and a click source. The view is stored so unbind()
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_TransferAccounts, "field 'btnTransferAccounts' and method 'onViewClicked'");
        target.btnTransferAccounts = Utils.castView(view, R.id.btn_TransferAccounts, "field 'btnTransferAccounts'", TextView.class);
        view2131296473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
        // The action bar's right container has no field, only a click handler that opens the rules
        // page.
        view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_All, "method 'onViewClicked'");
        view2131296344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TransferAccountsActivity target = this.target;
        // unbind may run only once. Repeating it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUser = null;
        target.etMoney = null;
        target.mMoneyAvailable = null;
        target.btnTransferAccounts = null;
        target.mTime = null;

        // Removing the listeners drops their reference to the activity.
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131296344.setOnClickListener(null);
        view2131296344 = null;
    }
}
