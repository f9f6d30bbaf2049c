/*
 * Base for all models: Java-serializable, and toJson renders the subclass through fastjson.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class BaseModel implements Serializable {

    public String toJson() {
        return JSON.toJSONString(this);
    }
}
