/*
 * Draws feedback rows as a timeline whose colors alternate by position. Rows at even positions use
 * one circle drawable with gray connector lines, and rows at odd positions use the other drawable
 * with green lines. No other data from the model is written to the row.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;

import java.util.List;

/**
 * 反馈详情
 */
public class FeedBackListAdapter extends BaseQuickAdapter<ServiceOrderListModel, BaseViewHolder> {

    public FeedBackListAdapter(List<ServiceOrderListModel> data) {
        super(R.layout.yizhan_item_feedback, data);
    }

    /**
     * These fields are assigned by FeedBackListAdapter_ViewBinding when that class is built with
     * this adapter and a root view.
     */
    @BindView(R.id.mContent) TextView mContent;
    @BindView(R.id.mTime) TextView mTime;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.mCircle_Middle) ImageView mCircleMiddle;
    @BindView(R.id.mLineview_Middle) View mLineviewMiddle;
    @BindView(R.id.mLineview_Right) View mLineviewRight;
    @BindView(R.id.mCircle_Right) ImageView mCircleRight;
    @BindView(R.id.btn_UnSolve) TextView btnUnSolve;
    @BindView(R.id.btn_Solve) TextView btnSolve;
    @BindView(R.id.mLayout_Reply) LinearLayout mLayoutReply;

    @Override
    protected void convert(BaseViewHolder holder, ServiceOrderListModel item) {
        // Parity picks the style: for example, positions 0 and 2 get circle_green_n with gray
        // lines, and positions 1 and 3 get circle_green with green lines. Both branches set all
        // four views, so recycled rows always take the new style.
        int i=holder.getAdapterPosition();
        if (i%2==0) {
            holder.setImageResource(R.id.mCircle_Middle,R.drawable.circle_green_n);
            holder.setImageResource(R.id.mCircle_Right,R.drawable.circle_green_n);
            holder.setBackgroundColor(R.id.mLineview_Middle,mContext.getResources().getColor(R.color.gray_feedback));
            holder.setBackgroundColor(R.id.mLineview_Right,mContext.getResources().getColor(R.color.gray_feedback));
        }else{
            holder.setImageResource(R.id.mCircle_Middle,R.drawable.circle_green);
            holder.setImageResource(R.id.mCircle_Right,R.drawable.circle_green);
            holder.setBackgroundColor(R.id.mLineview_Middle,mContext.getResources().getColor(R.color.green_feedback));
            holder.setBackgroundColor(R.id.mLineview_Right,mContext.getResources().getColor(R.color.green_feedback));
        }


    }
}
