/*
 * Connects User_OldManDetailActivity's web view, project button and list fields to the views in
 * its layout, and sends project button clicks to onViewClicked. unbind undoes both. The
 * one-argument constructor searches the whole window; the two-argument one searches a given root.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

import im.delight.android.webview.AdvancedWebView;

public class User_OldManDetailActivity_ViewBinding implements Unbinder {
  private User_OldManDetailActivity target;

  private View btnOldmanProjectView;

  public User_OldManDetailActivity_ViewBinding(User_OldManDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_OldManDetailActivity_ViewBinding(final User_OldManDetailActivity target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing from source and names the field in the
    // message. So a layout that drops the view fails here rather than later.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", AdvancedWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_OldmanProject, "field 'btnOldmanProject' and method 'onViewClicked'");
    target.btnOldmanProject = Utils.castView(view, R.id.btn_OldmanProject, "field 'btnOldmanProject'", TextView.class);
    btnOldmanProjectView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens the project
    // list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    User_OldManDetailActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.btnOldmanProject = null;
    target.mRecyclerView = null;

    // The listener is removed as well, so the button no longer holds the anonymous class that
    // refers to the activity.
    btnOldmanProjectView.setOnClickListener(null);
    btnOldmanProjectView = null;
  }
}
