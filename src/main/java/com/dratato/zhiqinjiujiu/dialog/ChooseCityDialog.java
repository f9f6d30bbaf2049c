/*
 * Shows a list of city filter entries in a dialog docked at the bottom of the screen. Tapping a
 * row closes the dialog and reports that row's position to the registered OnConfirmClick listener.
 * The caller must register the listener before a tap for the choice to reach it. The dialog's size
 * is set in onCreate, and the views are set up in the constructor.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_ChooseFilterCityAdapter;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_CityFilterModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityDialog extends Dialog {

    /**
     * The position passed in is the adapter position, which matches an index into the list given
     * to the constructor.
     */
    public interface OnConfirmClick {
        void onConfirmClick(View v, int pos);
    }

    private OnConfirmClick mOnConfirmClick;

    private int dialogWidth;
    private Context mContext;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private List<User_CityFilterModel> mList = new ArrayList<>();
    private User_ChooseFilterCityAdapter mAdapter;

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
    }

    private int curPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display defaulteDisplay = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = defaulteDisplay.getWidth();
        // Scales height as 860/1280 of the display height, multiplying before dividing so integer
        // division loses less. Example: 1920 gives 1920*860/1280 = 1290 pixels.
        lp.height = defaulteDisplay.getHeight() * 860 / 1280;
        dialogWindow.setAttributes(lp);
    }

    public ChooseCityDialog(Context context, List<User_CityFilterModel> list) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        // Stores the caller's list by reference, and the adapter reads the same list, so later
        // changes to it show after the adapter is notified.
        this.mList = list;
        View view = this.getLayoutInflater().inflate(R.layout.dialog_choosecity, null);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);
        // Binding must follow setContentView, because ButterKnife looks up mRecyclerView in the
        // dialog's content.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_ChooseFilterCityAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is dismissed first, then the listener runs. With no listener set, a
                // tap only closes the dialog.
                dismiss();
                if (mOnConfirmClick != null) mOnConfirmClick.onConfirmClick(view, position);
            }
        });
    }

}
