/*
 * Binds the capital-detail activity's list, two images and pull-to-refresh container from its
 * layout, and sends clicks on the two filter layouts to the activity's onViewClicked. The
 * one-argument constructor searches the window's decor view, and the two-argument one accepts any
 * root. unbind undoes the same fields and listeners, so it must run only once and only after
 * construction.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Supervise_CapitalDetailActivity_ViewBinding implements Unbinder {
  private Supervise_CapitalDetailActivity target;

  /**
   * Held only so unbind can detach the click listener from the kind-filter layout.
   */
  private View view7f090239;

  private View view7f09023a;

  @UiThread
  public Supervise_CapitalDetailActivity_ViewBinding(Supervise_CapitalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Supervise_CapitalDetailActivity_ViewBinding(final Supervise_CapitalDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.mImage1, "field 'mImage1'", ImageView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.mImage2, "field 'mImage2'", ImageView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mLayout_FilterKind, "method 'onViewClicked'");
    view7f090239 = view;
    // Both filter layouts call the same onViewClicked, which tells them apart by the view it
    // receives; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayout_FilterTime, "method 'onViewClicked'");
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Supervise_CapitalDetailActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail here instead of acting
    // on views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImage1 = null;
    target.mImage2 = null;
    target.mSwipeContainer = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // view.
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
  }
}
