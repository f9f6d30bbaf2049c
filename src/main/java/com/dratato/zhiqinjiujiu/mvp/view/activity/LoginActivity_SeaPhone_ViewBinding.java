/*
 * Binds LoginActivity_SeaPhone's views: it looks up each required view by id in the source view,
 * stores the typed ones in the activity's fields, and attaches a debouncing click listener to five
 * views that forwards to the activity's onClick. The listener views are kept here so unbind can
 * detach them and clear every reference. Binding must happen after the layout has been set, or the
 * lookups fail.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class LoginActivity_SeaPhone_ViewBinding implements Unbinder {
    private LoginActivity_SeaPhone target;

    private View layoutBackView;
    private View btnLoginVerifycodeView;
    private View chooseCountryView;
    private View btnLoginView;
    private View btnFindPasswordView;

    public LoginActivity_SeaPhone_ViewBinding(LoginActivity_SeaPhone target) {
        // Searches the whole window by using its decor view as the source.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_SeaPhone_ViewBinding(final LoginActivity_SeaPhone target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type; the quoted field name appears in that error message.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etUserName'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.mCheckPassword = Utils.findRequiredViewAsType(source, R.id.mCheck_Password, "field 'mCheckPassword'", CheckBox.class);
        target.mAgreement = Utils.findRequiredViewAsType(source, R.id.mAgreement, "field 'mAgreement'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);

        view = Utils.findRequiredView(source, R.id.mLayout_Back, "method 'onClick'");
        layoutBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap doesn't run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Login_Verifycode, "method 'onClick'");
        btnLoginVerifycodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mChooseCountry, "method 'onClick'");
        chooseCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Login, "method 'onClick'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_FindPassword, "method 'onClick'");
        btnFindPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity_SeaPhone target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserName = null;
        target.etPassword = null;
        target.mCheckPassword = null;
        target.mAgreement = null;
        target.mCheckBox = null;

        // Detaching each listener releases the anonymous listeners that hold a reference to the
        // activity.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        btnLoginVerifycodeView.setOnClickListener(null);
        btnLoginVerifycodeView = null;
        chooseCountryView.setOnClickListener(null);
        chooseCountryView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        btnFindPasswordView.setOnClickListener(null);
        btnFindPasswordView = null;
    }
}
