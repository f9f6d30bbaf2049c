/*
 * Connects CertificationActivity to its layout. It finds the two image views and the commit button
 * by id, stores them in the activity's fields, and sends clicks on them and on the action bar's
 * right container to onViewClicked through DebouncingOnClickListener. unbind reverses all of it
 * and may run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View viewMImage1;

  private View viewMImage2;

  private View viewBtnCommit;

  private View viewActionbarRight;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.mImage1, "field 'mImage1' and method 'onViewClicked'");
    target.mImage1 = Utils.castView(view, R.id.mImage1, "field 'mImage1'", SimpleDraweeView.class);
    viewMImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImage2, "field 'mImage2' and method 'onViewClicked'");
    target.mImage2 = Utils.castView(view, R.id.mImage2, "field 'mImage2'", SimpleDraweeView.class);
    viewMImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right container gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    viewActionbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage1 = null;
    target.mImage2 = null;
    target.btn_commit = null;

    // Listeners are removed so the views no longer point back at the activity.
    viewMImage1.setOnClickListener(null);
    viewMImage1 = null;
    viewMImage2.setOnClickListener(null);
    viewMImage2 = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewActionbarRight.setOnClickListener(null);
    viewActionbarRight = null;
  }
}
