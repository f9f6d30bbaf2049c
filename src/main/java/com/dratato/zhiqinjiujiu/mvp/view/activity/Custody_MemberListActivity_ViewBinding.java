/*
 * Binds the member list screen's five views to the activity fields by resource id, and sets those
 * fields back to null on unbind.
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

public class Custody_MemberListActivity_ViewBinding implements Unbinder {
  private Custody_MemberListActivity target;

  public Custody_MemberListActivity_ViewBinding(Custody_MemberListActivity target) {
    // With no view given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public Custody_MemberListActivity_ViewBinding(Custody_MemberListActivity target,
      View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is not in the layout or the view has a
    // different type.
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyTextview = Utils.findRequiredViewAsType(source, R.id.mEmptyTextview, "field 'mEmptyTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    Custody_MemberListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind sees null and stops there.
    this.target = null;

    target.mClearEditText = null;
    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mProgressBar = null;
    target.mEmptyTextview = null;
  }
}
