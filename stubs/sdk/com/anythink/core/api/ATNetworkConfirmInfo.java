// Stand-in for the banner ad SDK (not rebuilt here): called members only; see README.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
