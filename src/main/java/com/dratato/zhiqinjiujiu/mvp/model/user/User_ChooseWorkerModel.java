/*
 * Holds one selectable worker: id, zq_id, head image, nickname, a numeric level and a list of tag
 * strings.
 */
package com.dratato.zhiqinjiujiu.mvp.model.user;

import com.dratato.zhiqinjiujiu.mvp.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class User_ChooseWorkerModel extends BaseModel {
    private String id = "";
    private String zq_id = "";
    private String user_headimg = "";
    private String nick_name = "";
    /**
     * level starts at 0, so an entry without a level reads as 0 rather than as absent.
     */
    private int level = 0;
    /**
     * tags is created per instance and returned live, so adding to the list from getTags changes
     * this model; setTags swaps in the caller's list without copying.
     */
    private List<String> tags = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZq_id() {
        return zq_id;
    }

    public void setZq_id(String zq_id) {
        this.zq_id = zq_id;
    }

    public String getUser_headimg() {
        return user_headimg;
    }

    public void setUser_headimg(String user_headimg) {
        this.user_headimg = user_headimg;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
