/*
 * Shows a map screen under the header bar from HeadActivity_YiZhan. initBundleData sets the title,
 * and init does no setup of its own. The activity's lifecycle methods drive the bound MapView in
 * step with the screen.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * 地图页：显示腾讯地图，地图的生命周期随页面转发。右上角和"返回"按钮都关闭本页。
 * 代码中没有任何地方打开它。
 */
public class MapviewActivity extends HeadActivity_YiZhan {

    @BindView(R.id.map)
    MapView mMapView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mapview;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("地图");
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.commonui_actionbar_right_container, R.id.btn_Go})
    public void onViewClicked(View view) {
        // Both ids fall through to one finish call, so any new case added above them must end with
        // its own break.
        switch (view.getId()) {
            case R.id.commonui_actionbar_right_container:
            case R.id.btn_Go:
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The map's onStart runs after the activity's own onStart. Resume, pause and stop keep the
        // same order.
        mMapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    @Override
    protected void onDestroy() {
        // Destruction reverses that order. The map is torn down before super.onDestroy, while the
        // activity is still fully alive.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
