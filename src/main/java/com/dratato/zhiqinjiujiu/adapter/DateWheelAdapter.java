/*
 * Supplies the rows of a wheel picker, one TextView per string in the inherited mList, using the
 * convertView and ViewHolder pattern.
 */
package com.dratato.zhiqinjiujiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.wheelview.adapter.BaseWheelAdapter;

public class DateWheelAdapter extends BaseWheelAdapter<String> {
    private Context mContext;

    public DateWheelAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; its TextView is cached in the
        // tag so that reused rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list, null);
            holder.textView = (TextView) convertView.findViewById(R.id.mTitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(mList.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
    }
}
