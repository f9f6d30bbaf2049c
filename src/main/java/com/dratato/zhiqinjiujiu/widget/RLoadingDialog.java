/*
 * Builds a non-titled dialog from a loading layout whose box gets a drawn rounded background. The
 * constructor flag controls whether back dismisses it, and outside touches never do.
 */
package com.dratato.zhiqinjiujiu.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;

import com.dratato.zhiqinjiujiu.R;

/**
 * 网络请求时的加载框：半透明圆角黑底、转圈和“加载中...”。
 * cancelable 为 true 时可以按返回键关掉，点外面不关。
 */
public class RLoadingDialog extends Dialog {

    public RLoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.AlphaDialogStyle);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_rloading_dialog);
        View box = findViewById(R.id.rloading_box);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#B3000000"));
        // An 8dp radius converted to pixels for the current screen density.
        background.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        box.setBackground(background);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }
}
