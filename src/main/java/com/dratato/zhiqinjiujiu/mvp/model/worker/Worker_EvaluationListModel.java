/*
 * Pairs one summary object with a list of item objects; both are created up front, so a fresh
 * instance never returns null from either getter.
 */
package com.dratato.zhiqinjiujiu.mvp.model.worker;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class Worker_EvaluationListModel extends BaseModel {
     private Worker_EvaluationListModel_Top top_info=new Worker_EvaluationListModel_Top();
     /**
      * getLists returns this list itself, not a copy, so additions made through it change the
      * model.
      */
     private List<Worker_EvaluationListModel_Item> lists=new ArrayList<>();

    public Worker_EvaluationListModel_Top getTop_info() {
        return top_info;
    }

    public void setTop_info(Worker_EvaluationListModel_Top top_info) {
        this.top_info = top_info;
    }

    public List<Worker_EvaluationListModel_Item> getLists() {
        return lists;
    }

    public void setLists(List<Worker_EvaluationListModel_Item> lists) {
        this.lists = lists;
    }
}
