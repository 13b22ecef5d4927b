/*
 * Shows the user's profile from cached JSON, hosts a banner ad, and runs a two-step reward flow
 * driven by clicks. onCreateView wires the views, reads the cached user and config JSON, then
 * builds and places the banner. Tapping the reward button posts to /app/user/reward_info while a
 * loading layer is shown; the answer fills three text views, starts the reward countdown and
 * slides in the reward layer. Tapping secondTextView hides that layer and, 2000 ms later, shows
 * the result layer with a 3000 ms close countdown that must end before thirdTextView can hide it.
 * onDestroyView stops the timers, clears the handler and nulls binding.
 */
package com.meldalia.www.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.security.ToastUtil;

import data.ConfigStore;
import app.network.HttpClient;
import data.LocalStore;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.meldalia.www.EarningsListActivity;
import com.meldalia.www.R;
import com.meldalia.www.UserInfoActivity;
import com.meldalia.www.databinding.FragmentNotificationsBinding;
import com.meldalia.www.model.RewardInfoModel;
import com.meldalia.www.model.UserInfo;
import com.meldalia.www.model.WebConfigModel;

import java.util.HashMap;
import java.util.Map;

/**
 * One listener serves every registered view; onClick tells them apart by comparing the clicked
 * view's id with ids from the binding.
 */
public class NotificationsFragment extends Fragment implements View.OnClickListener {

    public FragmentNotificationsBinding binding;
    public LocalStore userCache;
    public UserInfo userInfo;//登录缓存过来的数据
    public HttpClient apiClient;
    public RelativeLayout loadingLayer;
    /**
     * Non-null only while the reward countdown runs; its onFinish sets the field back to null.
     */
    public CountDownTimer rewardTimer;
    public FrameLayout rewardLayer;
    public ImageView backButton;
    public TextView rewardTextView;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; HTTP callbacks use it to reach the UI, and onDestroyView clears it.
     */
    public Handler mainHandler = new Handler();
    public View rootView;
    public WebConfigModel webConfig;//在线配置
    public FrameLayout resultLayer;
    public TextView closeTextView;
    public ImageView closeIcon;
    /**
     * Null when no close countdown is running; the close tap on the result layer checks this to
     * decide whether closing is allowed.
     */
    public CountDownTimer closeTimer;
    /**
     * Parsed from the same cached config JSON as webConfig; loadBanner reads the placement id from
     * it.
     */
    public WebConfigModel bannerConfig;
    public FrameLayout bannerContainer;
    public ATBannerView bannerView;


    //添加Banner视图
    public final void addBannerToContainer() {
        // Runs after loadBanner, which already added the view with an explicit width and height;
        // removing and re-adding swaps those params for full width and the container's own layout
        // height. Nothing happens if either field is null.
        if (bannerContainer != null && bannerView != null) {
            // 创建FrameLayout.LayoutParams，设置宽度为MATCH_PARENT，高度为容器的高度
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,  // 宽度填满父容器
                    bannerContainer.getLayoutParams().height  // 保持容器原有的高度
            );

            // bannerView可能已在容器中，先移除再重新添加
            bannerContainer.removeView(bannerView);
            // 将bannerView添加到bannerContainer中，并应用布局参数
            bannerContainer.addView(bannerView, layoutParams);
        }
    }

    // Banner加载
    public final void loadBanner() {
        //banner广告位id
        bannerView = new ATBannerView(getContext());
        // bannerConfig must be set before this call; onCreateView parses it from the config cache
        // first.
        bannerView.setPlacementId(bannerConfig.getBanner_id());
        bannerView.setVisibility(View.VISIBLE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Height keeps a 6.4:1 ratio and is truncated, e.g. a 1080 px wide screen gives 168 px
        // (168.75 cut down).
        int height = (int) (width / 6.4f);
        // 广告尺寸
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", width);
        localExtra.put("key_height", height);
        // The same width and height are passed to the ad view as local extras here and as its
        // layout size below.
        bannerView.setLocalExtra(localExtra);
        // 设置banner
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        // 添加到banner容器
        bannerContainer.addView(bannerView);
        // 设置监听
        bannerView.setBannerAdListener(new ATBannerExListener() {
            String tag = "Banner";

            @Override
            public void onBannerLoaded() {
                Log.i(tag, "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i(tag, "onBannerFailed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                Log.i(tag, "onBannerClicked:" + atAdInfo.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Log.i(tag, "onBannerShow:" + atAdInfo.toString());
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                // Closing only hides the view, so it stays in the container until onDestroyView
                // removes it.
                bannerView.setVisibility(View.GONE);
                Log.i(tag, "onBannerClose:" + atAdInfo.toString());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                Log.i(tag, "onBannerAutoRefreshed:" + atAdInfo.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(tag, "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }

            @Override
            public void onDeeplinkCallback(boolean b, ATAdInfo atAdInfo, boolean b1) {
                Log.i(tag, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + b1);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                Log.i(tag, "onDownloadConfirm:" + atAdInfo.toString() + " networkConfirmInfo:" + atNetworkConfirmInfo);
            }
        });
        // The listener is attached before loadAd, so the load result reaches these callbacks.
        bannerView.loadAd();
    }

    //显示奖励图层
    public final void showRewardLayer() {
        rewardLayer.setVisibility(View.VISIBLE);
        Animation translateIn = AnimationUtils.loadAnimation(getContext(), R.anim.translate_in);
        // Only secondImage is animated; the layer itself appears at once.
        binding.secondImage.startAnimation(translateIn);

    }

    /**
     * time is in milliseconds and ticks every 1000 ms. A running countdown is cancelled and a new
     * one starts, so a second reward flow counts down again; onFinish clears the field.
     */
    public final void startRewardTimer(int time) {
        if (rewardTimer != null) {
            rewardTimer.cancel();
        }
        rewardTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 4999 ms left shows 4.
                rewardTextView.setText(millisUntilFinished / 1000 + "S后可观看");
            }

            @Override
            public void onFinish() {
                rewardTimer = null;
                rewardTextView.setText("立即观看");
            }
        };
        ToastUtil.show(getContext(), "正常点击");
        rewardTimer.start();

    }

    /**
     * Same rule as startRewardTimer: a running countdown is cancelled and a new one starts, and
     * closeTimer is null again once it finishes.
     */
    public final void startCloseTimer(int time) {
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        closeTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                closeTextView.setText(millisUntilFinished / 1000 + "S后可关闭");
            }

            @Override
            public void onFinish() {
                closeTimer = null;
                closeTextView.setText("关闭");
            }
        };
        closeTimer.start();

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Context context = requireContext();
        // A click whose id matches none of these branches does nothing.
        if (v.getId() == binding.firstLinearLayout.getId()) {
            intent = new Intent(context, EarningsListActivity.class);
            startActivity(intent);
        } else if (v.getId() == binding.roundedImage.getId()) {
            intent = new Intent(context, UserInfoActivity.class);
            startActivity(intent);
        } else if (v.getId() == binding.rewardButton.getId()) {
            // The loading layer is shown before the request and hidden when it answers.
            loadingLayer.setVisibility(View.VISIBLE);
            // 请求奖励信息
            apiClient.post("/app/user/reward_info", "{}", new HttpClient.ApiCallback() {
                @Override
                public void onSuccess(String json) {
                    // The answer may come after the view is gone.
                    if (binding == null) {
                        return;
                    }
                    //获取某些需要更新的控件
                    TextView sixthTextView = binding.sixthTextView;
                    TextView subtitleTextView = binding.subtitleTextView;
                    TextView text = binding.text;
                    // 切换到主线程更新 UI
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RewardInfoModel model = new Gson().fromJson(json, RewardInfoModel.class);
                            // 隐藏Loading图层
                            loadingLayer.setVisibility(View.GONE);
                            sixthTextView.setText(model.getTitle());
                            subtitleTextView.setText(model.getSub_title());
                            text.setText(model.getTxt());
                            // 开启计时
                            startRewardTimer(Integer.parseInt(model.getOpen_reward_time()));
                            ToastUtil.show(getContext(), "信息广拉取");
                            // 弹窗广告
                            ToastUtil.show(getContext(), "弹窗广拉取");
                            showRewardLayer();
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    Log.e("errormsgtoken", error);
                    // On error only the loading layer is hidden; no countdown starts and the
                    // reward layer stays closed.
                    mainHandler.post(() -> loadingLayer.setVisibility(View.GONE));
                }
            });
        } else if (v.getId() == binding.firstImage.getId()) {
            // Dismisses the reward layer without starting the delayed result step.
            rewardLayer.setVisibility(View.GONE);
        } else if (v.getId() == binding.secondTextView.getId()) {
            ToastUtil.show(getContext(), "弹窗图层关闭");
            rewardLayer.setVisibility(View.GONE);
            // 加载激励广告
            ToastUtil.show(getContext(), "激励广开始加载");
            // 加载结果图层
            // After 2000 ms the result layer appears together with a 3000 ms countdown that gates
            // its closing.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 激励广播放结束
                    startCloseTimer(3000);
                    ToastUtil.show(getContext(), "激励广告关闭");
                    // 结果图层
                    ToastUtil.show(getContext(), "加载结果图层");
                    resultLayer.setVisibility(View.VISIBLE);
                }
            }, 2000);

        } else if (v.getId() == binding.thirdTextView.getId()) {
            // closeTimer is null only once the countdown has finished or if none was started, so
            // taps during the countdown leave the result layer up.
            if (closeTimer == null) {
                resultLayer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        NotificationsViewModel notificationsViewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        //  初始化结果图层
        resultLayer = rootView.findViewById(R.id.result_top_layer);
        // Giving the layer a listener makes it clickable, so while it is visible it takes taps
        // that would otherwise reach views beneath it.
        resultLayer.setOnClickListener(this);
        // 请求数据
        apiClient = new HttpClient(getContext());
        // 初始化Loading图层
        loadingLayer = rootView.findViewById(R.id.loading_layout);
        // The same applies to the loading layer: while shown during a request it blocks taps on
        // the page underneath.
        loadingLayer.setOnClickListener(this);
        // 初始化信息广图层
        rewardLayer = rootView.findViewById(R.id.reward_ad_top_layer);
        rewardLayer.setOnClickListener(this);
        // 初始化返回按钮
        backButton = rootView.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        // 初始化倒计时文本
        rewardTextView = rootView.findViewById(R.id.time_reward);
        rewardTextView.setOnClickListener(this);
        closeTextView = rootView.findViewById(R.id.time_close);
        closeTextView.setOnClickListener(this);
        closeIcon = rootView.findViewById(R.id.close_icon);
        closeIcon.setOnClickListener(this);
        // 启动按钮
        binding.firstLinearLayout.setOnClickListener(this);
        binding.roundedImage.setOnClickListener(this);
        binding.rewardButton.setOnClickListener(this);
        //数据更新
        Gson gson = new Gson();
        // 读取用户缓存
        userCache = new LocalStore(getContext());
        String userCacheString = userCache.getUserJson();
        // The cache must already hold user JSON when the view is created; the parsed fields fill
        // the profile views and Glide loads the avatar into roundedImage.
        userInfo = gson.fromJson(userCacheString, UserInfo.class);
        binding.eighthTextView.setText(userInfo.getNickname());
        binding.fourthTextView.setText(userInfo.getIdTxt());
        binding.fifthTextView.setText(userInfo.getAppIdTxt());
        binding.time.setText(userInfo.getcTime());
        Glide.with(this).load(userInfo.getAvatar()).into(binding.roundedImage);
        binding.seventhTextView.setText(userInfo.getAmount());
        // 初始化配置缓存
        ConfigStore configStore = new ConfigStore(requireContext());
        String configJson = configStore.getConfigJson();
        webConfig = gson.fromJson(configJson, WebConfigModel.class);
        // Banner配置
        bannerConfig = gson.fromJson(configJson, WebConfigModel.class);
        //添加容器
        bannerContainer = rootView.findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
        // Order matters: loadBanner needs bannerConfig and bannerContainer set above, and
        // addBannerToContainer then resizes the view loadBanner added.
        loadBanner();
        addBannerToContainer();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Views are removed before destroy so the banner is detached from the layout being torn
        // down.
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
        // Countdowns and the delayed result layer stop with the view.
        if (rewardTimer != null) {
            rewardTimer.cancel();
        }
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        // Passing null removes every pending Runnable, including the 2000 ms result-layer post and
        // any reward response not yet run.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        // Nulling binding after super lets a late HTTP response see binding == null and return
        // early.
        binding = null;
    }

}
