/*
 * Styles a text view as a round white-on-red badge in code, unless a background was already
 * supplied. It keeps visibility in step with the text: every setText and the initial XML text pass
 * through updateVisibility.
 */
package com.dratato.zhiqinjiujiu.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 红色圆形角标（未读数等）。文字为空或为 "0" 时隐藏，否则显示。
 */
public class TipView extends AppCompatTextView {

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // Only fills in a background when none came from XML or a style, so layouts can override
        // it.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#FF3B30"));
            // A radius far larger than the view rounds both ends fully, giving a circle at the
            // 16dp minimum size and a pill when the text is wider.
            background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
            setBackground(background);
        }
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setMinWidth((int) (16 * getResources().getDisplayMetrics().density));
        setMinHeight((int) (16 * getResources().getDisplayMetrics().density));
        // Text set from XML during construction gets its visibility applied here.
        updateVisibility(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        updateVisibility(text);
    }

    private void updateVisibility(CharSequence text) {
        // Example: "" and "0" hide the badge; "00" and "5" show it.
        setVisibility(TextUtils.isEmpty(text) || "0".contentEquals(text) ? GONE : VISIBLE);
    }
}
