/*
 * Bottom sheet that lists stop-order reasons for a single choice. The constructor inflates the
 * layout, gives the RecyclerView an adapter over the list and installs three handlers. Tapping a
 * row marks only that row checked, cancel just dismisses, and confirm finds the checked row and
 * passes it to the OnConfirmClick callback. The check flag lives on the list items themselves, so
 * the selection is shared with whoever supplied the list. onCreate then pins the window to the
 * bottom edge at full display width.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_ChooseStopOrderReasonAdapter;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_PriceLevel;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部单选中止原因列表：点一行即选中该行（其余取消），确定后把选中项交给回调并关闭。
 */
public class ChooseStopOrderReasonDialog extends Dialog {
    private Context mContext;
    /**
     * Starts empty so a null argument still gives the adapter a list; in that case confirm always
     * shows the toast.
     */
    private List<User_ServiceListModel_PriceLevel> mList = new ArrayList<>();
    private User_ChooseStopOrderReasonAdapter mAdapter;
    private OnConfirmClick mOnConfirmClick;

    public ChooseStopOrderReasonDialog(Context context, List<User_ServiceListModel_PriceLevel> list) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        if (list != null) {
            // The caller's list is used as is, so setCheck below changes the caller's items, and
            // any item already checked counts as preselected.
            this.mList = list;
        }
        View contentView = getLayoutInflater().inflate(R.layout.dialog_choose_stoporder_reason, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        // Content is set after the no-title request because Android requires window features to be
        // requested before content is added.
        super.setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        RecyclerView mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_ChooseStopOrderReasonAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with three reasons, tapping position 1 sets the flags to false, true,
                // false; a full refresh redraws all rows because up to two rows change.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(i == position);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        contentView.findViewById(R.id.btn_Cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.btn_Confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User_ServiceListModel_PriceLevel checked = null;
                // The first checked item wins; the row handler keeps at most one checked, but
                // items passed in may already have several.
                for (User_ServiceListModel_PriceLevel item : mList) {
                    if (item.isCheck()) {
                        checked = item;
                        break;
                    }
                }
                if (checked == null) {
                    ToastUtil.showShort("请选择中止订单原因");
                    return;
                }
                // The callback runs before dismiss, and with no callback set confirm only closes
                // the dialog.
                if (mOnConfirmClick != null) {
                    mOnConfirmClick.onConfirmClick(v, checked);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Full display width combined with BOTTOM gravity makes a sheet along the lower edge.
        attributes.width = display.getWidth();
        getWindow().setAttributes(attributes);
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
    }

    public interface OnConfirmClick {
        void onConfirmClick(View view, User_ServiceListModel_PriceLevel option);
    }
}
