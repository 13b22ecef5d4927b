// Stand-in for the ad SDK (not rebuilt here): called members only; see README.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {
    public MediationNativeManager(MediationAdEcpmInfo showEcpm) {
        super(showEcpm);
    }

    public boolean isExpress() {
        return true;
    }
}
