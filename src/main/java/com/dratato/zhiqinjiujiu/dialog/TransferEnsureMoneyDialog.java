/*
 * Centered dialog that takes a money amount and passes it out. The confirm button dismisses the
 * dialog and then hands the raw text of et_Money to the registered OnContinueRobOrderClick. The
 * close button only dismisses. onCreate sizes the window to the display width minus a dimension
 * margin.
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
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.MyApplication;
import com.dratato.zhiqinjiujiu.R;

public class TransferEnsureMoneyDialog extends Dialog {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // For example, a 1080-pixel display with a 200-pixel dp_71 leaves a width of 880.
        attributes.width = display.getWidth() - MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_71);
        getWindow().setAttributes(attributes);
    }

    public TransferEnsureMoneyDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_transfer_ensuremoney, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
        // Binds et_Money and the two click handlers; the field is declared further down but is
        // filled here.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    @BindView(R.id.et_Money)
    EditText et_Money;

    @OnClick({R.id.btn_Confirm, R.id.btn_Close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Confirm:
                // With no listener set, confirm does nothing, not even dismiss.
                if (mOnContinueRobOrderClick != null) {
                    dismiss();
                    // The text is passed unparsed and may be empty; no check is made on it here.
                    mOnContinueRobOrderClick.onContinueRobOrderClick(view, et_Money.getText().toString());
                }
                break;
            case R.id.btn_Close:
                dismiss();
                break;
        }
    }

    public interface OnContinueRobOrderClick {
        void onContinueRobOrderClick(View view, String money);
    }

    private OnContinueRobOrderClick mOnContinueRobOrderClick;

    public void setOnContinueRobOrderClick(OnContinueRobOrderClick onContinueRobOrderClick) {
        mOnContinueRobOrderClick = onContinueRobOrderClick;
    }
}
