/*
 * Binds a list of SortModel rows into RecyclerView items that show true_name and user_name, and
 * reports taps with the row's current adapter position. The list is stored by reference, so
 * sorting or editing it elsewhere needs a notify call before the view reflects the change.
 * getPositionForSection scans that same list so that a letter index can jump to the first row of a
 * group.
 */
package com.dratato.zhiqinjiujiu.sortbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dratato.zhiqinjiujiu.R;

import java.util.List;

/**
 * 按拼音排好序的联系人/成员列表：每行显示姓名和账号，点击回调 OnItemClickListener。
 * 字母标题由 TitleItemDecoration 画，右侧字母索引用 getPositionForSection 定位。
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private final List<SortModel> mData;
    private OnItemClickListener mOnItemClickListener;

    public SortAdapter(Context context, List<SortModel> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.sortbar_item_sort, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        SortModel model = mData.get(position);
        holder.tvName.setText(model.getTrue_name());
        holder.tvUserName.setText(model.getUser_name());
        // A new listener is set on every bind. It reads the holder's position at click time rather
        // than the bound position, so a row that has moved since binding reports where it is now.
        // While a row is being removed, that position can be RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 第一个索引字母为 section 的行的位置，没有时返回 -1
     */
    public int getPositionForSection(int section) {
        // Linear scan in list order, so with sorted letters it returns the first row of the group.
        // The comparison is case-insensitive and uses the first char only; for example, section
        // 'b' matches letters "B". Rows with null or empty letters are skipped.
        for (int i = 0; i < getItemCount(); i++) {
            String letters = mData.get(i).getLetters();
            if (letters != null && !letters.isEmpty() && Character.toUpperCase(letters.charAt(0)) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvUserName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.sort_name);
            tvUserName = itemView.findViewById(R.id.sort_user_name);
        }
    }
}
