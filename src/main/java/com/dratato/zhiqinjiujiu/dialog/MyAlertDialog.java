/*
 * Wraps a plain Dialog in a fluent builder for a centred alert with an optional title, message and
 * up to two buttons. builder creates the Dialog and hides every part of the layout, each setter
 * then reveals and fills one part, and show settles the button arrangement from two flags before
 * displaying. The Dialog and view fields stay null until builder runs, so every setter and show
 * need it first. isShowing and dismiss still work before builder, returning false and doing
 * nothing.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.utils.Common;

/**
 * 提示框（标题、内容、确定/取消）。用法：new MyAlertDialog(ctx).builder().setTitle(..).setMsg(..)
 * .setPositiveButton(..).setNegativeButton(..).show()；每个 set 方法都返回自身，便于链式调用。
 * 两个按钮点击后先回调再关闭。只设置了确定按钮时只显示确定按钮。
 */
public class MyAlertDialog {
    private Context mContext;
    private Dialog dialog;
    private TextView mTitle;
    private TextView mContent;
    private TextView btnCancel;
    private TextView btnConfirm;
    private View mLineView;
    /**
     * These flags record which button setters were called; setLayout reads them at show time.
     */
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public MyAlertDialog(Context context) {
        this.mContext = context;
    }

    /**
     * 必须先调用，其余方法都作用于这里创建的 Dialog。
     */
    public MyAlertDialog builder() {
        View view = View.inflate(mContext, R.layout.dialog_myalert, null);
        mTitle = view.findViewById(R.id.mTitle);
        mContent = view.findViewById(R.id.mContent);
        btnCancel = view.findViewById(R.id.btn_Cancel);
        btnConfirm = view.findViewById(R.id.btn_Confirm);
        mLineView = view.findViewById(R.id.mLineView);
        // Every part starts hidden so only the parts set explicitly afterwards appear.
        mTitle.setVisibility(View.GONE);
        mContent.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
        mLineView.setVisibility(View.GONE);

        dialog = new Dialog(mContext, R.style.AlphaDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // 宽度为屏幕宽度减去 dp_71，两侧留出边距
        p.width = d.getWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.dp_71);
        window.setAttributes(p);
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        mTitle.setVisibility(View.VISIBLE);
        // Calling setTitle with an empty string still shows the title row, using the default text.
        mTitle.setText(Common.empty(title) ? "提示" : title);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        mContent.setVisibility(View.VISIBLE);
        // An empty message shows the content row with no text rather than hiding it.
        mContent.setText(Common.empty(msg) ? "" : msg);
        return this;
    }

    public MyAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public MyAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btnConfirm.setText(Common.empty(text) ? "确定" : text);
        // Calling this again replaces both the label and the listener; the caller's listener runs
        // before the dialog closes.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btnCancel.setText(Common.empty(text) ? "取消" : text);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 按已设置的按钮决定显示哪些按钮；一个都没设置时显示一个只关闭对话框的"确定"。
     */
    private void setLayout() {
        // Example: if no button setter was called, only confirm shows, with the default label, and
        // it just closes. If both were called, confirm, cancel and the divider all show.
        if (!showPosBtn && !showNegBtn) {
            btnConfirm.setText("确定");
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        if (showPosBtn) {
            btnConfirm.setVisibility(View.VISIBLE);
        }
        if (showNegBtn) {
            btnCancel.setVisibility(View.VISIBLE);
        }
        // The divider separates the two buttons, so it appears only when both are visible.
        if (showPosBtn && showNegBtn) {
            mLineView.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        // Visibility is applied only here, so button setters called after show take visible effect
        // only when show is called again.
        setLayout();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
