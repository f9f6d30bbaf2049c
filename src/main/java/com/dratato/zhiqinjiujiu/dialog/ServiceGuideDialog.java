/*
 * Shows a centered dialog with one text field in which the user writes a service guide, and hands
 * the entered text to a listener registered through setOnWriteServiceGuideClick. The constructor
 * inflates the layout and binds the field and both buttons through ButterKnife, and onCreate then
 * sizes the window. onViewClicked handles the two buttons: confirm checks the text and reports it,
 * while close just dismisses.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.MyApplication;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

public class ServiceGuideDialog extends Dialog {

    @BindView(R.id.et_Content)
    EditText et_Content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 居中显示，宽度为屏宽减去左右边距。
        final Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // If the display is 1080 px wide and the dimension resolves to 200 px, the dialog becomes
        // 880 px wide; the height stays as the layout gives it.
        lp.width = (int) (d.getWidth()-MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_71)); // 宽度设置为屏宽减去边距
        getWindow().setAttributes(lp);
    }


    public ServiceGuideDialog(Context context) {

        super(context, R.style.AlphaDialogStyle);
        View view = getLayoutInflater().inflate(R.layout.dialog_serviceguide, null);

        // The feature request has to come before setContentView, since Android rejects window
        // features once content is set; binding follows so that the inflated views can be found.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 无title
        super.setContentView(view);
        ButterKnife.bind(this);
        setCancelable(true); // 可以用“返回键”取消
        setCanceledOnTouchOutside(true); // 可以点击外部取消
    }


    @OnClick({R.id.btn_ConfirmLaunch, R.id.btn_Close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ConfirmLaunch:
                // Empty text keeps the dialog open with a toast and calls no listener.
                if (Common.empty(et_Content.getText().toString())) {
                    ToastUtil.showShort("请输入服务指导");
                    return;
                }
                // Without a listener the confirm button neither reports nor dismisses, so a caller
                // must register one before showing the dialog for confirm to close it.
                if (mOnWriteServiceGuideClick != null) {
                    mOnWriteServiceGuideClick.onWriteServiceGuideClick(view, et_Content.getText().toString());
                    dismiss();
                }
                break;
            case R.id.btn_Close:
                dismiss();
                break;
        }
    }

    private OnWriteServiceGuideClick mOnWriteServiceGuideClick;

    public interface OnWriteServiceGuideClick {
        void onWriteServiceGuideClick(View view, String serviceGuideText);
    }

    public void setOnWriteServiceGuideClick(OnWriteServiceGuideClick onWriteServiceGuideClick) {
        this.mOnWriteServiceGuideClick = onWriteServiceGuideClick;
    }
}
