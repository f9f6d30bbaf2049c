/*
 * Holds the data for one list row. Every field starts as an empty string rather than null, so
 * getters return "" until a setter runs, although the setters accept null. letters is the value
 * that PinyinComparator, SortAdapter and TitleItemDecoration sort and group by.
 */
package com.dratato.zhiqinjiujiu.sortbar;

/**
 * 通讯录/成员列表的一行：服务端给 uid、user_name、true_name、href，
 * letters 是按姓名拼音算出的索引字母（A~Z 或 #）。
 */
public class SortModel {
    private String uid = "";
    private String user_name = "";
    private String true_name = "";
    private String href = "";
    private String letters = "";

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
