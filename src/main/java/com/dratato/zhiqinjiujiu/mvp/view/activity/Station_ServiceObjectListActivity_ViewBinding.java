/*
 * Connects Station_ServiceObjectListActivity to its layout. The constructor looks up five views by
 * id, stores them in the activity's fields, and sends clicks on the action-bar right container to
 * onViewClicked. unbind reverses this and may run only once, because a second call finds target
 * null and throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.sortbar.ClearEditText;
import com.xp.wavesidebar.WaveSideBar;

public class Station_ServiceObjectListActivity_ViewBinding implements Unbinder {
    private Station_ServiceObjectListActivity target;

    private View view7f0900f9;

    public Station_ServiceObjectListActivity_ViewBinding(Station_ServiceObjectListActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public Station_ServiceObjectListActivity_ViewBinding(final Station_ServiceObjectListActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception if the id is missing or the view has a
        // different type.
        target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mEmptyTextview = Utils.findRequiredViewAsType(source, R.id.mEmptyTextview, "field 'mEmptyTextview'", TextView.class);
        // 添加关联的view
        view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
        // Kept so that unbind can detach the listener.
        view7f0900f9 = view;
        // 对view设置单击事件
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        Station_ServiceObjectListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClearEditText = null;
        target.mRecyclerView = null;
        target.mSideBar = null;
        target.mProgressBar = null;
        target.mEmptyTextview = null;

        view7f0900f9.setOnClickListener(null);
        view7f0900f9 = null;
    }
}
