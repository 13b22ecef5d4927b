/*
 * Renders withdrawal records of type WidthdrawItemData into wd_item_layout rows showing amount,
 * time, status and type. The held list is the caller's own, grown by appendItems. That method
 * reports only the appended positions, so earlier rows keep their bound views.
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
import com.meldalia.www.data.WidthdrawItemData;

import java.util.List;

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.WithdrawViewHolder> {
    public Context context;
    public List<WidthdrawItemData> items;

    public WithdrawAdapter(Context context, List<WidthdrawItemData> items) {
        this.context = context;
        this.items = items;
    }
 public void appendItems(List<WidthdrawItemData> newItems) {
        // Reading the size first gives the insert start; 8 rows plus 2 new ones reports positions
        // 8 and 9.
        int previousSize = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(previousSize, newItems.size());
    }

    @NonNull
    @Override
    public WithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wd_item_layout, parent, false);
        return new WithdrawViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawViewHolder holder, int position) {
        WidthdrawItemData currentItem = items.get(position);

        holder.moneyView.setText(currentItem.getMoney());
        holder.timeView.setText(currentItem.getCreated_time());
        // Status and type are shown as the raw strings from the record, with no mapping to other
        // text.
        holder.statusView.setText(currentItem.getStatus());
        holder.typeView.setText(currentItem.getType());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class WithdrawViewHolder extends RecyclerView.ViewHolder {
        public TextView typeView;
        public TextView moneyView;
        public TextView timeView;
        public TextView statusView;
        public WithdrawViewHolder(@NonNull View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.type);
            // The amount uses the ad_ecpm id and the time uses ad_created_time, as in the other
            // row layouts.
            moneyView = itemView.findViewById(R.id.ad_ecpm);
            timeView = itemView.findViewById(R.id.ad_created_time);
            statusView= itemView.findViewById(R.id.wd_status);
        }
    }
}
