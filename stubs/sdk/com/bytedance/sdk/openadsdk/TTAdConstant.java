// Stand-in for the ad SDK (not rebuilt here): called members only; see README.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
}
