/*
 * Connects ChooseLoginTypeActivity's annotated fields and click method to the views in its layout,
 * and disconnects them later. The constructor looks up mLayout_Back and mRecyclerView and fails
 * with the quoted field description if either is missing or has the wrong type. Back button clicks
 * pass through a ButterKnife debouncing listener to onViewClicked. unbind reverses all of this
 * exactly once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class ChooseLoginTypeActivity_ViewBinding implements Unbinder {
    private ChooseLoginTypeActivity target;

    private View mLayoutBackView;

    public ChooseLoginTypeActivity_ViewBinding(ChooseLoginTypeActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseLoginTypeActivity_ViewBinding(final ChooseLoginTypeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mLayout_Back, "field 'mLayoutBack' and method 'onViewClicked'");
        target.mLayoutBack = Utils.castView(view, R.id.mLayout_Back, "field 'mLayoutBack'", RelativeLayout.class);
        // Kept only so unbind can remove the click listener after the activity's field has been
        // nulled.
        mLayoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseLoginTypeActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutBack = null;
        target.mRecyclerView = null;

        mLayoutBackView.setOnClickListener(null);
        mLayoutBackView = null;
    }
}
