/*
 * Custom title bar view that inflates its own layout into itself, keeps the child views in public
 * fields, and offers chainable setters that write straight into those views. onMeasure fixes the
 * height unless the parent gives an exact one. A white background is applied only when none came
 * from attributes.
 */
package com.dratato.zhiqinjiujiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dratato.zhiqinjiujiu.R;

/**
 * 页面顶部的标题栏（activity_base_header 里的 @id/actionbar）。
 * 左侧返回区 commonui_actionbar_left_container、右侧文字区 commonui_actionbar_right_container
 * 都在本控件的布局里，页面用 ButterKnife 按这两个 id 绑定点击。
 * 设置方法返回自身，可以连写：setTitle("资金账户").setRightText("资金明细")。
 */
public class ActionBar extends RelativeLayout {

    public View mLeftContainer;
    public ImageView mLeftImage;
    /** 左侧文字，默认隐藏；显示时左侧区域不再作为返回键 */
    public TextView mLeftText;
    public TextView mTitle;
    public View mRightContainer;
    public TextView mRightText;

    public ActionBar(Context context) {
        this(context, null);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // the findViewById lookups below can find them; those lookups must come after this call.
        LayoutInflater.from(context).inflate(R.layout.widget_actionbar, this, true);
        mLeftContainer = findViewById(R.id.commonui_actionbar_left_container);
        mLeftImage = findViewById(R.id.commonui_actionbar_left_image);
        mLeftText = findViewById(R.id.commonui_actionbar_left_text);
        mTitle = findViewById(R.id.commonui_actionbar_title);
        mRightContainer = findViewById(R.id.commonui_actionbar_right_container);
        mRightText = findViewById(R.id.commonui_actionbar_right_text);
        //布局没有指定背景时默认白色标题栏
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_actionbar_white));
        }
    }

    /**
     * 没有给定高度时，高度为 actionBarHeight 加上下内边距（沉浸式状态栏会加顶部内边距）
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any mode other than EXACTLY (wrap_content or unspecified) is replaced by an exact
        // height, so AT_MOST limits are ignored; e.g. a 144px actionBarHeight with 60px top
        // padding and 0 bottom gives 204px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = getResources().getDimensionPixelSize(R.dimen.actionBarHeight)
                    + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Each setter returns this for chaining and changes only the one cached view it names.
     */
    public ActionBar setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    /**
     * 标题颜色，参数是颜色资源 id
     */
    public ActionBar setTiltColor(int colorResId) {
        mTitle.setTextColor(ContextCompat.getColor(getContext(), colorResId));
        return this;
    }

    /**
     * 左侧返回图标，参数是图片资源 id
     */
    public ActionBar setLeftImage(int drawableResId) {
        mLeftImage.setImageResource(drawableResId);
        return this;
    }

    public ActionBar setRightText(String text) {
        mRightText.setText(text);
        return this;
    }

    /**
     * 右侧文字颜色，参数是颜色值
     */
    public ActionBar setRightTextColor(int color) {
        // Unlike the other setters this passes the value straight through, so a resource id given
        // here would be read as a color value.
        mRightText.setTextColor(color);
        return this;
    }

    /**
     * 标题栏背景色，参数是颜色资源 id（setBackgroundColor 收的是颜色值）
     */
    public ActionBar setBackgroundColor2(int colorResId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
        return this;
    }
}
