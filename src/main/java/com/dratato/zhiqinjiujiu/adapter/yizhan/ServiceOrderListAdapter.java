/*
 * Lists ServiceOrderListModel orders in yizhan_item_serviceorder rows, using the same layout and
 * the same set of @BindView fields as ServiceHistoryListAdapter.
 * ServiceOrderListAdapter_ViewBinding fills and clears those fields.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ServiceOrderListAdapter extends BaseQuickAdapter<ServiceOrderListModel, BaseViewHolder> {

    /**
     * Package-private so ServiceOrderListAdapter_ViewBinding, in the same package, can write it
     * directly.
     */
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mStatus)
    TextView mStatus;
    @BindView(R.id.mAddress)
    TextView mAddress;
    @BindView(R.id.mEmergencyContact)
    TextView mEmergencyContact;
    @BindView(R.id.mPrice)
    TextView mPrice;
    /**
     * This is a Fresco SimpleDraweeView, as is mImageWorker.
     */
    @BindView(R.id.mImage_User)
    SimpleDraweeView mImageUser;
    @BindView(R.id.mName_User)
    TextView mNameUser;
    @BindView(R.id.mPhone_User)
    TextView mPhoneUser;
    @BindView(R.id.btn_Callphone_User)
    ImageView btnCallphoneUser;
    @BindView(R.id.btn_LookCase)
    TextView btnLookCase;
    @BindView(R.id.mImage_Worker)
    SimpleDraweeView mImageWorker;
    @BindView(R.id.mName_Worker)
    TextView mNameWorker;
    @BindView(R.id.mPhone_Worker)
    TextView mPhoneWorker;
    @BindView(R.id.btn_Callphone_Worker)
    ImageView btnCallphoneWorker;
    @BindView(R.id.mLayout_Worker)
    LinearLayout mLayoutWorker;
    @BindView(R.id.mOrderNumber)
    TextView mOrderNumber;
    @BindView(R.id.mContainer)
    LinearLayout mContainer;

    /**
     * BaseQuickAdapter takes the layout id and inflates it for each entry of data.
     */
    public ServiceOrderListAdapter(List<ServiceOrderListModel> data) {
        super(R.layout.yizhan_item_serviceorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderListModel item) {

    }
}
