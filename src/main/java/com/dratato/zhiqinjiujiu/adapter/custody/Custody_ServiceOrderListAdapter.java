/*
 * Renders a service order card from ServiceOrderListModel. The card holds a row of operation
 * buttons built from the order's operation list, then title, status, time, address, an optional
 * emergency contact, price and order numbers. Below these come a contact row for the buyer or the
 * service party, an optional worker row, a cancel or stop reason, and an optional detail button
 * driven by a JSON string. Taps whose href resolves to a screen open it directly. Other operation
 * taps and the phone buttons are handed to callbacks the host registers through the three setters,
 * and each callback is skipped while it is unset.
 */
package com.dratato.zhiqinjiujiu.adapter.custody;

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

public class Custody_ServiceOrderListAdapter extends BaseQuickAdapter<ServiceOrderListModel, BaseViewHolder> {

    public Custody_ServiceOrderListAdapter(List<ServiceOrderListModel> data) {
        super(R.layout.custody_item_serviceorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderListModel bean) {
        LinearLayout mContainer = helper.getView(R.id.mContainer);
        // removeAllViews runs before inflating because the holder is recycled. Without it, the
        // previous order's buttons would stay and the new ones would be appended after them.
        if (!Common.empty(bean.getOperation()) && bean.getOperation().size() > 0) {
            mContainer.setVisibility(View.VISIBLE);
            mContainer.removeAllViews();
            int size = bean.getOperation().size();
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.include_serviceorder_button, null);
                TextView mStatusButton = (TextView) view.findViewById(R.id.mStatusButton);
                mStatusButton.setText(bean.getOperation().get(i).getTitle());
                // Colors arrive without a leading #, which is prepended: t_color "FF0000" becomes
                // "#FF0000". An empty value falls back to a fixed dark default, but a value
                // Color.parseColor cannot read throws IllegalArgumentException instead of falling
                // back.
                if (Common.empty(bean.getOperation().get(i).getT_color())) {
                    mStatusButton.setTextColor(Color.parseColor("#1B1919"));
                } else {
                    mStatusButton.setTextColor(Color.parseColor("#" + bean.getOperation().get(i).getT_color()));
                }

                // Each button gets its own outline drawable: a 1dp stroke in b_color or a fixed
                // default, 4dp corners and a transparent fill. Only the text and the border carry
                // colors.
                GradientDrawable drawable = new GradientDrawable();
                //设置外边动形
                drawable.setShape(GradientDrawable.RECTANGLE);
                //设置内部显示模式
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

                if (!Common.empty(bean.getOperation().get(i).getB_color())) {
                    drawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1),
                            Color.parseColor("#" + bean.getOperation().get(i).getB_color()));//描边颜色
                } else {
                    drawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1),
                            Color.parseColor("#EFEFEF"));//描边颜色
                }

                drawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_4));//设置四个角的弧度
                drawable.setColor(Color.TRANSPARENT);

                mStatusButton.setBackground(drawable);

                // The loop index is copied to an effectively final local so the anonymous listener
                // can capture which operation it belongs to.
                int finalI = i;
                mStatusButton.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(bean.getOperation().get(finalI).getHref()))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getOperation().get(finalI).getHref()),
                                        bean.getOperation().get(finalI).getHref(), 0,
                                        R.anim.push_right_in, R.anim.push_left_out, "");
                            } else {
                                // When the href names no activity, it is URL-decoded and split
                                // into query parameters. Only if a listener is set and
                                // params_funcparameter is present is that value parsed as a JSON
                                // object and passed on; otherwise the tap does nothing. The
                                // position is read at tap time with getAdapterPosition, so it
                                // reflects the row's current place, not its place at bind.
                                Map<String, String> map = UrlParse.getUrlParams(URLDecoder.decode(bean.getOperation().get(finalI).getHref()));
                                if (mOnOperationOrderClick != null && map.containsKey("params_funcparameter")) {
                                    mOnOperationOrderClick.onOperationOrderClick(v, helper.getAdapterPosition(),
                                            JSON.parseObject(map.get("params_funcparameter")));
                                }
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

                mContainer.addView(view);
            }
        } else {
            mContainer.setVisibility(View.GONE);
        }
        // These fields are set without checks, and Java string concatenation turns a null field
        // into the text null, e.g. a missing service time shows 服务时间：null.
        helper.setText(R.id.mTitle, bean.getCategory_name() + "  " + bean.getService_name());
        helper.setText(R.id.mStatus, bean.getStatues());
        helper.setText(R.id.mServiceTime, "服务时间：" + bean.getService_time());
        helper.setText(R.id.mAddress, "服务地点：" + bean.getService_address());
        if (!Common.empty(bean.getSos_contact_name())) {
            helper.getView(R.id.mEmergencyContact).setVisibility(View.VISIBLE);
            helper.setText(R.id.mEmergencyContact, "紧急联系：" + bean.getSos_contact_name() + "   " + bean.getSos_contact_phone());
        } else {
            helper.getView(R.id.mEmergencyContact).setVisibility(View.GONE);
        }
        helper.setText(R.id.mPrice, "¥" + bean.getGoods_money());
        helper.setText(R.id.mOrderNumber, "服务单号：" + bean.getOrder_goods_id() + "（服务总单号：" + bean.getOrder_id() + ")");

        // Without buyer info, fall back to the service info in the user row
        if (Common.empty(bean.getBuyer_info())) {
            if (Common.empty(bean.getService_info())) {
                helper.getView(R.id.mLayout_User).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.mLayout_User).setVisibility(View.VISIBLE);
                // service_info is a JSON string parsed into User_WorkerInfoModel, while buyer_info
                // is already an object. Both fill the same user-row views and call button, and the
                // phone passed on a tap is the one captured at this bind.
                User_WorkerInfoModel userInfoModel = JSON.parseObject(bean.getService_info(), User_WorkerInfoModel.class);
                FrescoUtil.display(helper.getView(R.id.mImage_User), userInfoModel.getPic(), true);
                helper.setText(R.id.mName_User, userInfoModel.getName());
                helper.setText(R.id.mPhone_User, userInfoModel.getPhone());
                helper.getView(R.id.btn_Callphone_User).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (mOnCallUserPhoneClick != null) {
                            mOnCallUserPhoneClick.onCallUserPhoneClick(v, userInfoModel.getPhone());
                        }
                    }
                });
            }
        } else {
            helper.getView(R.id.mLayout_User).setVisibility(View.VISIBLE);
            FrescoUtil.display(helper.getView(R.id.mImage_User), bean.getBuyer_info().getPic(), true);
            helper.setText(R.id.mName_User, bean.getBuyer_info().getUser_name());
            helper.setText(R.id.mPhone_User, bean.getBuyer_info().getPhone());
            helper.getView(R.id.btn_Callphone_User).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnCallUserPhoneClick != null) {
                        mOnCallUserPhoneClick.onCallUserPhoneClick(v, bean.getBuyer_info().getPhone());
                    }
                }
            });
        }

        // The worker row follows the service-info path above: sw_info is parsed as JSON, and the
        // row is hidden when sw_info is empty.
        if (Common.empty(bean.getSw_info())) {
            helper.getView(R.id.mLayout_Worker).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mLayout_Worker).setVisibility(View.VISIBLE);
            User_WorkerInfoModel workerInfoModel = JSON.parseObject(bean.getSw_info(), User_WorkerInfoModel.class);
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

        //如果是取消订单
        //中止订单
        //正常订单
        if (Common.empty(bean.getOrder_cancel_text())) {//不是取消订单
            // Reached only without a cancel text, which takes precedence over any stop data. The
            // stop text follows the reason after a space, e.g. reason A and text B show 中止原因：A B.
            // With neither, the reason view is hidden.
            if (Common.empty(bean.getOrder_stop_reason())) {//不是中止订单，正常订单
                helper.getView(R.id.mReason).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.mReason).setVisibility(View.VISIBLE);
                //中止原因
                if (Common.empty(bean.getOrder_stop_text())) {
                    helper.setText(R.id.mReason, "中止原因：" + bean.getOrder_stop_reason());
                } else {
                    helper.setText(R.id.mReason, "中止原因：" + bean.getOrder_stop_reason() + " " + bean.getOrder_stop_text());
                }
            }
        } else {
            helper.getView(R.id.mReason).setVisibility(View.VISIBLE);
            //取消原因
            helper.setText(R.id.mReason, "取消原因：" + bean.getOrder_cancel_text());
        }

        if (Common.empty(bean.getEstimate_info())) {
            helper.getView(R.id.btn_LookCase).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_LookCase).setVisibility(View.VISIBLE);
            // estimate_info is a JSON string in which both "title" and "href" are optional.
            // Without "title" the button shows the layout text 查看详情.
            JSONObject jsonObject = JSON.parseObject(bean.getEstimate_info());
            if (jsonObject.containsKey("title")) {
                helper.setText(R.id.btn_LookCase, jsonObject.getString("title"));
            } else {
                helper.setText(R.id.btn_LookCase, "查看详情");
            }
            // Without href the listener is set to null, so a recycled button does not keep the
            // previous order's handler.
            if (jsonObject.containsKey("href")) {
                helper.getView(R.id.btn_LookCase).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            // jsonObject is captured by the listener, so the href comes from this
                            // bind's JSON. An empty class name means the tap is ignored.
                            if (!Common.empty(UrlParse.getJumpClass(jsonObject.getString("href")))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(jsonObject.getString("href")),
                                        jsonObject.getString("href"), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                helper.getView(R.id.btn_LookCase).setOnClickListener(null);
            }
        }
    }

    /**
     * Receives operation taps whose href names no activity. It stays null until
     * setOnOperationOrderClick is called.
     */
    private OnOperationOrderClick mOnOperationOrderClick;

    public void setOnOperationOrderClick(OnOperationOrderClick onOperationOrderClick) {
        mOnOperationOrderClick = onOperationOrderClick;
    }

    /**
     * pos is the adapter position at tap time, and jsonObject is the parsed params_funcparameter
     * value.
     */
    public interface OnOperationOrderClick {
        void onOperationOrderClick(View view, int pos, JSONObject jsonObject);
    }


    /**
     * Receives taps on the user row's call button, with either the buyer's phone or the
     * service-info phone. While it is unset, those taps do nothing.
     */
    private OnCallUserPhoneClick mOnCallUserPhoneClick;

    public void setOnCallUserPhoneClick(OnCallUserPhoneClick onCallUserPhoneClick) {
        mOnCallUserPhoneClick = onCallUserPhoneClick;
    }

    public interface OnCallUserPhoneClick {
        void onCallUserPhoneClick(View view, String phone);
    }

    /**
     * Works like the user callback, but for the worker row's phone taken from sw_info.
     */
    private OnCallWorkerPhoneClick mOnCallWorkerPhoneClick;

    public void setOnCallWorkerPhoneClick(OnCallWorkerPhoneClick onCallWorkerPhoneClick) {
        mOnCallWorkerPhoneClick = onCallWorkerPhoneClick;
    }

    public interface OnCallWorkerPhoneClick {
        void onCallWorkerPhoneClick(View view, String phone);
    }
}
