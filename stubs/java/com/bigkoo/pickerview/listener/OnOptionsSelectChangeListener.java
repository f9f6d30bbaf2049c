// Stand-in for Android-PickerView 4.x OnOptionsSelectChangeListener (com.bigkoo.pickerview), written from this app's calls: not the library's code.
package com.bigkoo.pickerview.listener;

/** Told the wheel indexes whenever a wheel of the options picker moves. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
