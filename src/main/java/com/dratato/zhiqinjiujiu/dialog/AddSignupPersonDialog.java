/*
 * Bottom-anchored dialog that lists ten price-level items in a RecyclerView and keeps exactly one
 * of them checked. The list, the adapter's data and curPosition stay in step: a tap moves
 * curPosition and the check flags together. Confirm passes the item at curPosition to the
 * OnConfirmClick listener. onCreate sizes the window to full screen width and a fixed fraction of
 * the screen height.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_Dialog_AddSignupPersonAdapter;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_PriceLevel;

import java.util.ArrayList;
import java.util.List;

public class AddSignupPersonDialog extends Dialog {
    private OnConfirmClick mOnConfirmClick;
    private Context mContext;
    /**
     * The adapter receives this same list object, so changing a check flag here changes what the
     * adapter draws.
     */
    private List<User_ServiceListModel_PriceLevel> mList = new ArrayList<>();
    private User_Dialog_AddSignupPersonAdapter mAdapter;
    /**
     * Starts at 0 to match the item checked in the constructor.
     */
    private int curPosition = 0;//当前选中项
    private int dialogWidth;

    public AddSignupPersonDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        View view = getLayoutInflater().inflate(R.layout.dialog_addsignup_person, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        LinearLayoutManager ll_manager = new LinearLayoutManager(context);
        // false keeps rows filling from the top of the list.
        ll_manager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(ll_manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Ten empty items are created; only index 0 starts checked so the first display agrees
        // with curPosition.
        for (int i = 0; i < 10; i++) {
            User_ServiceListModel_PriceLevel item = new User_ServiceListModel_PriceLevel();
            if (i == 0)
                item.setCheck(true);
            mList.add(item);
        }
        mAdapter = new User_Dialog_AddSignupPersonAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every other flag is cleared so a single item stays checked, and
                // notifyDataSetChanged redraws all rows because both the old and the new selection
                // changed.
                curPosition = position;
                int size = mList.size();
                for (int i = 0; i < size; i++) {
                    if (i == position) {
                        mList.get(i).setCheck(true);
                    } else {
                        mList.get(i).setCheck(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        int dialogWidth = d.getWidth();
        // Multiplying before dividing keeps integer precision: a 1920 px tall screen gives
        // 1920*1037/1280 = 1555 (1555.5 truncated).
        int dialogHeight = d.getHeight() * 1037 / 1280;
        p.width = dialogWidth;    //宽度为全屏
        p.height = dialogHeight;
        getWindow().setAttributes(p);
    }

    @OnClick({R.id.btn_AddNewApply, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_AddNewApply:

                break;

            case R.id.btn_Confirm:
                if (mOnConfirmClick != null) {
                    // Hands over the list element itself, not a copy, so changes the listener
                    // makes show up in the adapter.
                    mOnConfirmClick.onConfirmClick(view, mList.get(curPosition));
                }
                break;
        }
    }


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    public void setOnConfirmClick(OnConfirmClick mOnConfirmClick) {
        this.mOnConfirmClick = mOnConfirmClick;
    }

    public interface OnConfirmClick {
        void onConfirmClick(View view, User_ServiceListModel_PriceLevel item);
    }
}
