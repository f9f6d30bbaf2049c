/*
 * Holds two money amounts as text plus a list of item objects, and exposes each through a plain
 * getter and setter with no checks or conversion.
 */
package com.dratato.zhiqinjiujiu.mvp.model.worker;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class Worker_CapitalDetailListModel extends BaseModel {
     private String income_money="";
     private String out_money="";

     /**
      * Starts as an empty list so callers can iterate without a null check; getLists hands back
      * this same list, and setLists can replace it with null.
      */
     private List<Worker_CapitalDetailListModel_Item> lists=new ArrayList<>();

    public String getIncome_money() {
        return income_money;
    }

    public void setIncome_money(String income_money) {
        this.income_money = income_money;
    }

    public String getOut_money() {
        return out_money;
    }

    public void setOut_money(String out_money) {
        this.out_money = out_money;
    }

    public List<Worker_CapitalDetailListModel_Item> getLists() {
        return lists;
    }

    public void setLists(List<Worker_CapitalDetailListModel_Item> lists) {
        this.lists = lists;
    }
}
