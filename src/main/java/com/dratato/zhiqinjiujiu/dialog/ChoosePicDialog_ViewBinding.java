/*
 * Binds a ChoosePicDialog's camera and album text views. Each view is both stored in a field and
 * given a click listener that forwards to onViewClicked. The one-argument constructor looks the
 * views up under the dialog window's decor view. unbind clears both fields and both listeners, and
 * throws if called again.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class ChoosePicDialog_ViewBinding implements Unbinder {
    private ChoosePicDialog target;

    private View view7f0901c8;
    private View view7f0901b7;

    public ChoosePicDialog_ViewBinding(ChoosePicDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChoosePicDialog_ViewBinding(final ChoosePicDialog target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click binding, so the error text names
        // both uses.
        view = Utils.findRequiredView(source, R.id.mCamera, "field 'mCamera' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before it is assigned, and fails at
        // bind time otherwise.
        target.mCamera = Utils.castView(view, R.id.mCamera, "field 'mCamera'", TextView.class);
        view7f0901c8 = view;
        // This debounce is separate from the Common.isFastClick() check inside onViewClicked, so a
        // tap must pass both.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mAlbum, "field 'mAlbum' and method 'onViewClicked'");
        target.mAlbum = Utils.castView(view, R.id.mAlbum, "field 'mAlbum'", TextView.class);
        view7f0901b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChoosePicDialog target = this.target;
        // Refuses a second unbind, since the fields and listeners are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCamera = null;
        target.mAlbum = null;

        // Detaching the listener drops the anonymous class's reference to the dialog held by the
        // view.
        view7f0901c8.setOnClickListener(null);
        view7f0901c8 = null;
        view7f0901b7.setOnClickListener(null);
        view7f0901b7 = null;
    }
}
