/*
 * Connects Custody_FeedBackActivity's count label, text box and confirm button click to its
 * layout, and clears them again in unbind. Each lookup fails with the quoted description if a view
 * is missing or has another type. The button's clicks pass through a ButterKnife debouncing
 * listener to onViewClicked.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.ContainsEmojiEditText;

public class Custody_FeedBackActivity_ViewBinding implements Unbinder {
    private Custody_FeedBackActivity target;

    /**
     * Kept only so unbind can remove the click listener, since the activity has no field for the
     * button.
     */
    private View btnConfirmFeedbackView;

    public Custody_FeedBackActivity_ViewBinding(Custody_FeedBackActivity target) {
        // Searches from the window's decor view, so views anywhere in the activity layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public Custody_FeedBackActivity_ViewBinding(final Custody_FeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.mRemainNumber, "field 'mRemainNumber'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ContainsEmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_ConfirmFeedback, "method 'onViewClicked'");
        btnConfirmFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Custody_FeedBackActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRemainNumber = null;
        target.etContent = null;

        btnConfirmFeedbackView.setOnClickListener(null);
        btnConfirmFeedbackView = null;
    }
}
