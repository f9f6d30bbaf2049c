/*
 * A centred dialog that asks for a name and a phone number. Once both are non-empty, it passes
 * them, together with the clicked view, to an OnContinueRobOrderClick listener; closing after that
 * is left to the listener. dismiss is overridden to also hide the soft keyboard, so every path
 * that dismisses the dialog, including the close button, hides it.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.MyApplication;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

public class LaunchProjectDialog extends Dialog {

    private Context mContext;

    @BindView(R.id.et_Nmae)
    EditText etNmae;
    @BindView(R.id.et_Phone)
    EditText etPhone;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = display.getWidth() - MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_71);
        this.getWindow().setAttributes(attributes);
    }

    public LaunchProjectDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        View rootView = this.getLayoutInflater().inflate(R.layout.dialog_launch_project, null);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
        // Kept so that dismiss can get the input method service.
        mContext = context;
        ButterKnife.bind(this);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // These calls must follow ButterKnife.bind, because etNmae is null until binding.
        Common.setEditTextInhibitInputSpace(etNmae);
        Common.setEditTextInhibitInputSpeChat(etNmae);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss and hides the keyboard using the decor view's window token; the
        // flag 0 requests no special hide conditions.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the hide call is guarded.
        if (imm != null)
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

    }

    @OnClick({R.id.btn_ConfirmLaunch, R.id.btn_Close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Close:
                this.dismiss();
                break;
            case R.id.btn_ConfirmLaunch:
                // Only emptiness is checked, with no length check on the phone. The name is
                // checked first, so when both fields are empty only the name prompt appears.
                if (Common.empty(etNmae.getText().toString())) {
                    ToastUtil.showShort("请输入您的称呼");
                } else if (Common.empty(etPhone.getText().toString())) {
                    ToastUtil.showShort("请输入您的联系电话");
                } else {
                    // Nothing here dismisses the dialog. With no listener set, the confirm click
                    // has no effect.
                    if (mOnContinueRobOrderClick != null)
                        mOnContinueRobOrderClick.onContinueRobOrderClick(view, etNmae.getText().toString(), etPhone.getText().toString());
                }
                break;
        }
    }

    public interface OnContinueRobOrderClick {
        public void onContinueRobOrderClick(View v, String name, String phone);
    }

    /**
     * Stays null until setOnContinueRobOrderClick is called; each call replaces the previous
     * listener.
     */
    private OnContinueRobOrderClick mOnContinueRobOrderClick;


    public void setOnContinueRobOrderClick(OnContinueRobOrderClick onContinueRobOrderClick) {
        this.mOnContinueRobOrderClick = onContinueRobOrderClick;
    }


}
