/*
 * Lists PackageItemData entries as an icon and a name, using the app_list_view layout. The list is
 * set once in the constructor, and this class has no append or clear method. The rows shown are
 * therefore those in the list when the RecyclerView asks for them.
 */
package com.meldalia.www.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldalia.www.R;
import com.meldalia.www.data.PackageItemData;

import java.util.List;

public class LoginPackageAdapter extends RecyclerView.Adapter<LoginPackageAdapter.LoginPackageViewHolder> {

    public Context context;
    public List<PackageItemData> items;

    public LoginPackageAdapter(Context context, List<PackageItemData> items) {
        this.context = context;
        this.items = items;
    }
    @NonNull
    @Override
    public LoginPackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_list_view, parent, false);
        return new LoginPackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoginPackageViewHolder holder, int position) {
        PackageItemData currentItem = items.get(position);
        holder.nameView.setText(currentItem.getAppName());

        // Writes each bound app name to the log at error level under the tag appName, once per
        // bind, so scrolling back logs the same name again.
        Log.e("appName",currentItem.getAppName());
        // Glide loads whatever getAppIcon returns into iconView, using the row's own context;
        // calling into on a reused view replaces the request it had before.
        Glide.with(holder.itemView.getContext())
                .load(currentItem.getAppIcon())
                .into(holder.iconView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class LoginPackageViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;

        public LoginPackageViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.app_icon);
            nameView = itemView.findViewById(R.id.app_name);
        }
    }
}
