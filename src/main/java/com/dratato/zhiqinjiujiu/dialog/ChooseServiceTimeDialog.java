/*
 * Dialog for picking a start and an end time for a service item. Tapping either time field opens a
 * ServiceTimeDialog. Its "yyyy-MM-dd HH:mm" result is shown in the field and stored in startTime
 * or endTime as epoch seconds. Confirm checks that both times were picked, that the end is not
 * before the start, and that the span covers the item's getDuration() in hours. It then dismisses
 * and passes both second strings to the registered listener. The end picker will not open until a
 * start has been chosen.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_Item;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.TimeUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

public class ChooseServiceTimeDialog extends Dialog {
    @BindView(R.id.mStartTime)
    TextView mStartTime;
    @BindView(R.id.mEndTime)
    TextView mEndTime;

    private Context mContext;
    private OnConfirmServiceTimeClick mOnConfirmServiceTimeClick;
    private String startTime = "";
    private String endTime = "";
    private User_ServiceListModel_Item serviceListModelItem = new User_ServiceListModel_Item();


    public ChooseServiceTimeDialog(Context context, User_ServiceListModel_Item item) {
        super(context, R.style.AlphaDialogStyle);     // 自定义Style
        mContext = context;
        serviceListModelItem = item;

        View inflate = getLayoutInflater().inflate(R.layout.dialog_choose_servicetime, null); // 绑定自定义layout
        // 设置dialog内容
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above has to run before content is set, because Android rejects
        // feature requests once content exists.
        setContentView(inflate);
        // Runs after setContentView because the bindings are looked up in the dialog's window;
        // binding any earlier would find no views.
        ButterKnife.bind(this);

        setCancelable(true);// 可通过返回键取消
        setCanceledOnTouchOutside(false);// 点击外部不可取消
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置为居中
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 宽度铺满屏幕
        layoutParams.width = display.getWidth();
        window.setAttributes(layoutParams);
    }

    @OnClick({R.id.mLayout_Close, R.id.btn_Confirm, R.id.mStartTime, R.id.mEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout_Close:                //退出
                dismiss();
                break;
            case R.id.btn_Confirm:
                // The text checks stand in for the stored fields. The pickers below set each text
                // only together with its seconds value, so non-empty text means startTime or
                // endTime can be parsed.
                if (Common.empty(mStartTime.getText().toString())) {
                    ToastUtil.showShort("请选择开始时间");
                    return;
                }
                if (Common.empty(mEndTime.getText().toString())) {
                    ToastUtil.showShort("请选择结束时间");
                    return;
                }
                if (Long.parseLong(endTime) < Long.parseLong(startTime)) {
                    ToastUtil.showShort("开始时间不能早于结束时间");
                    return;
                }
                // getDuration() is in hours and is turned into seconds to match the stored values.
                // For a duration of 2, the span must be at least 7200 seconds, so 09:00 to 10:30
                // (5400 s) is refused.
                if (Long.parseLong(endTime) - Long.parseLong(startTime) < serviceListModelItem.getDuration() * 60 * 60) {
                    ToastUtil.showShort("服务时长不能低于本服务最低服务时长" + serviceListModelItem.getDuration() + "小时");
                    return;
                }
                // Without a listener, Confirm does nothing and the dialog stays open. With one,
                // the dialog closes before the listener runs.
                if (mOnConfirmServiceTimeClick != null) {
                    dismiss();
                    mOnConfirmServiceTimeClick.onConfirmServiceTimeClick(view, startTime, endTime);
                }
                break;
            case R.id.mStartTime:
                ServiceTimeDialog serviceTimeDialog1 = new ServiceTimeDialog(mContext);
                serviceTimeDialog1.setOnConfirmClick(new ServiceTimeDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View view, String time) {
                        // stringToLong's result is compared with currentTimeMillis, so it is in
                        // milliseconds. A start at or before the current moment is rejected and
                        // nothing is stored.
                        if (System.currentTimeMillis() >= TimeUtil.stringToLong(time, "yyyy-MM-dd HH:mm")) {
                            ToastUtil.showShort("开始时间不能早于当前时间");
                            return;
                        }
                        // Stored as whole seconds, the unit the Confirm checks use and the
                        // listener receives.
                        startTime = TimeUtil.stringToLong(time, "yyyy-MM-dd HH:mm") / 1000 + "";
                        mStartTime.setText(time);
                    }
                });
                serviceTimeDialog1.show();
                break;
            case R.id.mEndTime:
                // A start is needed first, because the end callback below parses startTime to
                // compare against.
                if (Common.empty(mStartTime.getText().toString())) {
                    ToastUtil.showShort("请选择开始时间");
                    return;
                }
                ServiceTimeDialog serviceTimeDialog2 = new ServiceTimeDialog(mContext);
                serviceTimeDialog2.setOnConfirmClick(new ServiceTimeDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View view, String time) {
                        String picked = TimeUtil.stringToLong(time, "yyyy-MM-dd HH:mm") / 1000 + "";
                        // The end must be strictly later than the start, so an equal time is
                        // refused too.
                        if (Long.parseLong(startTime) >= Long.parseLong(picked)) {
                            ToastUtil.showShort("结束时间不能早于开始时间");
                            return;
                        }
                        endTime = picked;
                        mEndTime.setText(time);
                    }
                });
                serviceTimeDialog2.show();
                break;
        }
    }

    //================================================================================
    // 确认按钮回调
    //================================================================================

    public interface OnConfirmServiceTimeClick {
        void onConfirmServiceTimeClick(View view, String startTime, String endTime);
    }

    public void setOnConfirmServiceTimeClick(OnConfirmServiceTimeClick onConfirmClick) {
        mOnConfirmServiceTimeClick = onConfirmClick;
    }
}
