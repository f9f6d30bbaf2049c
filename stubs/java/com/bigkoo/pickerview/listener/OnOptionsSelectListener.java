// Stand-in for Android-PickerView 4.x OnOptionsSelectListener (com.bigkoo.pickerview), written from this app's calls: not the library's code.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the chosen wheel indexes when the options picker's submit button is pressed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
