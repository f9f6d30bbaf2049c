/*
 * Edit text that puts an InputFilter in front of the filters already set from attributes; that
 * filter removes every code point isEmoji accepts from typed or pasted text.
 */
package com.dratato.zhiqinjiujiu.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 不接受表情的输入框：输入或粘贴的内容里的表情字符被去掉，其余照常输入。
 * 布局里设的 maxLength 等过滤器保留。
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read after super so the filters inflated from XML attributes, such as maxLength, are
        // already present and get copied behind the new one.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        //表情过滤放在最前面，长度限制按去掉表情后的内容算
        filters[0] = new EmojiFilter();
        System.arraycopy(old, 0, filters, 1, old.length);
        setFilters(filters);
    }

    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            boolean hasEmoji = false;
            StringBuilder builder = new StringBuilder();
            int i = start;
            while (i < end) {
                int codePoint = Character.codePointAt(source, i);
                int count = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    hasEmoji = true;
                } else {
                    builder.append(source, i, i + count);
                }
                i += count;
            }
            //没有表情时返回 null，表示原样接受
            return hasEmoji ? builder.toString() : null;
        }
    }

    /**
     * 表情：基本平面外的符号（大部分 emoji）、各类符号区、变体选择符和零宽连接符
     */
    static boolean isEmoji(int codePoint) {
        // The fixed ranges are checked first; the type test after them also drops unpaired
        // surrogate halves, which codePointAt returns as they are, and private-use characters.
        if (codePoint >= 0x1F000 && codePoint <= 0x1FAFF) {
            return true;
        }
        if (codePoint >= 0x2600 && codePoint <= 0x27BF) {
            return true;
        }
        if (codePoint >= 0x2B00 && codePoint <= 0x2BFF) {
            return true;
        }
        if (codePoint >= 0xFE00 && codePoint <= 0xFE0F) {
            return true;
        }
        if (codePoint == 0x200D || codePoint == 0x20E3) {
            return true;
        }
        return Character.getType(codePoint) == Character.SURROGATE
                || Character.getType(codePoint) == Character.PRIVATE_USE;
    }
}
