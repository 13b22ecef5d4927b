/*
 * Binds ItemData records into rows of the recycler_item layout, filling order, type, source, time
 * and an amount text. New pages are added through appendItems, which grows the held list in place
 * and reports only the added range. The amount view is both filled and recoloured on each bind,
 * since rows are reused for other positions.
 */
package com.meldalia.www.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalia.www.R;
import com.meldalia.www.data.ItemData;

import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.CustomViewHolder> {

    public Context context;
    public List<ItemData> items;

    public CustomAdapter(Context context, List<ItemData> items) {
        this.context = context;
        this.items = items;
    }

    // 追加数据
    public void appendItems(List<ItemData> newItems) {
        // Capturing the size before addAll gives the first new position; for example, 20 rows plus
        // 5 new ones reports an insert at 20 with a count of 5.
        int previousSize = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(previousSize, newItems.size());
    }
    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        ItemData currentItem = items.get(position);
        holder.orderView.setText(currentItem.getOrder());
        holder.typeView.setText(currentItem.getType());
        holder.sourceView.setText(currentItem.getSource());
        holder.timeView.setText(currentItem.getTime());
        // The amount shows the sign prefix joined to the number, so icon_type "-" and money_num
        // "3.50" give "-3.50"; a null part prints as the text null.
        holder.moneyView.setText(currentItem.getIcon_type()+currentItem.getMoney_num());

        // icon_type must not be null here, since equals is called on it. Rows whose icon_type is
        // "-" get grey text; others get the row's own colour back, as a recycled row may be grey.
        if (currentItem.getIcon_type().equals("-")){
            holder.moneyView.setTextColor(Color.parseColor("#FF7B7B7B"));
        } else {
            holder.moneyView.setTextColor(holder.orderView.getTextColors());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView orderView;
        public TextView typeView;

        public TextView sourceView;

        public TextView timeView;

        public TextView moneyView;



        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            orderView = itemView.findViewById(R.id.order);
            typeView = itemView.findViewById(R.id.type);
            sourceView = itemView.findViewById(R.id.source);
            // The time and amount views use the ad_created_time and ad_ecpm ids, the same ids the
            // other row layouts in this package use for those columns.
            timeView = itemView.findViewById(R.id.ad_created_time);
            moneyView = itemView.findViewById(R.id.ad_ecpm);

        }
    }
}
