/*
 * Fills each row of the worker-choice list with one worker model: the avatar through FrescoUtil, a
 * labelled id, the level as score text, and a flow of outlined tag chips. Taps on the choose
 * button go through NoDoubleClickListener and are passed, with the row's current adapter position,
 * to the one OnChooseWorkerClick listener set through setOnChooseWorkerClick. The handler reads
 * that field when the tap happens, not when the row is bound, so the listener can be set before or
 * after the rows are shown.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ChooseWorkerModel;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class User_ChooseWorkerAdapter extends BaseQuickAdapter<User_ChooseWorkerModel, BaseViewHolder> {

    public User_ChooseWorkerAdapter(List<User_ChooseWorkerModel> data) {
        super(R.layout.user_item_chooseworker, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, User_ChooseWorkerModel bean) {
        FrescoUtil.display(helper.getView(R.id.mImage_Worker), bean.getUser_headimg());//头像

        // The fixed label is joined in front of the id exactly as the model returns it, with no
        // formatting.
        helper.setText(R.id.mName, "至亲社工号：" + bean.getZq_id());

        // Joining with "" turns the level into a String, so the text overload of setText is used
        // whatever numeric type getLevel returns.
        helper.setText(R.id.mScore, bean.getLevel() + "");

        helper.getView(R.id.btn_Choose).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnChooseWorkerClick != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // still points at the right row after earlier rows are inserted or removed.
                    mOnChooseWorkerClick.onChooseWorkerClick(v, helper.getAdapterPosition());
                }
            }
        });

        TagFlowLayout mFlowLayout = helper.getView(R.id.mFlowLayout);
        // Rows are recycled, so the chips of the previous item are cleared first. When the tag
        // list is empty, no new adapter is set and the flow stays empty for this row.
        mFlowLayout.removeAllViews();
        if (!Common.empty(bean.getTags())) {
            mFlowLayout.setAdapter(new TagAdapter<String>(bean.getTags()) {
                @Override
                public View getView(FlowLayout parent, int position, String data) {
                    // attachToRoot is false because TagFlowLayout adds the returned view itself.
                    // mFlowLayout is passed only so the layout params are made correctly.
                    View includeServiceTag = LayoutInflater.from(mContext).inflate(R.layout.include_workertag_button, mFlowLayout, false);
                    TextView mStatusButton = includeServiceTag.findViewById(R.id.mStatusButton);
                    mStatusButton.setText(bean.getTags().get(position));
                    // A new drawable is built for each chip, so chips never share one background
                    // object. The existing comments describe each setting below.
                    GradientDrawable drawable = new GradientDrawable();
                    //设置为矩形
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    //设置矩形的渲染只为线性渐变
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    //设置边框宽度和颜色
                    drawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1), Color.parseColor("#7B5F8D"));
                    //设置圆角半径
                    drawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_15_5));
                    //设置填充色为透明
                    drawable.setColor(Color.TRANSPARENT);
                    //添加背景到对应的控件
                    mStatusButton.setBackground(drawable);
                    return includeServiceTag;
                }
            });
        }

    }


    /**
     * Null until setOnChooseWorkerClick is called. Both click paths check for null, so taps before
     * then are ignored.
     */
    private OnChooseWorkerClick mOnChooseWorkerClick;

    public void setOnChooseWorkerClick(OnChooseWorkerClick onChooseWorkerClick) {
        mOnChooseWorkerClick = onChooseWorkerClick;
    }

    /**
     * Gets the tapped button view and the row's adapter position at the moment of the tap.
     */
    public interface OnChooseWorkerClick {
        void onChooseWorkerClick(View view, int positon);
    }

}
