/*
 * Binds Worker_MainActivity's views by id and routes clicks on five of them to its onViewClicked
 * through debounced listeners. It keeps each clicked view so unbind can detach the listeners and
 * clear the activity's fields.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.DragFloatActionButton;
import com.dratato.zhiqinjiujiu.widget.TipView;

public class Worker_MainActivity_ViewBinding implements Unbinder {
    private Worker_MainActivity target;

    /**
     * Kept only so unbind can remove the listeners it attached.
     */
    private View homeClickView, selectCarCenterClickView, calculatorClickView, mineClickView, floatingClickView;

    @UiThread
    public Worker_MainActivity_ViewBinding(Worker_MainActivity target) {
        // With only the activity given, the window's decor view is used as the root for the
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Worker_MainActivity_ViewBinding(final Worker_MainActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup fails with the given description if the id is missing, and castView
        // checks the view against the field type.
        view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
        target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);

        homeClickView  = view;
        // The debouncing listener drops a click that arrives before the previous one has finished
        // dispatching, so a double tap opens one dialog or switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_selectcarcenter, "field 'llSelectcarcenter' and method 'onViewClicked'");
        target.llSelectcarcenter = Utils.castView(view, R.id.ll_selectcarcenter, "field 'llSelectcarcenter'", LinearLayout.class);
        selectCarCenterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_calculator, "field 'llCalculator' and method 'onViewClicked'");
        target.llCalculator = Utils.castView(view, R.id.ll_calculator, "field 'llCalculator'", LinearLayout.class);
        calculatorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
        target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", RelativeLayout.class);
        mineClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onViewClicked'");
        target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", DragFloatActionButton.class);

        floatingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tip view is bound as a field only and gets no click listener.
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.mTipView, "field 'mTipView'", TipView.class);
    }

    @Override
    public void unbind() {
        Worker_MainActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of acting on null fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llHome = null;
        target.llSelectcarcenter = null;
        target.llCalculator = null;
        target.llMine = null;
        target.floatingActionButton = null;
        target.mTipView = null;

        // Removing the listeners drops their references to the activity once it is unbound.
        homeClickView.setOnClickListener(null);
        homeClickView = null;
        selectCarCenterClickView.setOnClickListener(null);
        selectCarCenterClickView = null;
        calculatorClickView.setOnClickListener(null);
        calculatorClickView = null;
        mineClickView.setOnClickListener(null);
        mineClickView = null;
        floatingClickView.setOnClickListener(null);
        floatingClickView = null;
    }
}
