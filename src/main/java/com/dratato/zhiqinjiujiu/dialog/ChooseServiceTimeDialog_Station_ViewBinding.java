/*
 * Binds a ChooseServiceTimeDialog_Station's views. mStartTime and mEndTime are looked up, cast to
 * TextView and stored in the dialog. Clicks on them and on the confirm button all go to the
 * dialog's onViewClicked. Each clicked view is kept so unbind can remove its listener. unbind also
 * clears the dialog's fields, and a second call throws.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class ChooseServiceTimeDialog_Station_ViewBinding implements Unbinder {
    private ChooseServiceTimeDialog_Station target;

    private View view1f07, view1ea5, view1ef2;

    public ChooseServiceTimeDialog_Station_ViewBinding(ChooseServiceTimeDialog_Station target) {
        // With no explicit source, views are searched in the dialog window's decor view, so the
        // dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseServiceTimeDialog_Station_ViewBinding(final ChooseServiceTimeDialog_Station target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field and method if the layout lacks this id, instead of
        // leaving the field null.
        view = Utils.findRequiredView(source, R.id.mStartTime, "field 'mStartTime' and method 'onViewClicked'");
        target.mStartTime = Utils.castView(view, R.id.mStartTime, "field 'mStartTime'", TextView.class);
        view1f07 = view;
        // The debouncing listener drops a click arriving right on the heels of another, which
        // helps keep a quick double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mEndTime, "field 'mEndTime' and method 'onViewClicked'");
        target.mEndTime = Utils.castView(view, R.id.mEndTime, "field 'mEndTime'", TextView.class);
        view1ea5 = view;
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
        ChooseServiceTimeDialog_Station target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of touching released views.
        this.target = null;

        target.mStartTime = null;
        target.mEndTime = null;

        view1f07.setOnClickListener(null);
        view1f07 = null;
        view1ea5.setOnClickListener(null);
        view1ea5 = null;
        view1ef2.setOnClickListener(null);
        view1ef2 = null;
    }
}
