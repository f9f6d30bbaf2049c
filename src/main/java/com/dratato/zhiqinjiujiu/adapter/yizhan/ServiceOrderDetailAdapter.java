/*
 * Lists ServiceOrderListModel items in yizhan_item_serviceorder_detail rows. It declares
 * ButterKnife @BindView fields for an item's picture, texts and price block, a nested
 * RecyclerView, and the worker's photo, name, score, number and call button.
 * ServiceOrderDetailAdapter_ViewBinding writes and clears these fields.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ServiceOrderDetailAdapter extends BaseQuickAdapter<ServiceOrderListModel, BaseViewHolder> {

    /**
     * Package-private so ServiceOrderDetailAdapter_ViewBinding can assign it directly.
     */
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mDesc)
    TextView mDesc;
    @BindView(R.id.mNum)
    TextView mNum;
    @BindView(R.id.mLayout_Right)
    LinearLayout mLayoutRight;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mPrice_Desc)
    TextView mPriceDesc;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mImage_Worker)
    SimpleDraweeView mImageWorker;
    @BindView(R.id.mName_Worker)
    TextView mNameWorker;
    @BindView(R.id.mScore)
    TextView mScore;
    @BindView(R.id.mWorkerNumber)
    TextView mWorkerNumber;
    @BindView(R.id.btn_Callphone_Worker)
    ImageView btnCallphoneWorker;

    /**
     * BaseQuickAdapter inflates the given layout once per item in data.
     */
    public ServiceOrderDetailAdapter(List<ServiceOrderListModel> data) {
        super(R.layout.yizhan_item_serviceorder_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderListModel item) {

    }
}
