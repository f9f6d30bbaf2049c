/*
 * Connects ServiceTimeDialog's five WheelView fields and its two buttons to views in a layout, and
 * undoes that in unbind. The one-argument constructor searches the dialog's decor view. The
 * two-argument constructor assigns each wheel field, then gives the cancel and confirm views click
 * listeners that forward to target.onViewClicked. unbind clears the fields and listeners and can
 * succeed only once.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.wheelview.widget.WheelView;

public class ServiceTimeDialog_ViewBinding implements Unbinder {
    private ServiceTimeDialog target;

    private View view7f090072;
    private View view7f090078;

    public ServiceTimeDialog_ViewBinding(ServiceTimeDialog target) {
        // The decor view holds the content only after setContentView, which the dialog's
        // constructor calls before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceTimeDialog_ViewBinding(final ServiceTimeDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of the wrong type fails here, and the
        // message names the quoted field or method.
        target.mYear = Utils.findRequiredViewAsType(source, R.id.mYear, "field 'mYear'", WheelView.class);
        target.mMonth = Utils.findRequiredViewAsType(source, R.id.mMonth, "field 'mMonth'", WheelView.class);
        target.mDay = Utils.findRequiredViewAsType(source, R.id.mDay, "field 'mDay'", WheelView.class);
        target.mHour = Utils.findRequiredViewAsType(source, R.id.mHour, "field 'mHour'", WheelView.class);
        target.mMinute = Utils.findRequiredViewAsType(source, R.id.mMinute, "field 'mMinute'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.btn_Cnacel, "method 'onViewClicked'");
        view7f090072 = view;
        // Debounced, so a rapid repeat tap is dropped instead of calling onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
        view7f090078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceTimeDialog target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mYear = null;
        target.mMonth = null;
        target.mDay = null;
        target.mHour = null;
        target.mMinute = null;

        // Removing the listeners stops these views from holding the dialog through the anonymous
        // listener classes.
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
    }
}
