// Stand-in for Appnext's BannerView: an empty view that never fills.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(BannerAdRequest bannerAdRequest) {
    }
}
