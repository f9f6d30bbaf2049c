/*
 * Shows the current-station screen. It loads an HTML fragment from the intent into a web view,
 * fills two counters from the app's JSON config string, and sends two taps on to other screens.
 * All setup happens once in initBundleData, which reads the intent and then the config. init and
 * showResult are empty, because this screen sends no request of its own. Taps reach onViewClicked
 * through the binding class, which attaches the listeners to the view ids named in the @OnClick
 * list.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import im.delight.android.webview.AdvancedWebView;

import java.util.Map;

public class User_CurStationDetailActivity extends HeadActivity_YiZhan implements IBaseView {


    @BindView(R.id.mWebview)
    AdvancedWebView mWebview;
    @BindView(R.id.mNum_Station)
    TextView mNumStation;
    @BindView(R.id.mNum_ServicePeople)
    TextView mNumServicePeople;

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_curstation_detail;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("当前至亲驿站")
                .setRightText("全部驿站");

        // The "map" extra is a query-style string, and only its params_html entry is used. If that
        // key is absent, the web view stays empty.
        if (!Common.empty(getIntent().getStringExtra("map"))){
            Map<String, String> map = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if(map.containsKey("params_html")){
                String html = map.get("params_html");
                mWebview.loadHtml(html);
            }
        }

        // Each counter is set only when its key is present. For a config of {"total_stat":"12"},
        // the station count shows 12 and the service count keeps its layout text.
        if (!Common.empty(appConfigPB.getConfig())){
            JSONObject jsonObject = JSON.parseObject(appConfigPB.getConfig());
            if(jsonObject.containsKey("total_service") ){
                mNumServicePeople.setText(jsonObject.getString("total_service"));
            }

            if(jsonObject.containsKey("total_stat") ){
                mNumStation.setText(jsonObject.getString("total_stat"));
            }
        }

    }

    @Override
    public void showResult(String code, String data, String url) {

    }


    @OnClick({R.id.btn_StationService, R.id.commonui_actionbar_right_container})
    public void onViewClicked(View view) {
        // A tap that Common.isFastClick flags as coming too soon is dropped before any screen
        // opens.
        if (Common.isFastClick()) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_StationService:
                // Each case builds its own Bundle, so extras meant for one target never reach the
                // other.
                bundle = new Bundle();
                bundle.putString("type_id", "2");
                Common.openActivity(this, User_ServiceListActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.commonui_actionbar_right_container:
                bundle = new Bundle();
                bundle.putBoolean("isResultOk", false);
                Common.openActivity(this, User_StationListActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                break;
        }

    }

}
