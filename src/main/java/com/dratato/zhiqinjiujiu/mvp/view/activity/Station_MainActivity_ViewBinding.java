/*
 * Wires the main activity's four bottom layouts and its draggable floating button to the
 * activity's fields, and sends every one of their clicks to the single onViewClicked handler,
 * which tells them apart by the view it receives. The tip view is bound as a field only and gets
 * no click handler. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set. unbind undoes the work: it clears the activity's fields,
 * then detaches each listener and drops the held view references, and a second call throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.DragFloatActionButton;
import com.dratato.zhiqinjiujiu.widget.TipView;

/**
 * 此类由Butter Knife自动生成。不要修改！
 */
public class Station_MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared.
   */
  private Station_MainActivity target;

  /**
   * Each of these view fields keeps a clicked view so unbind can still remove its listener after
   * the matching activity field has been nulled.
   */
  private View llHomeView;

  private View llSelectcarcenterView;

  private View llCalculatorView;

  private View llMineView;

  private View floatingActionButtonView;

  public Station_MainActivity_ViewBinding(Station_MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Station_MainActivity_ViewBinding(final Station_MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source layout, and the description
    // string names both the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    // Butter Knife's debouncing listener collapses near-simultaneous taps, so onViewClicked is not
    // entered twice for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selectcarcenter, "field 'llSelectcarcenter' and method 'onViewClicked'");
    target.llSelectcarcenter = Utils.castView(view, R.id.ll_selectcarcenter, "field 'llSelectcarcenter'", LinearLayout.class);
    llSelectcarcenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calculator, "field 'llCalculator' and method 'onViewClicked'");
    // castView throws unless the view is of the given class, so ll_calculator must be a
    // RelativeLayout while the other three are LinearLayouts.
    target.llCalculator = Utils.castView(view, R.id.ll_calculator, "field 'llCalculator'", RelativeLayout.class);
    llCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onViewClicked'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", DragFloatActionButton.class);
    floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the only bound view without a click listener, so no reference to it is kept for
    // unbind.
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.mTipView, "field 'mTipView'", TipView.class);
  }

  @Override
  public void unbind() {
    Station_MainActivity target = this.target;
    // Guards against a double unbind; the target is read into a local first so it can be nulled
    // before the activity's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHome = null;
    target.llSelectcarcenter = null;
    target.llCalculator = null;
    target.llMine = null;
    target.floatingActionButton = null;
    target.mTipView = null;

    // The held references are used here because the activity's fields were just set to null.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llSelectcarcenterView.setOnClickListener(null);
    llSelectcarcenterView = null;
    llCalculatorView.setOnClickListener(null);
    llCalculatorView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
  }
}
