package com.wry.choosecitymodeule.map.citypicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;
import com.wry.choosecitymodeule.map.citypicker.model.City;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 全部城市列表：第一行是定位城市，其后按拼音首字母分组的城市，每组第一个城市上方显示字母。
 */
public class CityListAdapter extends BaseAdapter {
    private static final int VIEW_TYPE_LOCATE = 0;
    private static final int VIEW_TYPE_CITY = 1;
    /** 定位状态：定位中、定位失败、定位成功 */
    private static final int LOCATING = 111;
    private static final int LOCATE_FAILED = 666;
    private static final int LOCATE_SUCCESS = 888;
    /** 字母条上代表定位行的字母 */
    private static final String LETTER_LOCATE = "定位";

    private Context mContext;
    private List<City> mCities;
    private int locateState = LOCATING;
    private String locatedCity;
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context context, List<City> cities) {
        this.mContext = context;
        this.mCities = cities == null ? new ArrayList<City>() : cities;
    }

    @Override
    public int getCount() {
        return mCities.size() + 1;
    }

    @Override
    public City getItem(int position) {
        return position == 0 ? null : mCities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_LOCATE : VIEW_TYPE_CITY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == VIEW_TYPE_LOCATE) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.wry_item_locate_city, parent, false);
            }
            TextView tvLocated = convertView.findViewById(R.id.wry_tv_located_city);
            switch (locateState) {
                case LOCATE_SUCCESS:
                    tvLocated.setText(locatedCity);
                    break;
                case LOCATE_FAILED:
                    tvLocated.setText(R.string.wry_locate_failed);
                    break;
                default:
                    tvLocated.setText(R.string.wry_locating);
                    break;
            }
            tvLocated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCityClickListener == null) {
                        return;
                    }
                    if (locateState == LOCATE_SUCCESS && !TextUtils.isEmpty(locatedCity)) {
                        onCityClickListener.onCityClick(locatedCity);
                    } else if (locateState == LOCATE_FAILED) {
                        onCityClickListener.onLocateClick();
                    }
                }
            });
            return convertView;
        }

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.wry_item_city_listview, parent, false);
        }
        TextView tvLetter = convertView.findViewById(R.id.wry_tv_item_city_letter);
        TextView tvName = convertView.findViewById(R.id.wry_tv_item_city_name);
        final City city = getItem(position);
        String letter = getLetter(city);
        // 每组的第一个城市上方显示字母
        if (position == 1 || !letter.equals(getLetter(getItem(position - 1)))) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(letter);
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvName.setText(city.getName());
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(city.getName());
                }
            }
        });
        return convertView;
    }

    /**
     * 更新定位行：111 定位中，666 定位失败（点击重新定位），888 定位成功（city 为定位到的城市，点击即选中）。
     */
    public void updateLocateState(int state, String city) {
        this.locateState = state;
        this.locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * 字母对应的列表位置："定位" 为第一行；某字母没有城市时为其后第一个有城市的字母，都没有时为最后一行。
     */
    public int getLetterPosition(String letter) {
        if (LETTER_LOCATE.equals(letter)) {
            return 0;
        }
        for (int i = 0; i < mCities.size(); i++) {
            if (getLetter(mCities.get(i)).compareTo(letter) >= 0) {
                return i + 1;
            }
        }
        return getCount() - 1;
    }

    private String getLetter(City city) {
        return city.getPinyin().substring(0, 1).toUpperCase(Locale.ROOT);
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }
}
