/*
 * Lets an ad view be reused across containers; a null view, or one whose parent is not a
 * ViewGroup, is left as it is.
 */
package app.security;

import android.view.View;
import android.view.ViewGroup;

public class AdViewHelper {
    /**
     * 广告视图加入容器前先从原父布局移除
     */
    public static void prepare(View adView) {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
