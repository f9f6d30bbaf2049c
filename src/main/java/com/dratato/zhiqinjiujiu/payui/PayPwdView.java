/*
 * Draws a six-cell PIN entry as a bordered strip with five dividers and one filled dot for each
 * typed digit, never the digits themselves. The constructor turns off the soft keyboard, cursor,
 * selection and background, and caps the text at PWD_LENGTH with a length filter, so digits arrive
 * only through calls that edit the text. A text watcher redraws on every change and, once the
 * length reaches PWD_LENGTH, hands the whole string to the registered InputCallBack. onMeasure
 * keeps the strip one cell tall unless the layout fixes the height.
 */
package com.dratato.zhiqinjiujiu.payui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 六位支付密码框：六个格子，每输入一位显示一个圆点（不显示数字）。
 * 输满六位时把密码交给 InputCallBack.onInputFinish。输入来自数字键盘 VirtualKeyboardView，不弹系统键盘。
 */
public class PayPwdView extends AppCompatEditText {
    /**
     * Sets the filter length, the cell width, the number of divider lines and the finish check, so
     * changing it changes all four together.
     */
    public static final int PWD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private InputCallBack mInputCallBack;

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PayPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
        setShowSoftInputOnFocus(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Characters past the sixth are dropped by the filter, so the text length stays within
        // 0..6 and the dot loop in onDraw never runs past the last cell.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is one dp wide, converted to pixels with the screen density.
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setColor(Color.parseColor("#333333"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The view redraws first so that the sixth dot is requested before the callback
                // runs. The callback fires on each change that leaves exactly six characters. If
                // no callback is registered at that moment, the finished PIN is not reported
                // later.
                invalidate();
                if (s.length() == PWD_LENGTH && mInputCallBack != null) {
                    mInputCallBack.onInputFinish(s.toString());
                }
            }
        });
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.mInputCallBack = inputCallBack;
    }

    /**
     * 高度等于一个格子的宽度（宽度的六分之一）
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 600 px with no padding gives a height of 600 / 6 = 100 px, one
        // square cell. An exact height from the layout takes precedence.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (width - getPaddingLeft() - getPaddingRight()) / PWD_LENGTH + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    /** 只画格子和圆点，不画文字 */
    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas is already translated by the scroll offset, so adding it back keeps the boxes
        // fixed in the visible area even if the text scrolls.
        float left = getPaddingLeft() + getScrollX();
        float top = getPaddingTop() + getScrollY();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float boxWidth = width / PWD_LENGTH;
        // The outer rectangle is inset by half the stroke width so that its edges fall fully
        // inside the view instead of being half clipped.
        float half = mBorderPaint.getStrokeWidth() / 2;
        mRect.set(left + half, top + half, left + width - half, top + height - half);
        canvas.drawRect(mRect, mBorderPaint);
        for (int i = 1; i < PWD_LENGTH; i++) {
            canvas.drawLine(left + boxWidth * i, top, left + boxWidth * i, top + height, mBorderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        // Example: cells 100 px wide and 100 px tall give a radius of 12.5 px. Dot i is centred at
        // (i + 0.5) * 100 px, the middle of cell i.
        float radius = Math.min(boxWidth, height) / 8;
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(left + boxWidth * (i + 0.5f), top + height / 2, radius, mDotPaint);
        }
    }

    public interface InputCallBack {
        void onInputFinish(String result);
    }
}
