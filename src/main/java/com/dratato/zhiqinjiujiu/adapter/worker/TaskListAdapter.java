/*
 * Binds each service-order record to a list row: it builds one colored button per operation entry,
 * fills the order, buyer, emergency-contact, reason and complaint fields, and hides any row whose
 * source value is empty. A tapped operation button opens an activity when UrlParse.getJumpClass
 * resolves a class from the entry's href. Otherwise it passes the decoded "params_funcparameter"
 * JSON to the OnOperationOrderClick callback. Phone and complaint-number taps go to their own
 * callbacks, all held in fields set through setters; while a field is null its clicks do nothing.
 * Views are recycled, so each bind sets visibility explicitly on both branches.
 */
package com.dratato.zhiqinjiujiu.adapter.worker;

import android.graphics.Color;
import android.graphics.Paint;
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
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.OperationModel;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

public class TaskListAdapter extends BaseQuickAdapter<ServiceOrderListModel, BaseViewHolder> {

    public TaskListAdapter(List<ServiceOrderListModel> data) {
        super(R.layout.worker_item_task_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderListModel bean) {
        //工单按钮
        LinearLayout container = helper.getView(R.id.mContainer);
        // The container is emptied before buttons are added because a recycled row may still hold
        // the previous order's buttons; with no operations it is hidden instead.
        if (!Common.empty(bean.getOperation()) && bean.getOperation().size()>0){
            container.setVisibility(View.VISIBLE);
            container.removeAllViews();
            for (int i = 0; i < bean.getOperation().size(); i++) {
                // Inflating with a null parent means the layout_* attributes on the included root
                // are not applied when the view is added to the container.
                View view = LayoutInflater.from(mContext).inflate(R.layout.include_serviceorder_button, null);
                TextView mStatusButton = (TextView) view.findViewById(R.id.mStatusButton);
                mStatusButton.setText(bean.getOperation().get(i).getTitle());
                // Colors arrive as bare hex, so "FF6600" becomes "#FF6600"; Color.parseColor
                // throws IllegalArgumentException for a value it cannot parse, and nothing here
                // catches it.
                mStatusButton.setTextColor(Color.parseColor("#"+bean.getOperation().get(i).getT_color()));
                // Each button gets its own drawable, so one button's background color never
                // carries over to another.
                GradientDrawable drawable = new GradientDrawable();//创建drawable
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                drawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_4));
                drawable.setColor(Color.parseColor("#"+bean.getOperation().get(i).getB_color()));
                mStatusButton.setBackground(drawable);
                // The listener re-reads bean.getOperation() with this copied index at click time,
                // not at bind time.
                final int finalI = i;
                mStatusButton.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        //有对应路由类则跳转页面，否则把链接参数交给回调处理
                        try {
                            // An empty class name means no route is registered for the href. Only
                            // ClassNotFoundException from the lookup is caught here.
                            if (!Common.empty(UrlParse.getJumpClass(bean.getOperation().get(finalI).getHref()))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getOperation().get(finalI).getHref()), bean.getOperation().get(finalI).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            } else {
                                // The href is URL-decoded before its query parameters are split.
                                // If no listener is set, or the key is absent, the click does
                                // nothing. The position is read at click time so it matches the
                                // row's current place in the list.
                                Map<String, String> params = UrlParse.getUrlParams(URLDecoder.decode(bean.getOperation().get(finalI).getHref()));
                                if (mOnOperationOrderClick != null) {
                                    if (params.containsKey("params_funcparameter")) {
                                        mOnOperationOrderClick.onOperationOrderClick(v, helper.getAdapterPosition(), JSON.parseObject(params.get("params_funcparameter")));
                                    }
                                }
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                container.addView(view);
            }
        }else{
            container.setVisibility(View.GONE);
        }

        helper.setText(R.id.mTitle, bean.getCategory_name() + "  " + bean.getService_name());
        helper.setText(R.id.mTime, "服务时间：" + bean.getService_time());
        helper.setText(R.id.mStatus, bean.getStatues());
        helper.getView(R.id.mStatus).setVisibility(View.VISIBLE);
        helper.setText(R.id.mAddress, "服务地点：" + bean.getService_address());
        // The contact line appears only when both name and phone are non-empty; one without the
        // other hides it.
        if (!Common.empty(bean.getSos_contact_name()) && !Common.empty(bean.getSos_contact_phone())) {
            helper.getView(R.id.mEmergencyContact).setVisibility(View.VISIBLE);
            helper.setText(R.id.mEmergencyContact, "紧急联系：" + bean.getSos_contact_name() + "   " + bean.getSos_contact_phone());
        } else {
            helper.getView(R.id.mEmergencyContact).setVisibility(View.GONE);
        }
        helper.setText(R.id.mPrice, "¥" + bean.getGoods_money());
        helper.setText(R.id.mOrderNumber, "服务单号：" + bean.getOrder_goods_id() + "（服务总单号：" + bean.getOrder_id() + ")");
        FrescoUtil.display(helper.getView(R.id.mImage_User),
                bean.getBuyer_info().getPic(),true);
        helper.setText(R.id.mName_User, bean.getBuyer_info().getUser_name());
        helper.setText(R.id.mPhone_User, bean.getBuyer_info().getPhone());
        // The emergency phone is passed even when it is empty, because it is not checked on this
        // path.
        helper.getView(R.id.btn_Callphone_User).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnCallPhoneClick != null) {
                    mOnCallPhoneClick.onCallPhoneClick(v, bean.getBuyer_info().getPhone(), bean.getSos_contact_phone());
                }
            }
        });
        // A cancel text takes precedence over any stop reason. For example, reason "X" with no
        // stop text shows "中止原因：X", and with stop text "Y" shows "中止原因：X Y".
        if (Common.empty(bean.getOrder_cancel_text())) {
            if (Common.empty(bean.getOrder_stop_reason())) {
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

        //投诉电话
        if (Common.empty(bean.getSuper_phone())) {
            helper.getView(R.id.mLayout_Complaint).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mLayout_Complaint).setVisibility(View.VISIBLE);
            // setFlags replaces the paint's whole flag set with the underline flag alone, which is
            // why anti-aliasing is switched back on afterwards.
            helper.setText(R.id.mComplaintPhone, bean.getSuper_phone());
            ((TextView) helper.getView(R.id.mComplaintPhone)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((TextView) helper.getView(R.id.mComplaintPhone)).getPaint().setAntiAlias(true);
        }
        // This listener is attached even when the complaint layout is hidden, and it passes
        // whatever super phone the bean holds.
        helper.getView(R.id.mComplaintPhone).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnCallSuperPhoneClick != null) {
                    mOnCallSuperPhoneClick.onCallSuperPhoneClick(v, bean.getSuper_phone());
                }
            }
        });
        if (Common.empty(bean.getEstimate_info())) {
            helper.getView(R.id.btn_LookCase).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_LookCase).setVisibility(View.VISIBLE);
            // estimate_info is a JSON object string; "title" and "href" are both optional, and
            // without "href" the listener is cleared.
            final JSONObject jsonObject = JSON.parseObject(bean.getEstimate_info());
            // With no "title" key, the button falls back to the default label "查看详情".
            if (jsonObject.containsKey("title")) {
                helper.setText(R.id.btn_LookCase, jsonObject.getString("title"));
            } else {
                helper.setText(R.id.btn_LookCase, "查看详情");
            }
            if (jsonObject.containsKey("href")) {
                helper.getView(R.id.btn_LookCase).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        //有对应路由类则跳转页面
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(jsonObject.getString("href")))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(jsonObject.getString("href")), jsonObject.getString("href"), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Clearing the listener matters on recycled rows; otherwise a tap would follow the
                // href of the order previously bound to this view.
                helper.getView(R.id.btn_LookCase).setOnClickListener(null);
            }
        }

    }


    /**
     * Receives the complaint number when it is tapped.
     */
    public interface OnCallSuperPhoneClick {
        void onCallSuperPhoneClick(View v, String phone);
    }

    /**
     * Null until the setter is called; while null, complaint taps are ignored.
     */
    private OnCallSuperPhoneClick mOnCallSuperPhoneClick;

    public void setOnCallSuperPhoneClick(OnCallSuperPhoneClick onCallSuperPhoneClick) {
        this.mOnCallSuperPhoneClick = onCallSuperPhoneClick;
    }

    /**
     * Receives the buyer phone and the emergency-contact phone together, so the handler can choose
     * which one to dial.
     */
    public interface OnCallPhoneClick {
        void onCallPhoneClick(View v, String phone, String sosPhone);
    }

    private OnCallPhoneClick mOnCallPhoneClick;

    public void setOnCallPhoneClick(OnCallPhoneClick onCallPhoneClick) {
        this.mOnCallPhoneClick = onCallPhoneClick;
    }

    /**
     * params is the JSON object parsed from the href's "params_funcparameter" value.
     */
    public interface OnOperationOrderClick {
        void onOperationOrderClick(View v, int position, JSONObject params);
    }

    private OnOperationOrderClick mOnOperationOrderClick;

    public void setOnOperationOrderClick(OnOperationOrderClick onOperationOrderClick) {
        this.mOnOperationOrderClick = onOperationOrderClick;
    }
}
