/*
 * Shows a centered dialog with two choices for getting a picture. Tapping one passes a type code
 * to the OnCameraClick listener, 0 for camera and 1 for album, and then closes the dialog. Taps
 * that Common.isFastClick() flags are dropped.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.utils.Common;

public class ChoosePicDialog extends Dialog {

    public interface OnCameraClick {
        void onCameraClick(View v, int type);
    }

    private OnCameraClick mOnCameraClick;

    /**
     * Must be called before the dialog can be tapped, since onViewClicked calls the listener
     * directly.
     */
    public void setOnCameraClick(OnCameraClick onCameraClick) {
        mOnCameraClick = onCameraClick;
    }

    @BindView(R.id.mCamera)
    TextView mCamera;
    @BindView(R.id.mAlbum)
    TextView mAlbum;

    private void init() {
        setContentView(R.layout.dialog_choose_pic);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Clearing these two window flags lets the dialog take focus and interact normally with
        // the input method.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public ChoosePicDialog(Context context) {
        super(context, R.style.AlphaDialogStyle);
        init();
    }

    @OnClick({R.id.mCamera, R.id.mAlbum})
    public void onViewClicked(View view) {
        // When Common.isFastClick() returns true, the tap is dropped entirely, with no callback
        // and no dismiss.
        if (Common.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.mCamera:
                // The listener runs before dismiss, so it still sees the dialog as showing.
                mOnCameraClick.onCameraClick(view, 0);
                dismiss();
                break;
            case R.id.mAlbum:
                mOnCameraClick.onCameraClick(view, 1);
                dismiss();
                break;
            default:
        }
    }

}
