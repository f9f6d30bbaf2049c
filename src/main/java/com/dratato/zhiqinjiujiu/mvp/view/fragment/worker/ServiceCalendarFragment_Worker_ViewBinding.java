/*
 * Connects the fragment's calendar, fold button image and two lists to their views in a layout,
 * and sends clicks on the today container and the fold layout to onViewClicked. unbind undoes
 * this, clearing the fields and detaching both listeners; calling it a second time throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.necer.calendar.Miui10Calendar;

public class ServiceCalendarFragment_Worker_ViewBinding implements Unbinder {
    private ServiceCalendarFragment_Worker target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View view7f0900f9;
    private View view7f09023b;

    public ServiceCalendarFragment_Worker_ViewBinding(final ServiceCalendarFragment_Worker target, View source) {
        this.target = target;

        // Fails with the quoted field name if the view is missing or of another type.
        target.mRecyclerView_Month = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Month, "field 'mRecyclerView_Month'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
        target.btnFold = Utils.findRequiredViewAsType(source, R.id.btn_Fold, "field 'btnFold'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
        view7f0900f9 = view;
        // ButterKnife's debouncing listener drops extra clicks that come in quick succession, so a
        // double tap does not toggle the fold twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_Fold, "method 'onViewClicked'");
        view7f09023b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceCalendarFragment_Worker target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView_Month = null;
        target.mRecyclerView = null;
        target.miui10Calendar = null;
        target.btnFold = null;

        view7f0900f9.setOnClickListener(null);
        view7f0900f9 = null;
        view7f09023b.setOnClickListener(null);
        view7f09023b = null;
    }
}
