/*
 * Links the contact list activity to its layout. It looks up the search box, RecyclerView, side
 * letter bar, progress bar and empty-state text into the activity's fields. Nothing here sets a
 * click listener, so unbind only has to null the five fields, and it throws IllegalStateException
 * if it is called again.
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

public class Station_ContactListActivity_ViewBinding implements Unbinder {
  private Station_ContactListActivity target;

  public Station_ContactListActivity_ViewBinding(Station_ContactListActivity target) {
    // The lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Station_ContactListActivity_ViewBinding(Station_ContactListActivity target, View source) {
    this.target = target;

    // The order of lookups does not matter; each one fails on its own if the id is missing or the
    // view has the wrong class.
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyTextview = Utils.findRequiredViewAsType(source, R.id.mEmptyTextview, "field 'mEmptyTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    Station_ContactListActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClearEditText = null;
    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mProgressBar = null;
    target.mEmptyTextview = null;
  }
}
