/*
 * Presents a single-choice list of pay-type entries in a bottom-docked dialog, with Close and
 * Confirm buttons. The constructor fills the list with five default models and checks the first.
 * Each row tap moves the check mark and records the chosen index in curPosition. Confirm hands the
 * model at that index to OnConfirmClick without dismissing, and Close only dismisses.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_ServicePayTypeAdapter;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_PriceLevel;

import java.util.ArrayList;
import java.util.List;

public class ChoosePayTypeDialog extends Dialog {

    public interface OnConfirmClick {
        void onConfirmClick(View v, User_ServiceListModel_PriceLevel price);
    }

    private OnConfirmClick mOnConfirmClick;

    private int dialogWidth;
    private Context mContext;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private List<User_ServiceListModel_PriceLevel> mList = new ArrayList<>();
    private User_ServicePayTypeAdapter mAdapter;

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
    }

    /**
     * Index of the selected row. It starts at 0 to match the model the constructor checks first,
     * so Confirm without any tap returns row 0.
     */
    private int curPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display defaulteDisplay = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = defaulteDisplay.getWidth();
        // Height is 733/1280 of the display height. Example: 1920*733 = 1407360, and integer
        // division by 1280 gives 1099 pixels.
        lp.height = defaulteDisplay.getHeight() * 733 / 1280;
        dialogWindow.setAttributes(lp);
    }

    public ChoosePayTypeDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        View view = this.getLayoutInflater().inflate(R.layout.dialog_choosepaytype, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Builds five default models. Only index 0 is checked, so exactly one row starts selected.
        for (int i = 0; i < 5; i++) {
            User_ServiceListModel_PriceLevel model = new User_ServiceListModel_PriceLevel();
            if (i == 0) {
                model.setCheck(true);
            }
            mList.add(model);
        }
        mAdapter = new User_ServicePayTypeAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                curPosition = position;
                int size = mList.size();
                // Clears every other row and checks the tapped one, keeping exactly one checked
                // item.
                for (int i = 0; i < size; i++) {
                    if (i == position) {
                        mList.get(i).setCheck(true);
                    } else {
                        mList.get(i).setCheck(false);
                    }
                }
                // A full refresh is used because two rows at any positions change state: the old
                // selection and the new one.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btn_Close, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Close:
                dismiss();
                break;
            // Confirm leaves the dialog open, so the listener is responsible for dismissing it if
            // needed. Without a listener, Confirm does nothing.
            case R.id.btn_Confirm:
                if (mOnConfirmClick != null) {
                    mOnConfirmClick.onConfirmClick(view, mList.get(curPosition));
                }
                break;
            default:
        }
    }

}
