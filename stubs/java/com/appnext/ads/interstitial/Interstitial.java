// Stand-in for Appnext's Interstitial: it never loads an ad, so isAdLoaded() stays false.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

public class Interstitial {

    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
    }
}
