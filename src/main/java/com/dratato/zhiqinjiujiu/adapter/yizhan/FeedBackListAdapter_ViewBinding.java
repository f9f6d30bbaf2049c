/*
 * Fills the view fields of a FeedBackListAdapter from a given root view and clears them again on
 * unbind. The constructor must run before the fields are usable. After one unbind, any later
 * unbind throws.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class FeedBackListAdapter_ViewBinding implements Unbinder {
  private FeedBackListAdapter target;

  public FeedBackListAdapter_ViewBinding(FeedBackListAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name goes into that error message.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCircleMiddle = Utils.findRequiredViewAsType(source, R.id.mCircle_Middle, "field 'mCircleMiddle'", ImageView.class);
    // Both line views are plain Views, so no cast is needed.
    target.mLineviewMiddle = Utils.findRequiredView(source, R.id.mLineview_Middle, "field 'mLineviewMiddle'");
    target.mLineviewRight = Utils.findRequiredView(source, R.id.mLineview_Right, "field 'mLineviewRight'");
    target.mCircleRight = Utils.findRequiredViewAsType(source, R.id.mCircle_Right, "field 'mCircleRight'", ImageView.class);
    target.btnUnSolve = Utils.findRequiredViewAsType(source, R.id.btn_UnSolve, "field 'btnUnSolve'", TextView.class);
    target.btnSolve = Utils.findRequiredViewAsType(source, R.id.btn_Solve, "field 'btnSolve'", TextView.class);
    target.mLayoutReply = Utils.findRequiredViewAsType(source, R.id.mLayout_Reply, "field 'mLayoutReply'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackListAdapter target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the adapter's references to these views.
    target.mContent = null;
    target.mTime = null;
    target.mRecyclerView = null;
    target.mCircleMiddle = null;
    target.mLineviewMiddle = null;
    target.mLineviewRight = null;
    target.mCircleRight = null;
    target.btnUnSolve = null;
    target.btnSolve = null;
    target.mLayoutReply = null;
  }
}
