/*
 * Renders each service order as a list row: its operation buttons, order text, the customer and
 * worker contact blocks, a cancel or stop reason, and an estimate button. convert runs per row and
 * reads only the bound ServiceOrderListModel, parsing its JSON string fields on each bind. Clicks
 * go one of two ways. Hrefs that UrlParse resolves to a class open that screen through
 * Common.openActivity; other operation hrefs are handed to the host through the
 * OnOperationOrderClick callback. Phone and operation callbacks are held in fields that the host
 * sets through the setters; while a field is null, that click does nothing.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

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
import java.util.List;
import java.util.Map;

public class Station_ServiceOrderListAdapter extends BaseQuickAdapter<ServiceOrderListModel, BaseViewHolder> {


    /**
     * Host callback for the customer call button; null until setOnCallUserPhoneClick is called,
     * and clicks are dropped while it is null.
     */
    private OnCallUserPhoneClick mOnCallUserPhoneClick;
    /**
     * Host callback for the worker call button; null until setOnCallWorkerPhoneClick is called.
     */
    private OnCallWorkerPhoneClick mOnCallWorkerPhoneClick;
    /**
     * Receives operation-button clicks whose href does not resolve to an activity class; null
     * means such clicks are dropped.
     */
    private OnOperationOrderClick mOnOperationOrderClick;

    public Station_ServiceOrderListAdapter(List<ServiceOrderListModel> list) {
        super(R.layout.yizhan_item_serviceorder, list);
    }

    /**
     * Row views are recycled, so every branch below sets visibility and content explicitly;
     * otherwise a row would keep another order's state.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ServiceOrderListModel bean) {

        LinearLayout mContainer = helper.getView(R.id.mContainer);
        // A null or empty operation list hides the whole button strip.
        if (Common.empty(bean.getOperation()) || bean.getOperation().size() <= 0) {
            mContainer.setVisibility(View.GONE);
        } else {
            mContainer.setVisibility(View.VISIBLE);
            // The container may still hold buttons from the order this recycled row showed before,
            // so they are cleared before new ones are added.
            mContainer.removeAllViews();
            int checkCount = bean.getOperation().size();
            for (int i = 0; i < checkCount; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.include_serviceorder_button, null);
                TextView mStatusButton = (TextView) view.findViewById(R.id.mStatusButton);
                mStatusButton.setText(bean.getOperation().get(i).getTitle());
                // Colours arrive without a leading hash; a t_color of "333333" becomes "#333333"
                // here, and the same is done for b_color on the border.
                mStatusButton.setTextColor(Color.parseColor("#" + bean.getOperation().get(i).getT_color()));
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                // 设置矩形
                gd.setGradientType(GradientDrawable.RECTANGLE);
                // 设置边框的粗细及颜色
                gd.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1), Color.parseColor("#" + bean.getOperation().get(i).getB_color()));
                // 设置边框的四个角的弧度
                gd.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_4));
                // 设置背景颜色
                gd.setColor(Color.TRANSPARENT);
                mStatusButton.setBackground(gd);

                // Copied to a final local so the anonymous listener can index the operation this
                // button was built for.
                final int finalI = i;
                mStatusButton.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            // An href with no jump class is treated as an in-list action: its
                            // decoded query parameters are read and the "params_funcparameter"
                            // value is passed on as JSON.
                            if (Common.empty(UrlParse.getJumpClass(bean.getOperation().get(finalI).getHref()))) {

                                Map<String, String> mMap = UrlParse.getUrlParams(URLDecoder.decode(bean.getOperation().get(finalI).getHref()));

                                if (mOnOperationOrderClick != null && mMap.containsKey("params_funcparameter")) {


                                    // getAdapterPosition is read at click time, so the host
                                    // receives the row's current position even after items above
                                    // it were inserted or removed.
                                    mOnOperationOrderClick.onOperationOrderClick(v, helper.getAdapterPosition(), JSON.parseObject(mMap.get("params_funcparameter")));
                                }
                            } else {
                                // Otherwise the href names a screen, which is opened with the href
                                // passed along and the slide-in animations.
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getOperation().get(finalI).getHref()), bean.getOperation().get(finalI).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

                mContainer.addView(view);
            }
        }

        helper.setText(R.id.mTitle, bean.getCategory_name() + "  " + bean.getService_name());
        helper.setText(R.id.mStatus, bean.getStatues());
        helper.setText(R.id.mAddress, "服务地点：" + bean.getService_address());
        helper.setText(R.id.mServiceTime, "服务时间：" + bean.getService_time());

        // The emergency line shows only when both the name and the phone are present; one without
        // the other hides it.
        if (!Common.empty(bean.getSos_contact_name()) && !Common.empty(bean.getSos_contact_phone())) {
            helper.getView(R.id.mEmergencyContact).setVisibility(View.VISIBLE);
            helper.setText(R.id.mEmergencyContact, "紧急联系：" + bean.getSos_contact_name() + "   " + bean.getSos_contact_phone());
        } else {
            helper.getView(R.id.mEmergencyContact).setVisibility(View.GONE);
        }


        helper.setText(R.id.mPrice, "¥" + bean.getGoods_money());
        helper.setText(R.id.mOrderNumber, "服务单号：" + bean.getOrder_goods_id() + "（服务总单号：" + bean.getOrder_id() + ")");

        // service_info is a JSON string describing the customer; when it is empty the whole
        // customer block is hidden and no call listener is attached.
        if (Common.empty(bean.getService_info())) {
            helper.getView(R.id.mLayout_User).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mLayout_User).setVisibility(View.VISIBLE);
            final User_WorkerInfoModel userInfoModel = JSON.parseObject(bean.getService_info(), User_WorkerInfoModel.class);
            FrescoUtil.display(helper.getView(R.id.mImage_User), userInfoModel.getPic(), true);
            helper.setText(R.id.mName_User, userInfoModel.getName());
            helper.setText(R.id.mPhone_User, userInfoModel.getPhone());
            // The phone is taken from the model parsed for this bind, so the callback gets this
            // row's number.
            helper.getView(R.id.btn_Callphone_User).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnCallUserPhoneClick != null) {
                        mOnCallUserPhoneClick.onCallUserPhoneClick(v, userInfoModel.getPhone());
                    }
                }
            });
        }
        // sw_info holds the worker as JSON in the same shape as service_info and is shown the same
        // way.
        if (Common.empty(bean.getSw_info())) {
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

        // A cancel text takes precedence; the stop reason is shown only when no cancel text
        // exists.
        if (!Common.empty(bean.getOrder_cancel_text())) {
            helper.getView(R.id.mReason).setVisibility(View.VISIBLE);
            helper.setText(R.id.mReason, "取消原因：" + bean.getOrder_cancel_text());
        } else {
            if (Common.empty(bean.getOrder_stop_reason())) {
                helper.getView(R.id.mReason).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.mReason).setVisibility(View.VISIBLE);
                // The stop text is optional and is appended after the stop reason with a single
                // space.
                if (Common.empty(bean.getOrder_stop_text())) {
                    helper.setText(R.id.mReason, "中止原因：" + bean.getOrder_stop_reason());
                } else {
                    helper.setText(R.id.mReason, "中止原因：" + bean.getOrder_stop_reason() + " " + bean.getOrder_stop_text());
                }
            }
        }

        if (Common.empty(bean.getEstimate_info())) {
            helper.getView(R.id.btn_LookCase).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_LookCase).setVisibility(View.VISIBLE);
            // estimate_info is JSON with optional "title" and "href". A missing title shows the
            // layout text 查看详情; a missing href clears the click listener.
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
                            // An href with no resolvable jump class leaves the click without
                            // effect.
                            if (!Common.empty(UrlParse.getJumpClass(jsonObject.getString("href")))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(jsonObject.getString("href")), jsonObject.getString("href"), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }

                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Cleared so a recycled row does not keep a listener for another order's href.
                helper.getView(R.id.btn_LookCase).setOnClickListener(null);
            }

        }

    }


    public void setOnCallUserPhoneClick(OnCallUserPhoneClick mOnCallUserPhoneClick) {
        this.mOnCallUserPhoneClick = mOnCallUserPhoneClick;
    }

    public void setOnCallWorkerPhoneClick(OnCallWorkerPhoneClick mOnCallWorkerPhoneClick) {
        this.mOnCallWorkerPhoneClick = mOnCallWorkerPhoneClick;
    }

    public interface OnCallUserPhoneClick {
        void onCallUserPhoneClick(View v, String phone);
    }


    public interface OnCallWorkerPhoneClick {
        void onCallWorkerPhoneClick(View v, String phone);
    }

    /**
     * Replaces any earlier callback; only one operation listener is held at a time.
     */
    public void setOnOperationOrderClick(OnOperationOrderClick mOnOperationOrderClick) {
        this.mOnOperationOrderClick = mOnOperationOrderClick;
    }

    /**
     * The position is the adapter position at click time, and the object is the parsed
     * "params_funcparameter" value.
     */
    public interface OnOperationOrderClick {
        void onOperationOrderClick(View v, int position, JSONObject object);
    }

}
