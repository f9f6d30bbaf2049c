/*
 * Tells the worker that an order was grabbed, showing the service names and address from the given
 * task-pool model in a centred dialog. Back press and outside taps are disabled, so the continue
 * button is the only way out. When a callback is set, the button hands control to it and leaves
 * dismissal to the callback; with no callback it simply dismisses.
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
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_TaskPoolModel;

/**
 * 抢单成功提示，显示抢到的服务和地址。"继续抢单"交给回调（由调用方刷新任务池并关闭）。
 */
public class RobOrderDialog extends Dialog {
    private Context mContext;
    private OnContinueRobOrderClick mOnContinueRobOrderClick;

    public RobOrderDialog(Context context, Worker_TaskPoolModel model) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_roborder, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        super.setContentView(contentView);
        // 只能通过"继续抢单"关闭，保证调用方的刷新一定执行
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView mServiceName = contentView.findViewById(R.id.mServiceName);
        TextView mAddress = contentView.findViewById(R.id.mAddress);
        // The model must not be null; its fields are read only once here, so later changes to the
        // model do not show.
        mServiceName.setText("服务项目：" + model.getService_names());
        mAddress.setText("服务地点：" + model.getAddress());

        contentView.findViewById(R.id.btn_ContinueRobOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed on this path, so a callback that never calls dismiss
                // leaves it open.
                if (mOnContinueRobOrderClick != null) {
                    mOnContinueRobOrderClick.onContinueRobOrderClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // 宽度为屏幕宽度减去 dp_71，两侧留出边距
        p.width = d.getWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.dp_71);
        window.setAttributes(p);
    }

    public void setOnContinueRobOrderClick(OnContinueRobOrderClick onContinueRobOrderClick) {
        mOnContinueRobOrderClick = onContinueRobOrderClick;
    }

    public interface OnContinueRobOrderClick {
        void onContinueRobOrderClick(View view);
    }
}
