/*
 * Binds seven views from User_MainActivity's layout and wires five of them to the same
 * onViewClicked handler. The title text and the tip view are only looked up and cast. The five
 * clickable views are kept in their own fields so unbind can remove their listeners after clearing
 * the activity's fields; unbind works once and throws on a second call.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.DragFloatActionButton;
import com.dratato.zhiqinjiujiu.widget.TipView;

/**
 * Binder for User_MainActivity. It looks up each bound view by id, casts it to the field's
 * type, and sends all five clicks to onViewClicked. findRequiredView and castView throw, using the
 * given description, if an id is missing or has the wrong type.
 */
public class User_MainActivity_ViewBinding implements Unbinder {
    private User_MainActivity target;

    /**
     * Kept so unbind can detach the click listeners even after the activity's fields are nulled.
     */
    private View homeView;
    private View serviceOrderView;
    private View messageCenterView;
    private View mineView;
    private View floatingActionButtonView;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run.
     */
    public User_MainActivity_ViewBinding(User_MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each view is found first and then cast, so a missing id and a wrong type fail with separate
     * messages naming the field.
     */
    public User_MainActivity_ViewBinding(final User_MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
        target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
        homeView = view;
        // Debounced listener: after one click, further clicks on debounced views are dropped until
        // the main thread re-enables them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_serviceorder, "field 'llServiceorder' and method 'onViewClicked'");
        target.llServiceorder = Utils.castView(view, R.id.ll_serviceorder, "field 'llServiceorder'", LinearLayout.class);
        serviceOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_messagecenter, "field 'llMessagecenter' and method 'onViewClicked'");
        target.llMessagecenter = Utils.castView(view, R.id.ll_messagecenter, "field 'llMessagecenter'", RelativeLayout.class);
        messageCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
        target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
        mineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Not clickable, so a single find-and-cast call is enough.
        target.mTitle_Home = Utils.findRequiredViewAsType(source, R.id.mTitle_Home, "field 'mTitle_Home'", TextView.class);
        view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onViewClicked'");
        target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", DragFloatActionButton.class);
        floatingActionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.mTipView = Utils.findRequiredViewAsType(source, R.id.mTipView, "field 'mTipView'", TipView.class);
    }

    /**
     * The target is cleared first, so a second call reaches the throw instead of nulling fields
     * twice.
     */
    @Override
    public void unbind() {
        User_MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHome = null;
        target.llServiceorder = null;
        target.llMessagecenter = null;
        target.llMine = null;
        target.mTitle_Home = null;
        target.floatingActionButton = null;
        target.mTipView = null;

        // Removing the listeners stops the views from keeping references to the activity through
        // the anonymous handlers.
        homeView.setOnClickListener(null);
        homeView = null;
        serviceOrderView.setOnClickListener(null);
        serviceOrderView = null;
        messageCenterView.setOnClickListener(null);
        messageCenterView = null;
        mineView.setOnClickListener(null);
        mineView = null;
        floatingActionButtonView.setOnClickListener(null);
        floatingActionButtonView = null;

    }
}
