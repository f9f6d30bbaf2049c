/*
 * Stores summary values for evaluations as three texts and three ints, read and written through
 * getters and setters that check nothing.
 */
package com.dratato.zhiqinjiujiu.mvp.model.worker;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class Worker_EvaluationListModel_Top extends BaseModel {
     /**
      * Kept as text rather than a number, so callers must parse it before doing arithmetic.
      */
     private String total_evalute="";
     /**
      * Defaults to 5 while the other ints start at 0, so an instance that was never filled in
      * reports level 5 rather than 0.
      */
     private int current_level=5;
     private int next_levelcount=0;
     /**
      * An int, so only whole numbers fit here; nothing limits the range.
      */
     private int avg_star=0;
     private String goods_evalute="";
     private String evalute_pro="";

    public String getTotal_evalute() {
        return total_evalute;
    }

    public void setTotal_evalute(String total_evalute) {
        this.total_evalute = total_evalute;
    }

    public int getCurrent_level() {
        return current_level;
    }

    public void setCurrent_level(int current_level) {
        this.current_level = current_level;
    }

    public int getNext_levelcount() {
        return next_levelcount;
    }

    public void setNext_levelcount(int next_levelcount) {
        this.next_levelcount = next_levelcount;
    }

    public int getAvg_star() {
        return avg_star;
    }

    public void setAvg_star(int avg_star) {
        this.avg_star = avg_star;
    }

    public String getGoods_evalute() {
        return goods_evalute;
    }

    public void setGoods_evalute(String goods_evalute) {
        this.goods_evalute = goods_evalute;
    }

    public String getEvalute_pro() {
        return evalute_pro;
    }

    public void setEvalute_pro(String evalute_pro) {
        this.evalute_pro = evalute_pro;
    }
}
