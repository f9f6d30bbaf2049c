/*
 * Binds the account fragment's five views by id and routes clicks on the modify-password and
 * change-role buttons to onViewClicked. The two button views are kept in fields so unbind can
 * remove their listeners. Unbind nulls every bound field, and a second call throws
 * IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.station;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment_YiZhan_ViewBinding implements Unbinder {
  private MineFragment_YiZhan target;

  private View modifyPasswordView;

  private View changeRoleView;

  public MineFragment_YiZhan_ViewBinding(final MineFragment_YiZhan target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mZhiQinID = Utils.findRequiredViewAsType(source, R.id.mZhiQinID, "field 'mZhiQinID'", TextView.class);
    target.btnInfoDetail = Utils.findRequiredViewAsType(source, R.id.btn_InfoDetail, "field 'btnInfoDetail'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ModifyPassword, "method 'onViewClicked'");
    modifyPasswordView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on the next main-thread
    // pass, so a double tap opens only one screen.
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
  public void unbind() {
    MineFragment_YiZhan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mZhiQinID = null;
    target.btnInfoDetail = null;
    target.mTitle = null;

    // The anonymous listeners capture target, so they are removed to stop the buttons holding the
    // fragment after unbind.
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    changeRoleView.setOnClickListener(null);
    changeRoleView = null;
  }
}
