/*
 * Centered dialog holding name and phone inputs plus Confirm and Close buttons. Close dismisses
 * it, while Confirm only forwards the click to the listener registered through
 * setOnContinueRobOrderClick and leaves the dialog open. The window width is set in onCreate from
 * the screen width minus a dimension resource.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.MyApplication;
import com.dratato.zhiqinjiujiu.R;

public class AddNewPersonDialog extends Dialog {

    private OnContinueRobOrderClick mOnContinueRobOrderClick;

    /**
     * The content view must be in place before ButterKnife.bind so the fields and click handlers
     * can find their views; requestWindowFeature has to come before setContentView, as Android
     * requires.
     */
    public AddNewPersonDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        View view = getLayoutInflater().inflate(R.layout.dialog_add_newperson, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        Display d = getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        // For a 1080 px wide screen and a dp_71 that resolves to 142 px, the dialog is 938 px
        // wide; the dimension is read through the application context rather than the dialog's
        // own.
        int dialogWidth = d.getWidth() - MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_71);
        p.width = dialogWidth;
        getWindow().setAttributes(p);
    }

    @OnClick({R.id.btn_Confirm, R.id.btn_Close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Close:
                this.dismiss();
                break;

            case R.id.btn_Confirm:
                // With no listener set, Confirm does nothing at all.
                if (mOnContinueRobOrderClick != null) {
                    mOnContinueRobOrderClick.onContinueRobOrderClick(view);
                }
                break;
        }
    }


    /**
     * Package-private so the binding class in the same package can assign it.
     */
    @BindView(R.id.et_Nmae)
    EditText etNmae;
    @BindView(R.id.et_Phone)
    EditText etPhone;

    public void setOnContinueRobOrderClick(OnContinueRobOrderClick mOnContinueRobOrderClick) {
        this.mOnContinueRobOrderClick = mOnContinueRobOrderClick;
    }

    public interface OnContinueRobOrderClick {
        void onContinueRobOrderClick(View view);
    }
}
