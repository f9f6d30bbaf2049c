/*
 * Shows a full-screen, non-cancelable privacy notice whose three text buttons report a choice to a
 * ServicePrivacyCallback. The constructor builds the views in init, and onCreate stretches the
 * window and blocks cancelling by the back key and by outside touches. The static dialog field
 * follows the shown instance through onCreate, onStart and onStop. setCallback has to be called
 * before the user can tap, because onClick calls the callback directly.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;

public class ServicePrivacyDialog extends Dialog implements View.OnClickListener {

    private TextView titleTV;
    private TextView contentTV;
    private TextView descTV;
    private TextView cancelTV;
    private TextView agreeTV;

    private ServicePrivacyCallback callback;
    private Context mContext;

    /**
     * Holds the instance currently shown; it is set when a dialog is shown, so it stays null until
     * a dialog is first shown, and it is cleared again when that dialog is dismissed.
     */
    public static Dialog dialog;

    public ServicePrivacyDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        // Building the views here, rather than in onCreate, lets them exist before the dialog is
        // first shown.
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        dialog = this;
        // Back key and outside touches are ignored, so only the cancel and agree texts close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        dialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The identity check keeps an older instance that is stopping from clearing the field
        // after a newer dialog has taken it over.
        if (dialog == this) {
            dialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Codes passed to the callback are 0 for the description text, which leaves the dialog
        // open, 1 for cancel and 2 for agree, both of which dismiss after the callback returns.
        if (v.getId() == R.id.tv_dialog_desc) {
            callback.onClick(0);
        } else if (v.getId() == R.id.tv_dialog_cancel) {
            callback.onClick(1);
            dismiss();
        } else if (v.getId() == R.id.tv_dialog_agree) {
            callback.onClick(2);
            dismiss();
        }
    }

    private void init() {
        setContentView(R.layout.dialog_vervice_privacy);
        titleTV = findViewById(R.id.tv_dialog_title);
        contentTV = findViewById(R.id.tv_dialog_content);
        descTV = findViewById(R.id.tv_dialog_desc);
        cancelTV = findViewById(R.id.tv_dialog_cancel);
        agreeTV = findViewById(R.id.tv_dialog_agree);

        descTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
        agreeTV.setOnClickListener(this);

        final String text = "请您了解，您需要注册成为至亲久久用户后才能使用本软件的养老服务功能，在您注册前您仍然可以浏览本软件中的商品和服务内容。"
                + "关于注册及个人信息相关问题，请您务必审慎阅读并充分理解《至亲久久隐私政策》的详细信息。您在使用本软件过程中我们可能会收集、使用或共享您个人信息，"
                + "特向您着重说明如下:\n"
                + "1.为向您提供购物交易相关基本功能，我们会收集、使用以及向第三方服务商(支付)共享您订单的必要信息;"
                + "未经您同意，我们不会从第三方处获取、共享或向其提供您的信息;" + "\n"
                + "\n"
                + "2.为保证您正常、安全使用至亲久久，基于您的明示授权，我们可能会获取您的设备号信息(以保障您账号和交易安全)等信息，您有权拒绝或取消授权;" + "\n"
                + "\n"
                + "3.我们将加密存储收集的信息，以保障您的信息安全，您也可以查询、更正、删除您的个人信息，我们也提供了账户注销的渠道。";
        contentTV.setText(text);

        SpannableString descStr = new SpannableString("阅读完整《隐私政策》获取更详细内容。如你同意，请点击同意开始接受我们的服务。");
        // Offsets 4 to 10 cover the six characters 《隐私政策》, so only the bracketed policy title is
        // coloured; INCLUSIVE_EXCLUSIVE lets text inserted at the start take the colour but not
        // text inserted at the end.
        descStr.setSpan(new ForegroundColorSpan(Color.parseColor("#21BDFF")), 4, 10,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        descTV.setText(descStr);
    }

    private SpannableString getTextWithSpan(String userName, String to, String content) {
        if (TextUtils.isEmpty(to)) {
            return new SpannableString(userName + ":" + content);
        }
        return new SpannableString(userName + "回复" + to + ":" + content);
    }

    public void setCallback(ServicePrivacyCallback callback) {
        this.callback = callback;
    }

    public interface ServicePrivacyCallback {
        void onClick(int type);
    }
}
