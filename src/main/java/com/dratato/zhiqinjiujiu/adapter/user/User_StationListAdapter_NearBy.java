/*
 * Binds stations to the same row layout as User_StationListAdapter, with the same fields and
 * clicks, but declares its own listener interfaces, so callers must pass listeners of this class's
 * types. The set-default button reports the station id and the phone text reports the phone, each
 * through a listener read at click time and skipped when null.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_StationListModel_Item;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class User_StationListAdapter_NearBy extends BaseQuickAdapter<User_StationListModel_Item, BaseViewHolder> {
    public User_StationListAdapter_NearBy(List<User_StationListModel_Item> data) {
        super(R.layout.user_item_stationlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final User_StationListModel_Item bean) {
        helper.setText(R.id.mName, bean.getStation_name());
        // The distance is shown as the item holds it after a fixed prefix, with nothing added.
        helper.setText(R.id.mDistance, "距离" + bean.getDistance());
        helper.setText(R.id.mAddress, bean.getDetail_add());
        helper.setText(R.id.mPhone, bean.getPhone());

        // Made visible on every bind; nothing here hides it.
        helper.getView(R.id.btn_SetDefault).setVisibility(View.VISIBLE);
        helper.getView(R.id.btn_SetDefault).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnSetDefaultClick != null) {
                    mOnSetDefaultClick.onSetDefaultClick(v, bean.getStation_id());
                }
            }
        });

        helper.getView(R.id.mPhone).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnCallPhoneClick != null) {
                    mOnCallPhoneClick.onCallPhoneClick(v, bean.getPhone());
                }
            }
        });
    }

    /**
     * The qualified name refers to this class's own OnCallPhoneClick, not the interface of the
     * other station adapter.
     */
    private User_StationListAdapter_NearBy.OnCallPhoneClick mOnCallPhoneClick;

    public void setOnCallPhoneClick(User_StationListAdapter_NearBy.OnCallPhoneClick onCallPhoneClick) {
        mOnCallPhoneClick = onCallPhoneClick;
    }

    public interface OnCallPhoneClick {
        void onCallPhoneClick(View v, String phone);
    }

    private OnSetDefaultClick mOnSetDefaultClick;

    public void setOnSetDefaultClick(OnSetDefaultClick onSetDefaultClick) {
        mOnSetDefaultClick = onSetDefaultClick;
    }

    public interface OnSetDefaultClick {
        /**
         * item is the station id of the clicked row.
         */
        void onSetDefaultClick(View v, String item);
    }

}
