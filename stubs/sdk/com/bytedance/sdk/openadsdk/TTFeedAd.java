// Stand-in for the ad SDK (not rebuilt here): called members only; see README.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * An express feed ad: render() lays out a plain view of the slot's accepted width and reports it.
 */
public class TTFeedAd {
    private final MediationNativeManager manager;
    private final TextView adView;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, AdSlot slot) {
        manager = new MediationNativeManager(new MediationAdEcpmInfo("0", "stand-in", slot.getCodeId()));
        adView = new TextView(context);
        adView.setText("广告");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
        int width = slot.getImgAcceptedWidth() > 0 ? slot.getImgAcceptedWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        adView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Ignores both arguments and keeps nothing, so dislike callbacks never fire, unlike the real
     * SDK's dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    public void render() {
        TTAdNative.MAIN.post(() -> {
            // Always succeeds with the placeholder view and height 0, whereas the real SDK renders
            // the ad creative and can fail.
            renderListener.onRenderSuccess(adView, adView.getLayoutParams().width, 0, true);
            renderListener.onAdShow();
        });
    }

    public View getAdView() {
        return adView;
    }
}
