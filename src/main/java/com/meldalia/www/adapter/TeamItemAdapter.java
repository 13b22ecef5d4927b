/*
 * Shows team members as rows of avatar, nickname, money and created time taken from TeamItemData,
 * inflating team_item_layout. Rows arrive in pages through appendItems, which adds to the held
 * list and reports only the new range, so rows already shown are not rebound. The avatar is
 * fetched by Glide on each bind, while the texts are set directly.
 */
package com.meldalia.www.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldalia.www.R;
import com.meldalia.www.data.TeamItemData;

import java.util.List;

public class TeamItemAdapter extends RecyclerView.Adapter<TeamItemAdapter.TeamItemViewHolder> {

    public Context context;
    public List<TeamItemData> items;

    public TeamItemAdapter(Context context, List<TeamItemData> items) {
        this.context = context;
        this.items = items;
    }
    public void appendItems(List<TeamItemData> newItems) {
        // The size is taken before adding so the notify starts at the first new row: 15 rows plus
        // 10 new ones reports positions 15 to 24.
        int previousSize = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(previousSize, newItems.size());
    }
    @NonNull
    @Override
    public TeamItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.team_item_layout, parent, false);
        return new TeamItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamItemViewHolder holder, int position) {
        TeamItemData currentItem = items.get(position);

        // 设置基本布局的数据
        holder.nicknameView.setText(currentItem.getNickname());
        holder.moneyView.setText(currentItem.getMoney());
        holder.timeView.setText(currentItem.getCreated_time());

        // getAvatar, like getNickname and getCreated_time, is inherited from PublicModel; only
        // money is declared on TeamItemData itself.
        Glide.with(holder.itemView.getContext())
                .load(currentItem.getAvatar())
                .into(holder.avatarView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TeamItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;

        public TextView nicknameView;
        public TextView moneyView;
        public TextView timeView;
        public TeamItemViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.avatar);
            nicknameView = itemView.findViewById(R.id.nickname);
            // Money and time reuse the ad_ecpm and ad_created_time ids from the ad rows.
            moneyView = itemView.findViewById(R.id.ad_ecpm);
            timeView = itemView.findViewById(R.id.ad_created_time);
        }
    }
}
