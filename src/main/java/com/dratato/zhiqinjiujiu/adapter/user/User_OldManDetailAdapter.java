/*
 * Binds each elderly-resident record into a row: the resident's photo, name, sex, age and bed
 * number, then the assigned worker's photo, name, level and number from the nested cw_info object.
 * Three buttons forward clicks to optional callbacks registered through the setters. The phone
 * callback gets the worker's phone string from the bound record. The video and info callbacks get
 * the row's adapter position and must look the item up themselves.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_OldManDetailModel;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class User_OldManDetailAdapter extends BaseQuickAdapter<User_OldManDetailModel, BaseViewHolder> {

    public User_OldManDetailAdapter(List<User_OldManDetailModel> data) {
        super(R.layout.user_item_oldman_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final User_OldManDetailModel bean) {
        FrescoUtil.display(helper.getView(R.id.mImage), bean.getPic(), true);
        // Fixed labels are joined to the values by plain string concatenation, so a null getter
        // result shows as the text "null".
        helper.setText(R.id.mName, bean.getTrue_name())
                .setText(R.id.mSex, bean.getSex())
                .setText(R.id.mAge, bean.getAge() + "岁")
                .setText(R.id.mNumber, "床位号：" + bean.getZq_id());

        FrescoUtil.display(helper.getView(R.id.mImage_Worker), bean.getCw_info().getPic(), true);
        // The + "" turns the level into a String, so setText takes its CharSequence overload
        // rather than treating an int as a string resource id.
        helper.setText(R.id.mName_Worker, bean.getCw_info().getName())
                .setText(R.id.mScore, bean.getCw_info().getLevel() + "")
                .setText(R.id.mWorkerNumber, "至亲社工号：" + bean.getCw_info().getZq_id());

        // Listeners are reinstalled on every bind because row views are recycled;
        // setOnClickListener replaces the earlier listener, which captured the earlier bean.
        helper.getView(R.id.btn_Callphone_Worker).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnCallWorkerPhoneClick != null)
                    mOnCallWorkerPhoneClick.onCallWorkerPhoneClick(v, bean.getCw_info().getPhone());
            }
        });
        helper.getView(R.id.btn_LiveVideo).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The callback field and the position are both read when the tap happens, so a
                // setter may be called after binding; the position can be RecyclerView.NO_POSITION
                // (-1) while the row is being removed.
                if (mOnLookLiveVideoClick != null)
                    mOnLookLiveVideoClick.onLookLiveVideoClick(v, helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.btn_OldmanLiveInfo).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnLookLiveInfoClick != null)
                    mOnLookLiveInfoClick.onLookLiveInfoClick(v, helper.getAdapterPosition());
            }
        });

    }

    //拨打社工电话事件
    public void setOnCallWorkerPhoneClick(OnCallWorkerPhoneClick onCallWorkerPhoneClick) {
        this.mOnCallWorkerPhoneClick = onCallWorkerPhoneClick;
    }

    private OnCallWorkerPhoneClick mOnCallWorkerPhoneClick;

    public interface OnCallWorkerPhoneClick {
        void onCallWorkerPhoneClick(View view, String phone);
    }

    //观看直播事件
    public void setOnLookLiveVideoClick(OnLookLiveVideoClick onLookLiveVideoClick) {
        this.mOnLookLiveVideoClick = onLookLiveVideoClick;
    }

    private OnLookLiveVideoClick mOnLookLiveVideoClick;

    public interface OnLookLiveVideoClick {
        void onLookLiveVideoClick(View view, int position);
    }

    //老人直播信息
    public void setOnLookLiveInfoClick(OnLookLiveInfoClick onLookLiveInfoClick) {
        this.mOnLookLiveInfoClick = onLookLiveInfoClick;
    }

    private OnLookLiveInfoClick mOnLookLiveInfoClick;

    public interface OnLookLiveInfoClick {
        void onLookLiveInfoClick(View view, int position);
    }


}
