/*
 * Shows the user's withdrawal records in a RecyclerView, loading them page by page from the
 * server. The first page is requested during setup, and later pages are requested when the list is
 * scrolled to its bottom. The loading flag guards these requests, and noMoreData stops them once a
 * page comes back empty. Each successful response appends its rows to the adapter and advances the
 * page field, while an error leaves page unchanged. Empty-state and end-of-list views are revealed
 * from the response's count and data.
 */
package com.meldalia.www;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.HttpClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meldalia.www.adapter.WithdrawAdapter;
import com.meldalia.www.data.WidthdrawItemData;
import com.meldalia.www.model.ArrModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WithdrawListActivity extends AppCompatActivity implements View.OnClickListener{
    public RecyclerView recyclerView;
    public WithdrawAdapter adapter;
    public ImageView backButton;
    public Context appContext;
    public HttpClient apiClient;
    public LinearLayout loadingView;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public String  defaultStatus = "0";
    /**
     * Next page number to request. It starts at 1 and is advanced only after a successful
     * response.
     */
    public int  page = 1;
    /**
     * Set before a scroll-triggered request and cleared when it answers, so repeated scroll events
     * at the bottom do not start parallel requests, and a failed page can be asked for again.
     */
    public boolean loading = false;
    /**
     * Set when a response returns no data; after that both the scroll listener and
     * loadWithdrawPage skip requesting.
     */
    public Boolean noMoreData = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_list);
        appContext = getApplicationContext();
        apiClient = new HttpClient(appContext);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        setupRecyclerView();
    }
    @Override
    public void onClick(View view)
    {
        if(view.getId()==R.id.btn_back){
            finish();
        }
    }
    public void setupRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        loadingView = findViewById(R.id.loading_layout);
        // The adapter starts empty and grows through appendItems as pages arrive.
        List<WidthdrawItemData> items = new ArrayList<>();
        adapter = new WithdrawAdapter(this, items); 
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            // canScrollVertically(1) is false when the list cannot move further
                            // down, meaning its end is on screen. Scroll events can keep arriving
                            // there, and the loading flag turns them into at most one request.
                            if (!recyclerView.canScrollVertically(1)) {
                                //滑动到底部
                                if(noMoreData){
                                    return;
                                }
                                if (!loading) {
                                    loadingView.setVisibility(View.VISIBLE);
                                    requestNextPage();
                                }
                            }
                        }
                    });
                // Starts the first load with the field page, which is 1 at this point.
                loadWithdrawPage(page);
            }

            /**
             * Marks a request as in flight before asking for the current page number; the success
             * or error callback clears the flag.
             */
            public final void requestNextPage() {
                loading = true;           
                loadWithdrawPage(page);
            }
    
    
        /**
         * The page parameter shadows the field, which is why the success handler advances
         * WithdrawListActivity.this.page explicitly.
         */
        public void loadWithdrawPage(int page)
        {
            if(noMoreData){
                return;
            }

            HttpClient httpClient = new HttpClient(this);
            JsonObject data = new JsonObject();
            data.addProperty("page", page);
            httpClient.post("/app/payouts/withdraw_list", data.toString(), new HttpClient.ApiCallback(){
                    @Override
                    public void onSuccess(final String response)
                    {
                        mainHandler.post(
                            new Runnable(){
                                @SuppressLint("NotifyDataSetChanged")
                                @Override
                                public void run()
                                {
                                    Gson gson = new Gson();
                                    Type responseType = new TypeToken<ArrModel<WidthdrawItemData>>(){}.getType();
                                    ArrModel<WidthdrawItemData> model = gson.fromJson(response, responseType);

                                    List<WidthdrawItemData> rows = new ArrayList<>();
                                    for (WidthdrawItemData item: model.getData())
                                    {
                                        // Each parsed item is copied into a new WidthdrawItemData
                                        // through its five-argument constructor before being
                                        // appended.
                                        WidthdrawItemData dataItem = new WidthdrawItemData(item.getStatus(), item.getType(), item.getMoney(), item.getCreated_time(),item.getId());
                                        rows.add(dataItem);
                                    }

                                    // A total count of zero means the user has no records at all,
                                    // so the empty-state layout is shown.
                                    if(model.getCount() == 0)
                                    {
                                        final LinearLayout layout = findViewById(R.id.norecharge_state);
                                        layout.setVisibility(View.VISIBLE);
                                    }
                                    // An empty data array on any page ends paging. For example, if
                                    // page 3 returns no rows, noMoreData becomes true and no later
                                    // page is requested.
                                    noMoreData = model.getData().isEmpty();
                                    adapter.appendItems(rows);

                                    adapter.notifyDataSetChanged();
                                    loading = false;
                                    loadingView.setVisibility(View.GONE);
                                    // Records exist but this page had none, so the end-of-list
                                    // notice is shown.
                                    if(model.getCount() != 0 && model.getData().isEmpty())
                                    {
                                        final LinearLayout layout = findViewById(R.id.nomoredata);
                                        layout.setVisibility(View.VISIBLE);
                                    }
                                    WithdrawListActivity.this.page++;
                                }
                            });
                    }

                    @Override
                    public void onError(final String error)
                    {
                        // Clears the flag and spinner on the UI thread without touching page, so
                        // the next bottom scroll asks for the same page again.
                        mainHandler.post(() -> {
                            loading = false;
                            loadingView.setVisibility(View.GONE);
                        });
                        Log.e("errormsg", error);
                    }
                });
        }
        
}
