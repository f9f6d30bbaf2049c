/*
 * Shows a city picker made of three parts. Every city from the DBManager database appears in a
 * letter-indexed list, a search box queries the same database, and Tencent location results are
 * passed to the list adapter's locate state. Picking a city from either list ends the screen with
 * RESULT_OK and the name under KEY_PICKED_CITY. Only search picks are also saved to the history
 * cached as historycity. The location listener registered in startLocation is removed in
 * onDestroy.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.utils.CacheDataUtil;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.DemoUtils;
import com.dratato.zhiqinjiujiu.utils.LogUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.wry.choosecitymodeule.map.citypicker.adapter.CityListAdapter;
import com.wry.choosecitymodeule.map.citypicker.adapter.ResultListAdapter;
import com.wry.choosecitymodeule.map.citypicker.db.DBManager;
import com.wry.choosecitymodeule.map.citypicker.model.City;
import com.wry.choosecitymodeule.map.citypicker.view.SideLetterBar;

import java.util.LinkedList;
import java.util.List;

public class ChooseCityListActivity extends BaseActivity implements TencentLocationListener {
    private ListView mListView;
    private ResultListAdapter mResultAdapter;
    private EditText searchBox;
    private ListView mResultListView;
    private ViewGroup emptyView;
    private DBManager dbManager;
    private SideLetterBar mLetterBar;
    private List<City> mAllCities;
    private CityListAdapter mCityAdapter;
    /**
     * Intent extra key under which back returns the chosen city name.
     */
    public static final String KEY_PICKED_CITY = "picked_city";
    //定位
    private TencentLocationManager mLocationManager;
    private String mRequestParams;
    /**
     * Most recent first; filled from the cache and saved back on each search pick.
     */
    private LinkedList<String> mHistoryCities = new LinkedList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_city_list;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void init() {
        // Order matters: initData builds the adapters that initView attaches, and startLocation
        // needs mLocationManager from the line below.
        initData();
        initView();
        mLocationManager = TencentLocationManager.getInstance(ChooseCityListActivity.this);
        // 设置定位坐标系
        mLocationManager.setCoordinateType(1);

        startLocation();
    }

    private void initData() {
        dbManager = new DBManager(this);
        // The database file is copied before the first query reads from it.
        dbManager.copyDBFile();
        mAllCities = dbManager.getAllCities();
        mCityAdapter = new CityListAdapter(this, mAllCities);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            // A tap on a city in the full list returns it at once without touching the history.
            @Override
            public void onCityClick(String name) {
                back(name);
            }

            @Override
            public void onLocateClick() {
                // Tapping the locate entry passes state 111 and no city name to the adapter.
                mCityAdapter.updateLocateState(111, null);
            }
        });
        mResultAdapter = new ResultListAdapter(this, null);
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.listview_all_city);
        mListView.setAdapter(mCityAdapter);

        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        mLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Jumps the list to the position the adapter reports for the touched letter.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });

        searchBox = (EditText) findViewById(R.id.et_search);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides both the result list and emptyView. Otherwise the result list
                // is shown. No match shows emptyView and leaves the adapter's old rows in place,
                // while any match replaces them.
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    mResultListView.setVisibility(View.VISIBLE);
                    List<City> result = dbManager.searchCity(keyword);
                    if (result == null || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(result);
                    }
                }
            }
        });
        // Assigned after the watcher is added; the watcher reads emptyView and mResultListView
        // only when the text changes, which is after init.
        emptyView = (ViewGroup) findViewById(R.id.empty_view);
        mResultListView = (ListView) findViewById(R.id.listview_search_result);
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String result = mResultAdapter.getItem(position).getName();
                // With no cached history, the pick is put at the front and the list is saved.
                if (Common.empty(CacheDataUtil.readObject("historycity"))) {
                    mHistoryCities.addFirst(result);
                    CacheDataUtil.saveObject(mHistoryCities, "historycity");
                } else {
                    // With history cached, the cached names are appended, then the pick goes to
                    // the front, after dropping index 5 once there are 6 or more. For example, 6
                    // cached leaves 5 after the removal and 6 after the add; 3 cached grows to 4.
                    List<String> historycity = (List<String>) CacheDataUtil.readObject("historycity");
                    mHistoryCities.addAll(historycity);
                    if (mHistoryCities.size() < 6) {
                        mHistoryCities.addFirst(result);
                    } else {
                        mHistoryCities.remove(5);
                        mHistoryCities.addFirst(result);
                    }
                    CacheDataUtil.saveObject(mHistoryCities, "historycity");
                }
                back(result);
            }
        });
    }

    public void startLocation() {
        // 创建定位请求
        TencentLocationRequest request = TencentLocationRequest.create();
        // 修改定位请求参数
        request.setInterval(5000);
        // Asks for updates every 5000 ms at request level 4; results arrive in onLocationChanged
        // until onDestroy removes this listener.
        request.setRequestLevel(4);
        mLocationManager.requestLocationUpdates(request, this);
        // 记录request参数
        mRequestParams = request.toString() + ", 坐标系=" + DemoUtils
                .toString(mLocationManager.getCoordinateType());
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Success passes state 888 and the located city name to the adapter; any error passes 666
        // and no name.
        if (error == TencentLocation.ERROR_OK) {
            LogUtils.e("-----------" + tencentLocation.getCity());
            String cityname = tencentLocation.getCity();
            String district = tencentLocation.getDistrict();
            mCityAdapter.updateLocateState(888, cityname);

        } else {
            mCityAdapter.updateLocateState(666, null);
        }

    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so no more location updates are delivered to this activity.
        mLocationManager.removeUpdates(this);
        super.onDestroy();
    }

    /**
     * Puts the name in the result Intent with RESULT_OK, then onBackPressed closes the screen so
     * the caller receives it.
     */
    private void back(String cityName) {
        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY, cityName);
        setResult(RESULT_OK, data);
        onBackPressed();
    }
}
