/*
 * Binds the views of a service-inventory screen to fields of its activity and sends clicks on
 * three of them to the activity's onViewClicked. The constructor looks up each required view under
 * a root view, stores it on the target, and keeps the clickable views so unbind can detach their
 * listeners. Call unbind once after binding; a second call throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_ServiceInventoryListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null.
     */
    private User_ServiceInventoryListActivity target;

    /**
     * These three hold the clickable views so unbind can remove their listeners.
     */
    private View view7f0900bf;
    private View view7f090078;
    private View view7f090223;

    public User_ServiceInventoryListActivity_ViewBinding(User_ServiceInventoryListActivity target) {
        // The window's decor view is the root, so any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public User_ServiceInventoryListActivity_ViewBinding(final User_ServiceInventoryListActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has another type, this throws an exception that names
        // the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.mAllPrice, "field 'mAllPrice'", TextView.class);
        target.mAvaliableCouponNum = Utils.findRequiredViewAsType(source, R.id.mAvaliableCouponNum, "field 'mAvaliableCouponNum'", TextView.class);
        target.mCouponTitle = Utils.findRequiredViewAsType(source, R.id.mCouponTitle, "field 'mCouponTitle'", TextView.class);
        target.mRealPrice = Utils.findRequiredViewAsType(source, R.id.mRealPrice, "field 'mRealPrice'", TextView.class);
        // This view needs both a field and a click handler, so it is found once as a plain View,
        // then cast and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_Remark, "field 'btnRemark' and method 'onViewClicked'");
        target.btnRemark = Utils.castView(view, R.id.btn_Remark, "field 'btnRemark'", TextView.class);
        view7f0900bf = view;
        // A debouncing listener ignores a click that comes too soon after an earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.btnPayType = Utils.findRequiredViewAsType(source, R.id.btn_PayType, "field 'btnPayType'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_Confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_Confirm, "field 'btnConfirm'", TextView.class);
        view7f090078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.mLayout_Bottom, "field 'mLayoutBottom'", LinearLayout.class);
        // This layout gets only a click handler and no field, so unbind clears just its listener.
        view = Utils.findRequiredView(source, R.id.mLayout_ChooseCoupon, "method 'onViewClicked'");
        view7f090223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        User_ServiceInventoryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mAllPrice = null;
        target.mAvaliableCouponNum = null;
        target.mCouponTitle = null;
        target.mRealPrice = null;
        target.btnRemark = null;
        target.btnPayType = null;
        target.mPrice = null;
        target.btnConfirm = null;
        target.mLayoutBottom = null;

        // Removing the listeners drops the anonymous classes' references to target, so these views
        // no longer keep the activity reachable.
        view7f0900bf.setOnClickListener(null);
        view7f0900bf = null;
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
        view7f090223.setOnClickListener(null);
        view7f090223 = null;
    }
}
