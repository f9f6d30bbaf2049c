/*
 * Binds a ChoosePriceDialog's views to it: the recycler view is looked up into the dialog's
 * mRecyclerView field, and clicks on the close and confirm buttons both go to the dialog's
 * onViewClicked with the clicked view, so the dialog tells them apart by id. The two button views
 * are kept so unbind can detach their listeners and drop every reference. unbind may run only
 * once.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class ChoosePriceDialog_ViewBinding implements Unbinder {
    private ChoosePriceDialog target;

    /**
     * Held only so unbind can take the click listeners off these two buttons.
     */
    private View view1d8a, view1ef2;

    public ChoosePriceDialog_ViewBinding(ChoosePriceDialog target) {
        // With no explicit source, views are searched in the dialog window's decor view, so the
        // dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChoosePriceDialog_ViewBinding(final ChoosePriceDialog target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_Close, "method 'onViewClicked'");
        view1d8a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
        view1ef2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChoosePriceDialog target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        view1d8a.setOnClickListener(null);
        view1d8a = null;
        view1ef2.setOnClickListener(null);
        view1ef2 = null;
    }
}
