/*
 * Shows the user agreement and privacy policy in a centred dialog that only its two buttons can
 * close. At construction it reads the app config held by AppConfigManager and, when it has a
 * jj_user_agreement entry, shows that entry as HTML; otherwise it shows a built-in notice. Agree
 * fires OnCancelOrderClick and refuse fires OnRefuseAggrementClick. Each button dismisses first
 * and then calls its callback if one is set.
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
import android.text.Html;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.utils.Common;

/**
 * 用户协议和隐私政策。正文取 app 配置里的 jj_user_agreement（HTML），没有配置时显示默认说明。
 * "同意"回调 OnCancelOrderClick，"不同意"回调 OnRefuseAggrementClick，两者回调后都关闭对话框。
 */
public class RegisterAgreementDialog extends Dialog {
    private Context mContext;
    private OnCancelOrderClick mOnCancelOrderClick;
    private OnRefuseAggrementClick mOnRefuseAggrementClick;

    public RegisterAgreementDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_registeragreement, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        super.setContentView(contentView);
        // 只能通过按钮关闭
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView mContent = contentView.findViewById(R.id.mContent);
        String agreement = "";
        // The config is read once here, so a later config change does not update a dialog already
        // built; a non-empty config is expected to parse as a JSON object.
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
            JSONObject config = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
            // A missing key leaves agreement empty, and an empty stored value likewise falls
            // through to the default notice.
            if (config.containsKey("jj_user_agreement")) {
                agreement = config.getString("jj_user_agreement");
            }
        }
        if (Common.empty(agreement)) {
            mContent.setText("欢迎使用至亲久久！在注册和使用前，请您务必审慎阅读并充分理解《用户协议和隐私政策》。"
                    + "我们会按照协议收集、使用您的手机号等必要信息，用于账号注册、登录和为您提供养老服务；"
                    + "未经您同意，我们不会向第三方提供您的个人信息。您可以查询、更正、删除您的个人信息。\n"
                    + "点击\"同意\"即表示您已阅读并同意上述协议。");
        } else {
            // fromHtml turns the markup into styled text; text without tags is shown as it is.
            mContent.setText(Html.fromHtml(agreement));
        }

        contentView.findViewById(R.id.btn_Refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because dismiss runs before the callback, the callback does not need to close
                // this dialog itself.
                dismiss();
                if (mOnRefuseAggrementClick != null) {
                    mOnRefuseAggrementClick.onRefuseAggrementClick(v);
                }
            }
        });
        contentView.findViewById(R.id.btn_Agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnCancelOrderClick != null) {
                    mOnCancelOrderClick.onCancelOrderClick(v);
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

    /**
     * 同意协议
     */
    public void setOnCancelOrderClick(OnCancelOrderClick onCancelOrderClick) {
        mOnCancelOrderClick = onCancelOrderClick;
    }

    /**
     * 不同意协议
     */
    public void setOnRefuseAggrementClick(OnRefuseAggrementClick onRefuseAggrementClick) {
        mOnRefuseAggrementClick = onRefuseAggrementClick;
    }

    public interface OnCancelOrderClick {
        void onCancelOrderClick(View view);
    }

    public interface OnRefuseAggrementClick {
        void onRefuseAggrementClick(View view);
    }
}
