/*
 * Fills the fragment's recycler view and swipe container fields from its inflated layout, and
 * nulls both again on unbind. Each lookup throws if its id is missing or the view has another
 * type. The target reference is cleared on the first unbind, so a second unbind throws instead of
 * running twice.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_PartyMassServiceFragment_ViewBinding implements Unbinder {
   private User_PartyMassServiceFragment target;

   @UiThread
   public User_PartyMassServiceFragment_ViewBinding(User_PartyMassServiceFragment target, View source) {
      this.target = target;

      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      User_PartyMassServiceFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mRecyclerView = null;
      target.mSwipeContainer = null;
   }
}
