/*
 * Creates the app-open ad manager once per process, when the application starts.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor;

import android.app.Application;

public class MyApplication extends Application {

    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
