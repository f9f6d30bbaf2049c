/*
 * Turns each service-order item into a list row built from yizhan_item_serviceorder. The row holds
 * operation buttons built at run time, order text, a buyer or provider contact block, a worker
 * contact block, a cancel or stop reason and an estimate button. Clicks either open an activity
 * resolved from an href through UrlParse.getJumpClass and Common.openActivity, or go to one of
 * three listeners that the host sets through the setters. Listeners are read when the click
 * happens, so they may be set after the adapter is built, and a null listener turns the click into
 * a no-op. The JSON strings in service_info, sw_info and estimate_info are parsed again with
 * fastjson on every bind.
 */
package com.dratato.zhiqinjiujiu.adapter.supervise;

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
import com.dratato.zhiqinjiujiu.mvp.model.user.User_WorkerInfoModel;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务单列表的适配器
 */
public class Supervise_ServiceOrderListAdapter extends BaseQuickAdapter<ServiceOrderListModel, BaseViewHolder> {

    /**
     * Gets operation-button clicks that do not open an activity, along with a JSONObject of
     * parameters.
     */
    private OnOperationOrderClick mOnOperationOrderClick;
    private OnCallUserPhoneClick mOnCallUserPhoneClick;
    private OnCallWorkerPhoneClick mOnCallWorkerPhoneClick;

    public Supervise_ServiceOrderListAdapter(List<ServiceOrderListModel> data) {
        super(R.layout.yizhan_item_serviceorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceOrderListModel bean) {
        // Rows are recycled, so the container can still hold buttons from the item bound before;
        // removeAllViews below clears them, or buttons would pile up on each rebind.
        final LinearLayout view = helper.getView(R.id.mContainer);
        if (!Common.empty(bean.getOperation()) && bean.getOperation().size() > 0) {
            view.setVisibility(View.VISIBLE);
            view.removeAllViews();
            for (int i = 0, size = bean.getOperation().size(); i < size; i++) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.include_serviceorder_button, null);
                final TextView button = inflate.findViewById(R.id.mStatusButton);
                button.setText(bean.getOperation().get(i).getTitle());
                // An empty t_color falls back to #1B1919; otherwise the value is a hex string
                // without '#', so "FF6600" becomes "#FF6600".
                if (Common.empty(bean.getOperation().get(i).getT_color())) {
                    button.setTextColor(Color.parseColor("#1B1919"));
                } else {
                    button.setTextColor(Color.parseColor("#" + bean.getOperation().get(i).getT_color()));
                }
                // Each button gets its own background: a 1dp border in b_color (or #EFEFEF when
                // empty), 4dp corners and a transparent fill.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                if (!Common.empty(bean.getOperation().get(i).getB_color())) {
                    drawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1), Color.parseColor("#" + bean.getOperation().get(i).getB_color()));
                } else {
                    drawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1), Color.parseColor("#EFEFEF"));
                }
                drawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_4));
                drawable.setColor(Color.TRANSPARENT);
                button.setBackground(drawable);
                // The anonymous listener can only capture an effectively final variable, so the
                // loop index is copied here.
                final int position = i;
                button.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The first matching case wins. If the href resolves to a class, that
                        // activity opens with the href and slide animations. Otherwise, a
                        // non-empty opera_type sends {"opera_type": value} to the listener, so
                        // "cancel" gives {"opera_type":"cancel"}. Failing both, the href is
                        // URL-decoded and its params_funcparameter value is parsed as JSON and
                        // sent.
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(bean.getOperation().get(position).getHref()))) {
                                //说明有Class
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getOperation().get(position).getHref()), bean.getOperation().get(position).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            } else {
                                if (!Common.empty(bean.getOperation().get(position).getOpera_type())) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("opera_type", bean.getOperation().get(position).getOpera_type());
                                    if (mOnOperationOrderClick != null) {
                                        // The position is read when the click happens, not at bind
                                        // time, so it follows later inserts and removals;
                                        // RecyclerView returns NO_POSITION (-1) for a detached
                                        // row.
                                        mOnOperationOrderClick.onOperationOrderClick(v, helper.getAdapterPosition(), JSON.parseObject(JSON.toJSONString(map)));
                                    }
                                } else {
                                    Map<String, String> params = UrlParse.getUrlParams(URLDecoder.decode(bean.getOperation().get(position).getHref()));
                                    // If the decoded href has no params_funcparameter, the click
                                    // does nothing.
                                    if (mOnOperationOrderClick != null && params.containsKey("params_funcparameter")) {
                                        mOnOperationOrderClick.onOperationOrderClick(v, helper.getAdapterPosition(), JSON.parseObject(params.get("params_funcparameter")));
                                    }
                                }
                            }
                        } catch (ClassNotFoundException e) {
                            // A ClassNotFoundException from getJumpClass is printed and the click
                            // goes no further.
                            e.printStackTrace();
                        }
                    }
                });
                view.addView(inflate);
            }
        } else {
            // With no operations, the container is hidden, and any buttons left over from reuse
            // stay hidden with it.
            view.setVisibility(View.GONE);
        }
        helper.setText(R.id.mTitle, bean.getCategory_name() + "  " + bean.getService_name());
        helper.setText(R.id.mStatus, bean.getStatues());
        helper.setText(R.id.mAddress, "服务地点：" + bean.getService_address());
        helper.setText(R.id.mServiceTime, "服务时间：" + bean.getService_time());
        // The emergency contact line shows only when both the name and the phone are non-empty.
        if (Common.empty(bean.getSos_contact_name()) || Common.empty(bean.getSos_contact_phone())) {
            helper.getView(R.id.mEmergencyContact).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mEmergencyContact).setVisibility(View.VISIBLE);
            helper.setText(R.id.mEmergencyContact, "紧急联系：" + bean.getSos_contact_name() + "   " + bean.getSos_contact_phone());
        }
        helper.setText(R.id.mPrice, "¥" + bean.getGoods_money());
        helper.setText(R.id.mOrderNumber, "服务单号：" + bean.getOrder_goods_id() + "（服务总单号：" + bean.getOrder_id() + ")");
        //用户信息
        if (Common.empty(bean.getBuyer_info())) {
            //服务商信息,这种需要解析
            if (Common.empty(bean.getService_info())) {
                // When buyer_info is empty, the user block falls back to service_info, a JSON
                // string parsed into User_WorkerInfoModel; when both are empty, the block is
                // hidden.
                helper.getView(R.id.mLayout_User).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.mLayout_User).setVisibility(View.VISIBLE);
                final User_WorkerInfoModel userInfoModel = JSON.parseObject(bean.getService_info(), User_WorkerInfoModel.class);
                FrescoUtil.display(helper.getView(R.id.mImage_User), userInfoModel.getPic(), true);
                helper.setText(R.id.mName_User, userInfoModel.getName());
                helper.setText(R.id.mPhone_User, userInfoModel.getPhone());
                helper.getView(R.id.btn_Callphone_User).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (mOnCallUserPhoneClick != null) {
                            // Dials the phone taken from the model parsed at bind time.
                            mOnCallUserPhoneClick.onCallUserPhoneClick(v, userInfoModel.getPhone());
                        }
                    }
                });
            }
        } else {
            // Unlike service_info, buyer_info is already an object, so its fields are read
            // directly without parsing.
            helper.getView(R.id.mLayout_User).setVisibility(View.VISIBLE);
            FrescoUtil.display(helper.getView(R.id.mImage_User), bean.getBuyer_info().getPic(), true);
            helper.setText(R.id.mName_User, bean.getBuyer_info().getUser_name());
            helper.setText(R.id.mPhone_User, bean.getBuyer_info().getPhone());
            helper.getView(R.id.btn_Callphone_User).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnCallUserPhoneClick != null) {
                        // Reads buyer_info from the bean again when the click happens.
                        mOnCallUserPhoneClick.onCallUserPhoneClick(v, bean.getBuyer_info().getPhone());
                    }
                }
            });
        }
        //技工的信息
        if (Common.empty(bean.getSw_info())) {
            // The worker block is hidden when sw_info is empty; otherwise sw_info is parsed from
            // JSON in the same way as service_info.
            helper.getView(R.id.mLayout_Worker).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mLayout_Worker).setVisibility(View.VISIBLE);
            final User_WorkerInfoModel workerInfoModel = JSON.parseObject(bean.getSw_info(), User_WorkerInfoModel.class);
            FrescoUtil.display(helper.getView(R.id.mImage_Worker), workerInfoModel.getPic(), true);
            helper.setText(R.id.mName_Worker, workerInfoModel.getName());
            helper.setText(R.id.mPhone_Worker, workerInfoModel.getPhone());
            helper.getView(R.id.btn_Callphone_Worker).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnCallWorkerPhoneClick != null) {
                        mOnCallWorkerPhoneClick.onCallWorkerPhoneClick(v, workerInfoModel.getPhone());
                    }
                }
            });
        }
        // A cancel text takes priority over the stop reason. The stop reason shows with the stop
        // text appended after a space when present, so reason "A" with text "B" gives "中止原因：A B".
        if (Common.empty(bean.getOrder_cancel_text())) {
            //没有取消原因
            if (Common.empty(bean.getOrder_stop_reason())) {
                //也没中止原因
                helper.getView(R.id.mReason).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.mReason).setVisibility(View.VISIBLE);
                if (Common.empty(bean.getOrder_stop_text())) {
                    helper.setText(R.id.mReason, "中止原因：" + bean.getOrder_stop_reason());
                } else {
                    helper.setText(R.id.mReason, "中止原因：" + bean.getOrder_stop_reason() + " " + bean.getOrder_stop_text());
                }
            }
        } else {
            helper.getView(R.id.mReason).setVisibility(View.VISIBLE);
            helper.setText(R.id.mReason, "取消原因：" + bean.getOrder_cancel_text());
        }
        // estimate_info is a JSON string: "title" sets the button label (default "查看详情") and
        // "href" makes the button clickable.
        if (Common.empty(bean.getEstimate_info())) {
            helper.getView(R.id.btn_LookCase).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_LookCase).setVisibility(View.VISIBLE);
            final JSONObject jsonObject = JSON.parseObject(bean.getEstimate_info());
            if (jsonObject.containsKey("title")) {
                helper.setText(R.id.btn_LookCase, jsonObject.getString("title"));
            } else {
                helper.setText(R.id.btn_LookCase, "查看详情");
            }
            if (jsonObject.containsKey("href")) {
                helper.getView(R.id.btn_LookCase).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            // Only an href that resolves to a class opens anything; any other href
                            // leaves the click with no effect.
                            if (!Common.empty(UrlParse.getJumpClass(jsonObject.getString("href")))) {
                                //说明有Class
                                Common.openActivity(mContext, UrlParse.getJumpClass(jsonObject.getString("href")), jsonObject.getString("href"), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Clears the listener so a recycled row does not keep the href handler of the item
                // bound before.
                helper.getView(R.id.btn_LookCase).setOnClickListener(null);
            }
        }
    }


    /**
     * The setters only store the listener; convert reads it when a click happens.
     */
    public void setOnOperationOrderClick(OnOperationOrderClick onOperationOrderClick) {
        this.mOnOperationOrderClick = onOperationOrderClick;
    }

    public void setOnCallUserPhoneClick(OnCallUserPhoneClick onCallUserPhoneClick) {
        this.mOnCallUserPhoneClick = onCallUserPhoneClick;
    }

    public void setOnCallWorkerPhoneClick(OnCallWorkerPhoneClick onCallWorkerPhoneClick) {
        this.mOnCallWorkerPhoneClick = onCallWorkerPhoneClick;
    }

    /**
     * position is the adapter position at click time; jsonObject is either the opera_type map or
     * the parsed params_funcparameter value.
     */
    public interface OnOperationOrderClick {
        void onOperationOrderClick(View view, int position, JSONObject jsonObject);
    }

    /**
     * Gets the phone of the buyer or provider shown in the user block.
     */
    public interface OnCallUserPhoneClick {
        void onCallUserPhoneClick(View view, String phone);
    }

    /**
     * Gets the phone of the worker parsed from sw_info.
     */
    public interface OnCallWorkerPhoneClick {
        void onCallWorkerPhoneClick(View view, String phone);
    }
}
