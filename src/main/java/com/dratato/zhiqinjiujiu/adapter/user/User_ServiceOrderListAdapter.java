/*
 * Renders each service order as a card showing operation buttons, order numbers, title, status,
 * address, emergency contact, price, a reason line, worker details and a complaint phone. convert
 * sets the visibility of every optional part in both of its branches, because rows are recycled
 * and would otherwise keep the previous order's state. Clicks are not handled here but passed to
 * four optional listener fields. Those fields are read when the click happens, so a listener may
 * be set after rows are bound, and with none set the click is ignored. An operation button either
 * opens a screen named by its href or hands the href's parameters to the operation listener.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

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
import com.dratato.zhiqinjiujiu.mvp.model.user.User_WorkerInfoModel;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

public class User_ServiceOrderListAdapter extends BaseQuickAdapter<ServiceOrderListModel, BaseViewHolder> {
    public User_ServiceOrderListAdapter(List<ServiceOrderListModel> data) {
        super(R.layout.user_item_serviceorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceOrderListModel bean) {
        final LinearLayout mContainer = helper.getView(R.id.mContainer);
        // Buttons are built only when the operation list passes both checks; otherwise the
        // container is hidden and the two order numbers go on one line.
        if (!Common.empty(bean.getOperation()) && bean.getOperation().size() > 0) {
            mContainer.setVisibility(View.VISIBLE);
            // Cleared first because a recycled row still holds the buttons of the order it showed
            // before; without this, buttons would pile up on each rebind.
            mContainer.removeAllViews();
            int buttonLen = bean.getOperation().size();
            for (int i = 0; i < buttonLen; i++) {
                // Each operation gets its own inflated button view, added to the container in list
                // order.
                View buttonView = LayoutInflater.from(mContext).inflate(R.layout.include_serviceorder_button, null);
                final TextView mStatusButton = buttonView.findViewById(R.id.mStatusButton);
                mStatusButton.setText(bean.getOperation().get(i).getTitle());
                // The colour fields hold hex digits without '#', so "ff6600" becomes "#ff6600";
                // Color.parseColor throws IllegalArgumentException for a value it cannot parse,
                // which leaves convert by an exception.
                mStatusButton.setTextColor(Color.parseColor("#" + (bean.getOperation().get(i).getT_color())));
                // A fresh rounded rectangle per button, filled with b_color, with a corner radius
                // equal to the dp_4 dimension in pixels.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setGradientType(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_4));
                drawable.setColor(Color.parseColor("#" + (bean.getOperation().get(i).getB_color())));
                mStatusButton.setBackground(drawable);

                // The loop index is copied into a final local so the anonymous listener can reach
                // the operation this button belongs to.
                final int finalI = i;
                mStatusButton.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            // A non-empty jump class means the href names a screen, which is
                            // opened with the href passed along and a right-in/left-out
                            // transition.
                            if (!Common.empty(UrlParse.getJumpClass(bean.getOperation().get(finalI).getHref()))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getOperation().get(finalI).getHref()), bean.getOperation().get(finalI).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            } else {
                                // Otherwise the decoded href is turned into a parameter map, and
                                // the params_funcparameter value, parsed as a JSON object, goes to
                                // the operation listener with the row's adapter position read at
                                // click time; with no listener or no such key, nothing happens.
                                Map<String, String> urlParams = UrlParse.getUrlParams(URLDecoder.decode(bean.getOperation().get(finalI).getHref()));
                                if (mOnOperationOrderClick != null && urlParams.containsKey("params_funcparameter")) {
                                    mOnOperationOrderClick.onOperationOrderClick(v, helper.getAdapterPosition(), JSON.parseObject(urlParams.get("params_funcparameter")));
                                }
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

                mContainer.addView(buttonView);
            }

            // With buttons shown, the order numbers are split over two lines; the else branch
            // keeps them on one line.
            helper.setText(R.id.mOrderNumber, "服务单号：" + bean.getOrder_goods_id() + "\n（服务总单号：" + bean.getOrder_id() + ")");
        } else {
            mContainer.setVisibility(View.GONE);

            helper.setText(R.id.mOrderNumber, "服务单号：" + bean.getOrder_goods_id() + "（服务总单号：" + bean.getOrder_id() + ")");
        }

        helper.setText(R.id.mTitle, bean.getCategory_name() + "  " + bean.getService_name());
        helper.setText(R.id.mStatus, bean.getStatues());
        helper.setText(R.id.mAddress, "服务地点：" + bean.getService_address());

        // The contact line needs both a name and a phone; if either is empty, the whole line is
        // hidden.
        if (Common.empty(bean.getSos_contact_name()) || Common.empty(bean.getSos_contact_phone())) {
            helper.getView(R.id.mEmergencyContact).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mEmergencyContact).setVisibility(View.VISIBLE);
            helper.setText(R.id.mEmergencyContact, "紧急联系：" + bean.getSos_contact_name() + "   " + bean.getSos_contact_phone());
        }
        helper.setText(R.id.mPrice, "¥" + bean.getGoods_money());
        // The cancel/stop block further down runs afterwards: a cancel text or stop reason takes
        // mReason's place over the amend text.
        if (Common.empty(bean.getSw_amend_text())) {
            helper.getView(R.id.mReason).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mReason).setVisibility(View.VISIBLE);
            helper.setText(R.id.mReason, bean.getSw_amend_text());
        }

        // sw_info is a JSON string for the assigned worker; when it is empty, the red-envelope
        // entry is hidden as well, since it can only appear together with a worker.
        if (Common.empty(bean.getSw_info())) {
            helper.getView(R.id.mLayout_Worker).setVisibility(View.GONE);
            helper.getView(R.id.mlayout_SendRedEnvelopes).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mLayout_Worker).setVisibility(View.VISIBLE);
            // Parsed with fastjson into User_WorkerInfoModel; the call button sends this model's
            // phone, not any order field.
            final User_WorkerInfoModel workerInfoModel = JSON.parseObject(bean.getSw_info(), User_WorkerInfoModel.class);
            FrescoUtil.display(helper.getView(R.id.mImage_Worker), workerInfoModel.getPic(), true);
            helper.setText(R.id.mName_Worker, workerInfoModel.getName());
            helper.setText(R.id.mPhone_Worker, workerInfoModel.getPhone());
            helper.getView(R.id.btn_Callphone_Worker).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnCallPhoneClick != null) {
                        mOnCallPhoneClick.onCallPhoneClick(v, workerInfoModel.getPhone());
                    }
                }
            });

            // The red-envelope entry is shown only for order_status 11 with a worker present; its
            // click passes the row's adapter position read at click time.
            if (bean.getOrder_status() == 11) {
                helper.getView(R.id.mlayout_SendRedEnvelopes).setVisibility(View.VISIBLE);
                helper.getView(R.id.mlayout_SendRedEnvelopes).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (mOnSendRedEnvelpoesClick != null) {
                            mOnSendRedEnvelpoesClick.onSendRedEnvelpoesClick(v, helper.getAdapterPosition());
                        }
                    }
                });
            } else {
                helper.getView(R.id.mlayout_SendRedEnvelopes).setVisibility(View.GONE);
            }
        }

        // A cancel text wins over a stop reason; with neither, the amend text's visibility from
        // above is kept.
        if (Common.empty(bean.getOrder_cancel_text())) {
            if (Common.empty(bean.getOrder_stop_reason())) {
                helper.getView(R.id.mReason).setVisibility(Common.empty(bean.getSw_amend_text()) ? View.GONE : View.VISIBLE);
            } else {
                helper.getView(R.id.mReason).setVisibility(View.VISIBLE);
                // The stop text is appended after a space only when present, so reason "A" and
                // text "B" give "中止原因：A B".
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
            // setFlags replaces all of the paint's flags, which drops anti-aliasing, so it is
            // turned back on right after the underline is set.
            helper.setText(R.id.mComplaintPhone,bean.getSuper_phone());
            ((TextView)helper.getView(R.id.mComplaintPhone)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((TextView)helper.getView(R.id.mComplaintPhone)).getPaint().setAntiAlias(true);

        }
        // Bound on every row, even where the complaint layout is hidden; the phone passed on is
        // read from the bean when clicked.
        helper.getView(R.id.mComplaintPhone).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnCallSuperPhoneClick != null) {
                    mOnCallSuperPhoneClick.onCallSuperPhoneClick(v,bean.getSuper_phone());
                }
            }
        });
    }

    private OnCallSuperPhoneClick mOnCallSuperPhoneClick;

    public void setOnCallSuperPhoneClick(OnCallSuperPhoneClick onCallSuperPhoneClick) {
        mOnCallSuperPhoneClick = onCallSuperPhoneClick;
    }

    /**
     * Receives the clicked view and the order's super_phone.
     */
    public interface OnCallSuperPhoneClick {
        void onCallSuperPhoneClick(View v, String item);
    }
    private OnCallPhoneClick mOnCallPhoneClick;

    public void setOnCallPhoneClick(OnCallPhoneClick onCallPhoneClick) {
        mOnCallPhoneClick = onCallPhoneClick;
    }

    /**
     * Receives the clicked view and the phone from the worker JSON.
     */
    public interface OnCallPhoneClick {
        void onCallPhoneClick(View v, String item);
    }

    private OnOperationOrderClick mOnOperationOrderClick;

    public void setOnOperationOrderClick(OnOperationOrderClick onOperationOrderClick) {
        mOnOperationOrderClick = onOperationOrderClick;
    }

    /**
     * Receives the clicked view, the row's adapter position and the params_funcparameter object
     * from the operation's href.
     */
    public interface OnOperationOrderClick {
        void onOperationOrderClick(View v, int position, JSONObject item);
    }

    private OnSendRedEnvelpoesClick mOnSendRedEnvelpoesClick;

    public void setOnSendRedEnvelpoesClick(OnSendRedEnvelpoesClick onSendRedEnvelpoesClick) {
        mOnSendRedEnvelpoesClick = onSendRedEnvelpoesClick;
    }

    /**
     * position is the adapter position at click time.
     */
    public interface OnSendRedEnvelpoesClick {
        void onSendRedEnvelpoesClick(View v, int position);
    }
}
