/*
 * Bean of six string fields with plain accessors. Each defaults to "", so unset values read back
 * as empty text rather than null.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class HomePageModel_User extends BaseModel {
    private String id = "";
    /**
     * relation_id and relation_name are independent; setting one does not update the other.
     */
    private String relation_id = "";
    private String name = "";
    private String phone = "";
    private String address = "";
    private String relation_name = "";

    public String getId() {
        return id;
    }

    /**
     * Setters store the argument unchanged, so null replaces the empty default.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }
}
