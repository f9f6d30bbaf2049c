/*
 * ButterKnife binder for Station_HealthRecordsActivity. The constructor finds each required view
 * under a root view and stores it in the activity's fields. It also wires two clickable views to
 * the activity's onViewClicked through debouncing listeners. unbind reverses all of this and may
 * only be called once per binder.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.ContainsEmojiEditText;

public class Station_HealthRecordsActivity_ViewBinding implements Unbinder {
  private Station_HealthRecordsActivity target;

  /**
   * The right action bar container is kept so that unbind can detach its click listener.
   */
  private View view2131296505;

  private View view2131296378;

  public Station_HealthRecordsActivity_ViewBinding(Station_HealthRecordsActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole window. The
    // content view therefore has to be set before this binder is created.
    this(target, target.getWindow().getDecorView());
  }

  public Station_HealthRecordsActivity_ViewBinding(final Station_HealthRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description only appears in that error message.
    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.mRemainNumber, "field 'mRemainNumber'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ContainsEmojiEditText.class);
    target.mPicNumber = Utils.findRequiredViewAsType(source, R.id.mPicNumber, "field 'mPicNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view2131296505 = view;
    // The debouncing listener filters out rapid repeated taps before they are forwarded to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ConfirmFeedback, "method 'onViewClicked'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Station_HealthRecordsActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemainNumber = null;
    target.etContent = null;
    target.mPicNumber = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes' reference to the activity along with the
    // view references.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
