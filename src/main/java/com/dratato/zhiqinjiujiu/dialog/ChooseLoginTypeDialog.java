/*
 * Shows a centered, full-width dialog that lists login types. A tap on a row passes that row's
 * type string to the OnConfirmLoginClick listener. Unlike the city picker, a tap does not close
 * the dialog, so the listener or its caller must dismiss it. The constructor builds the list UI,
 * and onCreate sizes the window.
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.ChooseLoginTypeAdapter;
import com.dratato.zhiqinjiujiu.mvp.model.ChooseLoginTypeModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseLoginTypeDialog extends Dialog {

    public interface OnConfirmLoginClick {
        void onConfirmLoginClick(View v, String userType);
    }

    private OnConfirmLoginClick mOnConfirmLoginClick;

    private int dialogWidth;
    private Context mContext;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    List<ChooseLoginTypeModel> mList = new ArrayList<>();
    private ChooseLoginTypeAdapter mAdapter;

    public void setOnConfirmLoginClick(OnConfirmLoginClick onConfirmLoginClick) {
        mOnConfirmLoginClick = onConfirmLoginClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display defaulteDisplay = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only the width is set to the display width. The height stays at whatever the style and
        // layout produce.
        lp.width = defaulteDisplay.getWidth();
        dialogWindow.setAttributes(lp);
    }

    public ChooseLoginTypeDialog(Context context, List<ChooseLoginTypeModel> list) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        // The list is kept by reference and shared with the adapter. The click handler reads the
        // same object through the constructor parameter.
        this.mList = list;
        View view = this.getLayoutInflater().inflate(R.layout.dialog_choose_logintype, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ChooseLoginTypeAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The handler looks up the type by position in the list, so position must stay in range
        // for that list. It stays in range while the list does not shrink without notifying the
        // adapter.
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            if (mOnConfirmLoginClick != null)
                mOnConfirmLoginClick.onConfirmLoginClick(v, list.get(position).getType());
        });

    }

}
