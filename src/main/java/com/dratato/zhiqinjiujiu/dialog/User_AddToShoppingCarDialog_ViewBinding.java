/*
 * Binds a User_AddToShoppingCarDialog's layout into its six view fields and routes clicks on the
 * close area and the confirm button to onViewClicked. Every lookup is required, so a missing id or
 * a wrong view type stops the whole binding with an error naming the field. unbind nulls the
 * fields, detaches both listeners and can run only once.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class User_AddToShoppingCarDialog_ViewBinding implements Unbinder {
    private User_AddToShoppingCarDialog target;

    private View view7f090227;
    private View view7f090078;

    public User_AddToShoppingCarDialog_ViewBinding(User_AddToShoppingCarDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public User_AddToShoppingCarDialog_ViewBinding(final User_AddToShoppingCarDialog target, View source) {
        this.target = target;

        View view;
        // The close area is both a field and a click target, so it is found once and cast
        // separately.
        view = Utils.findRequiredView(source, R.id.mLayout_Close, "field 'mLayoutClose' and method 'onViewClicked'");
        target.mLayoutClose = Utils.castView(view, R.id.mLayout_Close, "field 'mLayoutClose'", RelativeLayout.class);
        view7f090227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five views are bound as fields only. Each must exist with the matching type.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.mDesc, "field 'mDesc'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
        target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.mIntroduce, "field 'mIntroduce'", TextView.class);
        // The confirm button is not stored in the dialog. It is kept only in view7f090078 so
        // unbind can detach it.
        view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
        view7f090078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        User_AddToShoppingCarDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeat unbind throw at the check above.
        this.target = null;

        target.mLayoutClose = null;
        target.mImage = null;
        target.mTitle = null;
        target.mDesc = null;
        target.mPrice = null;
        target.mIntroduce = null;

        // Detaching the listeners releases the anonymous classes that hold the dialog.
        view7f090227.setOnClickListener(null);
        view7f090227 = null;
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
    }
}
