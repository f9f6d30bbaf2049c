/*
 * Connects a PerfectInfoActivity to its layout. The constructor looks up every required view by id
 * and writes it into the activity's fields. unbind later nulls those fields and detaches the click
 * listeners. The binder keeps its own reference to each clickable view, because three of them have
 * no activity field and unbind still needs them to remove listeners.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

/**
 * Binder for PerfectInfoActivity. It fills the form fields and routes five click targets (next
 * step, age, relationship, skip and back) to onViewClicked.
 */
public class PerfectInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind recognises a second
   * call.
   */
  private PerfectInfoActivity target;

  private View mChooseAgeView;

  private View mChooseRelationshipView;

  /**
   * btn_NextStep, mLayout_Right and mLayout_Back are bound for clicks only, so these fields are
   * the sole references to them.
   */
  private View btnNextStepView;

  private View mLayoutRightView;

  private View mLayoutBackView;

  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    // Binds against the decor view so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. It is fetched as a plain View whose error message names
    // both field and method, then cast to the field type where a field exists.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.RadioButtonWoman = Utils.findRequiredViewAsType(source, R.id.RadioButton_woman, "field 'RadioButtonWoman'", RadioButton.class);
    target.RadioButtonMan = Utils.findRequiredViewAsType(source, R.id.RadioButton_man, "field 'RadioButtonMan'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    // Lookup and cast are split here because the same view both fills mChooseAge and receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.mChooseAge, "field 'mChooseAge' and method 'onViewClicked'");
    target.mChooseAge = Utils.castView(view, R.id.mChooseAge, "field 'mChooseAge'", TextView.class);
    mChooseAgeView = view;
    // All five listeners call the same onViewClicked, which must tell the targets apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are bound in layout lookup order, interleaved with the clickable ones. The
    // order does not affect the result, since each lookup is independent.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mChooseRelationship, "field 'mChooseRelationship' and method 'onViewClicked'");
    target.mChooseRelationship = Utils.castView(view, R.id.mChooseRelationship, "field 'mChooseRelationship'", TextView.class);
    mChooseRelationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etRecommandperson = Utils.findRequiredViewAsType(source, R.id.et_recommandperson, "field 'etRecommandperson'", EditText.class);
    target.etEmergentname = Utils.findRequiredViewAsType(source, R.id.et_emergentname, "field 'etEmergentname'", EditText.class);
    target.etEtEmergentphone = Utils.findRequiredViewAsType(source, R.id.et_et_emergentphone, "field 'etEtEmergentphone'", EditText.class);
    // btn_NextStep has no activity field, so its message names only the method and no cast
    // follows.
    view = Utils.findRequiredView(source, R.id.btn_NextStep, "method 'onViewClicked'");
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayout_Right, "method 'onViewClicked'");
    mLayoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayout_Back, "method 'onViewClicked'");
    mLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the activity's fields can still be cleared after this.target is
    // nulled.
    PerfectInfoActivity target = this.target;
    // unbind is one-shot. A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not use any bound field. Each one is null until a
    // new binding is made.
    target.RadioButtonWoman = null;
    target.RadioButtonMan = null;
    target.mRadioGroup = null;
    target.mChooseAge = null;
    target.etName = null;
    target.mChooseRelationship = null;
    target.etPhone = null;
    target.etRecommandperson = null;
    target.etEmergentname = null;
    target.etEtEmergentphone = null;

    // Removing the listeners stops the views from holding the activity after unbind.
    mChooseAgeView.setOnClickListener(null);
    mChooseAgeView = null;
    mChooseRelationshipView.setOnClickListener(null);
    mChooseRelationshipView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    mLayoutRightView.setOnClickListener(null);
    mLayoutRightView = null;
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
  }
}
