/*
 * Asks the requester for a cancellation reason in a full-width bottom dialog, caps the text at 200
 * characters with a live count, and passes the reason to a listener on confirm. The order number
 * is only displayed. Cancel closes the dialog; confirm does not, leaving that to the caller.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

/**
 * 需求人取消服务订单：填写最多 200 字的取消原因，确认后把原因交给回调，由调用方关闭并提交。
 */
public class CancelOrderDialog_User extends Dialog {
    EditText etContent;
    TextView mRemainNumber;
    TextView mOrderNumber;
    private Context mContext;
    private OnCancelOrderClick mOnCancelOrderClick;

    /**
     * orderNumber is only shown in the heading, appended as given.
     */
    public CancelOrderDialog_User(Context context, String orderNumber) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_cancelorder, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        super.setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        etContent = contentView.findViewById(R.id.et_Content);
        mRemainNumber = contentView.findViewById(R.id.mRemainNumber);
        mOrderNumber = contentView.findViewById(R.id.mOrderNumber);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 超过 200 字时截掉多出的部分
                if (s.length() > 200) {
                    // Pasting 250 characters cuts the text to 200; the delete fires
                    // afterTextChanged again, which finds 200, skips the cut and sets the counter
                    // to 200/200.
                    s.delete(200, s.length());
                }
                // The counter changes only after an edit, so until the user types it shows
                // whatever text the layout gives it.
                mRemainNumber.setText(s.length() + "/200");
            }
        });
        mOrderNumber.setText("您正在取消服务订单：" + orderNumber);

        contentView.findViewById(R.id.btn_CancelStop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.btn_ConfirmStop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this check trims, so a reason of spaces alone is rejected.
                if (Common.empty(etContent.getText().toString().trim())) {
                    ToastUtil.showShort("请输入取消订单原因");
                    return;
                }
                if (mOnCancelOrderClick != null) {
                    // The reason is passed untrimmed, with any leading or trailing spaces the user
                    // typed.
                    mOnCancelOrderClick.onCancelOrderClick(v, etContent.getText().toString());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bottom gravity and the display width make the dialog a full-width sheet, applied in
        // onCreate on first show.
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = display.getWidth();
        getWindow().setAttributes(attributes);
    }

    public void setOnCancelOrderClick(OnCancelOrderClick onCancelOrderClick) {
        mOnCancelOrderClick = onCancelOrderClick;
    }

    /**
     * cancelReason 为填写的取消原因
     */
    public interface OnCancelOrderClick {
        void onCancelOrderClick(View view, String cancelReason);
    }
}
