/*
 * Renders a worker's evaluation records. Each row shows a star rating capped at five, the raw
 * score, the service order and total order numbers, the content and the time. A TagFlowLayout
 * holds one inflated chip per tag string.
 */
package com.dratato.zhiqinjiujiu.adapter.worker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_EvaluationListModel_Item;
import com.dratato.zhiqinjiujiu.widget.MyRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 服务者-评价列表
 */
public class Worker_EvaluationListAdapter extends BaseQuickAdapter<Worker_EvaluationListModel_Item, BaseViewHolder> {

    public Worker_EvaluationListAdapter(List<Worker_EvaluationListModel_Item> data) {
        super(R.layout.worker_item_evaluationlist, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final Worker_EvaluationListModel_Item bean) {
        // Ratings above 5 are drawn as five stars. For example, a count of 7 shows five stars,
        // while mScore below still prints "7".
        if (bean.getStar_count()>5) {
            ((MyRatingBar)holder.getView(R.id.mRatingBar)).setStar(5);
        }else {
            ((MyRatingBar)holder.getView(R.id.mRatingBar)).setStar(bean.getStar_count());
        }
        // The sub-order number and the total order number are split across two lines by the
        // embedded newline.
        holder.setText(R.id.mOrderNumber,"服务单号："+bean.getOrder_goods_id()+"\n（服务总单号："+bean.getOrder_id()+")");
        holder.setText(R.id.mContent,bean.getContent());
        holder.setText(R.id.mTime,bean.getCreate_time());
        holder.setText(R.id.mScore,""+bean.getStar_count());

        final TagFlowLayout mFlowLayout=holder.getView(R.id.mFlowLayout);
        // Old tag views are removed and a new TagAdapter is set on every bind, so a recycled row
        // never keeps the previous record's tags.
        mFlowLayout.removeAllViews();
        //评价标签
        mFlowLayout.setAdapter(new TagAdapter<String>(bean.getTags()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with the flow layout as parent, without attaching, keeps the chip's
                // layout params from its XML.
                View view = LayoutInflater.from(mContext).inflate(R.layout.worker_item_evaluationtype,
                        mFlowLayout, false);
                TextView textView=view.findViewById(R.id.mTitle);
                textView.setText(bean.getTags().get(position));
                return view;
            }
        });

    }
}
