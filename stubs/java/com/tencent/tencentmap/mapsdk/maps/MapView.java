// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps), written from this app's calls: not the SDK's code.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The map area of a screen. Nothing is rendered: it is a plain grey view holding one
 * {@link TencentMap}, which keeps the markers put on it. The lifecycle calls the screens forward
 * have nothing to start or stop.
 */
public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#EEEEEE"));
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }
}
