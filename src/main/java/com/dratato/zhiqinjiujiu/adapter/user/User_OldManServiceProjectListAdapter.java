/*
 * Binds each service-project record into a row with image, name, memo, price after a currency sign
 * and unit after a slash, e.g. price 80 with unit text "hour" shows as ¥80 and /hour. The is_over
 * value picks orange or gray styling for the apply button and status view. Taps on the button go
 * to an optional callback with the row position.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_OldMan_ServiceProjectListModel;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class User_OldManServiceProjectListAdapter extends BaseQuickAdapter<User_OldMan_ServiceProjectListModel, BaseViewHolder> {
    public User_OldManServiceProjectListAdapter(List<User_OldMan_ServiceProjectListModel> data) {
        super(R.layout.user_item_oldman_serviceproject_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_OldMan_ServiceProjectListModel bean) {
        FrescoUtil.display(helper.getView(R.id.mImage),bean.getPic());
        helper.setText(R.id.mTitle, bean.getService_name())
                .setText(R.id.mContent, bean.getMemo())
                .setText(R.id.mPrice, "¥" + bean.getPrice())
                .setText(R.id.mUnit, "/" + bean.getUnit_text());

        // Both branches set all three properties, so a recycled row never keeps the previous row's
        // colors. The listener below is attached either way, so gray styling alone does not stop
        // the callback.
        if (Common.empty(bean.getIs_over())) {
            helper.setBackgroundRes(R.id.btn_ApplyService, R.drawable.bg_orange_transparent);
            helper.setTextColor(R.id.btn_ApplyService, mContext.getResources().getColor(R.color.orange_identifystatus));
            helper.setBackgroundColor(R.id.mStatus, mContext.getResources().getColor(R.color.orange_identifystatus));
        }else {
            helper.setBackgroundRes(R.id.btn_ApplyService, R.drawable.bg_button_gray_woker_taskpool);
            helper.setTextColor(R.id.btn_ApplyService, mContext.getResources().getColor(R.color.gray_tip));
            helper.setBackgroundColor(R.id.mStatus, mContext.getResources().getColor(R.color.gray_tip));
        }

        helper.getView(R.id.btn_ApplyService).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Taps do nothing until setOnApplyServiceClick is called; the field is read at tap
                // time and the position is the holder's current one.
                if (mOnApplyServiceClick != null)
                    mOnApplyServiceClick.onApplyServiceClick(v, helper.getAdapterPosition());
            }
        });
    }

    //申请服务事件
    public void setOnApplyServiceClick(OnApplyServiceClick onApplyServiceClick) {
        this.mOnApplyServiceClick = onApplyServiceClick;
    }

    private OnApplyServiceClick mOnApplyServiceClick;

    public interface OnApplyServiceClick {
        void onApplyServiceClick(View view, int position);
    }
}
