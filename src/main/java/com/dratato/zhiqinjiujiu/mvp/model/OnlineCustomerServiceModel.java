/*
 * Bean for a list row that also implements MultiItemEntity. Its getItemType returns whatever
 * setItemType last stored.
 */
package com.dratato.zhiqinjiujiu.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OnlineCustomerServiceModel extends BaseModel implements MultiItemEntity {
    private String is_reply = "";
    private String content = "";
    /**
     * type defaults to 0 and is not derived from is_reply or content, so a caller must set it.
     */
    private int type;

    public String getIs_reply() {
        return is_reply;
    }

    public void setIs_reply(String is_reply) {
        this.is_reply = is_reply;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setItemType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
