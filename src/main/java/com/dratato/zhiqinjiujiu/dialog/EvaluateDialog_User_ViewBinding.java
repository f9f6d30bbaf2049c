/*
 * Connects the views of a user evaluation dialog to fields on EvaluateDialog_User. It also routes
 * clicks from seven of those views to the dialog's single onViewClicked method, which receives the
 * clicked View and can tell them apart. The constructor finds each required view under a root
 * view, casts it to its declared type, stores it on the target and attaches a debouncing click
 * listener if the view is clickable. unbind undoes all of this. The views must already exist when
 * the binding is built, and unbind works only once.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.MyRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluateDialog_User_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; a null value marks the bindings as already cleared.
   */
  private EvaluateDialog_User target;

  /**
   * The raw clickable views are kept here as well as on the target, so unbind can still detach
   * their listeners after the target's fields are nulled.
   */
  private View btnCloseView;

  private View layoutEvaluateBadView;

  private View layoutEvaluateMiddleView;

  private View layoutEvaluateGoodView;

  private View ratingBarView;

  private View btnAnonymousView;

  private View btnCommitEvaluateView;

  public EvaluateDialog_User_ViewBinding(EvaluateDialog_User target) {
    // Searches from the window's decor view, so every id in the dialog's content is reachable.
    // This requires the dialog to have a window with its content already set.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateDialog_User_ViewBinding(final EvaluateDialog_User target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", EditText.class);
    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.mRemainNumber, "field 'mRemainNumber'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent. The description string is used only to name the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_Close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_Close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEvaluateBad = Utils.findRequiredViewAsType(source, R.id.mEvaluate_Bad, "field 'mEvaluateBad'", TextView.class);
    // The whole bad-rating row is clickable, not just its label, so a tap anywhere on it reaches
    // the shared handler.
    view = Utils.findRequiredView(source, R.id.mLayout_Evaluate_Bad, "field 'mLayoutEvaluateBad' and method 'onViewClicked'");
    target.mLayoutEvaluateBad = Utils.castView(view, R.id.mLayout_Evaluate_Bad, "field 'mLayoutEvaluateBad'", LinearLayout.class);
    layoutEvaluateBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEvaluateMiddle = Utils.findRequiredViewAsType(source, R.id.mEvaluate_Middle, "field 'mEvaluateMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayout_Evaluate_Middle, "field 'mLayoutEvaluateMiddle' and method 'onViewClicked'");
    target.mLayoutEvaluateMiddle = Utils.castView(view, R.id.mLayout_Evaluate_Middle, "field 'mLayoutEvaluateMiddle'", LinearLayout.class);
    layoutEvaluateMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEvaluateGood = Utils.findRequiredViewAsType(source, R.id.mEvaluate_Good, "field 'mEvaluateGood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayout_Evaluate_Good, "field 'mLayoutEvaluateGood' and method 'onViewClicked'");
    target.mLayoutEvaluateGood = Utils.castView(view, R.id.mLayout_Evaluate_Good, "field 'mLayoutEvaluateGood'", LinearLayout.class);
    layoutEvaluateGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rating bar's click is routed to the same handler as the buttons, so onViewClicked must
    // also handle this view's id.
    view = Utils.findRequiredView(source, R.id.mRatingBar, "field 'mRatingBar' and method 'onViewClicked'");
    target.mRatingBar = Utils.castView(view, R.id.mRatingBar, "field 'mRatingBar'", MyRatingBar.class);
    ratingBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tag layout is bound without a listener, so any tag selection has to be wired up by the
    // dialog itself.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_Anonymous, "field 'btnAnonymous' and method 'onViewClicked'");
    target.btnAnonymous = Utils.castView(view, R.id.btn_Anonymous, "field 'btnAnonymous'", CheckBox.class);
    btnAnonymousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_CommitEvaluate, "field 'btnCommitEvaluate' and method 'onViewClicked'");
    target.btnCommitEvaluate = Utils.castView(view, R.id.btn_CommitEvaluate, "field 'btnCommitEvaluate'", TextView.class);
    btnCommitEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateDialog_User target = this.target;
    // A second unbind fails here rather than calling methods on listener fields that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure partway through still leaves the binding marked as
    // cleared.
    this.target = null;

    // Nulling the target's fields stops the dialog from holding view references after unbinding.
    target.etContent = null;
    target.mRemainNumber = null;
    target.btnClose = null;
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

    // Each anonymous listener captures the target, so removing the listeners breaks the views'
    // path back to the dialog.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    layoutEvaluateBadView.setOnClickListener(null);
    layoutEvaluateBadView = null;
    layoutEvaluateMiddleView.setOnClickListener(null);
    layoutEvaluateMiddleView = null;
    layoutEvaluateGoodView.setOnClickListener(null);
    layoutEvaluateGoodView = null;
    ratingBarView.setOnClickListener(null);
    ratingBarView = null;
    btnAnonymousView.setOnClickListener(null);
    btnAnonymousView = null;
    btnCommitEvaluateView.setOnClickListener(null);
    btnCommitEvaluateView = null;
  }
}
