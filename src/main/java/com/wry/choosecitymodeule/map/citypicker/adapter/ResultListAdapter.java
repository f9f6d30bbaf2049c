package com.wry.choosecitymodeule.map.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;
import com.wry.choosecitymodeule.map.citypicker.model.City;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表，一行一个城市名。
 */
public class ResultListAdapter extends BaseAdapter {
    private Context mContext;
    private List<City> mCities;

    public ResultListAdapter(Context context, List<City> cities) {
        this.mContext = context;
        this.mCities = cities == null ? new ArrayList<City>() : cities;
    }

    public void changeData(List<City> cities) {
        this.mCities = cities == null ? new ArrayList<City>() : cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.wry_item_search_result_listview, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.wry_tv_item_result_name);
        tvName.setText(getItem(position).getName());
        return convertView;
    }
}
