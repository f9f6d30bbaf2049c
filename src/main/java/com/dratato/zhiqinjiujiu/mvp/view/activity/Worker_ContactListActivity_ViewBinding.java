/*
 * Binds the contact-list screen's five views into fields of the activity and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each lookup is required, so a missing id or a view of the wrong class makes
 * construction fail. unbind() works once; a second call throws.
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

public class Worker_ContactListActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); a null value marks the bindings as already
     * cleared.
     */
    private Worker_ContactListActivity target;

    public Worker_ContactListActivity_ViewBinding(Worker_ContactListActivity target) {
        // Delegates with the whole window tree as the search root, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public Worker_ContactListActivity_ViewBinding(Worker_ContactListActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws when R.id.filter_edit is absent or is not a
        // ClearEditText; the quoted text names the field in that error.
        target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mEmptyTextview = Utils.findRequiredViewAsType(source, R.id.mEmptyTextview, "field 'mEmptyTextview'", TextView.class);
    }

    @Override
    public void unbind() {
        Worker_ContactListActivity target = this.target;
        // Guards against a second unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClearEditText = null;
        target.mRecyclerView = null;
        target.mSideBar = null;
        target.mProgressBar = null;
        target.mEmptyTextview = null;
    }
}
