package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

/**
 * Binder for Worker_ModifyPayPasswordActivity_ForgetPassword. Each view must exist in the layout with the
 * stated type, or binding throws.
 */
public class Worker_ModifyPayPasswordActivity_ForgetPassword_ViewBinding implements Unbinder {
  private Worker_ModifyPayPasswordActivity_ForgetPassword target;

  public Worker_ModifyPayPasswordActivity_ForgetPassword_ViewBinding(Worker_ModifyPayPasswordActivity_ForgetPassword target) {
    // Views are looked up under the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Worker_ModifyPayPasswordActivity_ForgetPassword_ViewBinding(Worker_ModifyPayPasswordActivity_ForgetPassword target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    Worker_ModifyPayPasswordActivity_ForgetPassword target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mName = null;
  }
}
