/*
 * Inflates a keypad layout into itself and walks the inflated tree to attach click handlers. Each
 * press then edits an EditText found elsewhere in the same window. The target is looked up again
 * on every press, starting from the root view, so the keyboard holds no reference to a field.
 */
package com.dratato.zhiqinjiujiu.passwordedit;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;

/**
 * 支付密码用的数字键盘（1~9、0、删除）。按键输入到同一窗口里获得焦点的输入框；
 * 没有输入框获得焦点时，输入到窗口里的第一个输入框。
 */
public class VirtualKeyboardView extends RelativeLayout {

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.passwordedit_virtual_keyboard, this, true);
        bindKeys(this);
    }

    /** 给所有按键设点击：删除键删一位，数字键输入该数字 */
    private void bindKeys(View view) {
        // The delete key is checked before the TextView case. If it is itself a TextView, its
        // label would otherwise be typed as text.
        if (view.getId() == R.id.keyboard_delete) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete();
                }
            });
        } else if (view instanceof TextView) {
            // The label is read once, at binding. Changing a key's text later does not change what
            // it types.
            final String key = ((TextView) view).getText().toString();
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    input(key);
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindKeys(group.getChildAt(i));
            }
        }
    }

    private EditText target() {
        View root = getRootView();
        // findFocus on the root searches the whole window, not only this keyboard.
        View focus = root.findFocus();
        if (focus instanceof EditText) {
            return (EditText) focus;
        }
        // This is a depth-first search in child order. If the window has no EditText, it returns
        // null, and input and delete then do nothing.
        return findEditText(root);
    }

    private EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText editText = findEditText(group.getChildAt(i));
                if (editText != null) {
                    return editText;
                }
            }
        }
        return null;
    }

    /** 在光标处输入（有选中文字时替换选中部分），输入框的长度限制照常生效 */
    private void input(String key) {
        EditText editText = target();
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        // A negative selection means there is no cursor, so the key is added at the end of the
        // text.
        int start = editText.getSelectionStart() < 0 ? text.length() : editText.getSelectionStart();
        int end = editText.getSelectionEnd() < 0 ? text.length() : editText.getSelectionEnd();
        // min and max cover a selection made backwards, where start is after end. With "12" and
        // the cursor at 1, typing 3 gives "132".
        text.replace(Math.min(start, end), Math.max(start, end), key);
    }

    /** 删除光标前一位（有选中文字时删除选中部分） */
    private void delete() {
        EditText editText = target();
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int start = editText.getSelectionStart() < 0 ? text.length() : editText.getSelectionStart();
        int end = editText.getSelectionEnd() < 0 ? text.length() : editText.getSelectionEnd();
        // With "1234", selecting 1..3 leaves "14", and a cursor at 2 leaves "134". A cursor at 0
        // deletes nothing.
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            text.delete(start - 1, start);
        }
    }
}
