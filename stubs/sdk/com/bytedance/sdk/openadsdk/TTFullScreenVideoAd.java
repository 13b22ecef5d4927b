// Stand-in for the ad SDK (not rebuilt here): called members only; see README.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Playing shows and completes the video, then closes it after the video's length.
 */
public class TTFullScreenVideoAd {
    public static final long VIDEO_LENGTH_MS = 3000;
    private final MediationBaseManager manager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        manager = new MediationBaseManager(new MediationAdEcpmInfo("0", "stand-in", codeId));
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    /**
     * Ignores the activity and opens no player, unlike the real SDK; skip and bar-click callbacks
     * never fire.
     */
    public void showFullScreenVideoAd(Activity activity) {
        TTAdNative.MAIN.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
        });
        TTAdNative.MAIN.postDelayed(() -> listener.onAdClose(), VIDEO_LENGTH_MS);
    }
}
