/*
 * Registration payload with public fields; client defaults to "android", type to 1.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

public class Network_Register extends BaseModel {
    public String mobile = "";
    public String client = "android";
    public int type = 1;

}
