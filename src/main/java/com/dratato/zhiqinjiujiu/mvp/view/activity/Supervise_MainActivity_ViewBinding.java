/*
 * Connects Supervise_MainActivity's annotated fields and its onViewClicked handler to views in a
 * layout. The constructor looks up each id as a required view and casts it to the field's type.
 * For the four tab views and the floating button, it also keeps the view in a field and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this by setting the
 * fields to null and removing the listeners, and a second call throws.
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

public class Supervise_MainActivity_ViewBinding implements Unbinder {

    private Supervise_MainActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener; mTitleHome and mTipView have
     * no click handler and need no such field.
     */
    private View view7f0901a6;

    private View view7f0901ab;

    private View view7f0901a8;

    private View view7f0901a9;

    private View view7f09015a;

    public Supervise_MainActivity_ViewBinding(Supervise_MainActivity target) {
        // Binds against the window's decor view, so the content view must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public Supervise_MainActivity_ViewBinding(final Supervise_MainActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a missing id or a wrong
        // view type produces a readable error from Utils.
        view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
        target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
        view7f0901a6 = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a fast double tap does not switch tabs twice or open two call dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_serviceorder, "field 'llServiceorder' and method 'onViewClicked'");
        target.llServiceorder = Utils.castView(view, R.id.ll_serviceorder, "field 'llServiceorder'", LinearLayout.class);
        view7f0901ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_messagecenter, "field 'llMessagecenter' and method 'onViewClicked'");
        target.llMessagecenter = Utils.castView(view, R.id.ll_messagecenter, "field 'llMessagecenter'", RelativeLayout.class);
        view7f0901a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
        target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
        view7f0901a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, matching its absence from the @OnClick id list.
        target.mTitleHome = Utils.findRequiredViewAsType(source, R.id.mTitle_Home, "field 'mTitleHome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onViewClicked'");
        target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", DragFloatActionButton.class);
        view7f09015a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.mTipView, "field 'mTipView'", TipView.class);
    }

    public void unbind() {
        Supervise_MainActivity target = this.target;
        if (target != null) {
            // target is cleared first, so a second unbind finds it null and reaches the
            // IllegalStateException.
            this.target = null;
            target.llHome = null;
            target.llServiceorder = null;
            target.llMessagecenter = null;
            target.llMine = null;
            target.mTitleHome = null;
            target.floatingActionButton = null;
            target.mTipView = null;
            // Removing each listener drops the anonymous listener's reference back to the activity
            // held by the view.
            this.view7f0901a6.setOnClickListener(null);
            this.view7f0901a6 = null;
            this.view7f0901ab.setOnClickListener(null);
            this.view7f0901ab = null;
            this.view7f0901a8.setOnClickListener(null);
            this.view7f0901a8 = null;
            this.view7f0901a9.setOnClickListener(null);
            this.view7f0901a9 = null;
            this.view7f09015a.setOnClickListener(null);
            this.view7f09015a = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
