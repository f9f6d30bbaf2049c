/*
 * Renders each worker task record as one list row. The row shows a strip of action buttons built
 * from the record's operation list, then the title, service time range, address, an optional
 * emergency contact, the price and the order number. It also shows the customer's avatar, nickname
 * and phone, read from a JSON string. A tap on an action button either opens the screen that its
 * href resolves to or, if no screen resolves, passes the href's params_funcparameter to the
 * operation listener. The call button passes the phone to the call listener. Both listeners are
 * set through setters, and while a listener is unset its taps do nothing.
 */
package com.dratato.zhiqinjiujiu.adapter.worker;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_TaskListModel;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.TimeUtil;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

/**
 * 服务者-任务统计列表
 */
public class TaskStatisticsListAdapter extends BaseQuickAdapter<Worker_TaskListModel, BaseViewHolder> {

    public TaskStatisticsListAdapter(List<Worker_TaskListModel> data) {
        super(R.layout.worker_item_task_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final Worker_TaskListModel bean) {
        //按钮容器
        LinearLayout mContainer = holder.getView(R.id.mContainer);
        // Buttons are rebuilt on every bind, and removeAllViews drops any buttons left by the
        // record that this recycled row showed before.
        if (!Common.empty(bean.getOperation())&&bean.getOperation().size()>0) {
            mContainer.setVisibility(View.VISIBLE);
            mContainer.removeAllViews();
            int count=bean.getOperation().size();
            for (int i = 0; i <count ; i++) {
                // The loop index is copied into an effectively final local so the anonymous
                // listener can capture it and look up the same operation when tapped.
                int finalI = i;
                View button = LayoutInflater.from(mContext).inflate(R.layout.include_serviceorder_button, null);
                TextView mStatusButton = button.findViewById(R.id.mStatusButton);
                mStatusButton.setText(bean.getOperation().get(i).getTitle());
                // Colors arrive as hex digits without the '#', so "ff6600" is parsed as "#ff6600".
                // Color.parseColor throws IllegalArgumentException for any other format.
                mStatusButton.setTextColor(Color.parseColor("#"+bean.getOperation().get(i).getT_color()));
                // Each button gets its own rectangle drawable with 4dp corners filled with the
                // operation's background color, so no two buttons share one drawable's color.
                GradientDrawable gradientDrawable=new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_4));
                gradientDrawable.setColor(Color.parseColor("#"+bean.getOperation().get(i).getB_color()));
                mStatusButton.setBackground(gradientDrawable);
                mStatusButton.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        //跳转其他页面或回调操作
                        try {
                            // When the href maps to an activity class, that screen opens with the
                            // full href as its argument and slide animations. Otherwise the href
                            // is treated as a callback request.
                            if (!Common.empty(UrlParse.getJumpClass(bean.getOperation().get(finalI).getHref()))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getOperation().get(finalI).getHref()), bean.getOperation().get(finalI).getHref(), 0, R.anim.push_right_in,R.anim.push_left_out,"");
                            }else{
                                // The href is URL-decoded before it is split into parameters. The
                                // callback fires only if a listener is set and the key
                                // params_funcparameter exists, and that key's value is parsed as a
                                // JSON object.
                                final Map<String, String> urlParams = UrlParse.getUrlParams(URLDecoder.decode(bean.getOperation().get(finalI).getHref()));
                                //回调操作参数
                                if (null != mOnOperationOrderClick&&urlParams.containsKey("params_funcparameter")) {
                                    // The position is read when the tap happens, so it reflects
                                    // where the row sits at that moment rather than where it sat
                                    // at bind time.
                                    mOnOperationOrderClick.onOperationOrderClick(v,holder.getAdapterPosition(),JSON.parseObject(urlParams.get("params_funcparameter")));
                                }
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                mContainer.addView(button);
            }
        }else{
            mContainer.setVisibility(View.GONE);
        }
        holder.setText(R.id.mTitle,bean.getService_name());
        // Begin and end times are epoch seconds. Multiplying by 1000L turns them into milliseconds
        // in long arithmetic: for example, 1600000000 becomes 1600000000000, which would not fit
        // in an int.
        holder.setText(R.id.mTime,"服务时间："+TimeUtil.longToString(bean.getBegin_time()*1000L, "yyyy/MM/dd HH:mm")+" - "+TimeUtil.longToString(bean.getEnd_time()*1000L, "yyyy/MM/dd HH:mm"));
        holder.setText(R.id.mAddress,"服务地点："+bean.getService_address());
        // The emergency contact line appears only when both the name and the phone are non-empty,
        // and it is hidden otherwise.
        if (Common.empty(bean.getSos_contact_name())||Common.empty(bean.getSos_contact_phone())) {
            holder.getView(R.id.mEmergencyContact).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.mEmergencyContact).setVisibility(View.VISIBLE);
            holder.setText(R.id.mEmergencyContact,"紧急联系："+bean.getSos_contact_name()+"   "+bean.getSos_contact_phone());
        }
        holder.setText(R.id.mPrice,"¥"+bean.getGoods_money());
        holder.setText(R.id.mOrderNumber,"服务单号："+bean.getOrder_goods_id());
        //渲染用户信息
        ((SimpleDraweeView) holder.getView(R.id.mImage_User)).setImageURI((android.net.Uri) null);
        holder.setText(R.id.mName_User,"");
        holder.setText(R.id.mPhone_User,"");
        holder.getView(R.id.btn_Callphone_User).setOnClickListener(null);
        if (!Common.empty(bean.getMem_info())) {
            // Only keys that are present get applied. user_name fills the phone field and is also
            // the number sent to the call listener.
            final JSONObject jsonObject=JSON.parseObject(bean.getMem_info());
            if (jsonObject.containsKey("user_headimg")) {
                FrescoUtil.display(holder.getView(R.id.mImage_User),jsonObject.getString("user_headimg"),true);
            }
            if (jsonObject.containsKey("nick_name")) {
                holder.setText(R.id.mName_User,jsonObject.getString("nick_name"));
            }
            if (jsonObject.containsKey("user_name")) {
                holder.setText(R.id.mPhone_User,jsonObject.getString("user_name"));
                holder.getView(R.id.btn_Callphone_User).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (null != mOnCallPhoneClick) {
                            // The remark argument is always an empty string here.
                            mOnCallPhoneClick.onCallPhoneClick(v,jsonObject.getString("user_name"),"");
                        }
                    }
                });
            }
        }

    }

    /**
     * 操作订单按钮点击事件
     */
    private OnOperationOrderClick mOnOperationOrderClick;
    /**
     * Receives the tapped view, the row position and the parsed params_funcparameter object.
     */
    public interface OnOperationOrderClick {
        void onOperationOrderClick(View view,int position,JSONObject jsonObject);
    }
    /**
     * Replaces any earlier listener. Passing null turns callback taps into no-ops.
     */
    public void setOnOperationOrderClick(OnOperationOrderClick onOperationOrderClick) {
        this.mOnOperationOrderClick = onOperationOrderClick;
    }

    /**
     * 拨打用户电话
     */
    private OnCallPhoneClick mOnCallPhoneClick;
    public interface OnCallPhoneClick {
        void onCallPhoneClick(View view,String phone,String remark);
    }
    /**
     * Replaces any earlier listener. Passing null makes the call button do nothing.
     */
    public void setOnCallPhoneClick(OnCallPhoneClick onCallPhoneClick) {
        this.mOnCallPhoneClick = onCallPhoneClick;
    }

}
