/*
 * Lets a worker pick one day, and a part of it (the whole day, 00:00 to 12:00, or 12:00 to the end
 * of the day), on which they take no orders, and sends that span to the server as Unix seconds.
 * The chosen day lives in mTime's text and the part in type. The radio listener and the date
 * picker both turn these into begin_time and end_time, and mCommit sends those two values. init
 * reads a span saved earlier in appConfigPB and turns it back into a day and a part. showResult
 * handles the save, clear and on/off switch requests with a toast, and closes the screen after
 * clear and switch.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.TimeUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Worker_SetOrderTimeActivity extends HeadActivity_Worker implements IBaseView {

    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mRadioButton1)
    RadioButton mRadioButton1;
    @BindView(R.id.mRadioButton2)
    RadioButton mRadioButton2;
    @BindView(R.id.mRadioButton3)
    RadioButton mRadioButton3;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mCommit)
    TextView mCommit;
    @BindView(R.id.mSwitch)
    Switch mSwitch;
    /**
     * Start of the span in Unix seconds, as a decimal string; it stays empty until a day is picked
     * or restored, which blocks mCommit.
     */
    private String begin_time = "";
    private String end_time = "";
    /**
     * 1 is the whole day, 2 is 00:00 to 12:00, 3 is 12:00 to 23:59:59; it follows the checked
     * radio button.
     */
    int type = 1;
    private boolean isInit = true;

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_ordertime;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("设置不接单时间段");
    }

    @Override
    protected void init() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mRadioButton1){
                    type = 1;
                    if (!Common.empty(mTime.getText().toString())){
                        begin_time = TimeUtil.stringToLong(mTime.getText()+" 00:00:00","yyyy-MM-dd HH:mm:ss")/1000+"";
                        end_time = TimeUtil.stringToLong(mTime.getText()+" 23:59:59","yyyy-MM-dd HH:mm:ss")/1000+"";
                    }
                }else if (checkedId == R.id.mRadioButton2){
                    type = 2;
                    if (!Common.empty(mTime.getText().toString())){
                        begin_time = TimeUtil.stringToLong(mTime.getText()+" 00:00:00","yyyy-MM-dd HH:mm:ss")/1000+"";
                        end_time = TimeUtil.stringToLong(mTime.getText()+" 12:00:00","yyyy-MM-dd HH:mm:ss")/1000+"";
                    }
                }else if (checkedId == R.id.mRadioButton3){
                    type = 3;
                    if (!Common.empty(mTime.getText().toString())){
                        begin_time = TimeUtil.stringToLong(mTime.getText()+" 12:00:00","yyyy-MM-dd HH:mm:ss")/1000+"";
                        end_time = TimeUtil.stringToLong(mTime.getText()+" 23:59:59","yyyy-MM-dd HH:mm:ss")/1000+"";
                    }
                }

            }
        });
        // The switch is set before its listener is attached below, so restoring the saved state
        // sends no request.
        if (appConfigPB.getIs_notonline() == 0){
            mSwitch.setChecked(false);
        }else{
            mSwitch.setChecked(true);
        }
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A toggle sends the request with an empty map; on success, showResult shows a
                // toast and closes the screen.
                if (isInit){
                    Map<String, String> map = new HashMap<String, String>();
                    new HttpsPresenter(Worker_SetOrderTimeActivity.this, Worker_SetOrderTimeActivity.this).request(map, "?s=api/member/sw_editnotonline");
                }

            }
        });
        // Stored as "begin-end", both in Unix seconds
        if (!Common.empty(appConfigPB.getNot_online_time()) && appConfigPB.getNot_online_time().contains("-")){
            // The limit -1 keeps a trailing empty part, so "100-" gives ["100", ""]. After the
            // contains check, split[1] therefore always exists.
            String[] split = appConfigPB.getNot_online_time().split("-", -1);
            begin_time = split[0];
            end_time = split[1];
            long beginTime = 0;
            // An empty end is treated as 0.
            long endTime = Common.empty(end_time) ? 0 : Long.parseLong(end_time);
            if (!Common.empty(begin_time)) {
                beginTime = Long.parseLong(begin_time);
                TimeUtil.longToString(beginTime * 1000, "yyyy-MM-dd HH:mm:ss");
                String s = TimeUtil.longToString(beginTime * 1000, "yyyy-MM-dd HH:mm:ss");
                // The part is inferred from clock times in local time. A midnight start with a
                // 23:59:59 end is the whole day, any other midnight start is type 2, and a start
                // at any other time is type 3.
                if (s.contains("00:00:00")) {
                    if (TimeUtil.longToString(endTime * 1000, "yyyy-MM-dd HH:mm:ss").contains("23:59:59")){

                        type = 1;
                        // Checking a button also fires the group listener above. That listener
                        // rebuilds the span only if mTime already has text at this point, since
                        // mTime is filled in below.
                        mRadioButton1.setChecked(true);
                    }else {

                        type = 2;
                        mRadioButton2.setChecked(true);
                    }
                } else {

                    type = 3;
                    mRadioButton3.setChecked(true);
                }
            }

            // If the saved start was empty, beginTime stays 0 and mTime shows the local date of
            // timestamp 0.
            mTime.setText(TimeUtil.longToString(beginTime * 1000, "yyyy-MM-dd"));
        }
    }

    @Override
    public void showResult(String code, String msg, String url) {
        // Only code "0" is acted on; any other code shows nothing here.
        if (code.equals("0")) {
            if (url.equals("?s=api/member/sw_getnotonlinetime")) {

                ToastUtil.showShort("设置成功");
                Map<String, String> map = new HashMap<String, String>();
                // After a save, member info is fetched again; its reply matches none of the
                // branches below.
                new HttpsPresenter(this, this).request(map, "?s=api/member/getMemberInfo",false);

            } else if (url.equals("?s=api/member/sw_clearnotonlinetime")) {

                ToastUtil.showShort("取消成功");
                finish();
            }else if (url.equals("?s=api/member/sw_editnotonline")){
                ToastUtil.showShort("设置成功");
                finish();
            }
        }
    }

    @OnClick({R.id.btn_Cancel, R.id.mTime,R.id.mCommit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_Cancel:
                // Sends the clear request with no parameters; once it succeeds, showResult closes
                // the screen.
                Map<String, String> map = new HashMap<String, String>();
                new HttpsPresenter(this, this).request(map, "?s=api/member/sw_clearnotonlinetime");
                break;
            case R.id.mCommit:
                // With no day picked or restored, no request is sent and a toast asks for a date.
                if (Common.empty(begin_time)){
                    ToastUtil.showShort("请选择不接单日期");
                    return;
                }
                Map<String, String> params = new HashMap<String, String>();
                params.put("begin_time", begin_time);
                params.put("end_time", end_time);
                new HttpsPresenter(this, this).request(params, "?s=api/member/sw_getnotonlinetime");
                break;
            case R.id.mTime:
                // The picker opens on the shown day, or on today when mTime is empty.
                Calendar startDate = Calendar.getInstance();
                if (!Common.empty(mTime.getText().toString())){
                    startDate.setTime(TimeUtil.stringToDate(mTime.getText().toString(),"yyyy-MM-dd"));
                }

                Calendar endDate = Calendar.getInstance();
                Calendar selectedDate = Calendar.getInstance();
                // The selectable range runs from today to the same day three months ahead.
                // Calendar rolls an overflowing month into the next year, so month index 10 plus 3
                // gives 13, which becomes February of the following year.
                selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
                endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 3, selectedDate.get(Calendar.DAY_OF_MONTH));
                // Only the year, month and day wheels are shown. The wheels wrap around, and
                // tapping outside closes the picker without a change.
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen day is written to mTime first, because the span below is
                        // parsed back from that text for the current type.
                        mTime.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                        if (type == 1){
                            begin_time = TimeUtil.stringToLong(mTime.getText()+" 00:00:00","yyyy-MM-dd HH:mm:ss")/1000+"";
                            end_time = TimeUtil.stringToLong(mTime.getText()+" 23:59:59","yyyy-MM-dd HH:mm:ss")/1000+"";
                        }else if (type == 2){
                            begin_time = TimeUtil.stringToLong(mTime.getText()+" 00:00:00","yyyy-MM-dd HH:mm:ss")/1000+"";
                            end_time = TimeUtil.stringToLong(mTime.getText()+" 12:00:00","yyyy-MM-dd HH:mm:ss")/1000+"";
                        }else if (type == 3){
                            begin_time = TimeUtil.stringToLong(mTime.getText()+" 12:00:00","yyyy-MM-dd HH:mm:ss")/1000+"";
                            end_time = TimeUtil.stringToLong(mTime.getText()+" 23:59:59","yyyy-MM-dd HH:mm:ss")/1000+"";
                        }

                    }


                }) .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确认").setContentTextSize(Common.px2sp(mContext,mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleSize(Common.px2sp(mContext,mContext.getResources().getDimensionPixelSize(R.dimen.dp_14_5)))
                        .setTitleText("请选择不接单日期")
                        .setOutSideCancelable(true)
                        .isCyclic(true)
                        .setTitleColor(Color.parseColor("#FF007AFF"))
                        .setSubmitColor(Color.parseColor("#FF007AFF"))
                        .setCancelColor(Color.parseColor("#FF007AFF"))
                        .setTitleBgColor(Color.WHITE)
                        .setBgColor(Color.WHITE)
                        .setDate(startDate)
                        .setRangDate(selectedDate, endDate)
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .isDialog(false)
                        .build();
                pvTime.show();
                break;
        }
    }
}
