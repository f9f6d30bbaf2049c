/*
 * Fills doctor rows with a top spacer shown only at adapter positions 0 and 1, then the avatar,
 * name and age. A sex-based badge background and icon follow, and the intro is parsed from HTML
 * with Html.fromHtml.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_DoctorListModel;

import java.util.List;

public class User_HomeDoctorAdapter extends BaseQuickAdapter<User_DoctorListModel, BaseViewHolder> {

    public User_HomeDoctorAdapter(List<User_DoctorListModel> data) {
        super(R.layout.user_item_homedoctor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_DoctorListModel bean) {
        // Only the first two positions show mTopView, and position 2 onward hides it. Both
        // branches run because a recycled view may come from either group.
        if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1) {
            helper.getView(R.id.mTopView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mTopView).setVisibility(View.GONE);
        }

        //头像
        FrescoUtil.display(helper.getView(R.id.mImage_Worker), bean.getImg(), true);

        helper.setText(R.id.mName, bean.getName());

        helper.setText(R.id.mAge, bean.getAge());

        // Only sex equal to 1 gets the boy drawables. Any other value, including 0, falls to the
        // girl drawables.
        if (bean.getSex() == 1) {
            helper.setBackgroundRes(R.id.mLayoutAge, R.drawable.bg_button_boy);
            helper.setImageResource(R.id.mSexImage, R.drawable.ic_boy);//男
        } else {
            helper.setBackgroundRes(R.id.mLayoutAge, R.drawable.bg_button_girl);
            helper.setImageResource(R.id.mSexImage, R.drawable.ic_girl);//女
        }

        // Html.fromHtml turns tags in html_text into styled spans, so markup is rendered instead
        // of being shown as raw text.
        helper.setText(R.id.mIntro, Html.fromHtml(bean.getHtml_text()));
    }
}
