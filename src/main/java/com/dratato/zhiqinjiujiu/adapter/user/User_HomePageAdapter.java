/*
 * Renders the user home page as a multi-type list, drawing each User_HomePageModel row by its item
 * type. Type 1 is a scrolling notice, types 2 and 4 are an image banner, type 3 is a three-column
 * category grid and type 5 is a vertical list of service groups. The constructor maps each type
 * number to a layout, and convert picks its branch from the holder's view type. Each branch wires
 * clicks that resolve a target class from the clicked entry's href through UrlParse.getJumpClass
 * and open it with Common.openActivity. Grid entries whose href resolves to nothing fall back to a
 * fixed activity chosen by their type code.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_HomePageModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_HomePageModel_Banner;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_PartyMassCoConstructionActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_PartyMassServiceActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_PensionColumnActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_WindowForAgedActivity;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户端：首页-适配器
 */
public class User_HomePageAdapter extends BaseMultiItemQuickAdapter<User_HomePageModel,BaseViewHolder> {

    /**
     * Created on the first banner row that has data and reused for every later banner row; it only
     * reads the model handed to fillBannerItem, so it keeps no per-row state.
     */
    private BGABanner.Adapter<RelativeLayout, User_HomePageModel_Banner> mImagesAdapter;
    /**
     * Each bind overwrites these with the inner RecyclerView of the grid or list row being bound.
     */
    private RecyclerView mRecyclerView_Grid,mRecyclerView_List;

    /**
     * Every element's item type should be one of the five numbers registered below, because
     * layouts are looked up by that number, not by position.
     */
    public User_HomePageAdapter(List data) {
        super(data);

        addItemType(1, R.layout.user_item_homepage_notice);
        addItemType(2, R.layout.user_item_homepage_banner);
        addItemType(3, R.layout.user_item_homepage_kind);
        // Types are registered by number, so the order of these calls does not matter; type 4 has
        // its own layout but is bound by the same branch as type 2.
        addItemType(5, R.layout.user_item_homepage_list);
        addItemType(4, R.layout.user_item_homepage_coupon);

    }

    @Override
    protected void convert(BaseViewHolder helper, User_HomePageModel bean) {

        // The view type is the item type registered in the constructor; the switch has no default,
        // so any other type gets no binding.
        switch (helper.getItemViewType()){
            case 1:

                //公告
                MarqueeView marqueeView = helper.getView(R.id.marqueeView);
                // Only the notice titles are shown, in the order of getMsgs, so the click position
                // maps straight back into the same list, e.g. the third title shown is
                // getMsgs().get(2).
                if(!Common.empty(bean.getMsgs())){
                    List<String> messages = new ArrayList<>();
                    int count = bean.getMsgs().size();
                    for(int i=0; i<count; i++){
                        messages.add(bean.getMsgs().get(i).getTitle());
                    }
                    marqueeView.startWithList(messages);
                }

                // The listener is attached even when there are no messages, and it captures bean,
                // so it always reads the model bound at this bind.
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {

                        try {
                            //消息跳转
                            if(!Common.empty(UrlParse.getJumpClass(bean.getMsgs().get(position).getHref()))){
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getMsgs().get(position).getHref()), bean.getMsgs().get(position).getHref(), 0,
                                        R.anim.push_right_in, R.anim.push_left_out,"");
                            }
                        } catch (ClassNotFoundException e) {
                            // A class that fails to load is only printed, so the tap has no
                            // visible effect.
                            e.printStackTrace();
                        }

                    }
                });

                break;
            case 2:
            // Coupon rows share the banner binding, so a type 4 model must supply getBanners just
            // like type 2.
            case 4:

                //Banner
                BGABanner mBanner = helper.getView(R.id.mBanner);

                // With no banners, setData, the adapter and the delegate are all skipped, so the
                // banner keeps whatever the layout or a recycled holder left in it.
                if(!Common.empty(bean.getBanners())){
                    // Each page is inflated from item_fresco and filled by the adapter below; null
                    // is passed for the tips list.
                    mBanner.setData(R.layout.item_fresco, bean.getBanners(), null);
                    // Built only once, since fillBannerItem receives its model as an argument and
                    // needs nothing from this row.
                    if(mImagesAdapter==null){
                        mImagesAdapter = new BGABanner.Adapter<RelativeLayout, User_HomePageModel_Banner>() {
                            @Override
                            public void fillBannerItem(BGABanner banner, RelativeLayout itemView, User_HomePageModel_Banner model, int position) {
                                SimpleDraweeView mPic = itemView.findViewById(R.id.mPic);
                                FrescoUtil.display(mPic, model.getImg());
                            }
                        };
                    }
                    mBanner.setAdapter(mImagesAdapter);
                    // The delegate is replaced on every bind, so the click position indexes the
                    // banners of the row now shown; it reads getBanners by position rather than
                    // the model argument.
                    mBanner.setDelegate(new BGABanner.Delegate() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                            try {
                                if(!Common.empty(UrlParse.getJumpClass(bean.getBanners().get(position).getHref()))){
                                    Common.openActivity(mContext, UrlParse.getJumpClass(bean.getBanners().get(position).getHref()), bean.getBanners().get(position).getHref(), 0,
                                            R.anim.push_right_in, R.anim.push_left_out,"");
                                }
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                break;
            case 3:

                // The grid is rebuilt on every bind, with a new layout manager and a new adapter
                // over getCates each time.
                mRecyclerView_Grid = helper.getView(R.id.mRecyclerView);

                //布局管理器
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
                // With three columns, eight categories fill two full rows and two cells of a
                // third.
                mRecyclerView_Grid.setLayoutManager(gridLayoutManager);

                //适配器
                User_HomepageAdapter_Grid grid_adapter = new User_HomepageAdapter_Grid(bean.getCates());
                mRecyclerView_Grid.setAdapter(grid_adapter);

                // A click first tries the href route; the type code is checked only when that
                // resolves to nothing, and codes other than 12 to 15 then do nothing.
                grid_adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        try {
                            //分类跳转
                            if(!Common.empty(UrlParse.getJumpClass(bean.getCates().get(position).getHref()))){
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getCates().get(position).getHref()), bean.getCates().get(position).getHref(), 0,
                                        R.anim.push_right_in, R.anim.push_left_out,"");
                            }
                            //跳转类型
                            else if(bean.getCates().get(position).getType()==12){
                                //党群服务

                                //页面参数
                                Bundle bundle = new Bundle();
                                bundle.putString("title", bean.getCates().get(position).getUnit_text());
                                bundle.putString("content_html", bean.getCates().get(position).getUnit_text());

                                // Types 12 and 15 pass a Bundle of page extras while 13 and 14
                                // pass null; these fixed pages use the anim_ transition pair, not
                                // the push_ pair used by href routes.
                                Common.openActivity(mContext,
                                        User_PartyMassServiceActivity.class,
                                        bundle,
                                        R.anim.anim_right_in,
                                        R.anim.anim_left_out);
                            }else if(bean.getCates().get(position).getType()==13){
                                //党群共建

                                Common.openActivity(mContext,
                                        User_PartyMassCoConstructionActivity.class,
                                        null,
                                        R.anim.anim_right_in,
                                        R.anim.anim_left_out);
                            }else if(bean.getCates().get(position).getType()==14){
                                //养老专栏

                                Common.openActivity(mContext,
                                        User_PensionColumnActivity.class,
                                        null,
                                        R.anim.anim_right_in,
                                        R.anim.anim_left_out);
                            }else if(bean.getCates().get(position).getType()==15){
                                //敬老窗口

                                //页面参数
                                Bundle bundle = new Bundle();
                                bundle.putString("title", bean.getCates().get(position).getUnit_text());
                                bundle.putString("content_html", bean.getCates().get(position).getUnit_text());

                                Common.openActivity(mContext,
                                        User_WindowForAgedActivity.class,
                                        bundle,
                                        R.anim.anim_right_in,
                                        R.anim.anim_left_out);
                            }

                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }

                    }
                });

                break;
            case 5:

                // List rows get a vertical LinearLayoutManager and a User_HomepageAdapter_Item
                // over getSer_item; that adapter wires its own icon taps, while the listener here
                // handles taps on a whole group.
                mRecyclerView_List = helper.getView(R.id.mRecyclerView);

                //布局管理器
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                mRecyclerView_List.setLayoutManager(linearLayoutManager);

                //适配器
                User_HomepageAdapter_Item list_adapter = new User_HomepageAdapter_Item(bean.getSer_item());
                mRecyclerView_List.setAdapter(list_adapter);

                //条目点击
                list_adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        try {
                            //服务跳转
                            if(!Common.empty(UrlParse.getJumpClass(bean.getSer_item().get(position).getHref()))){
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getSer_item().get(position).getHref()), bean.getSer_item().get(position).getHref(), 0,
                                        R.anim.push_right_in, R.anim.push_left_out,"");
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
