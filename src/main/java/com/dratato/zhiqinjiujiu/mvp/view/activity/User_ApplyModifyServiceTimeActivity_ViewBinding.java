/*
 * Connects User_ApplyModifyServiceTimeActivity to its layout. The constructor finds the
 * RecyclerView and the confirm button under the given root and routes button clicks to
 * onViewClicked; unbind clears both so the views are released.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_ApplyModifyServiceTimeActivity_ViewBinding implements Unbinder {
  private User_ApplyModifyServiceTimeActivity target;

  private View view2131296376;

  public User_ApplyModifyServiceTimeActivity_ViewBinding(
      User_ApplyModifyServiceTimeActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public User_ApplyModifyServiceTimeActivity_ViewBinding(
      final User_ApplyModifyServiceTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
    view2131296376 = view;
    // DebouncingOnClickListener drops rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    User_ApplyModifyServiceTimeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
