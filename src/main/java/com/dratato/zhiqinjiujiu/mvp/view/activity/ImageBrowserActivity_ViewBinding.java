/*
 * Connects the image browser's pager and save button to the activity's fields by id, searching the
 * decor view or a given source view. unbind clears both fields, and calling it a second time
 * throws IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.dratato.zhiqinjiujiu.R;

public class ImageBrowserActivity_ViewBinding implements Unbinder {
  private ImageBrowserActivity target;

  public ImageBrowserActivity_ViewBinding(ImageBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageBrowserActivity_ViewBinding(ImageBrowserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.jvp_images, "field 'mViewPager'", BGAViewPager.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mSave'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageBrowserActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeated unbind call fails at the null check above.
    this.target = null;

    target.mViewPager = null;
    target.mSave = null;
  }
}
