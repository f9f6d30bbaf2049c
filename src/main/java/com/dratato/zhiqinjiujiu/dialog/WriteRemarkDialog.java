/*
 * Takes one piece of text and hands it to a listener. Commit checks that the field is not empty
 * and shows a toast if it is. Otherwise it passes the button and text to OnCommitClick, then hides
 * the keyboard and closes. Cancel hides the keyboard and closes without calling anyone. Hiding
 * happens two ways: the window's soft-input mode is set to always hidden, and the input method
 * manager is asked to hide the keyboard for the edit field's window.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.MyApplication;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

/**
 * Centered dialog for entering a free-text remark. The context passed in must be an activity,
 * because closing hides the keyboard through it.
 */
public class WriteRemarkDialog extends Dialog {
    @BindView(R.id.etContent)
    EditText etContent;
    private Context mContext;
    private OnCommitClick mOnCommitClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is the display width minus the dp_71 dimension in pixels, applied when the
        // dialog is first shown.
        p.width = d.getWidth() - MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_71);
        getWindow().setAttributes(p);
    }

    public WriteRemarkDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        View contentView = inflater.inflate(R.layout.dialog_write_remark, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
        // The context is kept only so it can be cast to Activity on close. Any other context type
        // makes that cast throw ClassCastException.
        mContext = context;
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.btnCommit, R.id.btnCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCommit:
                // The test uses the raw text and leaves it to Common.empty to decide what counts
                // as empty. An empty result shows the toast and leaves the dialog open.
                if (Common.empty(etContent.getText().toString())) {
                    ToastUtil.showShort("请输入你的需求");
                    return;
                }

                if (mOnCommitClick != null) {
                    // The listener runs before the keyboard is hidden and before the dialog
                    // closes.
                    mOnCommitClick.onCommitClick(view, etContent.getText().toString());

                    // ALWAYS_HIDDEN stops the window from reopening the keyboard when it regains
                    // focus. The call below closes the keyboard that is already showing.
                    setSoftInputMode(false);
                    // This must come before dismiss, while etContent is still attached. Its window
                    // token is what the input method manager uses to find the keyboard to hide.
                    hideKeyboard((Activity) mContext, etContent);
                    dismiss();
                }
                break;
            case R.id.btnCancel:
                setSoftInputMode(false);
                hideKeyboard((Activity) mContext, etContent);
                dismiss();
                break;
        }
    }

    public void setOnCommitClick(OnCommitClick commitClick) {
        mOnCommitClick = commitClick;
    }

    public interface OnCommitClick {
        public void onCommitClick(View view, String content);
    }

    /**
     * 设置软键盘状态：open 为 true 时始终显示，否则始终隐藏
     */
    private void setSoftInputMode (boolean open) {
        // Both branches do nothing when the dialog has no window. This class only ever passes
        // false.
        if (open) {
            if (this.getWindow() != null) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        } else {
            if (this.getWindow() != null) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard (Activity activity, View view) {
        // A null activity does nothing. A null view falls back to hiding for whatever view
        // currently has focus.
        if (activity != null) {
            if (view != null) {
                InputMethodManager systemService = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (systemService != null) {
                    // Flags 0 sets no HIDE_IMPLICIT_ONLY limit, so a keyboard that was opened
                    // explicitly is hidden too.
                    systemService
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else {
                hideKeyboard(activity);
            }

        }
    }

    /**
     * 隐藏软键盘并清除当前焦点
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager systemService = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Nothing happens when no view in the activity has focus, because there is then no
            // token to pass.
            if (systemService != null && activity.getCurrentFocus() != null) {
                systemService
                        .hideSoftInputFromWindow(
                                activity.getCurrentFocus().getWindowToken(), 0);
                // getCurrentFocus is queried again here, so the null check guards clearFocus on
                // its own.
                if (activity.getCurrentFocus() != null) {
                    activity.getCurrentFocus().clearFocus();
                }
            }
        }
    }
}
