/*
 * Shows a withdrawal screen: on creation it fetches the withdrawal rules text, reads the cached
 * user session to fill the balance and saved account fields, and fetches the selectable withdrawal
 * amounts. The payout method chosen by radio button sets payoutsType, and a tapped amount tile
 * sets payId. submitWithdraw reads both, together with the typed fields, to post the request.
 * Network callbacks hand their view changes to the main looper or to runOnUiThread before touching
 * the screen. Tapping the list layout opens the withdrawal record screen.
 */
package com.meldalia.www;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.network.HttpClient;
import data.LocalStore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meldalia.www.model.ArrModel;
import com.meldalia.www.model.DataModel;
import com.meldalia.www.model.PayMoneyModel;
import com.meldalia.www.model.UserInfo;

import app.security.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

public class WithdrawActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;
    public EditText  alipayNameInput;
    public EditText  alipayAccountInput;
    public EditText linkInput;
    public LinearLayout submitLayout;
    public Context appContext;
    /**
     * Shared main-thread handler that network callbacks use to get back onto the UI thread before
     * changing views.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public HttpClient apiClient;
    /**
     * Payout method code sent as payouts_type. It is "0" for the radio_button_zfb choice, which is
     * the default and matches the button checked in onCreate, and "3" for radio_button_wx, which
     * makes submitWithdraw read the link field instead of the name and account fields.
     */
    public String payoutsType = "0";
    /**
     * Id of the selected amount sent as pay_id. It stays null until loadMoneyList gets a non-empty
     * list, and then holds the first item's id until a tile is tapped.
     */
    public String payId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        appContext = getApplicationContext();
        RadioButton radioButton = findViewById(R.id.radio_button_zfb);
        submitLayout = findViewById(R.id.submit);
        // Checking the zfb button here keeps the visible choice in line with the default
        // payoutsType of "0".
        radioButton.setChecked(true);

        apiClient = new HttpClient(appContext);
        alipayNameInput = findViewById(R.id.alipay_name);
        alipayAccountInput = findViewById(R.id.alipay_account);
        linkInput = findViewById(R.id.link_text);
        backButton = findViewById(R.id.btn_back);
        LinearLayout withdrawListLayout = findViewById(R.id.tixianlistlayout);

        submitLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        withdrawListLayout.setOnClickListener(this);
        // The three loads are independent and asynchronous, so their responses may arrive in any
        // order; each fills a separate part of the screen.
        loadWithdrawRules();
        loadUserInfo();
        loadMoneyList();
    }
    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.submit){
            submitWithdraw();
        }else if(view.getId()==R.id.btn_back){
            finish();
        }else if(view.getId()==R.id.tixianlistlayout){
            Intent intent = new Intent(this,WithdrawListActivity.class);
            startActivity(intent);
        }
    }

    //单选提现方式
    public void onRadioButtonClicked(View view) {
        // The buttons sit inside LinearLayout rows within the RadioGroup, and a RadioGroup only
        // manages its direct children. The loop below therefore unchecks every other button found
        // one level down itself.
        RadioButton radioButton = (RadioButton) view;
        boolean checked = radioButton.isChecked();

        // 获取 radio group
        RadioGroup radioGroup = findViewById(R.id.radio_group_payouts_type);

        // 遍历所有 radio button，确保只有一个是被选中的
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            if (child instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) child;
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    View linearLayoutChild = linearLayout.getChildAt(j);
                    if (linearLayoutChild instanceof RadioButton) {
                        RadioButton rb = (RadioButton) linearLayoutChild;
                        if (!rb.equals(radioButton) && rb.isChecked()) {
                            rb.setChecked(false);
                        }
                    }
                }
            }
        }

        // 根据选中的 radio button 显示或隐藏微信域名区域
        LinearLayout myWeChatLayout = findViewById(R.id.myWeChatLayout);
        LinearLayout zfbInfoLayout = findViewById(R.id.zfb_info_layout);
        // Only a tap that leaves the button checked changes anything. Choosing zfb hides
        // zfb_info_layout, shows myWeChatLayout and sets type "0"; choosing wx does the reverse
        // and sets type "3".
        if (view.getId() == R.id.radio_button_zfb && checked) {
            zfbInfoLayout.setVisibility(View.GONE);
            myWeChatLayout.setVisibility(View.VISIBLE);
            payoutsType = "0";
        } else if (view.getId() == R.id.radio_button_wx && checked) {
            payoutsType = "3";
            zfbInfoLayout.setVisibility(View.VISIBLE);
            myWeChatLayout.setVisibility(View.GONE);

        }
    }
    /**
     * Fills the balance text and the saved name and account fields from the session JSON that
     * LocalStore passes to the listener. The listener is registered before load() is called. The
     * UI work is posted to the main looper whichever thread delivers the session.
     */
    public void loadUserInfo()
    {
        Gson gson = new Gson();
        LocalStore localStore = new LocalStore(this);
        localStore.setSessionListener(new LocalStore.SessionListener(){
            @Override
            public void onSession(String jsonString)
            {
                UserInfo userInfo = gson.fromJson(jsonString, UserInfo.class);
                TextView amountText = findViewById(R.id.amount);
                new Handler(Looper.getMainLooper()).post(
                    new Runnable(){
                        @Override
                        public void run()
                        {
                            amountText.setText("可提现积分："+userInfo.getAmount());
                            // A null field leaves whatever is already in the input rather than
                            // clearing it.
                            if (userInfo.getZfb_pay() != null) {
                                alipayNameInput.setText(userInfo.getZfb_pay());
                            }
                            if (userInfo.getZfb_pay_code() != null) {
                                alipayAccountInput.setText(userInfo.getZfb_pay_code()); // 设置支付宝账号
                            }
                        }
                    }
                );
            }    
        });
        localStore.load();
    }  
    /**
     * Asks /app/config for the entry named withdrew_rules and shows its data string as one
     * TextView per piece split on "@". For example, "a@b@c" yields three rows. Rows are appended
     * to container without clearing it first.
     */
    public void loadWithdrawRules()
    {
        HttpClient httpClient = new HttpClient(this);
        JsonObject data = new JsonObject();
        data.addProperty("iden", "withdrew_rules");
        httpClient.post("/app/config", data.toString(), new HttpClient.ApiCallback(){
            @Override
            public void onSuccess(final String response)
            {
                mainHandler.post(
                    new Runnable(){
                        @Override
                        public void run()
                        {
                            // Parsing and view creation both happen inside the posted runnable, on
                            // the UI thread.
                            Gson gson = new Gson();
                            DataModel data = gson.fromJson(response, DataModel.class);
                            String[] lines = data.getData().split("@");
                            // 获取LinearLayout用于显示新的TextView
                            LinearLayout containerLayout = findViewById(R.id.container);

                            for (String item : lines) {
                                // 创建新的TextView
                                TextView textView = new TextView(appContext);
                                textView.setText(item);

                                // 将TextView添加到容器中
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                                containerLayout.addView(textView, params);

                            }
                        }
                    });
            }
            @Override
            public void onError(final String error)
            {
                new Handler(Looper.getMainLooper()).post(
                    new Runnable(){
                        @Override
                        public void run()
                        {
                            ToastUtil.show(getApplicationContext(),error);
                        }
                    });
                Log.e("errormsg", error);
            }
        });
    }
    /**
     * Fetches the amount options and preselects the first one. Its id is written to payId before
     * rendering, so a submit without tapping a tile still sends an amount.
     */
    public final void loadMoneyList() 
    {
        apiClient.post("/app/payouts/money_list", "{}", new HttpClient.ApiCallback() {
                @Override
                public void onSuccess(final String response) 
                {
                    Gson gson = new Gson();
                    Type responseType = new TypeToken<ArrModel<PayMoneyModel>>(){}.getType();
                    ArrModel<PayMoneyModel> model = gson.fromJson(response, responseType);
                    final List<PayMoneyModel> list = model.getData();
                    final LinearLayout layout = findViewById(R.id.moneyItemList);
                    // An empty list hides the amount area and leaves payId as it was.
                    if(!list.isEmpty())
                    { 
                        final String id = list.get(0).getId();
                        payId = id;
                        mainHandler.post(
                            new Runnable() {
                                @Override
                                public void run()
                                {
                                    renderPayMoneyList(getApplicationContext(), layout, list, id);
                                }
                            });
                    }
                    else 
                    {
                        new Handler(Looper.getMainLooper()).post(new Runnable(){
                                @Override
                                public void run()
                                {
                                    layout.setVisibility(View.GONE);
                                }
                            });
                    }
                }
                @Override
                public void onError(final String error) 
                {
                    com.tencent.mm.opensdk.utils.Log.e("Withdraw", error);
                    WithdrawActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(appContext,error);
                            }
                        });
                }
            });
    }
    /**
     * Rebuilds flowLayout from scratch as rows of three tiles and highlights the tile whose id
     * matches selectId. Each tile click goes through selectPayMoney, which calls this method again
     * with the new selection.
     */
    public void renderPayMoneyList(Context context, LinearLayout flowLayout, List<PayMoneyModel> moneyList, final String selectId)
    {
        flowLayout.removeAllViews();
        flowLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout lastHorizontalLayout = null;
        for (int i = 0; i < moneyList.size(); i++)
        {
            final PayMoneyModel model = moneyList.get(i);
            TextView tagView = new TextView(context);
            // Width 0 with weight 1, in a row whose weightSum is 3, gives each tile a third of the
            // row; the height is a fixed 170 pixels. The margins set below still apply because
            // they change this same params object.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 170, 1.0f);
            tagView.setLayoutParams(layoutParams);
            tagView.setText(model.getMoney());
            tagView.setGravity(Gravity.CENTER);
            tagView.setTextSize(16);
            tagView.setTextColor(Color.BLACK);
            tagView.setPadding(16, 8, 16, 8);
            layoutParams.setMargins(0, 0, 12, 12);
            tagView.setBackgroundResource(R.drawable.money_item);
            // The selected tile is drawn bold and red on the selected background.
            if(model.getId() == selectId)
            {
                Log.e("id", String.valueOf(model.getId()));
                Log.e("sid", String.valueOf(selectId));
                tagView.setTypeface(null, Typeface.BOLD);
                tagView.setTextColor(Color.RED);
                tagView.setBackgroundResource(R.drawable.money_item_selected);
            }
            // 创建一行的LinearLayout并添加这个TextView
            if(i % 3 == 0)
            {
                // A new row starts at indexes 0, 3, 6 and so on. With five amounts, row one holds
                // indexes 0 to 2 and row two holds 3 and 4.
                lastHorizontalLayout = new LinearLayout(context);
                lastHorizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams horizontalParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, // 宽度为充满父布局
                    ViewGroup.LayoutParams.WRAP_CONTENT // 高度为自适应内容
                );
                lastHorizontalLayout.setLayoutParams(horizontalParams);
                lastHorizontalLayout.setWeightSum(3);
            }

            // ，添加新的行到垂直LinearLayout
            lastHorizontalLayout.addView(tagView);
            // A row is attached once it holds three tiles or the last item has been placed. For
            // five items this happens at i = 2 and i = 4. The two-tile last row keeps weightSum 3,
            // so its tiles stay one third wide instead of stretching.
            if ((i + 1) % 3 == 0 || i == moneyList.size() - 1)
            {
                flowLayout.addView(lastHorizontalLayout);
                lastHorizontalLayout = null;
            }

            // 设置点击事件
            tagView.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view)
                    {
                        selectPayMoney(model, context, flowLayout, moneyList, view);
                    }
                });
        }
    }
    /**
     * Records the tapped amount id, then redraws the whole grid so the highlight moves; the
     * clicked view argument is not used.
     */
    private void selectPayMoney(PayMoneyModel model, Context context, LinearLayout layout, List<PayMoneyModel> moneyList, View view) 
    {
        payId = model.getId(); // 更改选中的提现金额
        renderPayMoneyList(context, layout, moneyList, model.getId()); // 更新选中项的显示
    }
    /**
     * Builds the request from payoutsType and payId plus the fields that method needs. Type "3"
     * requires non-empty trimmed link text; any other type requires both a name and an account. A
     * validation failure shows a toast and returns false without sending anything. True only means
     * the request was sent; the outcome arrives later as a toast.
     */
    public final boolean submitWithdraw()
    {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("payouts_type", payoutsType);
        jsonObject.addProperty("pay_id", payId);
        if (payoutsType.equals("3"))
        {
            String link = linkInput.getText().toString().trim();
            if (link.isEmpty())
            {
                ToastUtil.show(appContext,"请输入内容");
                return false;
            }
            else{
                jsonObject.addProperty("link",link);
            }
        }
        else{
            // 获取支付宝填写信息并验证
            String alipayName = alipayNameInput.getText().toString().trim();
            String alipayAccount = alipayAccountInput.getText().toString().trim();
            if (alipayName.isEmpty())
            {
                ToastUtil.show(appContext,"请输入支付宝姓名"+alipayName);
                return false;
            }
            if (alipayAccount.isEmpty())
            {
                ToastUtil.show(appContext,"请输入支付宝账号"+alipayAccount);
                return false;
            }
            jsonObject.addProperty("pay_name",alipayName);
            jsonObject.addProperty("pay_code",alipayAccount);
        }
        apiClient.post("/app/user/withdraw", jsonObject.toString(), new HttpClient.ApiCallback(){
            @Override
            public void onSuccess(final String response)
            {
                new Handler(Looper.getMainLooper()).post(
                    new Runnable(){
                        @Override
                        public void run()
                        {
                            ToastUtil.show(appContext,"申请成功，等待审核");
                        }
                    });               
                // Reruns loadUserInfo so the balance and account fields are refilled from the
                // session after the request is accepted.
                loadUserInfo();
            }
            @Override
            public void onError(final String error)
            {
                com.tencent.mm.opensdk.utils.Log.e("Withdraw", error);
                WithdrawActivity.this.runOnUiThread(new Runnable(){
                        @Override
                        public void run()
                        {
                            ToastUtil.show(appContext,error);
                        }
                    });
            }
        });
        return true;
    }
    
}
