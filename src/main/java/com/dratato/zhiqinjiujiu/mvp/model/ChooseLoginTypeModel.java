/*
 * Describes one login-type option with a type value, a role name and two colour strings, b_color
 * and t_color. Every field defaults to an empty string, so unset values read as empty rather than
 * null, and toJson emits all four through their getters.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class ChooseLoginTypeModel extends BaseModel{

    private String type = "";
    private String roles_name = "";
    private String b_color = "";
    private String t_color = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoles_name() {
        return roles_name;
    }

    public void setRoles_name(String roles_name) {
        this.roles_name = roles_name;
    }

    public String getB_color() {
        return b_color;
    }

    public void setB_color(String b_color) {
        this.b_color = b_color;
    }

    public String getT_color() {
        return t_color;
    }

    public void setT_color(String t_color) {
        this.t_color = t_color;
    }
}
