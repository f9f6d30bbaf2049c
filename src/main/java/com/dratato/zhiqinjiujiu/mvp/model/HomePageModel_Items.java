/*
 * Bean of fifteen string fields with plain getters and setters. Each starts as an empty string, so
 * a field the data never sets reads back as "" instead of null.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class HomePageModel_Items extends BaseModel {
    private String id = "";
    /**
     * relation_id is kept separately from id; the class does not link or check the two.
     */
    private String relation_id = "";
    private String title = "";
    private String sub = "";
    private String href = "";
    private String name = "";
    private String phone = "";
    private String relate = "";
    /**
     * num is text, so parse it before doing arithmetic. An unset value of "" would make
     * Integer.parseInt throw NumberFormatException.
     */
    private String num = "";
    /**
     * t_color and b_color are stored exactly as given, with no format check.
     */
    private String t_color = "";
    private String b_color = "";
    /**
     * pic, img and icon are independent strings; setting one leaves the others unchanged.
     */
    private String pic = "";
    private String user_name = "";
    private String img = "";
    private String icon = "";

    public String getId() {
        return id;
    }

    /**
     * Setters store the argument as is, so passing null replaces the "" default.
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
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

    public String getRelate() {
        return relate;
    }

    public void setRelate(String relate) {
        this.relate = relate;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getT_color() {
        return t_color;
    }

    public void setT_color(String t_color) {
        this.t_color = t_color;
    }

    public String getB_color() {
        return b_color;
    }

    public void setB_color(String b_color) {
        this.b_color = b_color;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
