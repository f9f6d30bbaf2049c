/*
 * Looks up the five views of the member list activity by id and assigns them to its fields, then
 * sets them back to null on unbind. The one-argument constructor searches the activity window's
 * decor view; the other accepts any root view.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.sortbar.ClearEditText;
import com.xp.wavesidebar.WaveSideBar;

public class Supervise_MemberListActivity_ViewBinding implements Unbinder {
  private Supervise_MemberListActivity target;

  public Supervise_MemberListActivity_ViewBinding(Supervise_MemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Supervise_MemberListActivity_ViewBinding(Supervise_MemberListActivity target,
      View source) {
    this.target = target;

    // Butter Knife throws here if a view id is absent from the layout or has a different type, so
    // the layout must contain all five views.
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyTextview = Utils.findRequiredViewAsType(source, R.id.mEmptyTextview, "field 'mEmptyTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    Supervise_MemberListActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClearEditText = null;
    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mProgressBar = null;
    target.mEmptyTextview = null;
  }
}
