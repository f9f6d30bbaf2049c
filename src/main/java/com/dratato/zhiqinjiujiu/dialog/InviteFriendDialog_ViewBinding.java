/*
 * Binds the invite dialog's phone input and invite button to its fields, and sends clicks on the
 * invite and close buttons to its onViewClicked method. Both clickable views are kept so unbind
 * can remove their listeners after clearing the two fields. A second unbind throws.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class InviteFriendDialog_ViewBinding implements Unbinder {
  private InviteFriendDialog target;

  private View viewBtnInviteFriends;

  private View viewBtnClose;

  public InviteFriendDialog_ViewBinding(InviteFriendDialog target) {
    // Uses the decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendDialog_ViewBinding(final InviteFriendDialog target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
    // The invite button is both a field and a click source: it is found once, cast for the field,
    // and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.btn_InviteFriends, "field 'btnInviteFriends' and method 'onViewClicked'");
    target.btnInviteFriends = Utils.castView(view, R.id.btn_InviteFriends, "field 'btnInviteFriends'", TextView.class);
    viewBtnInviteFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button only needs a listener, so it is never cast or stored on the dialog.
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
    // A local copy lets the fields be cleared after this.target is nulled.
    InviteFriendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnInviteFriends = null;

    // The listeners hold the captured target, so they are removed explicitly; clearing the fields
    // alone would leave clicks still reaching the dialog.
    viewBtnInviteFriends.setOnClickListener(null);
    viewBtnInviteFriends = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
