package com.wry.choosecitymodeule.map.citypicker.db;

import android.content.Context;

import com.wry.choosecitymodeule.map.citypicker.model.City;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 城市数据：随应用发布的城市列表 assets/wry_cities.txt，每行 "名称,拼音"（如 "北京,beijing"）。
 */
public class DBManager {
    private static final String CITY_FILE = "wry_cities.txt";

    private Context mContext;
    private List<City> mCities = new ArrayList<>();

    public DBManager(Context context) {
        this.mContext = context;
    }

    /**
     * 读入城市列表，按拼音排序。查询之前调用。
     */
    public void copyDBFile() {
        List<City> cities = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    mContext.getAssets().open(CITY_FILE), Charset.forName("UTF-8")));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split(",");
                if (parts.length == 2) {
                    cities.add(new City(parts[0].trim(), parts[1].trim().toLowerCase(Locale.ROOT)));
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City o1, City o2) {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
        mCities = cities;
    }

    /** 全部城市，按拼音排序 */
    public List<City> getAllCities() {
        return new ArrayList<>(mCities);
    }

    /**
     * 名称包含关键字、或拼音以关键字开头（不分大小写）的城市，按拼音排序。
     */
    public List<City> searchCity(String keyword) {
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        List<City> result = new ArrayList<>();
        if (key.length() == 0) {
            return result;
        }
        for (City city : mCities) {
            if (city.getName().contains(key) || city.getPinyin().startsWith(key)) {
                result.add(city);
            }
        }
        return result;
    }
}
