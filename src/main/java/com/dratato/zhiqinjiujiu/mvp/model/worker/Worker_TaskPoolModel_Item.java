/*
 * Holds one child entry of a Worker_TaskPoolModel: its own p_id, service name, time and price as
 * strings, plus two boolean flags. The strings default to empty and the flags to false.
 */
package com.dratato.zhiqinjiujiu.mvp.model.worker;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

/**
 * select is screen state, not sent by the server.
 */
public class Worker_TaskPoolModel_Item extends BaseModel {
    private String p_id = "";
    private String service_name = "";
    private String reg_time = "";
    /**
     * The price is kept as text, not a number, so any sum or comparison needs parsing by the
     * caller.
     */
    private String price = "";
    /**
     * Read through isIs_get and written through setIs_get. It starts false.
     */
    private boolean is_get = false;
    private boolean select = false;

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isIs_get() {
        return is_get;
    }

    public void setIs_get(boolean is_get) {
        this.is_get = is_get;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
