/*
 * The constructor registers for every activity's lifecycle callbacks and for process-level start
 * events. Those callbacks keep currentActivity pointing at the latest started or resumed activity
 * and clear it on any destroy. On each process start, a loaded ad is shown on that activity and
 * then dropped. Otherwise a new asynchronous load is requested, and its success fills appOpenAd
 * for the next start.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows the app-open ad each time the app comes to the foreground.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";

    private final Application myApplication;
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void fetchAd() {
        // appOpenAd stays null until onAdLoaded runs. A failed load is only logged, so the next
        // process start simply tries again.
        AppOpenAd.load(myApplication, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(LOG_TAG, "onAdFailedToLoad " + loadAdError.getMessage());
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d(LOG_TAG, "onStart");
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
            // Cleared after showing so the same ad is never shown twice; the next start fetches a
            // new one.
            appOpenAd = null;
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy, even of an activity that is not current. A start soon after may
        // then find no activity and fetch instead of showing.
        currentActivity = null;
    }
}
