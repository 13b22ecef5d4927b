/*
 * Fetches the earnings list once in onCreate and fills a CustomAdapter from it. The request
 * answers on a background thread, so parsing and appendItems are posted to mainHandler. The
 * adapter starts empty, so rows appear only after that post runs. The back button is the only
 * click handled; errors are only logged and leave the list empty.
 */
package com.meldalia.www;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.HttpClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldalia.www.adapter.CustomAdapter;
import com.meldalia.www.data.ItemData;
import com.meldalia.www.model.ArrModel;
import com.meldalia.www.model.EarningsItemModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's earnings, newest first: one CustomAdapter row per record, with money_type as the
 * sign in front of the amount.
 */
public class EarningsListActivity extends AppCompatActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public CustomAdapter adapter;
    public ImageView backButton;
    public Context appContext;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings_list);
        appContext = getApplicationContext();
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        // Starts with an empty list; loadEarnings appends the fetched rows to it later.
        adapter = new CustomAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadEarnings();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    public void loadEarnings() {
        new HttpClient(appContext).post("/app/user/earnings", "{}", new HttpClient.ApiCallback() {
            @Override
            public void onSuccess(final String response) {
                mainHandler.post(() -> {
                    // The TypeToken subclass keeps the generic argument at runtime, so Gson builds
                    // EarningsItemModel items instead of plain maps.
                    Type responseType = new TypeToken<ArrModel<EarningsItemModel>>(){}.getType();
                    ArrModel<EarningsItemModel> model = new Gson().fromJson(response, responseType);
                    List<ItemData> rows = new ArrayList<>();
                    for (EarningsItemModel item : model.getData()) {
                        // Argument order matters: ItemData takes order id, type, source, time,
                        // amount and money_type, and CustomAdapter shows money_type in front of
                        // the amount, so "+" and "50" become "+50".
                        rows.add(new ItemData(item.getOrder_id(), item.getType(), item.getSource(),
                                item.getCreated_time(), item.getMoney_num(), item.getMoney_type()));
                    }
                    adapter.appendItems(rows);
                });
            }

            @Override
            public void onError(final String error) {
                Log.e("errormsg", error);
            }
        });
    }
}
