/*
 * Shows a bottom-anchored picker with five wheels (year, month, day, hour, half-hour minute) that
 * starts on the next half hour after now and returns the chosen moment as text. The constructor
 * fills each wheel and wires the year, month and day listeners. When the current year is picked,
 * these listeners move a month or day earlier than today back to today's month or day, and the
 * year and month listeners rebuild the day list through getDayData and getLastDay. The year is
 * held as an offset from the current calendar year, both in the wheel position and in currentYear.
 * On confirm, onViewClicked joins the wheel positions and items into "year-MM-dd HH:mm" and passes
 * the string to the OnConfirmClick given to setOnConfirmClick.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.DateWheelAdapter;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.LogUtils;
import com.dratato.zhiqinjiujiu.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ServiceTimeDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.mYear)
    WheelView mYear;
    @BindView(R.id.mMonth)
    WheelView mMonth;
    @BindView(R.id.mDay)
    WheelView mDay;
    @BindView(R.id.mHour)
    WheelView mHour;
    @BindView(R.id.mMinute)
    WheelView mMinute;
    /**
     * Receives the formatted time on confirm; while it is null, the confirm button does nothing
     * and the dialog stays open.
     */
    private OnConfirmClick mOnConfirmClick;
    private int dialogWidth;
    //当前时间参数（年为相对当前年份的偏移）
    private int currentYear = 0;
    /**
     * Month 1-12, day of month, hour 0-23 and minute of the moment the dialog was built; after the
     * rounding step, currentMinute holds a minute-wheel position (0 or 1), and the listeners
     * compare wheel positions against currentMonth - 1 and currentDay - 1.
     */
    private int currentMonth = 0;
    private int currentDay = 0;
    private int currentHour = 0;
    private int currentMinute = 0;
    /**
     * Guard for the day listener: set to true when that listener moves the day wheel back to
     * today, and reset 1000 ms later, so callbacks in that window skip the correction; the year
     * and month listeners clear it before their own day correction.
     */
    private boolean isUpdate = false;

    /**
     * Inflates and binds the layout, gives all five wheels the same style (non-looping, five
     * visible rows), fills them and selects the next half hour.
     */
    public ServiceTimeDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_service_time, null);
        // Must run before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        super.setContentView(contentView);
        // Binding must come before any wheel access below, or the WheelView fields are still null.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextColor = Color.parseColor("#1A1A1A");
        wheelViewStyle.textColor = Color.parseColor("#ABABAB");
        // Looks up a dimension in pixels and converts it to sp with Common.px2sp for the wheel
        // text size.
        wheelViewStyle.textSize = Common.px2sp(context, context.getResources().getDimensionPixelSize(R.dimen.dp_13_5));
        mYear.setStyle(wheelViewStyle);
        mMonth.setStyle(wheelViewStyle);
        mDay.setStyle(wheelViewStyle);
        mHour.setStyle(wheelViewStyle);
        mMinute.setStyle(wheelViewStyle);
        mYear.setLoop(false);
        mYear.setWheelSize(5);
        mMonth.setLoop(false);
        mMonth.setWheelSize(5);
        mDay.setLoop(false);
        mDay.setWheelSize(5);
        mHour.setLoop(false);
        mHour.setWheelSize(5);
        mMinute.setLoop(false);
        mMinute.setWheelSize(5);

        //获取当前日期
        String curDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.getDefault()).format(new Date());
        // The pattern uses "-" between every field, so split gives five numeric parts: year,
        // month, day, hour, minute.
        String[] curDateList = curDate.split("-");
        // Offset 0 because the year wheel lists ten years starting at the current one, so a
        // position equals an offset.
        currentYear = 0;
        currentMonth = Integer.parseInt(curDateList[1]);
        currentDay = Integer.parseInt(curDateList[2]);
        currentHour = Integer.parseInt(curDateList[3]);
        currentMinute = Integer.parseInt(curDateList[4]);
        mYear.setWheelAdapter(new DateWheelAdapter(context));
        mYear.setWheelData(getYearData(Integer.parseInt(curDateList[0])));
        //不允许选择早于当前日期的时间
        mYear.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                LogUtils.e("mYear0=" + mYear.getCurrentPosition());
                LogUtils.e("mMonth0=" + mMonth.getCurrentPosition());
                LogUtils.e("mDay0=" + mDay.getCurrentPosition());
                // A correction is needed only for the current year (position 0) with a month
                // position below currentMonth, i.e. a month no later than now. In the current
                // month the day is raised to today if it is earlier; in an earlier month the month
                // wheel moves to the current month. Example with currentMonth 5 and currentDay 12:
                // month position 4 with day position 3 moves the day to position 11, while month
                // position 2 moves the month to position 4.
                if (i == 0 && mMonth.getCurrentPosition() < currentMonth) {
                    if (mMonth.getCurrentPosition() == currentMonth - 1) {
                        if (mDay.getSelection() < currentDay - 1) {
                            // Cleared so that the day listener's guard does not block a day
                            // callback that follows this selection.
                            isUpdate = false;
                            mDay.setSelection(currentDay - 1);
                        }
                    } else {
                        mMonth.setSelection(currentMonth - 1);
                    }
                }
                // Rebuilds the day list for year offset i and month number (position + 1); for
                // example, month position 1 (February) gives 28 or 29 entries.
                mDay.setWheelData(getDayData(getLastDay(i, mMonth.getCurrentPosition() + 1)));
            }
        });
        mMonth.setWheelAdapter(new DateWheelAdapter(context));
        mMonth.setWheelData(getMonthData());
        mMonth.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                LogUtils.e("mYear1=" + mYear.getCurrentPosition());
                LogUtils.e("mMonth1=" + mMonth.getCurrentPosition());
                LogUtils.e("mDay1=" + mDay.getCurrentPosition());
                // The same rule as the year listener, applied to the month position i that was
                // just picked while the year wheel is at offset 0.
                if (mYear.getCurrentPosition() == 0 && i < currentMonth) {
                    if (i == currentMonth - 1) {
                        if (mDay.getCurrentPosition() < currentDay - 1) {
                            isUpdate = false;
                            mDay.setSelection(currentDay - 1);
                        }

                    } else {
                        mMonth.setSelection(currentMonth - 1);
                    }

                }
                mDay.setWheelData(getDayData(getLastDay(mYear.getCurrentPosition(), i + 1)));
            }
        });
        mDay.setWheelAdapter(new DateWheelAdapter(context));
        // The initial day list uses the current year and month; currentMonth is still the 1-based
        // month number at this point.
        mDay.setWheelData(getDayData(getLastDay(currentYear, currentMonth)));
        mDay.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                LogUtils.e("mYear2=" + mYear.getCurrentPosition());
                LogUtils.e("mMonth2=" + mMonth.getCurrentPosition());
                LogUtils.e("mDay2=" + mDay.getCurrentPosition());
                // Keeps the picked day no earlier than today in the current year and month; the
                // isUpdate check lets this block set the day only once per 1000 ms window.
                if (mYear.getCurrentPosition() == 0 && mMonth.getCurrentPosition() < currentMonth) {
                    if (mMonth.getCurrentPosition() == currentMonth - 1) {
                        if (mDay.getCurrentPosition() < currentDay - 1 && !isUpdate) {
                            isUpdate = true;
                            mDay.setSelection(currentDay - 1);
                            // A Handler built with no arguments uses the looper of the
                            // constructing thread, so the reset runs on that thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isUpdate = false;
                                }
                            }, 1000);
                        }

                    } else {
                        mMonth.setSelection(currentMonth - 1);
                    }

                }
            }
        });
        mHour.setWheelAdapter(new DateWheelAdapter(context));
        List<String> hourList = new ArrayList<>();
        // Hour entries run from "00" to "23", so a position equals its hour.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add("" + i);
            }
        }
        mHour.setWheelData(hourList);
        mHour.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {

            }
        });
        mMinute.setWheelAdapter(new DateWheelAdapter(context));
        List<String> minuteList = new ArrayList<>();
        // There are only two minute choices: position 0 ("0") is reported as "00" on confirm, and
        // position 1 as "30".
        minuteList.add("0");
        minuteList.add("30");
        mMinute.setWheelData(minuteList);
        //默认选中下一个半点（currentMinute此处为分钟列表的位置）
        if (currentMinute >= 30) {
            currentMinute = 0;
            if (currentHour + 1 == 24) {
                currentHour = 0;
                if (currentDay == getLastDay(currentYear, currentMonth)) {
                    currentDay = 1;
                    if (currentMonth == 12) {
                        currentYear = mYear.getSelection() + 1;
                        currentMonth = 1;
                    } else {
                        currentMonth = currentMonth + 1;
                    }
                } else {
                    currentDay = currentDay + 1;
                }
            } else {
                currentHour = currentHour + 1;
            }
        } else {
            currentMinute = 1;
        }
        // Applied only after every wheel holds its data; month and day use their 1-based values
        // minus one as positions.
        mYear.setSelection(currentYear);
        mMonth.setSelection(currentMonth - 1);
        mDay.setSelection(currentDay - 1);
        mHour.setSelection(currentHour);
        mMinute.setSelection(currentMinute);
        mMinute.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
            }
        });
    }

    /**
     * Runs when the dialog is first created for showing, after the constructor has set the
     * content; anchors the window at the bottom and stretches it to the full display width.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        getWindow().setAttributes(p); // 设置生效
    }

    //获得从当前年起的十年
    private ArrayList<String> getYearData(int currentYear) {
        // Position i holds currentYear + i, so a wheel position is also the year offset that
        // getLastDay and onViewClicked add to the calendar year.
        ArrayList<String> yearData = new ArrayList<String>();
        for (int i = 0; i < 10; i++) {
            yearData.add(String.valueOf(currentYear + i));
        }
        return yearData;
    }

    //获取12个月份
    private ArrayList<String> getMonthData() {
        ArrayList<String> monthData = new ArrayList<String>();
        // Entries are zero-padded "01" to "12", so a position is the month number minus one.
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                monthData.add("0" + i);
            } else {
                monthData.add("" + i);
            }
        }
        return monthData;
    }

    //根据天数生成天
    private ArrayList<String> getDayData(int lastDay) {
        ArrayList<String> dayData = new ArrayList<String>();
        // Entries are zero-padded "01" up to lastDay; a lastDay of 0 or less gives an empty list.
        for (int i = 1; i <= lastDay; i++) {
            if (i < 10) {
                dayData.add("0" + i);
            } else {
                dayData.add("" + i);
            }
        }
        return dayData;
    }

    //判断是否闰年
    private boolean isLeapYear(int year) {
        // A century year is a leap year only if it divides by 400, and any other year if it
        // divides by 4; for example, 100 is not a leap year, while 400 and 104 are.
        return (year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);
    }

    //获取每月总天数，year为相对当前年份的偏移
    private int getLastDay(int year, int month) {
        // 判断为闰年还是非闰年
        if (month == 2) {// 闰年2月29天
            // Turns the offset back into a full year using the calendar year read at call time,
            // the same base that onViewClicked adds the year position to.
            int cYear = Calendar.getInstance().get(Calendar.YEAR);
            if (isLeapYear(year + cYear)) {
                return 29;
            } else {
                return 28;
            }
        } else if (month == 1 || month == 3 || month == 5 || month == 7
                || month == 8 || month == 10 || month == 12) {
            return 31;
        } else {
            // Months 4, 6, 9 and 11, and any number outside 1-12, end up here.
            return 30;
        }
    }

    /**
     * Cancel only dismisses. Confirm dismisses first and then reports the time, but does nothing
     * at all when no listener is set.
     */
    @OnClick({R.id.btn_Cnacel, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Cnacel:
                dismiss();
                break;
            case R.id.btn_Confirm:
                if (mOnConfirmClick != null) {
                    //Year-Month-Day Hours:Minutes
                    dismiss();
                    Calendar calendar = Calendar.getInstance();
                    // calendar year + year position is integer addition, because both operands are
                    // ints before the first string. Positions 1, 2, 4, 9 and 1 give next year,
                    // "03", "05", "09" and "30".
                    if (mMinute.getCurrentPosition() == 0) {
                        mOnConfirmClick.onConfirmClick(view, calendar.get(Calendar.YEAR) + mYear.getCurrentPosition() + "-" + mMonth.getSelectionItem() + "-" + mDay.getSelectionItem() + " " + mHour.getSelectionItem() + ":" + "00");
                    } else {
                        mOnConfirmClick.onConfirmClick(view, calendar.get(Calendar.YEAR) + mYear.getCurrentPosition() + "-" + mMonth.getSelectionItem() + "-" + mDay.getSelectionItem() + " " + mHour.getSelectionItem() + ":" + "30");
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns confirm into a no-op.
     */
    public void setOnConfirmClick(OnConfirmClick mOnConfirmClick) {
        this.mOnConfirmClick = mOnConfirmClick;
    }

    /**
     * time has the form "year-MM-dd HH:mm", with minutes always "00" or "30".
     */
    public interface OnConfirmClick {
        void onConfirmClick(View view, String time);
    }
}
