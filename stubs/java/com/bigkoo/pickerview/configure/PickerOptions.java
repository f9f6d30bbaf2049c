// Stand-in for Android-PickerView 4.x picker settings (com.bigkoo.pickerview), written from this app's calls: not the library's code.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** The settings a builder collects and its picker view reads. */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public ViewGroup decorView;

    public String submitText = "确定";
    public String cancelText = "取消";
    public String titleText = "";
    public int titleSize = 18;
    public int buttonTextSize = 17;
    public int titleColor = Color.BLACK;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = Color.WHITE;
    public boolean outSideCancelable = true;

    // time picker
    public boolean[] type = {true, true, true, false, false, false};
    public boolean cyclic;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] timeLabels = {"", "", "", "", "", ""};

    // options picker
    public boolean cyclic1, cyclic2, cyclic3;
    public String label1 = "", label2 = "", label3 = "";
    public int option1, option2, option3;
    public boolean restoreItem;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
