/*
 * Connects Station_ServiceOrderDetailActivity to its layout. The constructor finds eight views by
 * id and assigns them to the activity's fields. It then finds three buttons and gives each a
 * debouncing listener that calls onViewClicked with the clicked view. The button views are kept in
 * fields so unbind can clear their listeners. unbind may run only once, because it nulls target
 * and a second call throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Station_ServiceOrderDetailActivity_ViewBinding implements Unbinder {
    private Station_ServiceOrderDetailActivity target;

    private View view7f0900a6;
    private View view7f090089;
    private View view7f090073;

    public Station_ServiceOrderDetailActivity_ViewBinding(Station_ServiceOrderDetailActivity target) {
        // Searches from the window's decor view, which holds the content only after it has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public Station_ServiceOrderDetailActivity_ViewBinding(final Station_ServiceOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not of the stated type,
        // so the layout and the fields must stay in step.
        target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.mOrderStatus, "field 'mOrderStatus'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
        target.mPriceSale = Utils.findRequiredViewAsType(source, R.id.mPrice_Sale, "field 'mPriceSale'", TextView.class);
        target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.mAllPrice, "field 'mAllPrice'", TextView.class);
        target.mPayType = Utils.findRequiredViewAsType(source, R.id.mPayType, "field 'mPayType'", TextView.class);
        target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
        target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.mOrderTime, "field 'mOrderTime'", TextView.class);
        // 添加关联的view
        view = Utils.findRequiredView(source, R.id.btn_LookRemark, "method 'onViewClicked'");
        view7f0900a6 = view;
        // All three listeners forward to one method, which has to branch on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Edit, "method 'onViewClicked'");
        view7f090089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Commit, "method 'onViewClicked'");
        view7f090073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        Station_ServiceOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the check above.
        this.target = null;

        target.mOrderStatus = null;
        target.mRecyclerView = null;
        target.mPrice = null;
        target.mPriceSale = null;
        target.mAllPrice = null;
        target.mPayType = null;
        target.mOrderNumber = null;
        target.mOrderTime = null;

        // Listeners are removed so that the buttons no longer refer back to the activity.
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
        view7f090089.setOnClickListener(null);
        view7f090089 = null;
        view7f090073.setOnClickListener(null);
        view7f090073 = null;
    }
}
