// Stand-in for Android-PickerView 4.x OnTimeSelectListener (com.bigkoo.pickerview), written from this app's calls: not the library's code.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the chosen date when the time picker's submit button is pressed. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
