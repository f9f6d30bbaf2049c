package com.wry.myphotowall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratato.zhiqinjiujiu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片墙：每格一张本机图片，已选中的图片加遮罩并打勾。
 */
public class PhotoWallAdapter extends BaseAdapter {
    /**
     * 已选图片的路径。打开选图页之前由调用方重置为新的列表。
     */
    public static List<String> mSelectedImage = new ArrayList<>();

    private Context mContext;
    private List<String> mImagePaths;

    public PhotoWallAdapter(Context context, List<String> imagePaths) {
        this.mContext = context;
        this.mImagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return mImagePaths.size();
    }

    @Override
    public String getItem(int position) {
        return mImagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.wry_item_photo_wall, parent, false);
        }
        ImageView ivPhoto = convertView.findViewById(R.id.wry_iv_photo);
        View shade = convertView.findViewById(R.id.wry_view_photo_shade);
        ImageView ivCheck = convertView.findViewById(R.id.wry_iv_photo_check);

        String path = getItem(position);
        Glide.with(mContext).load(new File(path)).centerCrop().into(ivPhoto);
        boolean selected = mSelectedImage.contains(path);
        shade.setVisibility(selected ? View.VISIBLE : View.GONE);
        ivCheck.setImageResource(selected ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        return convertView;
    }
}
