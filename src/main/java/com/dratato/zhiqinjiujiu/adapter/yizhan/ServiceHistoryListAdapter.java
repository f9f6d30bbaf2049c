/*
 * Lists ServiceOrderListModel orders with one yizhan_item_serviceorder row each. It declares
 * ButterKnife @BindView fields for the card's text, photo and button views, with separate user and
 * worker groups. ServiceHistoryListAdapter_ViewBinding assigns these fields from a source view and
 * sets them back to null on unbind.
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

public class ServiceHistoryListAdapter extends BaseQuickAdapter<ServiceOrderListModel, BaseViewHolder> {

    /**
     * The fields stay package-private because ServiceHistoryListAdapter_ViewBinding, in the same
     * package, writes them directly.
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
     * The layout id goes to BaseQuickAdapter, which inflates it for every entry of data.
     */
    public ServiceHistoryListAdapter(List<ServiceOrderListModel> data) {
        super(R.layout.yizhan_item_serviceorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderListModel item) {

    }
}
