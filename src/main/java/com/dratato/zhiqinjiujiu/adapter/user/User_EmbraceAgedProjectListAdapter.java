/*
 * Fills service-project rows with image, name, text, time, button label and status title, all
 * taken from the model. Whether can_apply is empty picks orange or gray styling for both the apply
 * button and the status badge. Taps on the apply button go through NoDoubleClickListener and send
 * the view and adapter position to OnApplyServiceClick in either styling state.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_EmbraceAged_ServiceProjectListModel;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class User_EmbraceAgedProjectListAdapter extends BaseQuickAdapter<User_EmbraceAged_ServiceProjectListModel, BaseViewHolder> {

    public User_EmbraceAgedProjectListAdapter(List<User_EmbraceAged_ServiceProjectListModel> data) {
        super(R.layout.user_item_embraceaged_project_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, User_EmbraceAged_ServiceProjectListModel bean) {
        FrescoUtil.display(helper.getView(R.id.mImage), bean.getPic(), true);

        helper.setText(R.id.mTitle, bean.getProject_name());

        helper.setText(R.id.mContent, bean.getProject_text());

        helper.setText(R.id.mTime, bean.getReg_time());

        helper.setText(R.id.btn_ApplyService, bean.getApply_text());

        helper.setText(R.id.mStatus, bean.getStatues_title());

        // A non-empty can_apply gives the orange drawable, orange text and orange status
        // background. An empty or null value gives the gray set. All three properties are set in
        // both branches, so a recycled row never keeps the other state's look.
        if (!Common.empty(bean.getCan_apply())) {
            helper.setBackgroundRes(R.id.btn_ApplyService, R.drawable.bg_orange_transparent);
            helper.setTextColor(R.id.btn_ApplyService, mContext.getResources().getColor(R.color.orange_identifystatus));
            helper.setBackgroundColor(R.id.mStatus, mContext.getResources().getColor(R.color.orange_identifystatus));
        } else {
            helper.setBackgroundRes(R.id.btn_ApplyService, R.drawable.bg_button_gray_woker_taskpool);
            helper.setTextColor(R.id.btn_ApplyService, mContext.getResources().getColor(R.color.gray_tip));
            helper.setBackgroundColor(R.id.mStatus, mContext.getResources().getColor(R.color.gray_tip));
        }

        // The gray state only changes looks and does not disable the button. A callback that must
        // refuse service needs to check can_apply itself.
        helper.getView(R.id.btn_ApplyService).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnApplyServiceClick != null) {
                    mOnApplyServiceClick.onApplyServiceClick(v, helper.getAdapterPosition());
                }
            }
        });

    }

    /**
     * Null until setOnApplyServiceClick is called. The click handler checks it each time, so taps
     * before then are ignored.
     */
    private OnApplyServiceClick mOnApplyServiceClick;

    public void setOnApplyServiceClick(OnApplyServiceClick onApplyServiceClick) {
        mOnApplyServiceClick = onApplyServiceClick;
    }

    public interface OnApplyServiceClick {
        void onApplyServiceClick(View view, int position);
    }

}
