/*
 * Collects an applicant's name and phone in a centered dialog and hands both, trimmed, to a
 * registered listener. Confirm checks the name first, then the phone, showing a toast and stopping
 * at the first empty one; the dialog never closes itself after a valid confirm.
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

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

/**
 * 申请加入项目：填写申请人姓名和联系电话，两项都填写后交给回调，由调用方关闭并提交。
 */
public class ApplyJoinProjectDialog extends Dialog {
    private Context mContext;
    private EditText etName;
    private EditText etPhone;
    private OnContinueRobOrderClick mOnContinueRobOrderClick;

    public ApplyJoinProjectDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_applyjoin_project, null);
        // Requesting no title must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        super.setContentView(contentView);
        // Back presses and outside taps close the dialog as well as the cancel button.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        etName = contentView.findViewById(R.id.et_Name);
        etPhone = contentView.findViewById(R.id.et_Phone);
        contentView.findViewById(R.id.btn_Cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.btn_Confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed before checking, so input of only spaces counts as empty.
                if (Common.empty(etName.getText().toString().trim())) {
                    ToastUtil.showShort("请输入申请人姓名");
                    return;
                }
                if (Common.empty(etPhone.getText().toString().trim())) {
                    ToastUtil.showShort("请输入联系电话");
                    return;
                }
                // With no listener set, a valid confirm has no effect.
                if (mOnContinueRobOrderClick != null) {
                    mOnContinueRobOrderClick.onContinueRobOrderClick(v, etName.getText().toString().trim(),
                            etPhone.getText().toString().trim());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Window size is set in onCreate, which Dialog runs on first show, after the constructor
        // has set the content.
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // 宽度为屏幕宽度减去 dp_71，两侧留出边距
        p.width = d.getWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.dp_71);
        window.setAttributes(p);
    }

    public void setOnContinueRobOrderClick(OnContinueRobOrderClick onContinueRobOrderClick) {
        mOnContinueRobOrderClick = onContinueRobOrderClick;
    }

    /**
     * name：申请人姓名；phone：联系电话
     */
    public interface OnContinueRobOrderClick {
        void onContinueRobOrderClick(View view, String name, String phone);
    }
}
