/*
 * Fills the fragment's web view field from its layout and clears it on unbind. The lookup throws
 * if the id is missing or the view has another type.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

import im.delight.android.webview.AdvancedWebView;

public class WebViewFragment_ViewBinding implements Unbinder {
   private WebViewFragment target;

   @UiThread
   public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
      this.target = target;

      target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", AdvancedWebView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      WebViewFragment target = this.target;
      // The first unbind nulls target, so any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.webview = null;
   }
}
