/*
 * Builds a bottom sheet of tappable text rows over a plain Dialog. builder must run first because
 * it inflates the layout and creates the dialog that every setter and show use. Items are only
 * collected by addSheetItem and turned into views in show, each row calling its listener with a
 * 1-based index and then dismissing.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项列表。用法：new ActionSheetDialog(ctx).builder().setTitle(..)
 * .addSheetItem(..).addSheetItem(..).show()。
 * 选项从 1 开始编号：点击第一个选项回调 onClick(1)，点击后对话框关闭。
 */
public class ActionSheetDialog {
    private Context mContext;
    private Dialog dialog;
    private TextView mTitle;
    private TextView btnCancel;
    private LinearLayout mLayoutContent;
    private List<SheetItem> sheetItemList;

    public ActionSheetDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Calling builder again creates a new view and dialog, replacing the earlier ones.
     */
    public ActionSheetDialog builder() {
        View view = View.inflate(mContext, R.layout.dialog_actionsheet, null);
        mTitle = view.findViewById(R.id.mTitle);
        mLayoutContent = view.findViewById(R.id.mLayout_Content);
        btnCancel = view.findViewById(R.id.btn_Cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet without calling any item listener.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(mContext, R.style.AlphaDialogStyle);
        // requestWindowFeature has to come before setContentView, as Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 贴底并与屏幕同宽
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // x and y of 0 remove any offset from the bottom-left gravity point.
        lp.x = 0;
        lp.y = 0;
        lp.width = display.getWidth();
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        // The title view is only made visible here, so a sheet never given a title keeps the
        // visibility set in the layout.
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);
        return this;
    }

    /**
     * These setters reach dialog directly and so also need builder to have run.
     */
    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param strItem  选项文字
     * @param color    选项颜色，null 时为蓝色
     * @param listener 点击回调，回调的序号从 1 开始
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        if (sheetItemList == null) {
            // The list is created on first add; items keep the order they were added in.
            sheetItemList = new ArrayList<>();
        }
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * 按添加顺序生成选项。每次 show 都重新生成，所以 show 之后再添加的选项在下次 show 时出现。
     */
    private void setSheetItems() {
        // Old rows are removed first so showing the same sheet twice does not duplicate them.
        mLayoutContent.removeAllViews();
        if (sheetItemList == null || sheetItemList.size() <= 0) {
            return;
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        int size = sheetItemList.size();
        // For three items the loop adds item 1, a divider, item 2, a divider, item 3, and taps on
        // them report 1, 2 and 3.
        for (int i = 1; i <= size; i++) {
            final int index = i;
            SheetItem sheetItem = sheetItemList.get(i - 1);
            final OnSheetItemClickListener listener = sheetItem.itemClickListener;

            if (i > 1) {
                View line = new View(mContext);
                line.setBackgroundColor(Color.parseColor("#EEEEEE"));
                // Dividers are 1 px high and go only between items, never above the first.
                mLayoutContent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = new TextView(mContext);
            textView.setText(sheetItem.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(Color.WHITE);
            SheetItemColor color = sheetItem.color == null ? SheetItemColor.Blue : sheetItem.color;
            textView.setTextColor(Color.parseColor(color.getName()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is a per-item final copy, so each row reports its own number; the
                    // dialog closes even when the listener is null.
                    if (listener != null) {
                        listener.onClick(index);
                    }
                    dialog.dismiss();
                }
            });
            // Each row is 50 dp tall converted to pixels, e.g. 150 px at density 3.
            mLayoutContent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        }
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Holds one item's text, color and listener until show turns it into a row.
     */
    public class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;

        public SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Each constant carries a color string that setSheetItems passes to Color.parseColor.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
