/*
 * Binds MineFragment_Supervise to its layout. Four display views go into the fragment's fields,
 * and the modify-password and change-role buttons both send clicks to onViewClicked. unbind clears
 * the fields and detaches both listeners, then refuses any second call.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment_Supervise_ViewBinding implements Unbinder {
  private MineFragment_Supervise target;

  /**
   * The two button views are held here only so unbind can remove their listeners.
   */
  private View view2131296425;

  private View view2131296362;

  @UiThread
  public MineFragment_Supervise_ViewBinding(final MineFragment_Supervise target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mZhiQinID = Utils.findRequiredViewAsType(source, R.id.mZhiQinID, "field 'mZhiQinID'", TextView.class);
    target.btnInfoDetail = Utils.findRequiredViewAsType(source, R.id.btn_InfoDetail, "field 'btnInfoDetail'", TextView.class);
    // Each button gets a debouncing listener, so quick repeated taps do not run the handler again.
    view = Utils.findRequiredView(source, R.id.btn_ModifyPassword, "method 'onViewClicked'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ChangeRole, "method 'onViewClicked'");
    view2131296362 = view;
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
    MineFragment_Supervise target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mZhiQinID = null;
    target.btnInfoDetail = null;

    // Removing the listeners drops their reference to the fragment, which they captured through
    // the final constructor parameter.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
