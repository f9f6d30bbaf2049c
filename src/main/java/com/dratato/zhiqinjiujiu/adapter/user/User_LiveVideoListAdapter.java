/*
 * Lists live videos with a single row layout over Worker_CalendarMonthModel items; convert sets no
 * views, so each row shows its layout as inflated.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_CalendarMonthModel;

import java.util.List;

/**
 * 用户端：直播-视频列表-适配器
 */
public class User_LiveVideoListAdapter extends BaseQuickAdapter<Worker_CalendarMonthModel, BaseViewHolder> {
    public User_LiveVideoListAdapter(List<Worker_CalendarMonthModel> data) {
        super(R.layout.user_item_livevideo_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Worker_CalendarMonthModel model) {
    }
}
