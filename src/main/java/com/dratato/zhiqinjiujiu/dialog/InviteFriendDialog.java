/*
 * A centred dialog that collects a phone number and passes it to an OnInviteFriendClick listener.
 * Clicks on the close and invite buttons arrive through onViewClicked, which checks the input
 * before the listener is called. onCreate sets the window width to the display width minus the
 * dp_71 dimension. setBackgroundColor lets a caller restyle the invite button after construction.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.MyApplication;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

public class InviteFriendDialog extends Dialog {

    @BindView(R.id.et_Phone)
    EditText etPhone;
    @BindView(R.id.btn_InviteFriends)
    TextView btnInviteFriends;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // Resources come from the application-wide context. For example, if dp_71 resolves to 200
        // px, a 1080-pixel-wide display gives a width of 880.
        attributes.width = display.getWidth() - MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_71);
        this.getWindow().setAttributes(attributes);
    }

    public InviteFriendDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        View rootView = this.getLayoutInflater().inflate(R.layout.dialog_invite_friend, null);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
        // Binding must follow setContentView; before that the etPhone and btnInviteFriends fields
        // are null.
        ButterKnife.bind(this);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

    }


    /**
     * Takes a resource id rather than a colour value, because it is passed to
     * setBackgroundResource. It works only after the constructor has bound btnInviteFriends.
     */
    public void setBackgroundColor(int resourses) {
        btnInviteFriends.setBackgroundResource(resourses);
    }

    @OnClick({R.id.btn_Close, R.id.btn_InviteFriends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Close:
                this.dismiss();
                break;
            case R.id.btn_InviteFriends:
                // The checks run in order, emptiness first and then length. Only the character
                // count is tested, so a 10-character entry shows the format prompt and any
                // 11-character text goes on to the listener.
                if (Common.empty(etPhone.getText().toString())) {
                    ToastUtil.showShort("请输入手机号");
                } else if (etPhone.getText().toString().length() != 11) {
                    ToastUtil.showShort("手机号格式错误");
                } else {
                    // The dialog closes only after a listener has received the number. With no
                    // listener set, a valid number leaves the dialog open.
                    if (mOnInviteFriendClick != null) {
                        mOnInviteFriendClick.onInviteFriendClick(etPhone.getText().toString());
                        this.dismiss();
                    }
                }
                break;
        }
    }

    public interface OnInviteFriendClick {
        public void onInviteFriendClick(String phone);
    }

    /**
     * Stays null until setOnInviteFriendClick is called; each call replaces the previous listener.
     */
    private OnInviteFriendClick mOnInviteFriendClick;

    public void setOnInviteFriendClick(OnInviteFriendClick onInviteFriendClick) {
        this.mOnInviteFriendClick = onInviteFriendClick;
    }
}
