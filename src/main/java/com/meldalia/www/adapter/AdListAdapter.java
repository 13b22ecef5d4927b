/*
 * Shows a list of AccessItemData rows, each a created time and an ecpm string, in a RecyclerView.
 * The adapter keeps the list it is given rather than a copy, so appendItems and clearItems change
 * the caller's list too. Each change is followed by the matching notify call, which keeps the view
 * in step with getItemCount.
 */
package com.meldalia.www.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalia.www.R;
import com.meldalia.www.data.AccessItemData;

import java.util.List;

public class AdListAdapter extends RecyclerView.Adapter<AdListAdapter.AdListViewHolder> {

    public Context context;
    public List<AccessItemData> items;

    /**
     * The old size is read before addAll so that it marks where the new rows begin: with 10 rows
     * and 4 new ones, positions 10 to 13 are reported as inserted. An empty list reports a range
     * of zero.
     */
    public void appendItems(List<AccessItemData> newItems) {
        int previousSize = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(previousSize, newItems.size());
    }

    public void clearItems() {
        // 清空数据列表
        items.clear();

        // 通知适配器数据已更改
        // 使用 notifyDataSetChanged 方法刷新整个 RecyclerView
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context; passing false leaves attaching the row to the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.infotoday_layout, parent, false);
        return new AdListViewHolder(view);
    }

    public static class AdListViewHolder extends RecyclerView.ViewHolder {
        public TextView createdTimeView;
        public TextView ecpmView;

        public AdListViewHolder(@NonNull View itemView) {
            super(itemView);
            createdTimeView = itemView.findViewById(R.id.ad_created_time);
            ecpmView = itemView.findViewById(R.id.ad_ecpm);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AdListViewHolder holder, int position) {
        AccessItemData currentItem = items.get(position);

        // 设置基本布局的数据
        holder.createdTimeView.setText(currentItem.getCreated_time());
        holder.ecpmView.setText(currentItem.getEcpm());
    }


    public AdListAdapter(Context context, List<AccessItemData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
