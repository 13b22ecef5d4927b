// Stand-in for the banner ad SDK (not rebuilt here): called members only; see README.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * loadAd() answers on the main looper: with no placement id it fails; otherwise it shows a plain
 * view of the size given in the local extras (key_width, key_height).
 */
public class ATBannerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String placementId;
    private Map<String, Object> localExtra;
    private ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onBannerFailed(new AdError("banner has no placement id"));
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("广告");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
            removeAllViews();
            addView(ad, new LayoutParams((Integer) localExtra.get("key_width"), (Integer) localExtra.get("key_height")));
            listener.onBannerLoaded();
            listener.onBannerShow(new ATAdInfo(placementId));
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
