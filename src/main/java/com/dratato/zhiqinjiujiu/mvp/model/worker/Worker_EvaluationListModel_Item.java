/*
 * Holds one evaluation: star count, order item id, order id, content text, creation time and a
 * list of tags.
 */
package com.dratato.zhiqinjiujiu.mvp.model.worker;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class Worker_EvaluationListModel_Item extends BaseModel {
    /**
     * star_count starts at 5, not 0, so an evaluation whose count is never set reads as five
     * stars.
     */
    private int star_count = 5;
    private String order_goods_id = "";
    private String order_id = "";
    private String content = "";
    private String create_time = "";
    /**
     * tags is a fresh list per instance and getTags returns it live; setTags keeps the caller's
     * list, so later changes to that list show up here.
     */
    private List<String> tags = new ArrayList<>();

    public int getStar_count() {
        return star_count;
    }

    public void setStar_count(int star_count) {
        this.star_count = star_count;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
