/*
 * Shows one service item in a dialog with a close area and a confirm button. The constructor binds
 * the views and at once fills them from the item: picture, name, optional duration, price and
 * description. Close dismisses the dialog. Confirm only notifies the listener and leaves the
 * dialog open, so closing it after confirm is the caller's job. onCreate, on the first show, pins
 * the window to the bottom at full display width.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_Item;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;

public class User_AddToShoppingCarDialog extends Dialog {
    private Context mContext;
    private int dialogWidth;
    @BindView(R.id.mLayout_Close)
    RelativeLayout mLayoutClose;
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mDesc)
    TextView mDesc;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mIntroduce)
    TextView mIntroduce;
    private OnConfirmClick mOnConfirmClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The full display width with no margin, unlike the centered dialogs that subtract dp_71.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }
    public User_AddToShoppingCarDialog(Context context, User_ServiceListModel_Item item) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        LayoutInflater inflater = getLayoutInflater();
        View contentView = inflater.inflate(R.layout.dialog_addtoshoppingcar_user, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
        // Binding must come before the setText calls below, or the view fields are still null.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // item must not be null, because all of its getters are read here in the constructor.
        FrescoUtil.display(mImage, item.getPic());
        mTitle.setText(item.getService_name());
        // The duration row shows only when Common.empty reports the value as not empty. A duration
        // of 2 gives "最低服务时长：2小时/次". Otherwise the row is GONE and takes no space.
        if (!Common.empty(item.getDuration())) {
            mDesc.setVisibility(View.VISIBLE);
            mDesc.setText("最低服务时长："+item.getDuration()+"小时/次");
        } else {
            mDesc.setVisibility(View.GONE);
        }
        // The price is joined as given, with no number formatting, so 99 shows as ¥99.
        mPrice.setText("¥"+item.getPrice());
        mIntroduce.setText(item.getDesc());
    }

    @OnClick({R.id.mLayout_Close, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout_Close:
                dismiss();
                break;
            case R.id.btn_Confirm:
                if (mOnConfirmClick != null) {
                    // The listener gets the button view; the dialog stays on screen afterward.
                    mOnConfirmClick.onConfirmClick(view);
                }
                break;
        }
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
    }

    public interface OnConfirmClick {
        public void onConfirmClick(View view);
    }
}
