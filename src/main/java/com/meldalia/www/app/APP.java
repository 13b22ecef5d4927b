/*
 * Runs AppInitializer.initialize with this application before the base onCreate when the process
 * starts.
 */
package com.meldalia.www.app;

import android.app.Application;

import startup.AppInitializer;

public class APP extends Application {
    @Override
    public void onCreate() {
        AppInitializer.initialize(this);
        super.onCreate();
    }
}
