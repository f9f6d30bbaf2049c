/*
 * Binds the web view activity's single webview field from its layout and clears it on unbind; no
 * click handlers are bound.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

import im.delight.android.webview.AdvancedWebView;

public class Station_WebViewActivity_ViewBinding implements Unbinder {
  private Station_WebViewActivity target;

  public Station_WebViewActivity_ViewBinding(Station_WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Station_WebViewActivity_ViewBinding(Station_WebViewActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an AdvancedWebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    Station_WebViewActivity target = this.target;
    // Unbinding twice throws, because target is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
