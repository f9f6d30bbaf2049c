/*
 * Connects MineFragment_Custody to its layout. The constructor looks up four views by id and
 * stores them in the fragment, then attaches click listeners to the two buttons that forward to
 * onViewClicked. unbind reverses this by clearing the fields and removing the listeners, and it
 * throws IllegalStateException if called twice.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.custody;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment_Custody_ViewBinding implements Unbinder {
  private MineFragment_Custody target;

  /**
   * These are kept only so unbind can remove their listeners; the buttons themselves are not
   * exposed to the fragment.
   */
  private View modifyPasswordView;
  private View changeRoleView;

  @UiThread
  public MineFragment_Custody_ViewBinding(final MineFragment_Custody target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mZhiQinID = Utils.findRequiredViewAsType(source, R.id.mZhiQinID, "field 'mZhiQinID'", TextView.class);
    target.btnInfoDetail = Utils.findRequiredViewAsType(source, R.id.btn_InfoDetail, "field 'btnInfoDetail'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ModifyPassword, "method 'onViewClicked'");
    modifyPasswordView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after another, so a double tap
    // does not open two screens or run the role change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ChangeRole, "method 'onViewClicked'");
    changeRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment_Custody target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mZhiQinID = null;
    target.btnInfoDetail = null;

    // Removing the listeners drops the reference to the fragment that the views hold through the
    // anonymous listener classes.
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    changeRoleView.setOnClickListener(null);
    changeRoleView = null;
  }
}
