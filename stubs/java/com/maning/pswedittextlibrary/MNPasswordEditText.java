// Stand-in for the MNPasswordEditText library (com.maning.pswedittextlibrary), written from this app's calls: not the library's code.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The pay-password input. The code only binds it from XML and reads it as an EditText, so it is
 * a plain EditText.
 */
public class MNPasswordEditText extends EditText {

    public MNPasswordEditText(Context context) {
        super(context);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
