/*
 * Wires the application activity's view fields and submit button to views looked up by ID when
 * this is constructed, and undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.ContainsEmojiEditText;

public class User_MerchantCooperationApplicationActivity_ViewBinding implements Unbinder {
    private User_MerchantCooperationApplicationActivity target;

    /**
     * Kept only so unbind can detach the click listener from the submit button.
     */
    private View view2131296372;

    public User_MerchantCooperationApplicationActivity_ViewBinding(User_MerchantCooperationApplicationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public User_MerchantCooperationApplicationActivity_ViewBinding(final User_MerchantCooperationApplicationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is absent or the view has another type, so a
        // layout change fails here rather than as a later null.
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_CompanyName, "field 'etCompanyName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", ContainsEmojiEditText.class);
        target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.mRemainNumber, "field 'mRemainNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_CommitApply, "method 'onViewClicked'");
        view2131296372 = view;
        // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked,
        // which also runs its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        User_MerchantCooperationApplicationActivity target = this.target;
        // A second unbind throws. Otherwise the target is cleared first, so the binder holds no
        // activity afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCompanyName = null;
        target.etPhone = null;
        target.etContent = null;
        target.mRemainNumber = null;

        view2131296372.setOnClickListener(null);
        view2131296372 = null;
    }
}
