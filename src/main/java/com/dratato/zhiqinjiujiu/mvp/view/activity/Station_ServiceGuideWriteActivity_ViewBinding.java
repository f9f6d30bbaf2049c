/*
 * Binds the service guidance screen: the content EditText goes into etContent, and the Complete
 * button gets a debouncing listener that calls the no-argument onViewClicked(). The Complete
 * button view is kept in a field so that unbind() can detach its listener. unbind() clears both
 * and may run only once; a second call throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Station_ServiceGuideWriteActivity_ViewBinding implements Unbinder {
  private Station_ServiceGuideWriteActivity target;

  private View view2131296375;

  @UiThread
  public Station_ServiceGuideWriteActivity_ViewBinding(Station_ServiceGuideWriteActivity target) {
    // Searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Station_ServiceGuideWriteActivity_ViewBinding(
      final Station_ServiceGuideWriteActivity target, View source) {
    this.target = target;

    View view;
    // Throws if et_Content is absent or is not an EditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Complete, "method 'onViewClicked'");
    view2131296375 = view;
    // The listener calls the no-argument onViewClicked(), matching the handler's signature, so the
    // clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Station_ServiceGuideWriteActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind() call fail fast.
    this.target = null;

    target.etContent = null;

    // Detaching the listener releases the listener's reference to the activity before the field is
    // cleared.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
