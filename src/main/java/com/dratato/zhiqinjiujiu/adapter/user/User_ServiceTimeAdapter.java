/*
 * Lists chosen service times, each a string that is either plain text shown as is or a range of
 * Unix timestamps in seconds joined by '-'. Each row has a delete button whose click goes, with
 * the row's adapter position, to an optional listener read at click time.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.TimeUtil;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class User_ServiceTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public User_ServiceTimeAdapter(List<String> data) {
        super(R.layout.user_item_servicetime, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String bean) {
        // Any string containing '-' is treated as a range, and only the first two parts are used;
        // each part must be empty or a number, since Long.parseLong throws otherwise.
        if (bean.contains("-")) {
            // keep trailing empty parts so an open-ended range still yields two entries
            String[] split = bean.split("-", -1);
            StringBuffer buffer = new StringBuffer();
            // Seconds are multiplied by 1000 for the millisecond formatter. An empty start leaves
            // only the "-end" part, so "-T" shows a dash and T formatted, and a lone "-" gives an
            // empty title.
            if (!Common.empty(split[0])) {
                buffer.append(TimeUtil.longToString(Long.parseLong(split[0]) * 1000, "yyyy年MM月dd日  HH:mm"));
            }
            if (!Common.empty(split[1])) {
                buffer.append("-" + TimeUtil.longToString(Long.parseLong(split[1]) * 1000, "yyyy年MM月dd日  HH:mm"));
            }

            helper.setText(R.id.mTitle, buffer.toString());
        } else {
            helper.setText(R.id.mTitle, bean);
        }

        helper.getView(R.id.btn_DeleteTime).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnDeleteServiceTimeClick != null) {
                    mOnDeleteServiceTimeClick.onDeleteServiceTimeClick(v, helper.getAdapterPosition());
                }
            }
        });
    }

    private OnDeleteServiceTimeClick mOnDeleteServiceTimeClick;

    public void setOnDeleteServiceTimeClick(OnDeleteServiceTimeClick mOnDeleteServiceTimeClick) {
        this.mOnDeleteServiceTimeClick = mOnDeleteServiceTimeClick;
    }

    public interface OnDeleteServiceTimeClick {
        /**
         * item is the adapter position of the row to delete.
         */
        void onDeleteServiceTimeClick(View v, int item);
    }
}
