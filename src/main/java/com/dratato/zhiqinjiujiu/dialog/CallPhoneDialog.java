/*
 * Shows up to two phone rows in a full-width bottom dialog and passes the tapped row's number to
 * the matching listener. Numbers are normalized to "" in the constructor, and that normalized
 * value decides both which rows appear and what the click listeners report. The divider between
 * the rows stays only when both numbers are present.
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
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.utils.Common;

/**
 * 底部拨打电话选择框，最多两行号码：第一行（紧急联系人/驿站等）和第二行（服务对象）。
 * 号码为空的一行不显示。点击某一行把该行号码交给对应回调，由调用方关闭对话框并拨号。
 */
public class CallPhoneDialog extends Dialog {
    private Context mContext;
    private TextView mEmergencyContactPhone;
    private TextView mServiceObjectPhone;
    private View mLineView;
    private String emergencyContactPhone = "";
    private String serviceObjectPhone = "";

    private OnCallEmergencyContactPhoneClick mOnCallEmergencyContactPhoneClick;
    private OnCallServiceObjectPhoneClick mOnCallServiceObjectPhoneClick;

    public CallPhoneDialog(Context context, String emergencyContactPhone, String serviceObjectPhone) {
        // The three-argument form uses fixed labels for both rows.
        this(context, emergencyContactPhone, serviceObjectPhone, "联系电话：", "服务对象电话：");
    }

    /**
     * @param emergencyTitle     第一行号码前的文字
     * @param serviceObjectTitle 第二行号码前的文字
     */
    public CallPhoneDialog(Context context, String emergencyContactPhone, String serviceObjectPhone,
                           String emergencyTitle, String serviceObjectTitle) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        // Null or empty numbers become "", so the click listeners below never pass null.
        this.emergencyContactPhone = Common.empty(emergencyContactPhone) ? "" : emergencyContactPhone;
        this.serviceObjectPhone = Common.empty(serviceObjectPhone) ? "" : serviceObjectPhone;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_callphone, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        super.setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        mEmergencyContactPhone = contentView.findViewById(R.id.mEmergencyContactPhone);
        mServiceObjectPhone = contentView.findViewById(R.id.mServiceObjectPhone);
        mLineView = contentView.findViewById(R.id.mLineView);

        // E.g. with the first number empty and the second set, the first row and the divider are
        // hidden and only the second row shows.
        if (Common.empty(this.emergencyContactPhone)) {
            mEmergencyContactPhone.setVisibility(View.GONE);
            mLineView.setVisibility(View.GONE);
        } else {
            // An empty custom title falls back to the default label, so a row never shows a bare
            // number.
            mEmergencyContactPhone.setText((Common.empty(emergencyTitle) ? "联系电话：" : emergencyTitle) + this.emergencyContactPhone);
        }
        if (Common.empty(this.serviceObjectPhone)) {
            mServiceObjectPhone.setVisibility(View.GONE);
            mLineView.setVisibility(View.GONE);
        } else {
            mServiceObjectPhone.setText((Common.empty(serviceObjectTitle) ? "服务对象电话：" : serviceObjectTitle) + this.serviceObjectPhone);
        }

        // Listeners are read at tap time, so they may be registered after construction; a missing
        // listener makes the row do nothing, and tapping a row does not dismiss the dialog.
        mEmergencyContactPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCallEmergencyContactPhoneClick != null) {
                    mOnCallEmergencyContactPhoneClick.onCallEmergencyContactPhoneClick(v, CallPhoneDialog.this.emergencyContactPhone);
                }
            }
        });
        mServiceObjectPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCallServiceObjectPhoneClick != null) {
                    mOnCallServiceObjectPhoneClick.onCallServiceObjectPhoneClick(v, CallPhoneDialog.this.serviceObjectPhone);
                }
            }
        });
        contentView.findViewById(R.id.btn_Cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel, back presses and outside taps all just close the dialog.
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window layout is applied in onCreate, which runs when the dialog is first shown.
        super.onCreate(savedInstanceState);
        // 贴底并与屏幕同宽
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = display.getWidth();
        getWindow().setAttributes(attributes);
    }

    public void setOnCallEmergencyContactPhoneClick(OnCallEmergencyContactPhoneClick onCallEmergencyContactPhoneClick) {
        mOnCallEmergencyContactPhoneClick = onCallEmergencyContactPhoneClick;
    }

    public void setOnCallServiceObjectPhoneClick(OnCallServiceObjectPhoneClick onCallServiceObjectPhoneClick) {
        mOnCallServiceObjectPhoneClick = onCallServiceObjectPhoneClick;
    }

    /**
     * phone is the normalized number of the first row, never null.
     */
    public interface OnCallEmergencyContactPhoneClick {
        void onCallEmergencyContactPhoneClick(View view, String phone);
    }

    public interface OnCallServiceObjectPhoneClick {
        void onCallServiceObjectPhoneClick(View view, String phone);
    }
}
