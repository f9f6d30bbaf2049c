package com.wry.choosecitymodeule.map.citypicker.model;

/**
 * 城市：名称和全拼（小写，如 "beijing"），拼音的首字母决定它在列表中的分组。
 */
public class City {
    private String name;
    private String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
