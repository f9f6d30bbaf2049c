/*
 * Binds home-page rows of three view types to their layouts and wires each row's taps. Type 1
 * shows an optional icon, a title and an optional subtitle, and a tap opens the screen resolved
 * from the row's href. Type 15 shows a station with an optional navigation button that offers the
 * map apps found on the device. Type 16 fills a nested two-column grid from the row's items, and a
 * child tap opens that item's href. Rows are rebound through convert as views are recycled, so
 * each branch sets visibility both ways wherever it toggles it.
 */
package com.dratato.zhiqinjiujiu.adapter.custody;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.HomePageAdapter_Item16;
import com.dratato.zhiqinjiujiu.dialog.ActionSheetDialog;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.MapUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class Custody_HomePageAdapter extends BaseMultiItemQuickAdapter<HomePageModel, BaseViewHolder> {
    /**
     * The list is handed to the multi-item base, which picks a layout by each item's type. The
     * three addItemType calls map types 1, 15 and 16 to their layouts, and convert switches on the
     * same numbers, so a new type needs both a mapping here and a case there.
     */
    public Custody_HomePageAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_1_station);
        addItemType(15, R.layout.item_15);
        addItemType(16, R.layout.item_16);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageModel bean) {
        switch (helper.getItemViewType()) {
            case 1:
                // Hide the image view when no icon is set, so a recycled holder does not keep
                // showing the previous row's picture.
                if (!Common.empty(bean.getIcon())) {
                    helper.getView(R.id.mImage).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mImage), bean.getIcon(), true);
                } else
                    helper.getView(R.id.mImage).setVisibility(View.GONE);

                helper.setText(R.id.mTitle, bean.getTitle());

                helper.getView(R.id.mLayout_MyFeedback).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            // getJumpClass turns the href into an activity class name. An empty
                            // result means there is no screen to open and the tap is ignored; a
                            // name with no matching class is caught and only logged.
                            if (!Common.empty(UrlParse.getJumpClass(bean.getHref()))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getHref()),
                                        bean.getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

                if (!Common.empty(bean.getSub())) {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle, bean.getSub());
                } else {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                }
                break;
            case 15:
                helper.setText(R.id.mTitle, bean.getTitle());
                helper.setText(R.id.mStationName, bean.getSub());
                // Without an r_item the navigation button is hidden. Its listener below is still
                // attached but gets no taps while the view is GONE, and when an app is chosen it
                // reads lat, lng and address from r_item.
                if (Common.empty(bean.getR_item())) {
                    helper.getView(R.id.mLayout_DaoHang).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.mLayout_DaoHang).setVisibility(View.VISIBLE);
                    helper.setText(R.id.mLayout_DaoHang, bean.getR_item().getTitle());
                }
                helper.getView(R.id.mLayout_DaoHang).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Offer only the map apps that are installed
                        List<String> mapList = new ArrayList<>();
                        if (MapUtil.isGdMapInstalled()) {
                            mapList.add("高德地图");
                        }
                        if (MapUtil.isBaiduMapInstalled()) {
                            mapList.add("百度地图");
                        }
                        if (MapUtil.isTencentMapInstalled()) {
                            mapList.add("腾讯地图");
                        }

                        // The list is rebuilt on every tap, so an app installed or removed after
                        // binding is taken into account. With none found, a toast replaces the
                        // empty sheet.
                        if (mapList.size() > 0) {

                            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext).builder()
                                    .setCancelable(true)
                                    .setCanceledOnTouchOutside(true);
                            for (int i = 0; i < mapList.size(); i++) {
                                actionSheetDialog.addSheetItem(mapList.get(i),
                                        ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                // The sheet reports items counting from 1, as which
                                                // - 1 assumes. If only the second and third apps are
                                                // installed, mapList holds two labels, and a tap
                                                // with which = 2 reads mapList.get(1), the third
                                                // app's label. That branch then opens that app's
                                                // navigation to r_item's coordinates and address.
                                                if (mapList.get(which - 1).equals("高德地图")) {
                                                    MapUtil.openGaoDeNavi(mContext,
                                                            0, 0, null,
                                                            bean.getR_item().getLat(),
                                                            bean.getR_item().getLng(),
                                                            bean.getR_item().getAddress());
                                                } else if (mapList.get(which - 1).equals("百度地图")) {
                                                    MapUtil.openBaiDuNavi(mContext,
                                                            0, 0, null,
                                                            bean.getR_item().getLat(),
                                                            bean.getR_item().getLng(),
                                                            bean.getR_item().getAddress());
                                                } else if (mapList.get(which - 1).equals("腾讯地图")) {
                                                    MapUtil.openTencentMap(mContext, 0, 0, null,
                                                            bean.getR_item().getLat(),
                                                            bean.getR_item().getLng(),
                                                            bean.getR_item().getAddress());
                                                }

                                            }
                                        });
                            }
                            actionSheetDialog.show();
                        } else {
                            ToastUtil.showShort("手机上没有安装地图软件");
                        }
                    }
                });
                break;

            case 16:
                helper.setText(R.id.mName, bean.getTop_title());
                helper.setText(R.id.mSubTitle, bean.getTop_subtitle());
                helper.setText(R.id.mTitle, bean.getTitle());

                RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
                // A new grid layout manager, item animator and inner adapter are created on every
                // bind, so a recycled holder never keeps the previous row's items.
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());

                HomePageAdapter_Item16 item16Adapter = new HomePageAdapter_Item16(bean.getItems());
                mRecyclerView.setAdapter(item16Adapter);
                item16Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            // position indexes bean.getItems(), the same list passed to the inner
                            // adapter, so the tapped child maps to its own item's href. Resolution
                            // and error handling match the type 1 tap.
                            if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(position).getHref()))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getItems().get(position).getHref()),
                                        bean.getItems().get(position).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }
}
