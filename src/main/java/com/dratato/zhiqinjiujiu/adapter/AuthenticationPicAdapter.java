package com.dratato.zhiqinjiujiu.adapter;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

public class AuthenticationPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnDeleteClick mOnDeleteClick;

    public AuthenticationPicAdapter(List<String> data) {
        super(R.layout.item_authenticationpic, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        if (item.startsWith("drawable://")) {
            helper.getView(R.id.btn_delete).setVisibility(View.GONE);
            ((SimpleDraweeView) helper.getView(R.id.mImage)).setImageResource(R.drawable.ic_default_pic);
        } else {
            helper.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
            if (item.startsWith("/storage")) {
                FrescoUtil.display(helper.getView(R.id.mImage), Uri.fromFile(new File(item)), 100, 100,false);
            } else {
                FrescoUtil.display(helper.getView(R.id.mImage), item);
            }
        }
        helper.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when the tap happens, not captured at bind time, so
                // the reported index stays right after rows are inserted or removed.
                mOnDeleteClick.onDeleteClick(v, helper.getAdapterPosition());
            }
        });
    }

    public void setOnDeleteClick(OnDeleteClick onDeleteClick) {
        mOnDeleteClick = onDeleteClick;
    }

    public interface OnDeleteClick {
        void onDeleteClick(View view, int position);
    }
}
