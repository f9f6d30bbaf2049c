/*
 * Callbacks for camera taps, photo taps by position, and mark-text taps.
 */
package com.dratato.zhiqinjiujiu.listener;

import android.view.View;

public interface OnItemClickListerner {
    void onCameraClick(View view);
    void onPhotoClick(View view,int position);
    void onMarkClick(String text);
}
