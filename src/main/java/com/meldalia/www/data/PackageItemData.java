/*
 * Immutable name-and-icon pair that LoginPackageAdapter shows as one row.
 */
package com.meldalia.www.data;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

@Keep
public class PackageItemData {
    private final String appName;
    private final Drawable appIcon;

    public PackageItemData(String appName, Drawable appIcon) {
        this.appName = appName;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}
