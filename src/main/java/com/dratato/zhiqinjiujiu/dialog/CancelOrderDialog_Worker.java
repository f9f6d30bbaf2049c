/*
 * Asks a worker for a cancellation reason in a full-width bottom dialog, capping input at 200
 * characters with a live count; views and both buttons are wired by ButterKnife, and a valid
 * confirm calls the listener and then closes. The order number is only displayed.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

/**
 * 社工/匠人取消服务任务：填写最多 200 字的取消原因，确认后把原因交给回调，由调用方提交。
 */
public class CancelOrderDialog_Worker extends Dialog {
    /**
     * These fields are filled by ButterKnife.bind, so they are null until the constructor reaches
     * that call.
     */
    @BindView(R.id.et_Content)
    EditText etContent;
    @BindView(R.id.mRemainNumber)
    TextView mRemainNumber;
    @BindView(R.id.mOrderNumber)
    TextView mOrderNumber;
    private Context mContext;
    private OnCancelOrderClick mOnCancelOrderClick;

    public CancelOrderDialog_Worker(Context context, String orderNumber) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_cancelorder, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        super.setContentView(contentView);
        // 需在 setContentView 之后绑定
        ButterKnife.bind(this);
        // Back presses and outside taps also close the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text over 200 characters is cut back; the deletion re-runs this watcher, which
                // then finds exactly 200 and only updates the counter, e.g. 230 pasted characters
                // end as 200/200.
                if (s.length() > 200) {
                    s.delete(200, s.length());
                }
                mRemainNumber.setText(s.length() + "/200");
            }
        });
        mOrderNumber.setText("您正在取消服务订单：" + orderNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bottom gravity plus the display width place the dialog as a full-width sheet, applied on
        // first show.
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = display.getWidth();
        getWindow().setAttributes(attributes);
    }

    /**
     * ButterKnife routes both buttons here by id, and the switch picks the action.
     */
    @OnClick({R.id.btn_CancelStop, R.id.btn_ConfirmStop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_CancelStop:
                dismiss();
                break;
            case R.id.btn_ConfirmStop:
                // Blank or whitespace-only reasons show a toast and keep the dialog open.
                if (Common.empty(etContent.getText().toString().trim())) {
                    ToastUtil.showShort("请输入取消订单原因");
                    return;
                }
                // 调用方只提交不关闭，所以回调后在这里关闭
                if (mOnCancelOrderClick != null) {
                    // The untrimmed text is passed, spaces included.
                    mOnCancelOrderClick.onCancelOrderClick(view, etContent.getText().toString());
                }
                dismiss();
                break;
        }
    }

    public void setOnCancelOrderClick(OnCancelOrderClick onCancelOrderClick) {
        mOnCancelOrderClick = onCancelOrderClick;
    }

    public interface OnCancelOrderClick {
        void onCancelOrderClick(View view, String cancelReason);
    }
}
