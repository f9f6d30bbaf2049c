/*
 * Connects Worker_EditActivity's annotated fields and click handler to real views. The constructor
 * looks up six views as typed fields. It also sets a debouncing click listener on six views, and
 * each listener forwards to target.onViewClicked. The clicked views are kept in private fields,
 * because unbind() must remove the same listeners it added. The object is single-use: once
 * unbind() runs, a second call throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class Worker_EditActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null after unbind(), which is how repeated unbinding is detected.
     */
    private Worker_EditActivity target;

    /**
     * The view held in each of these six fields is the one given a click listener, kept so
     * unbind() can remove it.
     */
    private View mImageView;
    private View mPersonalInfoView;
    private View mIdentifyView;
    private View mLoginPasswordView;
    private View mPayPasswordView;
    private View mRoleChangeView;

    public Worker_EditActivity_ViewBinding(Worker_EditActivity target) {
        // Uses the decor view as the search root, so this must run after the activity's content
        // view is in place.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final because the anonymous listeners below capture it.
     */
    public Worker_EditActivity_ViewBinding(final Worker_EditActivity target, View source) {
        this.target = target;

        View view;
        // The mImage view serves two roles, a typed field and a click source, so it is found once
        // and then cast. castView throws if the view is not a SimpleDraweeView.
        view = Utils.findRequiredView(source, R.id.mImage, "field 'mImage' and method 'onViewClicked'");
        target.mImage = Utils.castView(view, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
        mImageView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another
        // handled one, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views have no click handler, so a plain typed lookup is enough and nothing is kept
        // for unbind().
        target.mIdentifyStatus = Utils.findRequiredViewAsType(source, R.id.mIdentifyStatus, "field 'mIdentifyStatus'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etRelationship = Utils.findRequiredViewAsType(source, R.id.et_relationship, "field 'etRelationship'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
        // This id is used only for clicks; the activity has no field for it, so the view lives
        // only in mPersonalInfoView.
        view = Utils.findRequiredView(source, R.id.mPersonalInfo, "method 'onViewClicked'");
        mPersonalInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIdentify, "method 'onViewClicked'");
        mIdentifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLoginPassword, "method 'onViewClicked'");
        mLoginPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mPayPassword, "method 'onViewClicked'");
        mPayPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRoleChange, "method 'onViewClicked'");
        mRoleChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Worker_EditActivity target = this.target;
        // Reading target into a local first lets the null check and the clearing use one
        // consistent value.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.mIdentifyStatus = null;
        target.etName = null;
        target.etRelationship = null;
        target.etPhone = null;
        target.etWechat = null;

        // Removing each listener breaks the reference from the view to the anonymous listener,
        // which holds the activity. This step needs the stored views; after a second call they
        // would be null.
        mImageView.setOnClickListener(null);
        mImageView = null;
        mPersonalInfoView.setOnClickListener(null);
        mPersonalInfoView = null;
        mIdentifyView.setOnClickListener(null);
        mIdentifyView = null;
        mLoginPasswordView.setOnClickListener(null);
        mLoginPasswordView = null;
        mPayPasswordView.setOnClickListener(null);
        mPayPasswordView = null;
        mRoleChangeView.setOnClickListener(null);
        mRoleChangeView = null;
    }
}
