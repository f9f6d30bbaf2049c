/*
 * Builds a bottom-anchored payment-password dialog. The dialog fills the title and amount from its
 * arguments and wires a PayPwdView to a callback held by the fragment. The callback may be set
 * before or after the dialog exists: it is kept in a field and applied when the dialog is created.
 * If the view already exists, the callback is also passed straight to it.
 */
package com.dratato.zhiqinjiujiu.payui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dratato.zhiqinjiujiu.R;

/**
 * 底部弹出的支付密码框：显示说明（EXTRA_TITLE）和金额（EXTRA_CONTENT），
 * 用数字键盘输满六位密码后交给 setPaySuccessCallBack 设置的回调。
 * 密码错误时调用方 clearEdit() 清空重输；支付成功由调用方 dismiss()。
 */
public class PayFragment extends DialogFragment {
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_CONTENT = "extra_content";

    private PayPwdView mPayPwdView;
    private PayPwdView.InputCallBack mInputCallBack;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.AlphaDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pay_fragment_pay);
        // Tapping outside the dialog does not close it; the close button calls dismiss.
        dialog.setCanceledOnTouchOutside(false);

        Bundle args = getArguments();
        TextView title = dialog.findViewById(R.id.pay_title);
        TextView content = dialog.findViewById(R.id.pay_content);
        // Without arguments, both texts keep their layout defaults and no "¥" prefix is added.
        if (args != null) {
            title.setText(args.getString(EXTRA_TITLE, ""));
            content.setText("¥" + args.getString(EXTRA_CONTENT, ""));
        }
        dialog.findViewById(R.id.pay_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mPayPwdView = dialog.findViewById(R.id.pay_pwd_view);
        // mInputCallBack is still null here if the caller sets the callback only after the dialog
        // is created. setPaySuccessCallBack covers that case.
        mPayPwdView.setInputCallBack(mInputCallBack);
        mPayPwdView.requestFocus();
        return dialog;
    }

    /**
     * 贴底、占满屏宽
     */
    @Override
    public void onStart() {
        super.onStart();
        // The null checks keep this from throwing when there is no dialog or no window.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setPaySuccessCallBack(PayPwdView.InputCallBack callBack) {
        this.mInputCallBack = callBack;
        // mPayPwdView is null until onCreateDialog runs, so only the stored field is set then.
        if (mPayPwdView != null) {
            mPayPwdView.setInputCallBack(callBack);
        }
    }

    /**
     * 清空已输入的密码
     */
    public void clearEdit() {
        // Before the dialog view exists, this does nothing.
        if (mPayPwdView != null) {
            mPayPwdView.setText("");
        }
    }
}
