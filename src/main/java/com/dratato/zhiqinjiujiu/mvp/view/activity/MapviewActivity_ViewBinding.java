/*
 * Binds MapviewActivity to its layout. The map view field is filled by id, and two views, the
 * action-bar right container and the go button, both call onViewClicked. unbind clears the field
 * and the listeners and throws if it is called twice.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class MapviewActivity_ViewBinding implements Unbinder {
  private MapviewActivity target;

  private View commonuiActionbarRightContainerView;

  private View btnGoView;

  public MapviewActivity_ViewBinding(MapviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapviewActivity_ViewBinding(final MapviewActivity target, View source) {
    this.target = target;

    View view;
    // The view with id map must be a MapView; otherwise the typed lookup throws.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    commonuiActionbarRightContainerView = view;
    // Debounced, so a fast double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Go, "method 'onViewClicked'");
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    // Detaching the listeners stops later taps from reaching the activity after unbind.
    commonuiActionbarRightContainerView.setOnClickListener(null);
    commonuiActionbarRightContainerView = null;
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
