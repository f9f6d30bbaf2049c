/*
 * Binds the sections of a station home screen into one multi-type RecyclerView list. Each
 * HomePageModel carries a view type, and convert fills the layout registered for that type from
 * the model's fields. Sections 2 and 10 host a nested grid RecyclerView, whose own adapter is
 * built from the model's items on every bind. Taps on rows, buttons, marquee lines and grid cells
 * resolve an href through UrlParse.getJumpClass and open that activity with slide animations
 * through Common.openActivity; a ClassNotFoundException is printed and the tap does nothing.
 * Section 11's wait-deal row falls back to a callback registered through setOnWaitDealOrderClick
 * when its href yields no class.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.HomePageAdapter_Item10;
import com.dratato.zhiqinjiujiu.adapter.HomePageAdapter_Item2_Station;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are HomePageModel beans, and BaseMultiItemQuickAdapter picks each row's layout from the
 * bean's item type. The types that get a layout are 1, 2, 6, 10 and 11.
 */
public class Station_HomePageAdapter extends BaseMultiItemQuickAdapter<HomePageModel, BaseViewHolder> {

    /**
     * Optional callback, read only at tap time by section 11's wait-deal row when the bottom href
     * gives no jump class. While it is null, such a tap does nothing.
     */
    private OnWaitDealOrderClick mOnWaitDealOrderClick;

    /**
     * Maps each view type to its layout. These numbers must match the type values the models
     * report and the case labels in convert, or a row gets the wrong layout or no binding.
     */
    public Station_HomePageAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_1_station);
        addItemType(2, R.layout.item_2_station);
        addItemType(6, R.layout.item_6_station);
        addItemType(10, R.layout.item_10);
        addItemType(11, R.layout.item_11);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomePageModel bean) {
        // The switch has no default, so a row whose type is not one of the five cases is left
        // exactly as inflated or recycled.
        switch (helper.getItemViewType()) {
            case 1:
                // Both branches set visibility because row views are reused: without the GONE
                // branch, a row with no icon could still show an earlier row's image.
                if (!Common.empty(bean.getIcon())) {
                    helper.getView(R.id.mImage).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mImage), bean.getIcon(), true);
                } else {
                    helper.getView(R.id.mImage).setVisibility(View.GONE);
                }
                helper.setText(R.id.mTitle, bean.getTitle());
                // The listener is attached again on every bind and captures the current bean, so a
                // reused view opens the href of the bean it now shows. Nothing opens when the jump
                // class is empty.
                helper.getView(R.id.mLayout_MyFeedback).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // A ClassNotFoundException from resolving the href is only printed, so a
                        // bad href turns the tap into a no-op instead of a crash.
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(bean.getHref()))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getHref()), bean.getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // A subtitle is shown only when the bean has one. Otherwise it is hidden, so a
                // reused row drops the old text.
                if (!Common.empty(bean.getSub())) {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle, bean.getSub());
                } else {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                }

                break;            case 2:
                helper.setText(R.id.mTitle, bean.getTitle());
                if (Common.empty(bean.getIcon())) {
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mIcon), bean.getIcon(), true);
                }
                // Section 2 gets a new two-column grid manager, animator and adapter on every
                // bind, so the nested list always reflects this bean's items rather than a
                // previous row's.
                final RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                HomePageAdapter_Item2_Station adapter2 = new HomePageAdapter_Item2_Station(bean.getItems());
                mRecyclerView.setAdapter(adapter2);
                adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            // The position indexes bean.getItems(), the same list handed to the
                            // nested adapter, so a tapped cell maps to its own href.
                            if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(position).getHref()))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getItems().get(position).getHref()), bean.getItems().get(position).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;            case 6:
                helper.setText(R.id.mTitle, bean.getTitle());
                if (Common.empty(bean.getIcon())) {
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mIcon), bean.getIcon(), true);
                }
                // The subtitle button shows the title of the bean's R_item and is hidden when
                // there is none.
                if (Common.empty(bean.getR_item())) {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle, bean.getR_item().getTitle());
                }
                // The listener is attached whatever the visibility, and it reads getR_item() only
                // when the button is tapped.
                helper.getView(R.id.btn_subtitle).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(bean.getR_item().getHref()))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getR_item().getHref()), bean.getR_item().getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Item 0 fills the total-income pair and item 1 the expected-income pair. With a
                // single item, the expected-income texts are cleared.
                if (!Common.empty(bean.getItems())) {
                    helper.setText(R.id.mAllIncome, bean.getItems().get(0).getTitle());
                    helper.setText(R.id.mTitle_AllIncome, bean.getItems().get(0).getSub());
                    if (bean.getItems().size() > 1) {
                        helper.setText(R.id.mExpectIncome, bean.getItems().get(1).getTitle());
                        helper.setText(R.id.mTitle_ExpectIncome, bean.getItems().get(1).getSub());
                    } else {
                        helper.setText(R.id.mExpectIncome, "");
                        helper.setText(R.id.mTitle_ExpectIncome, "");
                    }
                }
                break;
            // Name and address are set only when a station is present. There is no else branch, so
            // otherwise the texts are left as they were.
            case 10://站点信息
                if (!Common.empty(bean.getStation())) {
                    helper.setText(R.id.mName, bean.getStation().getS_name());
                    helper.setText(R.id.mAddress, bean.getStation().getS_add());
                }
                if (!Common.empty(bean.getTop())) {
                    helper.setText(R.id.mTitle, bean.getTop().getTitle());
                    // Unlike the other image calls in this adapter, this one omits the third
                    // argument of FrescoUtil.display.
                    FrescoUtil.display(helper.getView(R.id.mImage), bean.getTop().getIcon());
                    MarqueeView marqueeView = helper.getView(R.id.marqueeView);

                    if (!Common.empty(bean.getTop().getLists())) {
                        // Titles are copied in list order, so marquee position i matches
                        // getLists().get(i). For example, with three entries, tapping the second
                        // line gives position 1 and opens the href of entry 1.
                        List<String> info = new ArrayList<>();
                        for (int i = 0, size = bean.getTop().getLists().size(); i < size; i++) {
                            info.add(bean.getTop().getLists().get(i).getTitle());
                        }
                        marqueeView.startWithList(info);
                        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, TextView textView) {
                                try {
                                    if (!Common.empty(UrlParse.getJumpClass(bean.getTop().getLists().get(position).getHref()))) {
                                        Common.openActivity(mContext, UrlParse.getJumpClass(bean.getTop().getLists().get(position).getHref()), bean.getTop().getLists().get(position).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                                    }
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }

                // The four-column grid is built from bean.getItems() whether or not the station or
                // top data exist. Its click positions index the same list.
                RecyclerView mRecyclerView10 = helper.getView(R.id.mRecyclerView);
                mRecyclerView10.setLayoutManager(new GridLayoutManager(mContext, 4));
                mRecyclerView10.setItemAnimator(new DefaultItemAnimator());
                HomePageAdapter_Item10 adapter10 = new HomePageAdapter_Item10(bean.getItems());
                mRecyclerView10.setAdapter(adapter10);
                adapter10.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(position).getHref()))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getItems().get(position).getHref()), bean.getItems().get(position).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;            case 11://订单管理
                helper.setText(R.id.mTitle, bean.getTitle());
                if (Common.empty(bean.getIcon())) {
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mIcon), bean.getIcon(), true);
                }
                // As in section 6, the button carries the R_item title and is hidden when R_item
                // is empty.
                if (Common.empty(bean.getR_item())) {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle, bean.getR_item().getTitle());
                }

                helper.getView(R.id.btn_subtitle).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(bean.getR_item().getHref()))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getR_item().getHref()), bean.getR_item().getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The unread count is wrapped in full-width parentheses, so an unread value of 3
                // shows as "（3）". Without bottom data, this text and the row's listener are left
                // untouched.
                if (!Common.empty(bean.getBottom())) {
                    helper.setText(R.id.mTitle_Bottom, bean.getBottom().getTitle());
                    helper.setText(R.id.mNum_WaitDealOrder, "（" + bean.getBottom().getUnread() + "）");

                    helper.getView(R.id.mLayout_WaitDeal).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            try {
                                // A resolvable href takes priority. Only an empty jump class leads
                                // to the registered callback, and a ClassNotFoundException skips
                                // the callback entirely.
                                if (!Common.empty(UrlParse.getJumpClass(bean.getBottom().getHref()))) {
                                    Common.openActivity(mContext, UrlParse.getJumpClass(bean.getBottom().getHref()), bean.getBottom().getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                                } else if (mOnWaitDealOrderClick != null) {
                                    mOnWaitDealOrderClick.onWaitDealOrderClick();
                                }
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // Item 0 fills the total-service-order pair and item 1 the yesterday pair. Here
                // the number comes from getSub() and the label from getTitle(), the reverse of
                // section 6. With one item, the yesterday texts are cleared. With no items, all
                // four texts are left untouched.
                if (!Common.empty(bean.getItems())) {
                    helper.setText(R.id.mNum_AllServiceOrder, bean.getItems().get(0).getSub());
                    helper.setText(R.id.mTitle_AllServiceOrder, bean.getItems().get(0).getTitle());
                    if (bean.getItems().size() > 1) {
                        helper.setText(R.id.mTitle_YestodayServiceOrder, bean.getItems().get(1).getTitle());
                        helper.setText(R.id.mNum_YestodayServiceOrder, bean.getItems().get(1).getSub());
                    } else {
                        helper.setText(R.id.mTitle_YestodayServiceOrder, "");
                        helper.setText(R.id.mNum_YestodayServiceOrder, "");
                    }
                }

                break;
        }
    }

    /**
     * Callback for the wait-deal row of section 11, used when the bottom href resolves to no
     * activity class.
     */
    public interface OnWaitDealOrderClick {
        void onWaitDealOrderClick();
    }

    /**
     * Replaces any earlier callback, and passing null turns the fallback off. The field is read at
     * tap time, so this also affects rows that are already bound.
     */
    public void setOnWaitDealOrderClick(OnWaitDealOrderClick onWaitDealOrderClick) {
        mOnWaitDealOrderClick = onWaitDealOrderClick;
    }
}
