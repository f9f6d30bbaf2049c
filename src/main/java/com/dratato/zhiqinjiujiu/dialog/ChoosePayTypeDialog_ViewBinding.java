/*
 * Connects a ChoosePayTypeDialog's RecyclerView field and its Close and Confirm buttons to the
 * dialog, routing both buttons to onViewClicked. That handler tells the buttons apart by view id.
 * unbind clears the field and both listeners and throws if called a second time.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class ChoosePayTypeDialog_ViewBinding implements Unbinder {
    private ChoosePayTypeDialog target;

    private View view7f090071;
    private View view7f090078;

    /**
     * Uses the decor view of the dialog's window as the lookup root, so the dialog's content must
     * already be set.
     */
    public ChoosePayTypeDialog_ViewBinding(ChoosePayTypeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChoosePayTypeDialog_ViewBinding(final ChoosePayTypeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and checks that it is a RecyclerView, failing
        // at bind time otherwise.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_Close, "method 'onViewClicked'");
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both buttons share one handler, so a new button needs its own case in onViewClicked's
        // switch to have any effect.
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
        ChoosePayTypeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest means a repeated unbind hits the guard above.
        this.target = null;

        target.mRecyclerView = null;

        view7f090071.setOnClickListener(null);
        view7f090071 = null;
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
    }
}
