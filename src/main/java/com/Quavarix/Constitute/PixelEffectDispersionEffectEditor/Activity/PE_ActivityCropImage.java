/*
 * Lets the user crop the bitmap held in PE_MainActivity.bitmapGallary with a CropImageView, then
 * moves on to PE_ActivityEditImage, showing ads along the way. onCreate loads a Google Mobile Ads
 * banner only when a network is present and swaps to an Appnext banner if that one fails. It also
 * starts loading one Google interstitial and one Appnext interstitial. Tapping Done stores the
 * crop in the static cropped field, shows at most one interstitial (Google first, then Appnext)
 * and then starts the editor screen.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.R;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;
import com.appnext.core.callbacks.OnAdClosed;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.isseiaoki.simplecropview.CropImageView;

public class PE_ActivityCropImage extends AppCompatActivity {

    AlertDialog adAlertDialog;
    RelativeLayout linerdata;

    CropImageView cropImageView;
    /**
     * Public and static, so the cropped image outlives this activity; it is written on each Done
     * tap and is null until the first one.
     */
    public static Bitmap cropped;
    ImageView imageClose, imageDone;
    /**
     * Set by loadInterstitialAd's callback once the Google interstitial loads and cleared after it
     * is dismissed or fails to show; while it is null, the Done handler goes on to the next
     * option.
     */
    InterstitialAd mInterstitialAd;

    private AdView adView;
    private FrameLayout adContainerView;
    BannerView Appnextbanner;
    Interstitial interstitial_Ad;

    private OnAdClosed onAdClosed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Removing Title Bar From Your App */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.pe_activity_crop_image);

        linerdata = findViewById(R.id.linerdata);
        Appnextbanner = findViewById(R.id.banner);
        adView = findViewById(R.id.adView);

        // When offline, the banner container and ad view are hidden and no request is sent, so the
        // listener below never fires and the Appnext fallback banner is not loaded either.
        if (isOnline() == true) {
            linerdata.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            linerdata.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }

        // Interstitials are requested only here, once per activity creation, so after the Google
        // ad has been shown and cleared, later Done taps fall through to the Appnext ad or go
        // straight to the editor.
        loadInterstitialAd();

        onAdClosed = new OnAdClosed() {
            @Override
            public void onAdClosed() {
                Toast.makeText(PE_ActivityCropImage.this,"onAdClosed",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(PE_ActivityCropImage.this, PE_ActivityEditImage.class);
                startActivity(intent);

            }
        };

        interstitial_Ad = new Interstitial(PE_ActivityCropImage.this,getString(R.string.placement_id_appnext));
        interstitial_Ad.loadAd();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.println(Log.ASSERT, "onadloaded", "onadloded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.println(Log.ASSERT, "onAdFailedToLoad", "onAdFailedToLoad" + adError.toString() + "/ /" + adError.getMessage());

                // A failed Google banner is hidden, and the Appnext banner takes its place and is
                // requested.
                adView.setVisibility(View.GONE);
                Appnextbanner.setVisibility(View.VISIBLE);
                Appnextbanner.loadAd(new BannerAdRequest());
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.println(Log.ASSERT, "onAdOpened", "onAdOpened");
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.println(Log.ASSERT, "onAdClicked", "onAdClicked");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.println(Log.ASSERT, "onAdClosed", "onAdClosed");
            }
        });

        cropImageView = findViewById(R.id.cropImageView);
        // The source image comes from PE_MainActivity's static field, not from the Intent; the log
        // line records whether it was null.
        cropImageView.setImageBitmap(PE_MainActivity.bitmapGallary);
        Log.e("aaa", String.valueOf(PE_MainActivity.bitmapGallary));

        imageClose = findViewById(R.id.imgClose);

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the main screen without finishing this one, so the crop screen stays on
                // the back stack.
                startActivity(new Intent(getApplicationContext(), PE_MainActivity.class));

            }
        });

        imageDone = findViewById(R.id.imgDone);
        imageDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The crop is taken before any ad is shown, so the stored bitmap matches the frame
                // as the user left it.
                cropped = cropImageView.getCroppedBitmap();
                Log.e("#crop", String.valueOf(cropped));

                // Exactly one of three branches runs: the loaded Google interstitial, else a
                // loaded Appnext interstitial, else navigation at once. Every branch ends by
                // starting PE_ActivityEditImage.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(PE_ActivityCropImage.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Clearing the field stops a later tap from reusing an ad that has
                            // already been shown.
                            mInterstitialAd = null;
                            Intent intent = new Intent(PE_ActivityCropImage.this, PE_ActivityEditImage.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            mInterstitialAd = null;
                            startActivity(new Intent(PE_ActivityCropImage.this, PE_ActivityEditImage.class));
                        }
                    });


                } else if (interstitial_Ad.isAdLoaded()) {
                    interstitial_Ad.showAd();
                    // In this branch, navigation waits for the Appnext ad to report that it
                    // closed.
                    interstitial_Ad.setOnAdClosedCallback(new OnAdClosed
                            () {


                        @Override
                        public void onAdClosed() {


                            Intent intent = new Intent(PE_ActivityCropImage.this, PE_ActivityEditImage.class);
                            startActivity(intent);
                        }
                    });


                } else {
                    Intent intent = new Intent(PE_ActivityCropImage.this, PE_ActivityEditImage.class);
                    startActivity(intent);
                }
            }
        });
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so being offline
        // gives false; a connection still being set up counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, and mInterstitialAd stays null until onAdLoaded runs, so an
        // early Done tap uses the Appnext ad or skips ads.
        InterstitialAd.load(PE_ActivityCropImage.this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("TAG123", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("TAG123", loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
