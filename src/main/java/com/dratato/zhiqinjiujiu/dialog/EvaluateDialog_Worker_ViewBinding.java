/*
 * Binds the views of an EvaluateDialog_Worker's layout to the dialog's fields, and routes clicks
 * on five views to the dialog's single onViewClicked method, which must tell them apart by view
 * id. The constructor looks up each id under the source view and fails at once if a view is
 * missing or has the wrong type. It keeps the clickable views in private fields so that unbind can
 * later detach their listeners and null every field it set. unbind may run only once per binding.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.MyRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluateDialog_Worker_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private EvaluateDialog_Worker target;

  private View viewLayoutEvaluateBad;

  private View viewLayoutEvaluateMiddle;

  private View viewLayoutEvaluateGood;

  private View viewBtnCommitEvaluate;

  /**
   * The close button has no field on the target, so this is the only reference unbind has for
   * removing its listener.
   */
  private View viewBtnClose;

  public EvaluateDialog_Worker_ViewBinding(EvaluateDialog_Worker target) {
    // The window's decor view is the search root, so the dialog's content view must already be set
    // when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateDialog_Worker_ViewBinding(final EvaluateDialog_Worker target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is absent or the view has
    // another type; the quoted text only names the field in that message.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", EditText.class);
    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.mRemainNumber, "field 'mRemainNumber'", TextView.class);
    target.mEvaluateBad = Utils.findRequiredViewAsType(source, R.id.mEvaluate_Bad, "field 'mEvaluateBad'", TextView.class);
    // This view is both a field and a click source, so it is found once as a plain View, then cast
    // for the field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.mLayout_Evaluate_Bad, "field 'mLayoutEvaluateBad' and method 'onViewClicked'");
    target.mLayoutEvaluateBad = Utils.castView(view, R.id.mLayout_Evaluate_Bad, "field 'mLayoutEvaluateBad'", LinearLayout.class);
    viewLayoutEvaluateBad = view;
    // The listener calls the captured constructor parameter, not this.target, so nulling
    // this.target alone would not stop clicks. unbind therefore also removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEvaluateMiddle = Utils.findRequiredViewAsType(source, R.id.mEvaluate_Middle, "field 'mEvaluateMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayout_Evaluate_Middle, "field 'mLayoutEvaluateMiddle' and method 'onViewClicked'");
    target.mLayoutEvaluateMiddle = Utils.castView(view, R.id.mLayout_Evaluate_Middle, "field 'mLayoutEvaluateMiddle'", LinearLayout.class);
    viewLayoutEvaluateMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEvaluateGood = Utils.findRequiredViewAsType(source, R.id.mEvaluate_Good, "field 'mEvaluateGood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayout_Evaluate_Good, "field 'mLayoutEvaluateGood' and method 'onViewClicked'");
    target.mLayoutEvaluateGood = Utils.castView(view, R.id.mLayout_Evaluate_Good, "field 'mLayoutEvaluateGood'", LinearLayout.class);
    viewLayoutEvaluateGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", MyRatingBar.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.btnAnonymous = Utils.findRequiredViewAsType(source, R.id.btn_Anonymous, "field 'btnAnonymous'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_CommitEvaluate, "field 'btnCommitEvaluate' and method 'onViewClicked'");
    target.btnCommitEvaluate = Utils.castView(view, R.id.btn_CommitEvaluate, "field 'btnCommitEvaluate'", TextView.class);
    viewBtnCommitEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_Close only gets a click listener and has no field, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.btn_Close, "method 'onViewClicked'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the dialog's fields can still be cleared after this.target is nulled.
    EvaluateDialog_Worker target = this.target;
    // A second call throws here instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the dialog keeps no references to its views
    // after unbinding.
    target.etContent = null;
    target.mRemainNumber = null;
    target.mEvaluateBad = null;
    target.mLayoutEvaluateBad = null;
    target.mEvaluateMiddle = null;
    target.mLayoutEvaluateMiddle = null;
    target.mEvaluateGood = null;
    target.mLayoutEvaluateGood = null;
    target.mRatingBar = null;
    target.mFlowLayout = null;
    target.btnAnonymous = null;
    target.btnCommitEvaluate = null;

    // Listeners are detached through the kept references because the matching target fields are
    // already null, and the close button never had one.
    viewLayoutEvaluateBad.setOnClickListener(null);
    viewLayoutEvaluateBad = null;
    viewLayoutEvaluateMiddle.setOnClickListener(null);
    viewLayoutEvaluateMiddle = null;
    viewLayoutEvaluateGood.setOnClickListener(null);
    viewLayoutEvaluateGood = null;
    viewBtnCommitEvaluate.setOnClickListener(null);
    viewBtnCommitEvaluate = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
