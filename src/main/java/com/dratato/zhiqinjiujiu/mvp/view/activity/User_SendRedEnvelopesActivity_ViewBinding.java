/*
 * Binds the amount input, preset grid, amount display and name label fields of the red packet
 * screen, and attaches a click listener on btn_Confirm that calls onViewClicked. The listener is a
 * DebouncingOnClickListener, which drops repeat clicks that arrive before the previous one has
 * been handled, so a quick double tap opens one payment dialog. unbind nulls the fields and
 * detaches the listener.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_SendRedEnvelopesActivity_ViewBinding implements Unbinder {
    private User_SendRedEnvelopesActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View btnConfirmView;

    public User_SendRedEnvelopesActivity_ViewBinding(User_SendRedEnvelopesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public User_SendRedEnvelopesActivity_ViewBinding(final User_SendRedEnvelopesActivity target, View source) {
        this.target = target;

        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_Money, "field 'etMoney'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);

        View view;
        // The description string only appears in the error raised when the button is missing.
        view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        User_SendRedEnvelopesActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMoney = null;
        target.mRecyclerView = null;
        target.mMoney = null;
        target.mName = null;

        // Detaching the listener drops the view's hold on the screen through the captured target.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
