package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

/**
 * Binder for ChooseLoginTypeDialog. Each view must exist in the layout with the
 * stated type, or binding throws.
 */
public class ChooseLoginTypeDialog_ViewBinding implements Unbinder {
  private ChooseLoginTypeDialog target;

  public ChooseLoginTypeDialog_ViewBinding(ChooseLoginTypeDialog target) {
    // Views are looked up under the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseLoginTypeDialog_ViewBinding(ChooseLoginTypeDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseLoginTypeDialog target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
