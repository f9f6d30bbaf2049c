/*
 * Binds task-pool entries to list rows. Package entries (is_packtage == 1) show an expandable
 * TagFlowLayout of sub-items with per-item checkboxes and a select-all box, while other entries
 * show only a time. Selection, expansion and the all-checked flag are kept on the model objects.
 * Every click writes to the model first, then refreshes the flow adapter and this adapter, so the
 * row is rebound and its counts and select-all state are recomputed from the models. The grab
 * button reports the row position to OnGrabSheetClick.
 */
package com.dratato.zhiqinjiujiu.adapter.worker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_TaskPoolModel;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_TaskPoolModel_Item;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TaskPoolAdapter extends BaseQuickAdapter<Worker_TaskPoolModel, BaseViewHolder> {

    public TaskPoolAdapter(List<Worker_TaskPoolModel> data) {
        super(R.layout.worker_item_taskpool, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Worker_TaskPoolModel bean) {
        helper.setText(R.id.mTitle, bean.getService_names());
        helper.setText(R.id.mName, bean.getNick_name());
        helper.setText(R.id.mSex, bean.getSex());
        helper.setText(R.id.mAge, bean.getAge() + "岁");
        helper.setText(R.id.mAddress, bean.getAddress());
        helper.setText(R.id.mPrice, bean.getTotal_price());
        // Only the value 1 selects the package layout; any other value falls through to the
        // single-task layout.
        if (bean.getIs_packtage() == 1) {
            helper.getView(R.id.mCheckBox_All).setVisibility(View.VISIBLE);
            helper.getView(R.id.mLayout_Expand).setVisibility(View.VISIBLE);
            helper.getView(R.id.mLayout_MoreOrder).setVisibility(View.VISIBLE);
            helper.getView(R.id.mTaskTime).setVisibility(View.GONE);
            helper.setText(R.id.mOrderNum, bean.getItems().size() + "");
            TagFlowLayout mFlowLayout = helper.getView(R.id.mFlowLayout);
            // A fresh TagAdapter is set on every bind, after the old tag views are removed.
            mFlowLayout.removeAllViews();
            mFlowLayout.setAdapter(new TagAdapter<Worker_TaskPoolModel_Item>(bean.getItems()) {
                @Override
                public View getView(FlowLayout parent, int position, Worker_TaskPoolModel_Item model) {
                    View viewFlow = LayoutInflater.from(mContext).inflate(R.layout.item_taskpool_moreorder,
                            mFlowLayout, false);
                    RelativeLayout mRootView = viewFlow.findViewById(R.id.mRootView);
                    TextView mTitle = viewFlow.findViewById(R.id.mTitle);
                    TextView mTime = viewFlow.findViewById(R.id.mTime);
                    TextView mPrice = viewFlow.findViewById(R.id.mPrice);
                    CheckBox mCheckBox = viewFlow.findViewById(R.id.mCheckBox);
                    mTitle.setText(model.getService_name());
                    mTime.setText(model.getReg_time());
                    mPrice.setText(model.getPrice());
                    // The checkbox state comes from the model, so a rebind restores it whatever
                    // the recycled view held.
                    mCheckBox.setChecked(model.isSelect());
                    // Items with is_get true are disabled and greyed, so the user cannot toggle
                    // them one by one.
                    if (model.isIs_get()){
                        mCheckBox.setEnabled(false);
                        mRootView.setBackgroundColor(mContext.getResources().getColor(R.color.divider_home));
                    }else{
                        mCheckBox.setEnabled(true);
                        mRootView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    }
                    mCheckBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The new checked state goes to the model first; the two refreshes
                            // then rebind the row, which updates "已选N项" and the select-all box.
                            model.setSelect(mCheckBox.isChecked());
                            mFlowLayout.getAdapter().notifyDataChanged();
                            TaskPoolAdapter.this.notifyDataSetChanged();
                        }
                    });
                    return viewFlow;
                }
            });
            // Counts selected items and checks whether all are selected. For example, with 3 items
            // and 2 selected, temp is 2 and allOk is false. An empty list leaves allOk true, so
            // the select-all box shows checked.
            int temp = 0;//用来算选中大小
            int allSize = bean.getItems().size();
            boolean allOk = true;
            for (int i = 0; i < allSize; i++) {
                if (!bean.getItems().get(i).isSelect()) {
                    allOk = false;
                } else {
                    temp++;
                }
            }
            // This is stored on the bean because the select-all click reads isAllCheck to decide
            // whether to select or unselect.
            bean.setAllCheck(allOk);
            ((CheckBox) helper.getView(R.id.mCheckBox_All)).setChecked(allOk);
            helper.getView(R.id.mLayout_Expand).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Only the model flag flips; the full refresh then shows or hides the flow
                    // layout and swaps the arrow icon.
                    if (bean.isExpand()) {
                        bean.setExpand(false);
                    } else {
                        bean.setExpand(true);
                    }
                    TaskPoolAdapter.this.notifyDataSetChanged();
                }
            });
            if (bean.isExpand()) {
                helper.getView(R.id.mTitle_MoreOrder).setVisibility(View.VISIBLE);
                helper.setText(R.id.mTitle_MoreOrder, "全部服务项目(已选" + temp + "项)");
                helper.getView(R.id.mFlowLayout).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.mImage_Arrow, R.drawable.ic_arrow_up);
            } else {
                helper.getView(R.id.mFlowLayout).setVisibility(View.GONE);
                helper.getView(R.id.mTitle_MoreOrder).setVisibility(View.GONE);
                helper.setImageResource(R.id.mImage_Arrow, R.drawable.ic_arrow_down);
            }
            helper.getView(R.id.mCheckBox_All).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When all items were checked, each item except those with is_get true is
                    // unselected. For example, A (is_get), B and C all selected become A selected
                    // only, and the next bind shows the box unchecked. Otherwise every item is
                    // selected.
                    for (Worker_TaskPoolModel_Item item : bean.getItems()) {
                        if (bean.isAllCheck()) {
                            if (!item.isIs_get()){
                                item.setSelect(false);
                            }//全选取消时判断是否已预约不能被取消
                        } else {
                            item.setSelect(true);
                        }
                    }
                    mFlowLayout.getAdapter().notifyDataChanged();
                    TaskPoolAdapter.this.notifyDataSetChanged();
                }
            });
        } else {
            helper.getView(R.id.mCheckBox_All).setVisibility(View.GONE);
            helper.getView(R.id.mLayout_Expand).setVisibility(View.GONE);
            helper.getView(R.id.mLayout_MoreOrder).setVisibility(View.GONE);
            helper.getView(R.id.mTaskTime).setVisibility(View.VISIBLE);
            helper.setText(R.id.mTaskTime, bean.getReg_time());
        }
        helper.getView(R.id.btn_RobOrder).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnGrabSheetClick != null) {
                    // The position is read at click time, so it follows the row's current place in
                    // the list.
                    mOnGrabSheetClick.onGrabSheetClick(v, helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Receives the tapped row's adapter position so the handler can look up the entry being
     * grabbed.
     */
    public interface OnGrabSheetClick {
        void onGrabSheetClick(View v, int position);
    }

    /**
     * Null until the setter is called; while null, grab taps are ignored.
     */
    private OnGrabSheetClick mOnGrabSheetClick;

    public void setOnGrabSheetClick(OnGrabSheetClick onGrabSheetClick) {
        this.mOnGrabSheetClick = onGrabSheetClick;
    }
}
