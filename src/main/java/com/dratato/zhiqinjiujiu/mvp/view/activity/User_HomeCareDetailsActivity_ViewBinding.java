/*
 * Connects the detail activity's eight view fields and its two click targets to the inflated
 * layout, and undoes all of it in unbind. Views are looked up by id from the given source, or from
 * the activity's decor view when the one-argument constructor is used. Both clickable views
 * forward to the activity's single onClick. The binding keeps its own references to those two
 * views, so that unbind can detach their listeners after the activity's fields are set to null.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 居家服务详情
 */
public class User_HomeCareDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private User_HomeCareDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View btnCommitView;
  private View commonuiActionbarLeftContainerView;

  public User_HomeCareDetailsActivity_ViewBinding(User_HomeCareDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public User_HomeCareDetailsActivity_ViewBinding(final User_HomeCareDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.mAge, "field 'mAge'", TextView.class);
    target.mSexImage = Utils.findRequiredViewAsType(source, R.id.mSexImage, "field 'mSexImage'", ImageView.class);
    target.mLayoutAge = Utils.findRequiredViewAsType(source, R.id.mLayoutAge, "field 'mLayoutAge'", LinearLayout.class);
    target.mIntro = Utils.findRequiredViewAsType(source, R.id.mIntro, "field 'mIntro'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", LinearLayout.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    // Only a plain View is needed to attach a listener, so the untyped lookup is used; a missing
    // id throws, and the message names the onClick method.
    view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onClick'");
    btnCommitView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to the
    // activity's onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_left_container, "method 'onClick'");
    commonuiActionbarLeftContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    User_HomeCareDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity holds no views after unbinding.
    target.mImage = null;
    target.mName = null;
    target.mAge = null;
    target.mSexImage = null;
    target.mLayoutAge = null;
    target.mIntro = null;
    target.actionbar = null;
    target.mSwipeContainer = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    commonuiActionbarLeftContainerView.setOnClickListener(null);
    commonuiActionbarLeftContainerView = null;
  }
}
