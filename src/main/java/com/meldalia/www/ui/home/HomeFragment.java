/*
 * Runs a word-quiz screen that pays out through reward ads. Pages of quiz items come from
 * /public/text_game; a correct tap normally advances the level and adds scoreStep to a score
 * capped at maxScore, and reaching the cap raises a card layer. A touch in the main container
 * passes local environment checks and a server check at /app/ad/check, which can start a reward
 * video; the reward's transId goes to /app/user/income, and the returned amounts appear in a bonus
 * layer once the video closes. A tap on claimButton hides that layer and loads a full-screen
 * video, and a feed ad is placed in feedContainer when the view is built. Reward and full-screen
 * ad events and ad load errors go through EventReporter with a call_type code, and config and user
 * data are read in onCreateView before any ad slot is built, since slots and reports need both.
 */
package com.meldalia.www.ui.home;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import data.ConfigStore;
import app.network.HttpClient;
import data.LocalStore;
import app.security.AccessibilityUtils;
import app.security.AdLogUploader;
import app.security.AdViewHelper;
import app.security.EnvironmentChecker;
import app.security.EventReporter;
import app.security.ImageScaleAnimator;
import app.security.TextAnimator;
import app.security.ToastUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meldalia.www.R;
import com.meldalia.www.databinding.FragmentHomeBinding;
import com.meldalia.www.model.AdLogModel;
import com.meldalia.www.model.ArrModel;
import com.meldalia.www.model.CheckAdModel;
import com.meldalia.www.model.TeamItemModel;
import com.meldalia.www.model.TextGameItemModel;
import com.meldalia.www.model.UserInfo;
import com.meldalia.www.model.WebConfigModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Game and reward state lives in fields rather than in the binding, so level, score, loaded items
 * and the current item outlive a destroyed view and are shown again by the next onCreateView.
 * Views registered in onCreateView share the onClick below; option taps get their own listeners in
 * bindOptionClicks.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    public ProgressBar progressBar;
    public FragmentHomeBinding binding;
    /**
     * Item being asked now. Its answer is compared with a tapped option's text, and its str and
     * text lists fill the three top and four bottom options.
     */
    public TextGameItemModel currentItem;
    /**
     * One-based level for the label; it is compared with gameItems.size() to decide when the next
     * page is fetched.
     */
    public int level = 1;
    /**
     * Points shown on the progress bar, from 0 up to maxScore. It is reset to 0 on each ad-check
     * tap and on a tap on textSix.
     */
    public int score = 0;
    /**
     * Shared handler for delayed view work; onDestroyView clears its pending callbacks.
     */
    public Handler handler = new Handler();
    public TextView claimButton;
    public RelativeLayout adContainer;
    public LinearLayout feedContainer;
    public FrameLayout correctLayer;
    public FrameLayout wrongLayer;
    public FrameLayout cardLayer;
    public FrameLayout bonusLayer;
    /**
     * Score cap and progress bar max, replaced by the config's game_Integral in loadConfig.
     */
    public int maxScore = 100;
    /**
     * Points per correct answer, replaced by game_single in loadConfig; with a cap of 100 and a
     * step of 20, the fifth correct answer reaches the cap.
     */
    public int scoreStep=20;
    public UserInfo userInfo;
    /**
     * First feed ad from the last successful feed load; showFeedAd does nothing while it is null.
     */
    public TTFeedAd feedAd;
    /**
     * ecpm, sdkName and slotId are set when a reward or full-screen ad shows with show-ecpm info.
     * They are reused by that ad's later click, close, complete and skip reports, so if the show
     * had no such info, those reports carry the previous values.
     */
    public String ecpm;
    /**
     * Reply of /app/user/income waiting to be shown; refreshTeamReward shows it once and then
     * clears it.
     */
    public TeamItemModel teamItem;
    public LocalStore localStore;
    public String slotId;
    public String sdkName;
    public WebConfigModel configModel;
    public HttpClient httpClient;
    public String announcement;
    public String appName;
    /**
     * All items loaded so far, page after page in order; null until the first page arrives.
     */
    public List<TextGameItemModel> gameItems;
    /**
     * Next page to request, raised only after a page loads.
     */
    public int page = 1;
    /** True while a page of items is requested, so that a page is never asked for twice. */
    public boolean pageLoading;
    /** True once the reward video has closed; a reward answered after that is shown at once. */
    public boolean rewardClosed;

    /**
     * Builds the reward video slot from the config's reward id and the user's id, vertical and
     * with sound on. configModel and userInfo must be loaded first, or this dereferences null.
     */
    public final AdSlot createRewardSlot() {
        return new AdSlot.Builder()
                .setCodeId(configModel.getReward_id())
                .setOrientation(TTAdConstant.VERTICAL)
                .setUserID(userInfo.getId())
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build())
                .build();
    }

    /**
     * Same as the reward slot, but with the interstitial id and no user id, for the full-screen
     * video.
     */
    public final AdSlot createInterstitialSlot() {
        return new AdSlot.Builder()
                .setCodeId(configModel.getInterstitial_id())
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build())
                .build();
    }
    /**
     * Loads a reward video and plays it once it is cached. The card layer and the ad container are
     * hidden when the load ends, whether it succeeds or fails.
     */
    public final void loadRewardVideo(Activity activity) {
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(createRewardSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                adContainer.setVisibility(View.GONE);
                hideCardLayer();
                // On failure a toast is shown, and an event with type 1 and call_type 6 carries
                // the SDK error as code-message.
                ToastUtil.show(getContext(), "拉取广告失败！");
                JsonObject data = new JsonObject();
                data.addProperty("user_id", userInfo.getId());
                data.addProperty("type", "1");
                data.addProperty("code", i + "-" + s);
                data.addProperty("call_type", "6");
                EventReporter.report(getContext(), data.toString());
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Nothing is played here; playback waits for the cached callback that receives the
                // ad.
                adContainer.setVisibility(View.GONE);
                hideCardLayer();
            }

            @Override
            public void onRewardVideoCached() {

            }

            // Only this overload carries the ad, so playback starts here.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                playRewardVideo(activity, ad);
            }

        });

    }


    /**
     * Loads the full-screen video and shows it once cached; a load error is only reported, with
     * type 2 and call_type 6.
     */
    public final void loadFullScreenAd(Activity activity) {
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(createInterstitialSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String s) {
                JsonObject data = new JsonObject();
                data.addProperty("user_id", userInfo.getId());
                data.addProperty("type", "2");
                data.addProperty("call_type", "6");
                data.addProperty("code", code + "-" + s);
                EventReporter.report(getContext(), data.toString());
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoCached() {

            }


            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                showFullScreenAd(activity, ttFullScreenVideoAd);
            }
        });
    }

    /**
     * Attaches the event listener, then shows the ad; nothing happens if either argument is null.
     * Type 2 marks these reports as full-screen video events.
     */
    public final void showFullScreenAd(Activity activity, TTFullScreenVideoAd fullScreenVideoAd) {
        if (activity != null && fullScreenVideoAd != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {
                    //Code 1
                    MediationBaseManager manager = fullScreenVideoAd.getMediationManager();
                    // The show's ecpm info is read only here. When it is absent, no show event is
                    // sent and the shared fields keep their older values.
                    if (manager != null && manager.getShowEcpm() != null) {
                        MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                        ecpm = showEcpm.getEcpm();
                        sdkName = showEcpm.getSdkName();
                        slotId = showEcpm.getSlotId();
                        JsonObject data = new JsonObject();
                        data.addProperty("user_id", userInfo.getId());
                        data.addProperty("ecpm", ecpm);
                        data.addProperty("type", "2");
                        data.addProperty("sdk_name", sdkName);
                        data.addProperty("slot_id", slotId);
                        data.addProperty("call_type", "1");
                        EventReporter.report(getContext(), data.toString());
                    }

                }

                @Override
                public void onAdVideoBarClick() {
                    //Code 2
                    JsonObject data = new JsonObject();
                    data.addProperty("user_id", userInfo.getId());
                    data.addProperty("ecpm", ecpm);
                    data.addProperty("type", "2");
                    data.addProperty("sdk_name", sdkName);
                    data.addProperty("slot_id", slotId);
                    data.addProperty("call_type", "2");
                    EventReporter.report(getContext(), data.toString());
                }

                @Override
                public void onAdClose() {
                    //Code 3
                    JsonObject data = new JsonObject();
                    data.addProperty("user_id", userInfo.getId());
                    data.addProperty("ecpm", ecpm);
                    data.addProperty("type", "2");
                    data.addProperty("sdk_name", sdkName);
                    data.addProperty("slot_id", slotId);
                    data.addProperty("call_type", "3");
                    EventReporter.report(getContext(), data.toString());
                }

                // No completion event is reported for the full-screen video, unlike the reward
                // video.
                @Override
                public void onVideoComplete() {
                    //视频播放完成
                }

                @Override
                public void onSkippedVideo() {
                    //5
                    JsonObject data = new JsonObject();
                    data.addProperty("user_id", userInfo.getId());
                    data.addProperty("ecpm", ecpm);
                    data.addProperty("type", "2");
                    data.addProperty("sdk_name", sdkName);
                    data.addProperty("slot_id", slotId);
                    data.addProperty("call_type", "5");
                    EventReporter.report(getContext(), data.toString());
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * Builds the view, wires listeners and restores any state kept in fields, then loads config,
     * user, quiz items and the feed ad.
     */
    @SuppressLint("WrongViewCast")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // optionContainer must be set before bindOptionClicks walks its children.
        optionContainer = binding.fourthLayout;
        httpClient = new HttpClient(getContext());
        correctLayer = root.findViewById(R.id.correct_layer);
        wrongLayer = root.findViewById(R.id.wrong_layer);
        cardLayer = root.findViewById(R.id.first_layer);
        bonusLayer = root.findViewById(R.id.second);
        adContainer = root.findViewById(R.id.adContainer);
        claimButton = root.findViewById(R.id.claimButton);
        feedContainer = root.findViewById(R.id.feedContainer);

        claimButton.setOnClickListener(this);
        adContainer.setOnClickListener(this);
        root.findViewById(R.id.voiceButton).setOnClickListener(this);
        root.findViewById(R.id.mainContainer).setOnClickListener(this);
        bonusLayer.setOnClickListener(this);
        correctLayer.setOnClickListener(this);
        wrongLayer.setOnClickListener(this);
        cardLayer.setOnClickListener(this);
        binding.textSix.setOnClickListener(this);
        // A touch down anywhere in mainContainer starts the ad check with the touch's integer
        // coordinates. Returning true for the down event keeps it from the view's own touch
        // handling.
        root.findViewById(R.id.mainContainer).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 获取点击位置坐标
                    checkAdClick(String.valueOf((int) event.getX()), String.valueOf((int) event.getY()));
                    return true;
                }
                return false;
            }
        });
        // The level label is always set; score text and options are restored below only when
        // fields survived an earlier view.
        binding.textTwo.setText("第" + level + "关");

        // currentItem is set only after the first page loads, so on a first creation loadTextGame
        // fills the options instead.
        if (this.currentItem != null) {
            showTopOptions(currentItem.getStr());
            showBottomOptions(currentItem.getText());
        }

        if (score != 0) {
            binding.textThree.setText(String.valueOf(score));
        }
        ImageScaleAnimator.animateScale(binding.iconImage, 1f, 1.5f, 1000); // 缩放动画
        bindOptionClicks();

        // progressBar must be assigned before loadConfig, which sets its max.
        progressBar = binding.progressBar;
        // loadConfig also loads userInfo, which the ad slots and reports need, so it runs before
        // any ad call.
        loadConfig();
        // If items were kept from an earlier view, page is past 1, so this appends the next page
        // rather than restarting the quiz.
        loadTextGame();
        createRewardSlot();
        createInterstitialSlot();
        createInfoFeedSlot();
        // The feed slot width is read from the activity's display, so the activity must be
        // attached here.
        loadFeedAd(getActivity());
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The delayed option refresh and the posted replies touch the views, so they go with them.
        handler.removeCallbacksAndMessages(null);
        binding = null;
    }

    /**
     * Sets the dislike callback and renders the ad. Only express ads are rendered, and the view is
     * added when rendering succeeds.
     */
    public final void showFeedAd() {
        if (feedAd == null) {
            return;
        }
        feedAd.setDislikeCallback(getActivity(), createDislikeCallback());

        MediationNativeManager manager = feedAd.getMediationManager();
        if (manager != null && manager.isExpress()) {
            feedAd.setExpressRenderListener(createExpressRenderListener());
            feedAd.render();
        }
    }

    /**
     * Render listener for express feed ads. Only a successful render changes the screen; the other
     * callbacks just log.
     */
    public final MediationExpressRenderListener createExpressRenderListener() {
        return new MediationExpressRenderListener() {

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("xxx", "feed express render fail, errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onAdClick() {
                Log.d("xxx", "feed express click");

            }

            @Override
            public void onAdShow() {
                Log.d("xxx", "feed express show");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                Log.d("xxx", "feed express render success");
                if (feedAd != null) {
                    View adView = feedAd.getAdView();
                    AdViewHelper.prepare(adView);
                    // Earlier children are removed, so the container holds one ad view at a time.
                    feedContainer.removeAllViews();
                    feedContainer.addView(adView);
                }
            }
        };
    }

    /**
     * Dislike callback that takes no action on any choice.
     */
    public final TTAdDislike.DislikeInteractionCallback createDislikeCallback() {
        return new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onSelected(int position, String value, boolean enforce) {
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onCancel() {

            }
        };
    }


    /**
     * Requests one feed ad. A load error is reported with type 1 and call_type 6, the same codes
     * as a reward load error.
     */
    public final void loadFeedAd(Activity activity) {
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(createInfoFeedSlot(), new TTAdNative.FeedAdListener() {

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                Log.e("xxx", "onError:loadNativeAd onFeedAdLoad:");
                if (ads != null && ads.size() > 0) {
                    // Only the first ad is kept, matching the slot's count of one.
                    feedAd = ads.get(0);
                    showFeedAd();
                }
            }

            @Override
            public void onError(int code, String message) {
                JsonObject data = new JsonObject();
                data.addProperty("user_id", userInfo.getId());
                data.addProperty("type", "1");
                data.addProperty("code", code + "-" + message);
                data.addProperty("call_type", "6");
                EventReporter.report(getContext(), data.toString());
            }
        });
    }

    /**
     * Feed slot sized to the screen width minus a 10 dp margin on each side, with height 0 and
     * sound muted. For a 1080 px wide screen at density 3, 1080 - 2 * 10 * 3 gives 1020 px.
     */
    public final AdSlot createInfoFeedSlot() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        float margin = 10.0f;
        int totalWidth = (int) (dm.widthPixels - 2 * margin * density);

        return new AdSlot.Builder()
                .setCodeId(configModel.getInfo_id())
                .setImageAcceptedSize(totalWidth, 0)
                .setAdCount(1)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).build())
                .build();
    }


    /**
     * Shows the wrong layer and shakes panelThree, then hides the layer after 1000 ms through the
     * shared handler.
     */
    public final void showWrongFeedback() {
        wrongLayer.setVisibility(View.VISIBLE);
        Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        binding.panelThree.startAnimation(shakeAnimation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wrongLayer.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Runs on each touch down in mainContainer. The tap stops with a toast if any accessibility
     * service is enabled; otherwise, if any environment risk flags are found, it stops with the
     * first flag as the toast.
     */
    public final void checkAdClick(String x, String y) {
        List<AccessibilityServiceInfo> enabledServices = AccessibilityUtils.getEnabledAccessibilityServices(getContext());
        List<String> riskFlags = EnvironmentChecker.collectRiskFlags(getContext()).getFlags();
        if (!enabledServices.isEmpty()) {
            ToastUtil.show(getContext(), "请勿开启无障碍功能");
            return;
        }
        if (!riskFlags.isEmpty()) {
            ToastUtil.show(getContext(), riskFlags.get(0));
            return;
        }
        // Past the checks, the score resets and an ad log with position 2 and status 0 is
        // uploaded. The device's build fields and the tap position are then sent to /app/ad/check.
        resetProgress();
        AdLogModel adLogModel = new AdLogModel();
        adLogModel.setAd_id("");
        adLogModel.setApp_id(configModel.getCsj_app_id());
        adLogModel.setUser_id(userInfo.getId());
        adLogModel.setAd_position("2");
        adLogModel.setStatus("0");
        adLogModel.setAd_json("");
        AdLogUploader.uploadAdLog(getContext(), adLogModel);
        JsonObject data = new JsonObject();
        data.addProperty("BOARD", Build.BOARD);
        data.addProperty("BOOTLOADER", Build.BOOTLOADER);
        data.addProperty("BRAND", Build.BRAND);
        data.addProperty("CPU_ABI", Build.CPU_ABI);
        data.addProperty("CPU_ABI2", Build.CPU_ABI2);
        data.addProperty("DEVICE", Build.DEVICE);
        data.addProperty("DISPLAY", Build.DISPLAY);
        data.addProperty("FINGERPRINT", Build.FINGERPRINT);
        data.addProperty("HARDWARE", Build.HARDWARE);
        data.addProperty("HOST", Build.HOST);
        data.addProperty("MANUFACTURER", Build.MANUFACTURER);
        data.addProperty("MODEL", Build.MODEL);
        data.addProperty("PRODUCT", Build.PRODUCT);
        data.addProperty("TAGS", Build.TAGS); // 构建标签
        data.addProperty("INCREMENTAL", Build.VERSION.INCREMENTAL);
        data.addProperty("RELEASE", Build.VERSION.RELEASE);
        data.addProperty("SDK_INT", Build.VERSION.SDK_INT);
        data.addProperty("user_id", userInfo.getId());
        data.addProperty("click_x", x);
        data.addProperty("click_y", y);
        // The server's reply decides the ad: res 1 loads a reward video, and any other value only
        // shows the ad container.
        httpClient.post("/app/ad/check", String.valueOf(data), new HttpClient.ApiCallback() {
            @Override
            public void onError(String errorMsg) {
                // Network callbacks may arrive off the main thread, so the view changes are posted
                // to the main looper, and skipped once the screen is gone.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (binding == null) {
                            return;
                        }
                        adContainer.setVisibility(View.GONE);
                        ToastUtil.show(getContext(), errorMsg);
                    }
                });
            }

            @Override
            public void onSuccess(String responseBody) {
                // Parsing and view work run on the shared handler, whose pending posts
                // onDestroyView clears.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        CheckAdModel model = gson.fromJson(responseBody, CheckAdModel.class);
                        String res = model.getRes();

                        // res is compared as a string, so only the exact text 1 starts the video.
                        if (res.equals("1")) {
                            loadRewardVideo(getActivity());
                        }
                        // The container is made visible on every success; the reward load
                        // callbacks hide it again.
                        adContainer.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Asks the server for the reward earned under transId. The reply is stored in teamItem and
     * shown at once only if the video has already closed; otherwise onAdClose shows it.
     */
    public final void loadIncome(String transId) {

        JsonObject data = new JsonObject();
        data.addProperty("trans_id", transId);

        String json = data.toString();

        httpClient.post("/app/user/income", json, new HttpClient.ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                Gson gson = new Gson();
                teamItem = gson.fromJson(responseBody, TeamItemModel.class);
                if (rewardClosed) {
                    refreshTeamReward();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On error nothing is stored, so no bonus layer appears for this reward.
                Log.e("errormsgtoken", errorMsg);
            }
        });
    }

    /**
     * Only two views act here: textSix resets the score and hides the card layer, and claimButton
     * hides the bonus layer and loads the full-screen ad. The other registered views have no
     * branch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.textSix.getId()) {
            resetProgress();
            hideCardLayer();
        } else if (v.getId() != bonusLayer.getId() && v.getId() == claimButton.getId()) {
            bonusLayer.setVisibility(View.GONE);
            loadFullScreenAd(getActivity());
        }
    }

    /**
     * Reads the config JSON from ConfigStore and applies it: score cap, points per answer,
     * progress max, announcement, app name and cap text, then the user info.
     */
    public final void loadConfig() {
        String localData = new ConfigStore(getContext()).getConfigJson();
        Gson gson = new Gson();

        configModel = gson.fromJson(localData, WebConfigModel.class);
        announcement = configModel.getAnnouncement();
        appName = configModel.getApp_name();
        // game_Integral and game_single must be integer strings, for example 100 and 20. Other
        // text makes parseInt throw during view creation.
        int gameIntegral = Integer.parseInt(configModel.getGame_Integral());

        maxScore = gameIntegral;
        scoreStep=Integer.parseInt(configModel.getGame_single());
        progressBar.setMax(maxScore);
        // The selected state lets the announcement scroll if its layout uses marquee ellipsizing.
        binding.announcementText.setSelected(true);
        binding.announcementText.setText(announcement);
        binding.appNameText.setText(appName);
        binding.maxScoreText.setText(configModel.getGame_Integral());
        loadUserInfo();
    }

    /**
     * Fills the three top options from str, which must hold at least three entries. The texts are
     * set on the UI thread because item pages may arrive from a network callback.
     */
    public final void showTopOptions(List<String> str) {
        TextView option1 = binding.topOptionOne;
        TextView option2 = binding.topOptionTwo;
        TextView option3 = binding.topOptionThree;


        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                option1.setText(str.get(0));
                option2.setText(str.get(1));
                option3.setText(str.get(2));
            }
        });


    }

    /**
     * Animates the bar linearly from its current progress to score over 1000 ms, and counts the
     * score text up from score - scoreStep to score. With a step of 20 and a score of 60, the text
     * runs from 40 to 60.
     */
    public final void animateProgress() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int targetProgress = score;

                // 创建一个属性动画对象
                ValueAnimator animator = ValueAnimator.ofInt(progressBar.getProgress(), targetProgress);
                animator.setDuration(1000); // 设置动画持续时间
                animator.setInterpolator(new LinearInterpolator()); // 设置插值器

                // 为动画对象添加监听器，实时更新进度条
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int progress = (int) animation.getAnimatedValue();
                        progressBar.setProgress(progress);
                    }
                });
                // 启动动画
                animator.start();
                progressBar=binding.progressBar;
                TextAnimator.animateNumber(binding.textThree, score - scoreStep, score, 1000);
            }
        }, 0); // Delay in milliseconds
    }

    /**
     * Sets score and its text to 0 at once, and animates the bar down from its current progress to
     * 0 over 200 ms.
     */
    public final void resetProgress() {
        score = 0;
        binding.textThree.setText("0");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 创建一个属性动画对象
                ValueAnimator animator = ValueAnimator.ofInt(progressBar.getProgress(), 0);
                animator.setDuration(200); // 设置动画持续时间
                animator.setInterpolator(new LinearInterpolator()); // 设置插值器

                // 为动画对象添加监听器，实时更新进度条
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int progress = (int) animation.getAnimatedValue();
                        progressBar.setProgress(progress);
                    }
                });
                // 启动动画
                animator.start();
            }
        }, 0); // Delay in milliseconds
    }

    /**
     * Parent whose TextView children are the tappable answer options; set from fourthLayout in
     * onCreateView.
     */
    public LinearLayout optionContainer;

    /**
     * Fills the four bottom options from text, which must hold at least four entries, on the UI
     * thread like showTopOptions.
     */
    public final void showBottomOptions(List<String> str) {
        TextView option1 = binding.bottomOptionOne;
        TextView option2 = binding.bottomOptionTwo;
        TextView option3 = binding.bottomOptionThree;
        TextView option4 = binding.bottomOptionFour;

        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {

                option1.setText(str.get(0));
                option2.setText(str.get(1));
                option3.setText(str.get(2));
                option4.setText(str.get(3));
            }
        });


    }

    /**
     * Gives each direct TextView child of optionContainer a listener that passes that view to
     * handleOptionTap; other children are skipped. Each option's text is read at tap time, so the
     * listeners stay valid as items change.
     */
    public final void bindOptionClicks() {
        for (int i = 0; i < optionContainer.getChildCount(); i++) {
            View childView = optionContainer.getChildAt(i);
            if (childView instanceof TextView) {
                TextView optionTextView = (TextView) childView;
                optionTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        handleOptionTap(optionTextView);
                    }
                });
            }
        }
    }

    /**
     * Parses the user JSON from LocalStore into userInfo and shows its amount in textFour;
     * refreshTeamReward later overwrites that text with money_num.
     */
    public final void loadUserInfo() {
        localStore = new LocalStore(getContext());
        String localData = localStore.getUserJson();
        Gson gson = new Gson();
        userInfo = gson.fromJson(localData, UserInfo.class);
        binding.textFour.setText(String.valueOf(userInfo.getAmount()));
    }

    /**
     * Compares the tapped text with the current answer. A match advances the level and item, adds
     * scoreStep, animates progress and refreshes the options after 1000 ms; a miss only shows the
     * wrong feedback.
     */
    public final void handleOptionTap(TextView optionTextView) {
        String optionText = optionTextView.getText().toString();
        String correct = currentItem.getAnswer();
        // Check if the tapped optionText is correct
        if (Objects.equals(correct, optionText)) {
            // The next page is late or failed: the item stays, and the page is asked for again.
            if (level >= gameItems.size()) {
                loadTextGame();
                return;
            }
            // The correct answer is put in the third bottom option until the delayed refresh
            // replaces all four.
            binding.bottomOptionThree.setText(correct);
            // Level N asks item N - 1, so the next item is at the old level's index.
            currentItem = gameItems.get(level);
            level += 1;
            String levelText = "第" + level + "关";
            binding.textTwo.setText(levelText);
            binding.correctLevelText.setText(levelText);
            binding.correctLevelText.setVisibility(View.VISIBLE);
            showCorrectFeedback();
            // Score is capped: with a cap of 100 and a step of 30, it runs 30, 60, 90, then 100
            // instead of 120.
            score = score + scoreStep;
            if (score >= maxScore) {
                score = maxScore;
            }
            animateProgress();
            // Options change only after the 1000 ms feedback, and the card layer is raised there
            // once the score has reached the cap.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showBottomOptions(currentItem.getText());
                    showTopOptions(currentItem.getStr());
                    if (score >= maxScore) {
                        showCardLayer();
                    }
                }
            }, 1000);
            // With 10 items loaded, a correct answer that moves level to 9 asks for the next page
            // while items 8 and 9 are still ahead.
            if (level == gameItems.size() - 1) {
                loadTextGame();
            }
        } else {
            Log.e("error", "回答错误"+correct);
            showWrongFeedback();
        }
        Log.e("text", optionText);

    }

    /**
     * Requests the next page of quiz items and appends the reply to gameItems, skipping the call
     * while a request is in flight.
     */
    public final void loadTextGame() {
        if (pageLoading) {
            return;
        }
        pageLoading = true;
        JsonObject data = new JsonObject();
        data.addProperty("page", page);

        String json = data.toString();
        httpClient.post("/public/text_game", json, new HttpClient.ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                Gson gson = new Gson();
                // The reply is parsed as an ArrModel whose data list holds the page's items.
                ArrModel<TextGameItemModel> response = gson.fromJson(responseBody, new TypeToken<ArrModel<TextGameItemModel>>() {
                }.getType());
                if (gameItems == null) {
                    gameItems = new ArrayList<>();
                }
                List<TextGameItemModel> data = response.getData();
                gameItems.addAll(data);
                // Only the first page sets the current item and its options, which are shown only
                // while the view exists; later pages are only appended. page advances only on
                // success, so after an error the next call asks for the same page.
                if (page == 1) {
                    currentItem = gameItems.get(0);
                    if (binding != null) {
                        showBottomOptions(currentItem.getText());
                        showTopOptions(currentItem.getStr());
                    }
                }
                page++;
                pageLoading = false;
            }

            @Override
            public void onError(String errorMsg) {
                pageLoading = false;
                com.tencent.mm.opensdk.utils.Log.e("errormsgtoken", errorMsg);
            }
        });
    }

    /**
     * Shows the correct layer and plays the scale animator on panelOne, hiding the layer after
     * 1500 ms.
     */
    public final void showCorrectFeedback() {
        correctLayer.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.scale_animation);
        animatorSet.setTarget(binding.panelOne);
        animatorSet.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                correctLayer.setVisibility(View.GONE);
            }
        }, 1500);
    }

    /**
     * Shows the card layer raised when the score reaches the cap, and shakes textSeven.
     */
    public final void showCardLayer() {
        cardLayer.setVisibility(View.VISIBLE);
        Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        binding.textSeven.startAnimation(shakeAnimation);
    }

    /**
     * Posts the hide with no delay, so it runs after the current work on the calling thread's
     * looper.
     */
    public final void hideCardLayer() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cardLayer.setVisibility(View.GONE);
            }
        }, 0);
    }

    /**
     * Shows the bonus layer where a reward's amount appears, shaking secondLayout.
     */
    public final void showBonusLayer() {
        bonusLayer.setVisibility(View.VISIBLE);
        Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);

        binding.secondLayout.startAnimation(shakeAnimation);
    }

    /**
     * Shows the stored reward on the shared handler. The card layer is hidden, the bonus layer is
     * raised, money counts up from 0 over 2500 ms, and money_num goes into textFour.
     */
    public final void refreshTeamReward() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each reward is shown once, and not after its screen is gone.
                if (teamItem == null || binding == null) {
                    return;
                }
                hideCardLayer();
                showBonusLayer();
                // money must be an integer string, such as 50, or parseInt throws.
                int num = Integer.parseInt(teamItem.getMoney());
                TextAnimator.animateNumber(binding.textOne, 0, num, 2500);
                binding.textFour.setText(teamItem.getMoney_num());
                // Cleared so that a second call, whether from the close or from the reply, finds
                // nothing and returns.
                teamItem = null;
            }
        });
    }

    /**
     * Attaches the reward listener and shows the video; nothing happens if either argument is
     * null. Type 1 marks these reports as reward video events, with call_type 1 for show, 2 click,
     * 3 close, 4 complete and 5 skip.
     */
    public final void playRewardVideo(Activity activity, TTRewardVideoAd ttRewardVideoAd) {
        if (activity != null && ttRewardVideoAd != null) {
            ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                    //Code 1
                    MediationBaseManager manager = ttRewardVideoAd.getMediationManager();
                    if (manager != null && manager.getShowEcpm() != null) {
                        MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                        ecpm = showEcpm.getEcpm();
                        sdkName = showEcpm.getSdkName();
                        slotId = showEcpm.getSlotId();
                        JsonObject data = new JsonObject();
                        data.addProperty("user_id", userInfo.getId());
                        data.addProperty("ecpm", ecpm);
                        data.addProperty("type", "1");
                        data.addProperty("sdk_name", sdkName);
                        data.addProperty("slot_id", slotId);
                        data.addProperty("call_type", "1");
                        EventReporter.report(getContext(), data.toString());
                    }

                }

                @Override
                public void onAdVideoBarClick() {
                    //Code 2
                    JsonObject data = new JsonObject();
                    data.addProperty("user_id", userInfo.getId());
                    data.addProperty("ecpm", ecpm);
                    data.addProperty("type", "1");
                    data.addProperty("sdk_name", sdkName);
                    data.addProperty("slot_id", slotId);
                    data.addProperty("call_type", "2");
                    EventReporter.report(getContext(), data.toString());
                }

                @Override
                public void onAdClose() {
                    //Code 3
                    // The reward shows now if its reply is in, else when it comes.
                    rewardClosed = true;
                    if (teamItem != null) {
                        refreshTeamReward();
                    }
                    JsonObject data = new JsonObject();
                    data.addProperty("user_id", userInfo.getId());
                    data.addProperty("ecpm", ecpm);
                    data.addProperty("type", "1");
                    data.addProperty("sdk_name", sdkName);
                    data.addProperty("slot_id", slotId);
                    data.addProperty("call_type", "3");
                    EventReporter.report(getContext(), data.toString());
                }

                @Override
                public void onVideoComplete() {
                    //Code 4
                    JsonObject data = new JsonObject();
                    data.addProperty("user_id", userInfo.getId());
                    data.addProperty("ecpm", ecpm);
                    data.addProperty("type", "1");
                    data.addProperty("sdk_name", sdkName);
                    data.addProperty("slot_id", slotId);
                    data.addProperty("call_type", "4");
                    EventReporter.report(getContext(), data.toString());
                }

                // Nothing happens on a playback error, and no event is reported.
                @Override
                public void onVideoError() {

                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    // transId from the SDK's extra info is sent as trans_id to /app/user/income.
                    // The reply lands in teamItem asynchronously, before or after the close.
                    loadIncome(extraInfo.getString("transId"));
                }

                @Override
                public void onSkippedVideo() {
                    //5
                    JsonObject data = new JsonObject();
                    data.addProperty("user_id", userInfo.getId());
                    data.addProperty("ecpm", ecpm);
                    data.addProperty("type", "1");
                    data.addProperty("sdk_name", sdkName);
                    data.addProperty("slot_id", slotId);
                    data.addProperty("call_type", "5");
                    EventReporter.report(getContext(), data.toString());
                }

                // The reward is handled through onRewardArrived; this callback does nothing.
                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String msg) {
                }
            });
            // Reset before showing, so a reply for this reward that arrives during the video waits
            // for onAdClose instead of showing at once.
            rewardClosed = false;
            ttRewardVideoAd.showRewardVideoAd(activity);
        }
    }
}
