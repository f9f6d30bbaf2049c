/*
 * Binds each evaluation item to a row showing its star rating, order number with a label, content,
 * formatted creation time and numeric score. It also lays out the item's tags as chips in a
 * TagFlowLayout. Tags arrive as one string split on the pipe character, and each tag is inflated
 * from its own small layout.
 */
package com.dratato.zhiqinjiujiu.adapter.supervise;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.supervise.Supervise_EvaluationListModel_Item;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.TimeUtil;
import com.dratato.zhiqinjiujiu.widget.MyRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Supervise_EvaluationListAdapter extends BaseQuickAdapter<Supervise_EvaluationListModel_Item, BaseViewHolder> {
    public Supervise_EvaluationListAdapter(List<Supervise_EvaluationListModel_Item> datas) {
        super(R.layout.worker_item_evaluationlist, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Supervise_EvaluationListModel_Item item) {
        MyRatingBar mRatingBar = helper.getView(R.id.mRatingBar);
        mRatingBar.setStar(item.getStar_count());
        helper.setText(R.id.mOrderNumber, "服务单号：" + item.getOrder_goods_id());
        helper.setText(R.id.mContent, item.getContent());
        // create_time is multiplied by 1000L, so it is taken as seconds and turned into
        // milliseconds before formatting. The L suffix keeps the product in long arithmetic.
        helper.setText(R.id.mTime, TimeUtil.longToString(item.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        // Concatenating with an empty string turns the count into text, so setText gets a String
        // and does not treat the number as a resource id.
        helper.setText(R.id.mScore, item.getStar_count() + "");

        TagFlowLayout mFlowLayout = helper.getView(R.id.mFlowLayout);
        // A recycled row still holds the previous item's chips, so they are removed before the new
        // adapter is set.
        mFlowLayout.removeAllViews();
        List<String> mVals = new ArrayList<>();
        if (!Common.empty(item.getTags())) {
            // split takes a regex, so the pipe is escaped: "a|b" gives two tags, a and b. A string
            // with no pipe becomes a single tag, and a value Common.empty treats as empty leaves
            // the list empty, so no chips show.
            if (item.getTags().contains("|")) {
                mVals.addAll(Arrays.asList(item.getTags().split("\\|")));
            } else {
                mVals.add(item.getTags());
            }
        }
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each chip is inflated against mFlowLayout without attaching, so its layout
                // params come from the parent while TagFlowLayout adds the view itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.worker_item_evaluationtype, mFlowLayout, false);
                ((TextView) view.findViewById(R.id.mTitle)).setText(s);
                return view;
            }
        });
    }
}
