// Stand-in for the ad SDK (not rebuilt here): called members only; see README.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.UUID;

/**
 * Playing shows the video, completes it and grants the reward with a fresh transId, then closes
 * after the video's length.
 */
public class TTRewardVideoAd {
    public static final long VIDEO_LENGTH_MS = 3000;
    private final MediationBaseManager manager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        manager = new MediationBaseManager(new MediationAdEcpmInfo("0", "stand-in", codeId));
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String msg);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    /**
     * The activity is ignored and no player opens, unlike the real SDK; the reward is always
     * reported valid, with type 0 and a fresh random transId each play.
     */
    public void showRewardVideoAd(Activity activity) {
        TTAdNative.MAIN.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            Bundle extraInfo = new Bundle();
            extraInfo.putString("transId", UUID.randomUUID().toString());
            listener.onRewardArrived(true, 0, extraInfo);
        });
        TTAdNative.MAIN.postDelayed(() -> listener.onAdClose(), VIDEO_LENGTH_MS);
    }
}
