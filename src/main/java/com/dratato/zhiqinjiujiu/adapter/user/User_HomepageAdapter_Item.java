/*
 * Draws one service group in the home page list: a title, a subtitle, an optional styled button
 * and up to three icon slots filled from getItems. Slots beyond the item count are set INVISIBLE
 * rather than GONE, so each slot keeps its space in the row. Because holders are recycled, both
 * branches set the visibility of all three slots, and both branches set the button's text, colour
 * and background. Each visible icon opens the activity resolved from its item's href, the same
 * route User_HomePageAdapter uses.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_HomePageModel_Item;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

/**
 * 用户端：首页-列表-适配器
 */
public class User_HomepageAdapter_Item extends BaseQuickAdapter<User_HomePageModel_Item, BaseViewHolder> {
    /**
     * One group is drawn per element of data, all with the same layout.
     */
    public User_HomepageAdapter_Item(List<User_HomePageModel_Item> data) {
        super(R.layout.user_item_homepage_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_HomePageModel_Item bean) {

        //图标
        if(!Common.empty(bean.getItems())){
            //第1个
            helper.getView(R.id.mLayout1).setVisibility(View.VISIBLE);
            // Slot 1 is filled whenever the list is non-empty, and slots 2 and 3 only when the
            // size exceeds 1 and 2; e.g. two items show slots 1 and 2 and hide slot 3.
            ImageView mImage1 = helper.getView(R.id.mImage1);
            FrescoUtil.displayImageView(mImage1, bean.getItems().get(0).getPic());
            helper.setText(R.id.mTitle1, bean.getItems().get(0).getCategory_name());

            //第2个
            if(bean.getItems().size()>1){
                helper.getView(R.id.mLayout2).setVisibility(View.VISIBLE);
                ImageView mImage2 = helper.getView(R.id.mImage2);
                FrescoUtil.displayImageView(mImage2, bean.getItems().get(1).getPic());
                helper.setText(R.id.mTitle2, bean.getItems().get(1).getCategory_name());
            }else{
                View mLayout2 = helper.getView(R.id.mLayout2);
                // INVISIBLE keeps the slot's space in the row instead of removing it.
                mLayout2.setVisibility(View.INVISIBLE);
            }

            //第3个
            if(bean.getItems().size()>2){
                helper.getView(R.id.mLayout3).setVisibility(View.VISIBLE);
                ImageView mImage3 = helper.getView(R.id.mImage3);
                FrescoUtil.displayImageView(mImage3, bean.getItems().get(2).getPic());
                helper.setText(R.id.mTitle3, bean.getItems().get(2).getCategory_name());
            }else{
                View mLayout3 = helper.getView(R.id.mLayout3);
                mLayout3.setVisibility(View.INVISIBLE);
            }
        }else{
            // With no items, all three slots are hidden.
            View mLayout1 = helper.getView(R.id.mLayout1);
            mLayout1.setVisibility(View.INVISIBLE);
            helper.getView(R.id.mLayout2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.mLayout3).setVisibility(View.INVISIBLE);
        }

        //标题
        helper.setText(R.id.mTitle, bean.getTitle());

        //副标题
        helper.setText(R.id.mSubTitle, bean.getSub_tit());

        //更多
        if(!Common.empty(bean.getT_color())){
            // A non-empty getT_color switches on the custom look, and getB_color is read only in
            // this case. Each colour is stored without its '#', which is prepended before
            // Color.parseColor, so e.g. 'FF6600' becomes '#FF6600'.
            TextView btn_AllService = helper.getView(R.id.btn_AllService);
            btn_AllService.setText(bean.getRighttext());
            btn_AllService.setTextColor(Color.parseColor("#"+bean.getT_color()));
            // The stroke and the fill both use getB_color, so the border matches the fill; width
            // and radius come from dimension resources converted to pixels by
            // getDimensionPixelSize.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);//设置圆角显示的方式，SHAPE_RECTANGLE(矩形)
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1), Color.parseColor("#"+bean.getB_color()));//设置边框
            gradientDrawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_11_5));//设置四个角的弧度
            gradientDrawable.setColor(Color.parseColor("#"+bean.getB_color()));//内部填充颜色
            btn_AllService.setBackground(gradientDrawable);
            btn_AllService.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                }
            });
        }else{
            // Without a colour the button goes back to its layout look.
            TextView btn_AllService = helper.getView(R.id.btn_AllService);
            // Sets fixed default text and colour; a null background drops any gradient a recycled
            // holder kept from a coloured group.
            btn_AllService.setText("全部服务");
            btn_AllService.setTextColor(mContext.getResources().getColor(R.color.blue_lookcase));
            btn_AllService.setBackground(null);
        }

        //列表点击事件
        if(bean.getItems().size()>0){
            helper.getView(R.id.mImage1).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // An href that resolves to no class does nothing, and a ClassNotFoundException
                    // is printed and swallowed.
                    try {
                        //分类跳转
                        if(!Common.empty(UrlParse.getJumpClass(bean.getItems().get(0).getHref()))){
                            Common.openActivity(mContext, UrlParse.getJumpClass(bean.getItems().get(0).getHref()), bean.getItems().get(0).getHref(), 0,
                                    R.anim.push_right_in, R.anim.push_left_out,"");
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if(bean.getItems().size()>1){
            // Works like slot 1 but reads index 1; the listener captures bean, so it targets the
            // item bound at this bind.
            helper.getView(R.id.mImage2).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    try {
                        //分类跳转
                        if(!Common.empty(UrlParse.getJumpClass(bean.getItems().get(1).getHref()))){
                            Common.openActivity(mContext, UrlParse.getJumpClass(bean.getItems().get(1).getHref()), bean.getItems().get(1).getHref(), 0,
                                    R.anim.push_right_in, R.anim.push_left_out,"");
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if(bean.getItems().size()>2){
            helper.getView(R.id.mImage3).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    try {
                        //分类跳转
                        if(!Common.empty(UrlParse.getJumpClass(bean.getItems().get(2).getHref()))){
                            Common.openActivity(mContext, UrlParse.getJumpClass(bean.getItems().get(2).getHref()), bean.getItems().get(2).getHref(), 0,
                                    R.anim.push_right_in, R.anim.push_left_out,"");
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }
}
