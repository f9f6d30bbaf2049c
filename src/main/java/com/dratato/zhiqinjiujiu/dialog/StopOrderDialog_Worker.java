/*
 * Bottom sheet for stopping a service order from the worker side, laid out like the user-side
 * dialog but with different rules. The reason list comes from the stop_reason_socialWorker config
 * value, and picking a reason stores its value in resaonId and shows it. Confirm requires the
 * typed note instead of a picked reason. On success it hands the reason and note to the registered
 * OnCancelOrderClick and closes itself. onCreate widens the window to the full display width at
 * the bottom.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_PriceLevel;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.List;

public class StopOrderDialog_Worker extends Dialog {
    @BindView(R.id.et_Content)
    EditText etContent;
    @BindView(R.id.mRemainNumber)
    TextView mRemainNumber;
    @BindView(R.id.mOrderNumber)
    TextView mOrderNumber;
    @BindView(R.id.mChooseStopReason)
    TextView mChooseStopReason;
    private int dialogWidth;
    /**
     * May still be empty when confirm passes it on, because only the note is checked.
     */
    private String resaonId = "";

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = display.getWidth();
        getWindow().setAttributes(attributes);
    }

    public StopOrderDialog_Worker(Context context, String orderNumber) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_stoporder_worker, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);

        // Fills etContent, mRemainNumber, mOrderNumber and mChooseStopReason, which the lines
        // below depend on.
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        etContent.addTextChangedListener(new TextWatcher() {
            // temp is the text seen by onTextChanged; afterTextChanged uses it to test the
            // 200-character limit.
            CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length against the 200 cap; for example, 57 characters shows 57/200.
                mRemainNumber.setText(s.length() + "/200");

                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Beyond 200 characters, this removes from one before the selection start to the
                // selection end, which drops the character just typed when the cursor is a single
                // point. The edit re-enters this watcher and refreshes the counter.
                if (temp.length() > 200) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etContent.setSelection(tempSelection);
                }
            }

        });
        // The order number is appended to a fixed prompt in the header.
        mOrderNumber.setText("您正在中止服务订单：" + orderNumber);
    }

    @OnClick({R.id.mChooseStopReason, R.id.btn_CancelStop, R.id.btn_ConfirmStop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mChooseStopReason:
                // If the config is empty, or stop_reason_socialWorker is missing or empty, the tap
                // does nothing.
                if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                    JSONObject config = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                    if (config.containsKey("stop_reason_socialWorker") && !Common.empty(config.getString("stop_reason_socialWorker"))) {
                        List<User_ServiceListModel_PriceLevel> infoList = JSON.parseArray(config.getString("stop_reason_socialWorker"), User_ServiceListModel_PriceLevel.class);
                        // A new picker is built on every tap, so each one shows the list as it is
                        // currently stored in the config.
                        ChooseStopOrderReasonDialog chooseStopOrderReasonDialog = new ChooseStopOrderReasonDialog(mContext, infoList);
                        chooseStopOrderReasonDialog.setOnConfirmClick(new ChooseStopOrderReasonDialog.OnConfirmClick() {
                            @Override
                            public void onConfirmClick(View view, User_ServiceListModel_PriceLevel level) {
                                resaonId = level.getValue();
                                mChooseStopReason.setText(level.getValue());
                            }
                        });
                        chooseStopOrderReasonDialog.show();
                    }
                }
                break;
            case R.id.btn_CancelStop:
                dismiss();
                break;
            case R.id.btn_ConfirmStop:
                // The note is required here, and resaonId is not checked.
                if (Common.empty((etContent.getText().toString()))) {
                    ToastUtil.showShort("请填写中止订单原因");
                } else {
                    if (mOnCancelOrderClick != null) {
                        mOnCancelOrderClick.onCancelOrderClick(view, resaonId, etContent.getText().toString());
                    }
                    // Dismisses after the callback, whether or not a listener is set.
                    dismiss();
                }
                break;
        }
    }

    public interface OnCancelOrderClick {
        void onCancelOrderClick(View view, String reason, String content);
    }

    private OnCancelOrderClick mOnCancelOrderClick;

    public void setOnCancelOrderClick(OnCancelOrderClick onCancelOrderClick) {
        mOnCancelOrderClick = onCancelOrderClick;
    }
}
