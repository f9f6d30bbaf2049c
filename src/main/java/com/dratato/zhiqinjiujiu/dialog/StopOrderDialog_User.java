/*
 * Bottom sheet for stopping a service order from the user side. It shows the order number, lets
 * the user pick a stop reason from a list read from the app config, and takes a note of up to 200
 * characters. Picking a reason stores its value in resaonId. The confirm button requires that
 * value before passing the reason and note to the registered OnCancelOrderClick. ButterKnife
 * binding happens before the text watcher is wired, and onCreate stretches the window to full
 * display width at the bottom.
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

public class StopOrderDialog_User extends Dialog {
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
     * Stays empty until a reason is chosen; the confirm button treats empty as nothing selected.
     */
    private String resaonId = "";

    private Context mContext;
    /**
     * Created on the first tap on the reason label and reused afterwards, so its list comes from
     * the config as it was read on that first tap.
     */
    private ChooseStopOrderReasonDialog chooseStopOrderReasonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = display.getWidth();
        getWindow().setAttributes(attributes);
    }

    public StopOrderDialog_User(Context context, String orderNumber) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_stoporder_user, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);

        // Must run before etContent and mOrderNumber are used below, because it fills those
        // fields.
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);


        etContent.addTextChangedListener(new TextWatcher() {
            // temp holds the text last reported by onTextChanged, and afterTextChanged checks it
            // against the 200 limit.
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
                // The counter shows the current length against the limit; for example, 12
                // characters reads 12/200.
                mRemainNumber.setText(s.length() + "/200");

                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Over 200 characters, this deletes from one before the selection start up to the
                // selection end, which drops the character just typed when nothing is selected.
                // Changing s here runs the watcher again, which refreshes the counter.
                if (temp.length() > 200) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etContent.setSelection(tempSelection);
                }
            }

        });
        mOrderNumber.setText("您正在中止服务订单：" + orderNumber);
    }

    @OnClick({R.id.btn_CancelStop, R.id.btn_ConfirmStop, R.id.mChooseStopReason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_CancelStop:
                dismiss();
                break;
            case R.id.btn_ConfirmStop:
                // Only the reason is required, so the note may be empty. The dialog does not
                // dismiss itself after the callback.
                if (Common.empty(resaonId)) {
                    ToastUtil.showShort("请选择中止订单原因");
                } else {
                    if (mOnCancelOrderClick != null) {
                        mOnCancelOrderClick.onCancelOrderClick(view, resaonId, etContent.getText().toString());
                    }
                }
                break;
            case R.id.mChooseStopReason:
                // Parses the config JSON and reads the stop_reason_service array into options. If
                // the config or that value is empty, the tap does nothing.
                if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                    JSONObject config = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                    List<User_ServiceListModel_PriceLevel> infoList;
                    if (config.containsKey("stop_reason_service") && !Common.empty(config.getString("stop_reason_service"))) {
                        infoList = JSON.parseArray(config.getString("stop_reason_service"), User_ServiceListModel_PriceLevel.class);
                        if (chooseStopOrderReasonDialog == null) {
                            chooseStopOrderReasonDialog = new ChooseStopOrderReasonDialog(mContext, infoList);
                        }
                        // Registers the confirm listener on each tap, before the picker is shown.
                        chooseStopOrderReasonDialog.setOnConfirmClick(new ChooseStopOrderReasonDialog.OnConfirmClick() {
                            @Override
                            public void onConfirmClick(View view, User_ServiceListModel_PriceLevel option) {
                                // The option's value serves both as the reason sent on confirm and
                                // as the label text.
                                resaonId = option.getValue();
                                mChooseStopReason.setText(option.getValue());
                            }
                        });
                        chooseStopOrderReasonDialog.show();
                    }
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
