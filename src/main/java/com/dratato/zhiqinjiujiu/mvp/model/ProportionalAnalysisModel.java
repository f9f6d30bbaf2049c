/*
 * Pairs a float total income with a list of ProportionalAnalysisModel_Item entries. Nothing here
 * ties the total to the list: the total is stored as set, not summed from the items.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class ProportionalAnalysisModel extends BaseModel {
    private float total_income = 0;

    public float getTotal_income() {
        return total_income;
    }

    public void setTotal_income(float total_income) {
        this.total_income = total_income;
    }

    private List<ProportionalAnalysisModel_Item> income_item = new ArrayList<>();

    public List<ProportionalAnalysisModel_Item> getIncome_item() {
        return income_item;
    }

    public void setIncome_item(List<ProportionalAnalysisModel_Item> income_item) {
        this.income_item = income_item;
    }
}
