/*
 * Binds the friend list activity's search box, RecyclerView, side bar, progress bar and empty
 * label to views looked up by ID, and nulls those fields in unbind. No click handlers are bound
 * here; the activity adds its own listeners in init. The one-argument constructor searches the
 * window's decor view, so the content view must be set first.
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

public class User_MyFriendsListActivity_ViewBinding implements Unbinder {
    private User_MyFriendsListActivity target;

    public User_MyFriendsListActivity_ViewBinding(User_MyFriendsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public User_MyFriendsListActivity_ViewBinding(User_MyFriendsListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view is not of the given type; for
        // example, filter_edit must be a ClearEditText.
        target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mEmptyTextview = Utils.findRequiredViewAsType(source, R.id.mEmptyTextview, "field 'mEmptyTextview'", TextView.class);
    }

    @Override
    public void unbind() {
        User_MyFriendsListActivity target = this.target;
        // A repeated unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClearEditText = null;
        target.mRecyclerView = null;
        target.mSideBar = null;
        target.mProgressBar = null;
        target.mEmptyTextview = null;
    }
}
