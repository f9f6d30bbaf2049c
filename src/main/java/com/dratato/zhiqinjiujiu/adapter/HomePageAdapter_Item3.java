/*
 * Binds rows that show a name, relationship and phone number, and exposes two per-row buttons,
 * edit and cancel-relative, through optional callback interfaces. Both buttons use
 * NoDoubleClickListener and report the holder's adapter position at tap time. A tap does nothing
 * while its listener is unset. Taps on the row root go through the base adapter's child-click
 * mechanism instead.
 */
package com.dratato.zhiqinjiujiu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel_Items;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class HomePageAdapter_Item3 extends BaseQuickAdapter<HomePageModel_Items, BaseViewHolder> {
    private OnEditAccountClick mOnEditAccountClick;
    private OnCancelRelativeClick mOnCancelRelativeClick;

    public HomePageAdapter_Item3(List<HomePageModel_Items> data) {
        super(R.layout.item_3_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomePageModel_Items item) {
        // mRootView is registered with the base adapter, so row taps reach its child-click
        // listener, not the two interfaces declared below.
        helper.setText(R.id.mName, item.getName())
                .addOnClickListener(R.id.mRootView);
        helper.setText(R.id.mRelationship, item.getRelate());
        helper.setText(R.id.mPhone, item.getPhone());
        // A new listener is attached on every bind so that it refers to the holder now showing
        // this row.
        helper.getView(R.id.btn_Edit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The null check lets rows bind before the host registers a callback; such taps
                // are simply dropped.
                if (mOnEditAccountClick != null) {
                    mOnEditAccountClick.onEditAccountClick(v, helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.btn_CancelRelative).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnCancelRelativeClick != null) {
                    mOnCancelRelativeClick.onCancelRelativeClick(v, helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Can be called before or after binding, since each click reads the field when it fires.
     */
    public void setOnEditAccountClick(OnEditAccountClick onEditAccountClick) {
        mOnEditAccountClick = onEditAccountClick;
    }

    public void setOnCancelRelativeClick(OnCancelRelativeClick onCancelRelativeClick) {
        mOnCancelRelativeClick = onCancelRelativeClick;
    }

    public interface OnEditAccountClick {
        void onEditAccountClick(View view, int position);
    }

    public interface OnCancelRelativeClick {
        void onCancelRelativeClick(View view, int position);
    }
}
