/*
 * Dialog for picking a service date and a time slot from a JSON tree of years, months, days and
 * per-day slots. The constructor parses the JSON into timeRangeModelList and builds three
 * index-aligned option lists for a year/month/day wheel picker, leaving out years that have no
 * months. Picking a date writes it to mStartTime and loads that day's slot strings into timeList.
 * Picking a slot then parses its start and end into epoch seconds in startTime and endTime.
 * Confirm requires both texts and hands the two second strings to the listener.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.TimeRangeModel;
import com.dratato.zhiqinjiujiu.mvp.model.TimeRangeModel_Day;
import com.dratato.zhiqinjiujiu.mvp.model.TimeRangeModel_Month;
import com.dratato.zhiqinjiujiu.mvp.model.TimeRangeModel_Time;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.TimeUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseServiceTimeDialog_Station extends Dialog {
    @BindView(R.id.mStartTime)
    TextView mStartTime;
    @BindView(R.id.mEndTime)
    TextView mEndTime;

    private Context mContext;
    private OnConfirmServiceTimeClick mOnConfirmServiceTimeClick;
    private String startTime = "";
    private String endTime = "";
    /**
     * Stays empty when the constructor gets an empty range string; the date picker then refuses to
     * open.
     */
    private List<TimeRangeModel> timeRangeModelList = new ArrayList<>();
    //时间范围三级联动
    private int yearPosition;
    private int monthPosition;
    private int dayPosition = 0;
    /**
     * Wheel data holds one entry per year that has months. options2Items and options3Items are
     * built under the same filter, so index i in all three refers to the same year.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Slot strings of the currently picked day. They are refilled on each date pick and read by
     * initTimeSlotPicker.
     */
    private List<String> timeList = new ArrayList<>();


    /**
     * timerange is a JSON array of TimeRangeModel. The option lists are built once here, so later
     * changes to the list would not reach the wheels.
     */
    public ChooseServiceTimeDialog_Station(Context context, String timerange) {
        super(context, R.style.AlphaDialogStyle);     // 自定义Style
        mContext = context;

        if (!Common.empty(timerange)) {
            timeRangeModelList.clear();
            timeRangeModelList.addAll(JSON.parseArray(timerange, TimeRangeModel.class));
        }

        View inflate = getLayoutInflater().inflate(R.layout.dialog_choose_servicetime_station, null); // 绑定自定义layout
        // 设置dialog内容
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(inflate);
        // Bound after setContentView, since the views are looked up in the dialog's window;
        // requestWindowFeature likewise must precede setting content.
        ButterKnife.bind(this);
        setCancelable(true);// 可通过返回键取消
        setCanceledOnTouchOutside(true);// 点击外部可取消

        // Years with empty yeardata are skipped here and in the two loops below, which keeps the
        // three lists aligned. Months with no days are not skipped, so a month can carry an empty
        // day list.
        for (int i = 0, length1 = timeRangeModelList.size(); i < length1; i++) {
            if (timeRangeModelList.get(i).getYeardata().size() > 0) {
                options1Items.add(timeRangeModelList.get(i).getYear());
            }
        }

        for (int j = 0, length2 = timeRangeModelList.size(); j < length2; j++) {
            List<String> options2items_01 = new ArrayList<>();
            int length3 = timeRangeModelList.get(j).getYeardata().size();
            if (length3 > 0) {
                for (int k = 0; k < length3; k++) {
                    options2items_01.add(timeRangeModelList.get(j).getYeardata().get(k).getMonth());
                }
                options2Items.add(options2items_01);
            }
        }

        // For each kept year, builds one list of day strings per month, in the same month order as
        // options2Items.
        for (int t = 0, length = timeRangeModelList.size(); t < length; t++) {
            List<List<String>> options3items_01 = new ArrayList<>();
            int length2 = timeRangeModelList.get(t).getYeardata().size();
            if (length2 > 0) {
                for (int g = 0; g < length2; g++) {
                    List<String> options3items_02 = new ArrayList<>();
                    int length3 = timeRangeModelList.get(t).getYeardata().get(g).getMonthdata().size();
                    for (int p = 0; p < length3; p++) {
                        options3items_02.add(timeRangeModelList.get(t).getYeardata().get(g).getMonthdata().get(p).getDay());
                    }
                    options3items_01.add(options3items_02);
                }
                options3Items.add(options3items_01);
            }
        }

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

    @OnClick({R.id.btn_Confirm, R.id.mStartTime, R.id.mEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Confirm:
                // Confirm looks only at the texts. Because the slot callback can clear mEndTime, a
                // refused slot blocks confirming.
                if (Common.empty(mStartTime.getText().toString())) {
                    ToastUtil.showShort("请选择服务日期");
                    return;
                }
                if (Common.empty(mEndTime.getText().toString())) {
                    ToastUtil.showShort("请选择服务时间段");
                    return;
                }
                if (mOnConfirmServiceTimeClick != null) {
                    dismiss();
                    mOnConfirmServiceTimeClick.onConfirmServiceTimeClick(view, startTime, endTime);
                }
                break;
            case R.id.mStartTime:
                if (timeRangeModelList.size() == 0) {
                    ToastUtil.showShort("当前服务没有可选取的服务时间");
                    return;
                }
                // Hides any open keyboard before the wheel is shown.
                hideKeyBoard();
                //条件选择器
                OptionsPickerView pvOptions1 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The picker's year index counts only kept years, so it is mapped back
                        // before indexing the model. Month and day indices need no mapping,
                        // because those levels were never filtered.
                        options1 = toModelIndex(options1);
                        mStartTime.setText(timeRangeModelList.get(options1).getYear()
                                + "-" + timeRangeModelList.get(options1).getYeardata().get(options2).getMonth()
                                + "-" + timeRangeModelList.get(options1).getYeardata().get(options2).getMonthdata().get(options3).getDay());

                        // A new date voids the earlier slot, so its text is cleared and timeList
                        // is rebuilt from this day's daydata.
                        mEndTime.setText("");
                        int len = timeRangeModelList.get(options1).getYeardata().get(options2).getMonthdata().get(options3).getDaydata().size();

                        timeList.clear();
                        for (int n = 0; n < len; n++) {
                            timeList.add(timeRangeModelList.get(options1).getYeardata().get(options2).getMonthdata().get(options3).getDaydata().get(n).getRange());
                        }
                    }
                })
                        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                                String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                                // Recording every scroll lets setSelectOptions reopen the picker
                                // where the user left it.
                                yearPosition = options1;
                                monthPosition = options2;
                                dayPosition = options3;
                            }
                        })
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(R.id.mRootView))
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("选择服务日期")
                        .setSubCalSize(18)
                        .setTitleSize(20)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.BLUE)
                        .setCancelColor(Color.BLUE)
                        .setTitleBgColor(0xFFF6F8FE)
                        .setBgColor(0xFFF6F8FE)
                        .setContentTextSize(18)
                        .setLabels("年", "月", "日")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setCyclic(false, false, false) //循环与否
                        .setSelectOptions(yearPosition, monthPosition, dayPosition) //设置默认选中项
                        .setOutSideCancelable(true)//点击外部dismiss
                        .isDialog(false)//是否显示为对话框样式
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .build();
                // Feeds the three aligned lists. A wheel entry the model lacks would surface as an
                // index error in the select callback.
                pvOptions1.setPicker(options1Items, options2Items, options3Items);
                pvOptions1.show();
                break;
            case R.id.mEndTime:
                // timeList is filled only by a date pick, so the slot picker needs a date first.
                if (Common.empty(mStartTime.getText().toString())) {
                    ToastUtil.showShort("请选择服务日期");
                    return;
                }

                //初始化服务时间段选择器
                initTimeSlotPicker();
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

    /**
     * 单项式样选择器
     */
    private void initTimeSlotPicker() {
        //条件选择器
        OptionsPickerView pvOptions2 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mEndTime.setText(timeList.get(options1));
                // Slots are "start-end" strings. Each half is appended after the picked date and a
                // space, then parsed with "yyyy-MM-dd HH:mm:ss". A slot such as
                // "08:00:00-10:00:00" therefore yields those two times on that date, stored as
                // epoch seconds. A slot without "-" is shown but leaves startTime and endTime as
                // they were.
                if (timeList.get(options1).contains("-")) {
                    String[] split = timeList.get(options1).split("-");
                    if (!Common.empty(split[0])) {
                        String cStartTime = mStartTime.getText().toString() + " " + split[0];
                        startTime = TimeUtil.stringToLong(cStartTime, "yyyy-MM-dd HH:mm:ss") / 1000 + "";
                    }
                    if (!Common.empty(split[1])) {
                        String cEndTime = mStartTime.getText().toString() + " " + split[1];

                            // Only the end is checked against now. A slot that has already ended
                            // is refused by clearing its text; startTime set just above keeps its
                            // new value, and endTime keeps its old one.
                            if (TimeUtil.stringToLong(cEndTime, "yyyy-MM-dd HH:mm:ss") / 1000 > System.currentTimeMillis() / 1000) {
                                endTime = TimeUtil.stringToLong(cEndTime, "yyyy-MM-dd HH:mm:ss") / 1000 + "";
                            } else {
                                ToastUtil.showShort("当前时间不能晚于服务结束时间");
                                mEndTime.setText("");
                            }
                    }
                }
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.mRootView))
                .setTitleText("选择服务时间")
                .setContentTextSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5))) //设置滚轮文字大小
                .setTitleSize(Common.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                .setTitleColor(0xFF007AFF)
                .setCancelText("取消")
                .setCancelColor(0xFF007AFF)
                .setSubmitText("确定")
                .setSubmitColor(0xFF007AFF)
                .setTextColorCenter(0xFF007AFF)
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(0xFF007AFF)
                .setSelectOptions(0)
                .build();
        // Single column over timeList; setSelectOptions(0) starts on the first slot.
        pvOptions2.setPicker(timeList);
        pvOptions2.show();

    }

    /**
     * Maps a year wheel position to its index in timeRangeModelList, skipping years with no months.
     */
    private int toModelIndex(int filteredIndex) {
        // seen counts kept years met so far and starts at -1, so the first kept year is 0. ++seen
        // runs only when the year has months, because && short-circuits. Example: years A (no
        // months), B and C give the wheel B, C. Wheel index 1 gets seen 0 at i=1 and seen 1 at
        // i=2, so the method returns 2. If no kept year matches, the index is returned unchanged.
        for (int i = 0, seen = -1; i < timeRangeModelList.size(); i++) {
            if (timeRangeModelList.get(i).getYeardata().size() > 0 && ++seen == filteredIndex) {
                return i;
            }
        }
        return filteredIndex;
    }

    /**
     * Hides the soft keyboard for whichever view has focus in this dialog. With no focused view,
     * nothing is done.
     */
    protected void hideKeyBoard() {
        View focusView = getCurrentFocus();
        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

}
