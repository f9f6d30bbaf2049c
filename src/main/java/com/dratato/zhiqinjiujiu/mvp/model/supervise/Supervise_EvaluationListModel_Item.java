/*
 * Holds one evaluation entry: identifiers for the entry, author, worker, order and order item, the
 * text, picture and tag strings, a star count, a creation time and two integer flags. Fields
 * default to empty strings or to fixed numbers, and each accessor only reads or writes its own
 * field.
 */
package com.dratato.zhiqinjiujiu.mvp.model.supervise;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

public class Supervise_EvaluationListModel_Item extends BaseModel {

    private String id = "";
    private String uid = "";
    private String sw_id = "";
    private String pic = "";
    /**
     * Defaults to 5, so an entry read before the count is set shows five stars.
     */
    private int star_count = 5;
    private String content = "";
    private String order_goods_id = "";
    private String order_id = "";
    /**
     * tags is a single string; any splitting into separate tags is left to the caller.
     */
    private String tags = "";
    /**
     * Unlike the string time fields in the other models, create_time here is a long starting at 0,
     * so a missing value reads as 0 rather than an empty string.
     */
    private long create_time = 0;
    private String nick_name = "";
    /**
     * is_secret and evaluate_tag are ints defaulting to 0; this class gives no meaning to their
     * values.
     */
    private int is_secret = 0;
    private int evaluate_tag = 0;
    private String type = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSw_id() {
        return sw_id;
    }

    public void setSw_id(String sw_id) {
        this.sw_id = sw_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getStar_count() {
        return star_count;
    }

    public void setStar_count(int star_count) {
        this.star_count = star_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getIs_secret() {
        return is_secret;
    }

    public void setIs_secret(int is_secret) {
        this.is_secret = is_secret;
    }

    public int getEvaluate_tag() {
        return evaluate_tag;
    }

    public void setEvaluate_tag(int evaluate_tag) {
        this.evaluate_tag = evaluate_tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
