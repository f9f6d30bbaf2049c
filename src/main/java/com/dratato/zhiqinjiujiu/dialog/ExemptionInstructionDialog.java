/*
 * Shows a full-width sheet anchored to the bottom of the screen, built from the
 * dialog_exemption_instruction layout. Disagree closes it, while agree only reports the click to a
 * registered OnCancelOrderClick listener and leaves closing to that listener. The constructor sets
 * the content and binds the clicks; onCreate then sizes the window.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;

public class ExemptionInstructionDialog extends Dialog {

    private Context mContext;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.BOTTOM);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = display.getWidth();
        // The height is a fixed fraction of the display height. It is multiplied before dividing
        // so that integer division drops only the final remainder: a 1920-pixel display gives
        // 1920*653/1280 = 979.
        attributes.height = (display.getHeight() * 653 / 1280);
        this.getWindow().setAttributes(attributes);
    }

    public ExemptionInstructionDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        View rootView = this.getLayoutInflater().inflate(R.layout.dialog_exemption_instruction, null);
        // requestWindowFeature has to come before setContentView, because the platform rejects
        // feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
        // Binding comes after setContentView because the view lookups search the window's decor
        // view.
        ButterKnife.bind(this);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.btn_Agree, R.id.btn_DisAgree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_DisAgree:
                this.dismiss();
                break;
            case R.id.btn_Agree:
                // With no listener set, agree does nothing and the dialog stays open.
                if (mOnCancelOrderClick != null)
                    mOnCancelOrderClick.onCancelOrderClick(view);
                break;
        }
    }

    public interface OnCancelOrderClick {
        public void onCancelOrderClick(View v);
    }

    /**
     * Stays null until setOnCancelOrderClick is called; each call replaces the previous listener.
     */
    private OnCancelOrderClick mOnCancelOrderClick;

    public void setOnCancelOrderClick(OnCancelOrderClick onCancelOrderClick) {
        this.mOnCancelOrderClick = onCancelOrderClick;
    }
}
