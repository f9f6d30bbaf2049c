/*
 * Binds OnlineCustomerServiceActivity's view fields to views found by id, and routes taps on send
 * and back to its onViewClicked through debounced listeners. unbind clears the fields and detaches
 * those listeners.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class OnlineCustomerServiceActivity_ViewBinding implements Unbinder {
  private OnlineCustomerServiceActivity target;

  private View btnSendView;
  private View commonuiActionbarLeftContainerView;

  public OnlineCustomerServiceActivity_ViewBinding(OnlineCustomerServiceActivity target) {
    // Uses the window's decor view as the root when searching for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineCustomerServiceActivity_ViewBinding(final OnlineCustomerServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_Send, "field 'btnSend'", TextView.class);
    // The view is kept so that unbind can remove its click listener.
    btnSendView = view;
    // The debouncing listener drops further clicks until it re-enables on the main thread, then
    // passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_left_container, "field 'commonuiActionbarLeftContainer' and method 'onViewClicked'");
    target.commonuiActionbarLeftContainer = Utils.castView(view, R.id.commonui_actionbar_left_container, "field 'commonuiActionbarLeftContainer'", ImageView.class);
    commonuiActionbarLeftContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OnlineCustomerServiceActivity target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etContent = null;
    target.btnSend = null;
    target.commonuiActionbarLeftContainer = null;
    target.mTitle = null;
    target.actionbar = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
    commonuiActionbarLeftContainerView.setOnClickListener(null);
    commonuiActionbarLeftContainerView = null;
  }
}
