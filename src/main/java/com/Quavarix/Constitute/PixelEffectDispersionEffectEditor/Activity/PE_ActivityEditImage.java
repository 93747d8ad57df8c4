/*
 * Shows the photo cropped by PE_ActivityCropImage and lets the user lay overlays, color tints,
 * pixel filters, text and drawable stickers over it, then flattens the edit area into a JPEG and
 * moves on to PE_ActivityFullImageSave. onCreate binds every view and wires each toolbar button to
 * open its own option strip and hide the others, while taps inside the strips arrive through the
 * nested RecyclerTouchListener. A filter choice is written to the filter field and read by
 * ApplyFilterTask, which runs PE_ImageFilters off the main thread and posts each result back
 * through showBitmap. Banner and interstitial ads from Google Mobile Ads and Appnext are requested
 * in onCreate. The save button goes through whichever interstitial is ready before it opens the
 * next screen.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Adapter.PE_CustomAdapterCubeEffect;
import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Adapter.PE_CustomAdapterFilterEffect;
import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Adapter.PE_CustomAdapterSmily;
import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Adapter.PE_CustomAdapterSticker;
import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Adapter.PE_CustomadapterGlareEffect;
import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Adapter.PE_CustomadapterPixelEffect;
import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Adapter.PE_CustomeAdapterText;
import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.R;
import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Utils.PE_ImageFilters;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;
import com.appnext.core.callbacks.OnAdClosed;
import com.divyanshu.colorseekbar.ColorSeekBar;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * Keeps all editing state in instance fields, and the option lists in static fields whose order
 * must match the position branches in the tap handlers below.
 */
public class PE_ActivityEditImage extends AppCompatActivity {
    /**
     * Horizontal option strips. Each toolbar button makes its own strip visible and hides the
     * rest. recyclerViewMenu lists sticker categories, and recyclerViewSmily shows the stickers of
     * the chosen category.
     */
    RecyclerView recyclerView3DEffect,recyclerViewPixeleffect,recyclerViewFilterEffect,recyclerViewGlareEffect,recyclerViewMenu ;
    /**
     * cropedImage shows the base photo, imageViewCEffect holds the cube or pixel overlay, and
     * imageGlareEffect holds the glare overlay. textDone confirms typed text, and most of the
     * others are toolbar buttons.
     */
    ImageView cropedImage,btnColorPicker,btnCubeEffect,btnEffect,btnSave,imageGlareEffect,textDone,btnText,imageBack
            ,imagePixel,imageViewCEffect,btnFiltereffect,btnGlareEffect;
    RecyclerView recyclerViewSmily;
    /**
     * Rebuilt on every filter tap and then read by ApplyFilterTask.doInBackground on the worker
     * thread.
     */
    PE_ImageFilters imgFilter;
    /**
     * Replaced by a new dialog in every ApplyFilterTask.onPreExecute.
     */
    ProgressDialog progressDialog;
    /**
     * The edit area whose drawing cache becomes the saved image, so whatever is drawn inside it
     * ends up in the JPEG.
     */
    FrameLayout frameLayout;
    LinearLayout linearLayoutEditText;
    EditText text_txt;
    /**
     * colorSeekBar tints the cube or pixel overlay, while colorSeekBarText recolors the most
     * recent text sticker.
     */
    ColorSeekBar colorSeekBar,colorSeekBarText;
    RecyclerView recyclerViewText;
    Interstitial interstitial_Ad;
    ImageView textpaint,btnSticker;
    /**
     * sticker is the text sticker most recently added with the done button, and later font and
     * color taps act on it. It stays null until the first one is added.
     */
    TextSticker sticker,stickerText;
    StickerView stickerView1;
    /**
     * Filled with the captured edit area on save. Being static, it can be reached through the
     * class name from other classes.
     */
    public static Bitmap bitmapsave;
    /**
     * Typeface last picked from the font strip. Besides being applied to the sticker, it is only
     * written to the log when the text color changes.
     */
    Typeface type ;
    private FrameLayout adContainerView;
    private AdView adView ;
    /**
     * Google interstitial. It is non-null only between a successful load and its dismissal or
     * failed show.
     */
    InterstitialAd mInterstitialAd;

    AlertDialog adAlertDialog;

    /**
     * Sticker category currently shown in the grid. Menu positions 0 to 6 set it to 100 to 700,
     * and the grid tap handler uses it to pick the list.
     */
    int Stick= 0;
    /**
     * Filter code passed from the filter strip to ApplyFilterTask. It goes through the field
     * because the task is executed with no arguments.
     */
    int filter= 0;

    /**
     * Fallback banner, made visible only when the Google banner fails to load.
     */
    BannerView Appnextbanner;
    private OnAdClosed onAdClosed;
    /**
     * Ad container, shown only when a network is available. The Google banner is requested only in
     * that case.
     */
    RelativeLayout linerdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added, so this and the
        // fullscreen flag come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pe_activity_edit_image);

        linerdata = findViewById(R.id.linerdata);
        Appnextbanner = findViewById(R.id.banner);
        adView = findViewById(R.id.adView);

        // The connectivity check decides whether a banner is requested at all. When offline, both
        // the container and the Google banner are removed from layout.
        if (isOnline()) {

            linerdata.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        } else {

            linerdata.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);

        }

        // Starts loading the Google interstitial right away so it has time to be ready by the save
        // tap. The result arrives later through the callback in loadInterstitialAd.
        loadInterstitialAd();

        onAdClosed =  new OnAdClosed() {
            public void onAdClosed(){
                Toast.makeText(PE_ActivityEditImage.this, "onAdClosed", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(PE_ActivityEditImage.this, PE_ActivityFullImageSave.class);
                startActivity(intent);
            }
        };

        // Appnext interstitial, shown on save only when no Google interstitial is loaded.
        interstitial_Ad = new Interstitial(this, getString(R.string.placement_id_appnext));
        interstitial_Ad.loadAd();

        // Apart from the failure path, which swaps to the Appnext banner, these callbacks only
        // log.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.println(Log.ASSERT,"onadloaded","onadloded");
            }


            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // AdMob banner failed: fall back to the Appnext banner.
                Log.println(Log.ASSERT,"onAdFailedToLoad","onAdFailedToLoad" + adError.toString()+"/ /" +adError.getMessage());
                adView.setVisibility(View.GONE);
                Appnextbanner.setVisibility(View.VISIBLE);
                Appnextbanner.loadAd(new BannerAdRequest());

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.println(Log.ASSERT,"onAdOpened","onAdOpened");
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.println(Log.ASSERT,"onAdClicked","onAdClicked");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.println(Log.ASSERT,"onAdClosed","onAdClosed");
            }
        });

        btnCubeEffect = findViewById(R.id.imgcube);
        btnEffect = findViewById(R.id.imgEffect);
        btnColorPicker = findViewById(R.id.imgColor);
        btnGlareEffect = findViewById(R.id.imgGlare);
        btnFiltereffect = findViewById(R.id.imgFilter);
        btnSave = findViewById(R.id.imgSave);
        btnText = findViewById(R.id.imgText);
        btnSticker = findViewById(R.id.imgSticker);
        imageViewCEffect = findViewById(R.id.imgEffectCube);
        imagePixel = findViewById(R.id.imgPixelEffect);
        imageGlareEffect = findViewById(R.id.imgGlareEffect);
        frameLayout = findViewById(R.id.EditRelative);
        colorSeekBar = findViewById(R.id.colorSeekbar);
        colorSeekBarText = findViewById(R.id.colorSeekbarText);
        linearLayoutEditText = findViewById(R.id.Lineartextedit);
        stickerView1 = findViewById(R.id.sticker_view1);
        textpaint = findViewById(R.id.textPaint);
        recyclerViewSmily = findViewById(R.id.recyclerViewAllSticker);
        cropedImage = findViewById(R.id.cropedImage);
        // Reads the static bitmap left by PE_ActivityCropImage, so that screen must have set it
        // before this one opens. The same bitmap is also the input for every filter.
        cropedImage.setImageBitmap(PE_ActivityCropImage.cropped);

        // Builds three corner handles with the library's events: delete at top left, scale at
        // bottom right, and horizontal flip at top right.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp),
                BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
                BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView1.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        // Unlocked, so stickers can be moved and their handles used while editing. Save locks the
        // view again.
        stickerView1.setLocked(false);

        stickerText = new TextSticker(this);
        stickerText.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        stickerText.setTextColor(Color.BLUE);
        stickerText.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        stickerText.resizeText();



        imageBack = findViewById(R.id.imgBack);
        // Starts a fresh crop screen instead of finishing this one, so this activity stays on the
        // back stack underneath.
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              Intent i =  new Intent(getApplicationContext(), PE_ActivityCropImage.class);
                startActivity(i);
            }
        });




        recyclerView3DEffect = findViewById(R.id.recycler3DEffect);
        // The third argument reverses the layout, so item 0 sits at the far end of the horizontal
        // strip rather than the start.
        recyclerView3DEffect.setLayoutManager(new LinearLayoutManager(PE_ActivityEditImage.this,LinearLayoutManager.HORIZONTAL,true));
        PE_CustomAdapterCubeEffect customAdapterCubeEffect = new PE_CustomAdapterCubeEffect(PE_ActivityEditImage.this,CubeEffect);
        recyclerView3DEffect.setAdapter(customAdapterCubeEffect);
        // RecyclerTouchListener reports the adapter position under a single tap. The adapter and
        // this handler share CubeEffect, so positions line up.
        recyclerView3DEffect.addOnItemTouchListener(new RecyclerTouchListener(PE_ActivityEditImage.this, recyclerView3DEffect, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {


                // Entry 0 of CubeEffect is pe_none. Resource id 0 clears the ImageView instead of
                // drawing that placeholder.
                if(position == 0) {
                    imageViewCEffect.setImageResource(0);
                }else {
                    imageViewCEffect.setImageResource(CubeEffect.get(position));

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Shows the cube strip and hides the others. recyclerViewPixeleffect and several other
        // strips are only assigned further down in onCreate. This works because no click can be
        // dispatched until onCreate has returned.
        btnCubeEffect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView3DEffect.setVisibility(View.VISIBLE);
                recyclerViewPixeleffect.setVisibility(View.GONE);
                recyclerViewGlareEffect.setVisibility(View.GONE);
                recyclerViewFilterEffect.setVisibility(View.GONE);
                colorSeekBar.setVisibility(View.GONE);
                colorSeekBarText.setVisibility(View.GONE);
                recyclerViewText.setVisibility(View.GONE);
                linearLayoutEditText.setVisibility(View.GONE);
                recyclerViewMenu.setVisibility(View.GONE);
                recyclerViewSmily.setVisibility(View.GONE);
                hideKeybaord(v);
            }
        });
        recyclerViewPixeleffect = findViewById(R.id.recyclerPixel);
        // Same reversed horizontal layout as the cube strip.
        recyclerViewPixeleffect.setLayoutManager(new LinearLayoutManager(PE_ActivityEditImage.this,LinearLayoutManager.HORIZONTAL,true));
        PE_CustomadapterPixelEffect customadapterPixelEffect = new PE_CustomadapterPixelEffect(PE_ActivityEditImage.this,PixelEffect);
        recyclerViewPixeleffect.setAdapter(customadapterPixelEffect);
        recyclerViewPixeleffect.addOnItemTouchListener(new RecyclerTouchListener(PE_ActivityEditImage.this, recyclerViewPixeleffect, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Pixel overlays share imageViewCEffect with the cube overlays, so picking one
                // replaces whichever overlay was there. Position 0 clears it, and any tint from
                // the color bar stays on the view.
                if(position == 0){
                    imageViewCEffect.setImageResource(0);

                }else {
                    imageViewCEffect.setImageResource(PixelEffect.get(position));
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Opens the pixel strip and closes the others, including the text entry row and the
        // sticker strips.
        btnEffect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewPixeleffect.setVisibility(View.VISIBLE);
                recyclerView3DEffect.setVisibility(View.GONE);
                recyclerViewGlareEffect.setVisibility(View.GONE);
                recyclerViewFilterEffect.setVisibility(View.GONE);
                colorSeekBar.setVisibility(View.GONE);
                colorSeekBarText.setVisibility(View.GONE);
                recyclerViewText.setVisibility(View.GONE);
                linearLayoutEditText.setVisibility(View.GONE);
                recyclerViewMenu.setVisibility(View.GONE);
                recyclerViewSmily.setVisibility(View.GONE);
                hideKeybaord(v);
            }
        });

        // Opens the overlay color bar. The text color bar is hidden here, so only one color bar is
        // visible after this tap.
        btnColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorSeekBar.setVisibility(View.VISIBLE);
                colorSeekBarText.setVisibility(View.GONE);
                recyclerView3DEffect.setVisibility(View.GONE);
                recyclerViewPixeleffect.setVisibility(View.GONE);
                recyclerViewFilterEffect.setVisibility(View.GONE);
                recyclerViewGlareEffect.setVisibility(View.GONE);
                recyclerViewText.setVisibility(View.GONE);
                linearLayoutEditText.setVisibility(View.GONE);
                recyclerViewMenu.setVisibility(View.GONE);
                recyclerViewSmily.setVisibility(View.GONE);
                hideKeybaord(v);
            }
        });

        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int i) {
                // SRC_ATOP keeps the overlay's own alpha and paints the chosen color over its
                // visible pixels only, so transparent parts stay clear. The photo in cropedImage
                // is not tinted.
                imageViewCEffect.setColorFilter(i, PorterDuff.Mode.SRC_ATOP);
            }
        });

        // Glare overlays go to their own ImageView, so they stack over any cube or pixel overlay
        // instead of replacing it.
        recyclerViewGlareEffect = findViewById(R.id.recyclerglareEffect);
        recyclerViewGlareEffect.setLayoutManager(new LinearLayoutManager(PE_ActivityEditImage.this,LinearLayoutManager.HORIZONTAL,true));
        PE_CustomadapterGlareEffect customadapterGlareEffect = new PE_CustomadapterGlareEffect(PE_ActivityEditImage.this,GlareEffect);
        recyclerViewGlareEffect.setAdapter(customadapterGlareEffect);
        recyclerViewGlareEffect.addOnItemTouchListener(new RecyclerTouchListener(PE_ActivityEditImage.this, recyclerViewGlareEffect, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Entry 0 of GlareEffect is pe_none, so position 0 clears the glare layer.
                if(position == 0){
                    imageGlareEffect.setImageResource(0);

                }else {

                    imageGlareEffect.setImageResource(GlareEffect.get(position));

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Opens the glare strip and hides the rest.
        btnGlareEffect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewGlareEffect.setVisibility(View.VISIBLE);
                recyclerView3DEffect.setVisibility(View.GONE);
                recyclerViewPixeleffect.setVisibility(View.GONE);
                recyclerViewFilterEffect.setVisibility(View.GONE);
                colorSeekBar.setVisibility(View.GONE);
                colorSeekBarText.setVisibility(View.GONE);
                recyclerViewText.setVisibility(View.GONE);
                linearLayoutEditText.setVisibility(View.GONE);
                recyclerViewMenu.setVisibility(View.GONE);
                recyclerViewSmily.setVisibility(View.GONE);
                hideKeybaord(v);
            }
        });

        recyclerViewFilterEffect = findViewById(R.id.recyclerFilterEffect);
        // FilterEffect holds only thumbnails. The filter work itself is selected by position in
        // the tap handler below.
        recyclerViewFilterEffect.setLayoutManager(new LinearLayoutManager(PE_ActivityEditImage.this,LinearLayoutManager.HORIZONTAL,true));
        PE_CustomAdapterFilterEffect customAdapterFilterEffect = new PE_CustomAdapterFilterEffect(PE_ActivityEditImage.this,FilterEffect);
        recyclerViewFilterEffect.setAdapter(customAdapterFilterEffect);
        recyclerViewFilterEffect.addOnItemTouchListener(new RecyclerTouchListener(PE_ActivityEditImage.this, recyclerViewFilterEffect, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Positions map to codes as follows: 0 to 10 give 100 to 1100 in steps of 100, 11
                // gives 1400, 12 to 16 give 1600 to 2000, and 17 to 19 give 2200 to 2400. For
                // example, a tap on position 12 sets 1600, and doInBackground turns that into a
                // gamma of 1.8 on each channel. Every branch sets filter before execute because
                // the task reads the field, not an argument.
                imgFilter = new PE_ImageFilters();
                if(position == 0) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 100;
                    myTask.execute();
                }
                if(position == 1) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 200;
                    myTask.execute();
                }
                if(position == 2) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 300;
                    myTask.execute();
                }
                if(position == 3) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 400;
                    myTask.execute();
                }
                if(position == 4) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 500;
                    myTask.execute();
                }
                if(position == 5) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 600;
                    myTask.execute();
                }
                if(position == 6) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 700;
                    myTask.execute();
                }
                if(position == 7) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 800;
                    myTask.execute();
                }
                if(position == 8) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 900;
                    myTask.execute();
                }
                if(position == 9) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 1000;
                    myTask.execute();
                }
                if(position == 10) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 1100;
                    myTask.execute();
                }
                if(position == 11) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 1400;
                    myTask.execute();
                }
                if(position == 12) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 1600;
                    myTask.execute();
                }
                if(position == 13) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 1700;
                    myTask.execute();
                }
                if(position == 14) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 1800;
                    myTask.execute();
                }
                if(position == 15) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 1900;
                    myTask.execute();
                }
                if(position == 16) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 2000;
                    myTask.execute();
                }
                if(position == 17) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 2200;
                    myTask.execute();
                }
                if(position == 18) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 2300;
                    myTask.execute();
                }
                if(position == 19) {
                    ApplyFilterTask myTask = new ApplyFilterTask();
                    filter = 2400;
                    myTask.execute();
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Opens the filter strip and hides the rest.
        btnFiltereffect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewFilterEffect.setVisibility(View.VISIBLE);
                recyclerView3DEffect.setVisibility(View.GONE);
                recyclerViewGlareEffect.setVisibility(View.GONE);
                recyclerViewPixeleffect.setVisibility(View.GONE);
                colorSeekBar.setVisibility(View.GONE);
                colorSeekBarText.setVisibility(View.GONE);
                recyclerViewText.setVisibility(View.GONE);
                linearLayoutEditText.setVisibility(View.GONE);
                recyclerViewMenu.setVisibility(View.GONE);
                recyclerViewSmily.setVisibility(View.GONE);
                hideKeybaord(v);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes every strip and both color bars before the capture. This keeps the
                // on-screen state tidy; the strips sit outside the capture only if they are
                // outside frameLayout in the layout.
                recyclerView3DEffect.setVisibility(View.GONE);
                recyclerViewPixeleffect.setVisibility(View.GONE);
                recyclerViewGlareEffect.setVisibility(View.GONE);
                recyclerViewFilterEffect.setVisibility(View.GONE);
                recyclerViewText.setVisibility(View.GONE);
                linearLayoutEditText.setVisibility(View.GONE);
                recyclerViewMenu.setVisibility(View.GONE);
                recyclerViewSmily.setVisibility(View.GONE);
                colorSeekBar.setVisibility(View.GONE);
                colorSeekBarText.setVisibility(View.GONE);
                hideKeybaord(v);
                // Locks the sticker view so stickers can no longer be moved between this capture
                // and leaving the screen.
                stickerView1.setLocked(true);

                // Enabling and building the drawing cache yields a bitmap of frameLayout as
                // currently drawn, including the photo, both overlays and the stickers it
                // contains.
                frameLayout.setDrawingCacheEnabled(true);
                frameLayout.buildDrawingCache();
                bitmapsave = frameLayout.getDrawingCache();

                // The JPEG is written before any ad is shown, so the file exists whichever ad path
                // follows.
                SaveImage(bitmapsave);

                // Ad order is the Google interstitial if one is loaded, otherwise the Appnext
                // interstitial if loaded, otherwise straight on. Every branch ends by starting
                // PE_ActivityFullImageSave.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(PE_ActivityEditImage.this);

                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Cleared after one use. loadInterstitialAd runs only in onCreate, so
                            // later saves in this activity fall through to the Appnext check.
                            mInterstitialAd = null;

                            Intent intent = new Intent(PE_ActivityEditImage.this,PE_ActivityFullImageSave.class);

                            startActivity(intent);

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // A failed show still moves on to the next screen, so the user is not
                            // left waiting on an ad.
                            mInterstitialAd = null;
                            startActivity(new Intent(PE_ActivityEditImage.this, PE_ActivityFullImageSave.class));
                        }
                    });

                } else {

                    // Appnext is consulted only when no Google interstitial is loaded. Its closed
                    // callback opens the same next screen.
                    if (interstitial_Ad.isAdLoaded()) {
                        interstitial_Ad.showAd();
                        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
                            public void onAdClosed(){
                                Intent intent = new Intent(PE_ActivityEditImage.this,PE_ActivityFullImageSave.class);
                                startActivity(intent);
                            }
                        });
                    } else {

                        // Neither interstitial is ready, so the next screen opens at once.
                        Intent intent = new Intent(PE_ActivityEditImage.this,PE_ActivityFullImageSave.class);
                        startActivity(intent);
                    }
                }

            }


        });

        // Font strip. Its adapter and the tap handler both use the Text list of asset names.
        recyclerViewText = findViewById(R.id.recyclerViewText);
        recyclerViewText.setLayoutManager(new LinearLayoutManager(PE_ActivityEditImage.this,LinearLayoutManager.HORIZONTAL,true));
        PE_CustomeAdapterText customeAdapterText = new PE_CustomeAdapterText(PE_ActivityEditImage.this,Text);
        recyclerViewText.setAdapter(customeAdapterText);
        recyclerViewText.addOnItemTouchListener(new RecyclerTouchListener(PE_ActivityEditImage.this, recyclerViewText, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Text holds asset file names, so the position indexes a font directly. For
                // example, position 0 loads font1.ttf from the assets folder.
                type = Typeface.createFromAsset(getAssets(), Text.get(position));
                // instanceof is false while sticker is null, so font taps before any text has been
                // added only store the typeface. Otherwise the sticker takes the font and the view
                // is asked to redraw.
                if (sticker instanceof TextSticker) {
                 sticker.setTypeface(type);
                    stickerView1.replace(sticker);
                    stickerView1.invalidate();}
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Opens the text entry row and font strip together. Every tap looks up the edit field and
        // done button again and sets a new click listener on the done button, replacing the
        // previous one.
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                linearLayoutEditText.setVisibility(View.VISIBLE);
                recyclerViewText.setVisibility(View.VISIBLE);
                colorSeekBar.setVisibility(View.GONE);
                colorSeekBarText.setVisibility(View.GONE);
                recyclerView3DEffect.setVisibility(View.GONE);
                recyclerViewPixeleffect.setVisibility(View.GONE);
                recyclerViewFilterEffect.setVisibility(View.GONE);
                recyclerViewGlareEffect.setVisibility(View.GONE);
                recyclerViewMenu.setVisibility(View.GONE);
                recyclerViewSmily.setVisibility(View.GONE);
                text_txt= findViewById(R.id.editText);
                textDone =findViewById(R.id.textDone);

                textDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideKeybaord(v);
                        // Each done tap adds a new black, centered sticker instead of editing the
                        // last one. The new sticker becomes the only target of later font and
                        // color changes, so earlier text stickers keep theirs. An empty field
                        // still produces a sticker, with empty text.
                        sticker = new TextSticker(getApplicationContext());
                        sticker.setText(text_txt.getText().toString());
                        sticker.setTextColor(Color.BLACK);
                        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        sticker.resizeText();
                        stickerView1.addSticker(sticker);
                    }
                });
            }

        });

        // Shows the text color bar without hiding other strips. Its listener is registered again
        // on every tap.
        textpaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorSeekBarText.setVisibility(View.VISIBLE);
                hideKeybaord(v);
                colorSeekBarText.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                    @Override
                    public void onColorChangeListener(int i) {
                        // Same null guard as the font handler: colors picked before any text
                        // sticker exists are dropped, and afterwards only the latest sticker is
                        // recolored.
                        if (sticker instanceof TextSticker) {
                            sticker.setTextColor(i);
                            Log.e("#uuu",String.valueOf(type));
                            stickerView1.replace(sticker);
                            Log.e("#zzz",String.valueOf(sticker));
                            stickerView1.invalidate();
                        }
                    }
                });
            }
        });

        recyclerViewMenu = findViewById(R.id.recyclerViewStickerCategory);

          recyclerViewMenu.setLayoutManager(new LinearLayoutManager(PE_ActivityEditImage.this,LinearLayoutManager.HORIZONTAL,true));
          PE_CustomAdapterSticker customAdapterSticker = new PE_CustomAdapterSticker(PE_ActivityEditImage.this,StickerMenu);
          recyclerViewMenu.setAdapter(customAdapterSticker);
         recyclerViewMenu.addOnItemTouchListener(new RecyclerTouchListener(PE_ActivityEditImage.this, recyclerViewMenu, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The sticker grid is seven columns wide. A new layout manager is built on every
                // category tap.
                GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 7, GridLayoutManager.VERTICAL, false);
                recyclerViewSmily.setLayoutManager(manager);

                    // The menu position picks both the list and the Stick code: 0 StickerSmily
                    // (100), 1 StickerAnimals (200), 2 StickerBirthday (300), 3 StickerCar (400),
                    // 4 StickerGuitar (500), 5 StickerBirds (600), 6 StickerFire (700). Stick must
                    // name the same list the adapter got, because the grid tap handler indexes
                    // that list with the tapped position.
                    if (position == 0) {
                        Stick = 100;
                        PE_CustomAdapterSmily customAdapterSmily = new PE_CustomAdapterSmily(PE_ActivityEditImage.this, StickerSmily);
                        recyclerViewSmily.setAdapter(customAdapterSmily);
                    }
                    if (position == 1) {
                        Stick = 200;
                        PE_CustomAdapterSmily customAdapterSmily = new PE_CustomAdapterSmily(PE_ActivityEditImage.this, StickerAnimals);
                        recyclerViewSmily.setAdapter(customAdapterSmily);
                    }
                    if (position == 2) {
                        Stick = 300;
                        PE_CustomAdapterSmily customAdapterSmily = new PE_CustomAdapterSmily(PE_ActivityEditImage.this, StickerBirthday);
                        recyclerViewSmily.setAdapter(customAdapterSmily);
                    }
                    if (position == 3) {
                        Stick = 400;
                        PE_CustomAdapterSmily customAdapterSmily = new PE_CustomAdapterSmily(PE_ActivityEditImage.this, StickerCar);
                        recyclerViewSmily.setAdapter(customAdapterSmily);
                    }
                    if (position == 4) {
                        Stick = 500;
                        PE_CustomAdapterSmily customAdapterSmily = new PE_CustomAdapterSmily(PE_ActivityEditImage.this, StickerGuitar);
                        recyclerViewSmily.setAdapter(customAdapterSmily);
                    }
                    if (position == 5) {
                        Stick = 600;
                        PE_CustomAdapterSmily customAdapterSmily = new PE_CustomAdapterSmily(PE_ActivityEditImage.this, StickerBirds);
                        recyclerViewSmily.setAdapter(customAdapterSmily);
                    }
                    if (position == 6) {
                        Stick = 700;
                        PE_CustomAdapterSmily customAdapterSmily = new PE_CustomAdapterSmily(PE_ActivityEditImage.this, StickerFire);
                        recyclerViewSmily.setAdapter(customAdapterSmily);
                    }
                    // Shown after the adapter is set. StickerMenu has seven entries, so positions
                    // 0 to 6 are all covered by a branch above.
                    recyclerViewSmily.setVisibility(View.VISIBLE);
                }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        recyclerViewSmily.addOnItemTouchListener(new RecyclerTouchListener(PE_ActivityEditImage.this, recyclerViewSmily, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Stick chooses the list the tapped position indexes. For example, with Stick 300
                // a tap on position 5 adds bt_birth6 as a drawable sticker.
                if(Stick == 100 ) {
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), StickerSmily.get(position));
                    stickerView1.addSticker(new DrawableSticker(drawable));
                }
                if(Stick == 200 ) {
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), StickerAnimals.get(position));
                    stickerView1.addSticker(new DrawableSticker(drawable));
                }
                if(Stick == 300 ) {
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), StickerBirthday.get(position));
                    stickerView1.addSticker(new DrawableSticker(drawable));
                }
                if(Stick == 400 ) {
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), StickerCar.get(position));
                    stickerView1.addSticker(new DrawableSticker(drawable));
                }
                if(Stick == 500 ) {
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), StickerGuitar.get(position));
                    stickerView1.addSticker(new DrawableSticker(drawable));
                }
                if(Stick == 600 ) {
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), StickerBirds.get(position));
                    stickerView1.addSticker(new DrawableSticker(drawable));
                }
                if(Stick == 700 ) {
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), StickerFire.get(position));
                    stickerView1.addSticker(new DrawableSticker(drawable));
                }
                // The grid closes after one pick, while the category strip stays open for the next
                // choice.
                recyclerViewSmily.setVisibility(View.GONE);
                }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        btnSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only the category strip. The sticker grid appears once a category is
                // tapped.
                recyclerViewMenu.setVisibility(View.VISIBLE);
                recyclerView3DEffect.setVisibility(View.GONE);
                recyclerViewGlareEffect.setVisibility(View.GONE);
                recyclerViewPixeleffect.setVisibility(View.GONE);
                recyclerViewFilterEffect.setVisibility(View.GONE);
                colorSeekBar.setVisibility(View.GONE);
                colorSeekBarText.setVisibility(View.GONE);
                linearLayoutEditText.setVisibility(View.GONE);
                recyclerViewText.setVisibility(View.GONE);
               hideKeybaord(v);
            }
        });
    }

    /**
     * Runs one filter on a worker thread. Which filter runs comes from the filter field, so it
     * must be set before execute.
     */
    private class ApplyFilterTask extends AsyncTask<String, String, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A modal, non-cancelable dialog covers the screen while the filter runs, so further
            // taps cannot reach the strips.
            progressDialog = new ProgressDialog(PE_ActivityEditImage.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // Each branch calls PE_ImageFilters with the bitmap from PE_ActivityCropImage as input
            // rather than the one on screen. For example, code 300 calls applyBoostEffect with 2
            // and 30, and code 1000 reduces color depth with 32.
            if(filter == 100){
                // The filtered bitmap reaches the screen through showBitmap as soon as the filter
                // returns, before onPostExecute runs.
                showBitmap(imgFilter.applyBlackFilter(PE_ActivityCropImage.cropped));
            }
            if(filter == 200){
                showBitmap(imgFilter.applyBoostEffect(PE_ActivityCropImage.cropped, 1, 40));
            }
            if(filter == 300){
                showBitmap(imgFilter.applyBoostEffect(PE_ActivityCropImage.cropped, 2, 30));
            }
            if(filter == 400){
                showBitmap(imgFilter.applyBoostEffect(PE_ActivityCropImage.cropped, 3, 67));
            }
            if(filter == 500){
                showBitmap(imgFilter.applyBrightnessEffect(PE_ActivityCropImage.cropped, 80));
            }
            if(filter == 600){
                showBitmap(imgFilter.applyColorFilterEffect(PE_ActivityCropImage.cropped, 255, 0, 0));
            }
            if(filter == 700){
                showBitmap(imgFilter.applyColorFilterEffect(PE_ActivityCropImage.cropped, 0, 255, 0));
            }
            if(filter == 800){
                showBitmap(imgFilter.applyColorFilterEffect(PE_ActivityCropImage.cropped, 0, 0, 255));

            }
            if(filter == 900){
                showBitmap(imgFilter.applyDecreaseColorDepthEffect(PE_ActivityCropImage.cropped, 64));
            }
            if(filter == 1000){
                showBitmap(imgFilter.applyDecreaseColorDepthEffect(PE_ActivityCropImage.cropped, 32));

            }
            if(filter == 1100){
                showBitmap(imgFilter.applyContrastEffect(PE_ActivityCropImage.cropped, 70));
            }
            if(filter == 1400){
                showBitmap(imgFilter.applyFleaEffect(PE_ActivityCropImage.cropped));
            }
            if(filter == 1600){
                showBitmap(imgFilter.applyGammaEffect(PE_ActivityCropImage.cropped, 1.8, 1.8, 1.8));
            }
            if(filter == 1700){
                showBitmap(imgFilter.applyGreyscaleEffect(PE_ActivityCropImage.cropped));
            }
            if(filter == 1800){
                showBitmap(imgFilter.applyHueFilter(PE_ActivityCropImage.cropped, 2));

            }
            if(filter == 1900){
                showBitmap(imgFilter.applyInvertEffect(PE_ActivityCropImage.cropped));
            }
            if(filter == 2000){
                showBitmap(imgFilter.applyMeanRemovalEffect(PE_ActivityCropImage.cropped));
            }
            if(filter == 2200){
                showBitmap(imgFilter.applySaturationFilter(PE_ActivityCropImage.cropped, 1));
            }
            if(filter == 2300){
                showBitmap(imgFilter.applySepiaToningEffect(PE_ActivityCropImage.cropped, 10, 1.5, 0.6, 0.12));
            }
            if(filter == 2400){
                showBitmap(imgFilter.applySepiaToningEffect(PE_ActivityCropImage.cropped, 10, 0.88, 2.45, 1.43));
            }
            // Returns the cropped source bitmap. The filtered result has already been posted to
            // cropedImage, so only the dialog handling depends on this step.
            return PE_ActivityCropImage.cropped;
        }

        /**
         * Runs on the main thread after doInBackground and takes down the dialog opened in
         * onPreExecute.
         */
        @Override
        protected void onPostExecute(Bitmap aBitmap) {
            super.onPostExecute(aBitmap);
            if(cropedImage!=null)
                progressDialog.hide();
            else
                progressDialog.show();
        }
    }
    /**
     * Called from the worker thread. setImageBitmap is posted with runOnUiThread because views may
     * only be changed on the main thread.
     */
    private void showBitmap(Bitmap bmp) {
        try {
            runOnUiThread(() -> cropedImage.setImageBitmap(bmp));
          } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as a JPEG into a folder named after the app inside the shared Pictures
     * directory.
     */
    public void SaveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        Log.e("#444",root);
        File myDir = new File(root + "/" + getResources().getString(R.string.app_name));
        Log.e("#555", String.valueOf(myDir));
        // mkdirs creates the folder and any missing parents, and does nothing when the folder
        // already exists.
        myDir.mkdirs();

        Random generator = new Random();
        Log.e("#666", String.valueOf(generator));
        // nextInt(10000) yields 0 to 9999. For example, 4821 gives Image4821.jpg. A repeated
        // number deletes and replaces the earlier file with that name.
        int n = 10000;
        n = generator.nextInt(n);
        Log.e("#777", String.valueOf(n));
        String fname = "Image" + n + ".jpg";
        Log.e("#888", fname);
        File file = new File(myDir, fname);
        Log.e("#999", String.valueOf(file));
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
           // Quality 90 on the 0 to 100 scale. JPEG has no alpha channel, so transparent areas of
           // the capture are flattened.
           finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cube overlay drawables shared by the strip adapter and its tap handler. Index 0 is pe_none,
     * which the handler treats as clearing the overlay.
     */
    public static ArrayList<Integer> CubeEffect = new ArrayList<>(Arrays.asList(
            R.drawable.pe_none,R.drawable.pe_bg_3d_1_black,R.drawable.pe_bg_3d_3_black,R.drawable.pe_bg_3d_4_black,
            R.drawable.pe_bg_3d_5_black,R.drawable.pe_bg_3d_6_black));

    /**
     * 31 entries: pe_none followed by pixel overlays 1 to 30, indexed by position in the pixel tap
     * handler.
     */
    public static ArrayList<Integer> PixelEffect = new ArrayList<>(Arrays.asList(
            R.drawable.pe_none,R.drawable.pe_pixel1,R.drawable.pe_pixel2,R.drawable.pe_pixel3,R.drawable.pe_pixel4,R.drawable.pe_pixel5,
            R.drawable.pe_pixel6,R.drawable.pe_pixel7,R.drawable.pe_pixel8,R.drawable.pe_pixel9,R.drawable.pe_pixel10,
            R.drawable.pe_pixel11,R.drawable.pe_pixel12,R.drawable.pe_pixel13,R.drawable.pe_pixel14,R.drawable.pe_pixel15,
            R.drawable.pe_pixel16,R.drawable.pe_pixel17,R.drawable.pe_pixel18,R.drawable.pe_pixel19,R.drawable.pe_pixel20,
            R.drawable.pe_pixel21,R.drawable.pe_pixel22,R.drawable.pe_pixel23,R.drawable.pe_pixel24,R.drawable.pe_pixel25,
            R.drawable.pe_pixel26,R.drawable.pe_pixel27,R.drawable.pe_pixel28,R.drawable.pe_pixel29,R.drawable.pe_pixel30
    ));

    /**
     * 22 entries: pe_none followed by glare overlays 1 to 21.
     */
    public static ArrayList<Integer> GlareEffect = new ArrayList<>(Arrays.asList(
            R.drawable.pe_none,R.drawable.pe_glare_overlay1,R.drawable.pe_glare_overlay2,R.drawable.pe_glare_overlay3,
            R.drawable.pe_glare_overlay4,R.drawable.pe_glare_overlay5,R.drawable.pe_glare_overlay6,R.drawable.pe_glare_overlay7,
            R.drawable.pe_glare_overlay8,R.drawable.pe_glare_overlay9,R.drawable.pe_glare_overlay10,R.drawable.pe_glare_overlay11,R.drawable.pe_glare_overlay12,
            R.drawable.pe_glare_overlay13,R.drawable.pe_glare_overlay14,R.drawable.pe_glare_overlay15,R.drawable.pe_glare_overlay16,
            R.drawable.pe_glare_overlay17,R.drawable.pe_glare_overlay18,R.drawable.pe_glare_overlay19,R.drawable.pe_glare_overlay20,R.drawable.pe_glare_overlay21
    ));

    /**
     * Twenty thumbnails for the filter strip. Position n here corresponds to branch n of the
     * filter tap handler, so adding a thumbnail needs a matching branch and code.
     */
    public static  ArrayList<Integer> FilterEffect = new ArrayList<>(Arrays.asList(
            R.drawable.pe_filter_effect1,R.drawable.pe_filter_effect2,R.drawable.pe_filter_effect3,R.drawable.pe_filter_effect4,
            R.drawable.pe_filter_effect5,R.drawable.pe_filter_effect6,R.drawable.pe_filter_effect7,R.drawable.pe_filter_effect8,
            R.drawable.pe_filter_effect9,R.drawable.pe_filter_effect10,R.drawable.pe_filter_effect11,R.drawable.pe_filter_effect12,
            R.drawable.pe_filter_effect13,R.drawable.pe_filter_effect14,R.drawable.pe_filter_effect15,R.drawable.pe_filter_effect16,
            R.drawable.pe_filter_effect17,R.drawable.pe_filter_effect18,R.drawable.pe_filter_effect19,R.drawable.pe_filter_effect20
    ));

    /**
     * 27 font file names, loaded from the app's assets by the font tap handler at the tapped
     * position.
     */
    public static ArrayList<String> Text = new ArrayList<>(Arrays.asList(
            "font1.ttf","font2.ttf","font3.ttf","font4.ttf","font5.ttf",
            "font6.ttf","font7.ttf","font8.ttf","font9.ttf","font10.ttf",
            "font11.ttf","font12.ttf","font13.ttf","font14.ttf","font15.ttf",
            "font16.ttf","font17.ttf","font18.ttf","font19.ttf","font20.ttf",
            "font21.ttf","font22.ttf","font23.ttf","font24.ttf","font25.ttf",
            "font26.ttf","font27.ttf"
    ));


    /**
     * Seven category icons. Their order must match the position branches and Stick codes in the
     * category tap handler.
     */
    public static ArrayList<Integer> StickerMenu = new ArrayList<>(Arrays.asList(
            R.drawable.ap_sticon1,R.drawable.ap_sticon2,R.drawable.ap_sticon4,R.drawable.ap_sticon5,
            R.drawable.ap_sticon7,R.drawable.ap_sticon9,R.drawable.ap_sticon10
    ));

   /**
    * 48 stickers for category 0 (Stick 100), passed to the grid adapter and indexed by the grid
    * tap handler.
    */
   public static ArrayList<Integer> StickerSmily = new ArrayList<>(Arrays.asList(
            R.drawable.clipart_1,R.drawable.clipart_2,R.drawable.clipart_3,R.drawable.clipart_4,R.drawable.clipart_5,
           R.drawable.clipart_6,R.drawable.clipart_7,R.drawable.clipart_8,R.drawable.clipart_9,R.drawable.clipart_10,
           R.drawable.clipart_11,R.drawable.clipart_12,R.drawable.clipart_13,R.drawable.clipart_20,R.drawable.clipart_21,
           R.drawable.clipart_22,R.drawable.clipart_23,R.drawable.clipart_24,
            R.drawable.s1,R.drawable.s2,R.drawable.s3,R.drawable.s4,R.drawable.s5,
            R.drawable.s6,R.drawable.s7,R.drawable.s8,R.drawable.s9,R.drawable.s10,
            R.drawable.s11,R.drawable.s12,R.drawable.s13,R.drawable.s14,R.drawable.s15,
            R.drawable.s16,R.drawable.s17,R.drawable.s18,R.drawable.s19,R.drawable.s20,
            R.drawable.s21,R.drawable.s22,R.drawable.s23,R.drawable.s24,R.drawable.s25,
            R.drawable.s26,R.drawable.s27,R.drawable.s28,R.drawable.s29,R.drawable.s30

    ));

    /**
     * 24 stickers for category 1 (Stick 200).
     */
    public static ArrayList<Integer> StickerAnimals = new ArrayList<>(Arrays.asList(

            R.drawable.anm_animals1,R.drawable.anm_animals2,R.drawable.anm_animals3,R.drawable.anm_animals4,R.drawable.anm_animals5,
            R.drawable.anm_animals6,R.drawable.anm_animals7,R.drawable.anm_animals8,R.drawable.anm_animals9,R.drawable.anm_animals10,
            R.drawable.anm_animals11,R.drawable.anm_animals12,R.drawable.anm_animals13,R.drawable.anm_animals14,R.drawable.anm_animals15,
            R.drawable.anm_animals16,R.drawable.anm_animals17,R.drawable.anm_animals18,R.drawable.anm_animals19,R.drawable.anm_animals20,
            R.drawable.anm_animals21,R.drawable.anm_animals22,R.drawable.anm_animals23,R.drawable.anm_animals24
    ));

    /**
     * 44 stickers for category 2 (Stick 300).
     */
    public static ArrayList<Integer> StickerBirthday = new ArrayList<>(Arrays.asList(
            R.drawable.bt_birth1,R.drawable.bt_birth2,R.drawable.bt_birth3,R.drawable.bt_birth4,R.drawable.bt_birth5,
            R.drawable.bt_birth6,R.drawable.bt_birth7,R.drawable.bt_birth8,R.drawable.bt_birth9,R.drawable.bt_birth10,
            R.drawable.bt_birth11,R.drawable.bt_birth12,R.drawable.bt_birth13,R.drawable.bt_birth14,R.drawable.bt_birth15,
            R.drawable.bt_birth16,R.drawable.bt_birth17,R.drawable.bt_birth18,R.drawable.bt_birth19,R.drawable.bt_birth20,
            R.drawable.bt_birth21,R.drawable.bt_birth22,R.drawable.bt_birth23,R.drawable.bt_birth24,R.drawable.bt_birth25,
            R.drawable.bt_birth26,R.drawable.bt_birth27,R.drawable.bt_birth28,R.drawable.bt_birth29,R.drawable.bt_birth30,
            R.drawable.bt_birth31,R.drawable.bt_birth32,R.drawable.bt_birth33,R.drawable.bt_birth34,R.drawable.bt_birth35,
            R.drawable.bt_birth36,R.drawable.bt_birth37,R.drawable.bt_birth38,R.drawable.bt_birth39,R.drawable.bt_birth40,
            R.drawable.bt_birth41,R.drawable.bt_birth42,R.drawable.bt_birth43,R.drawable.bt_birth44

    ));

    /**
     * 16 stickers for category 3 (Stick 400).
     */
    public static  ArrayList<Integer> StickerCar = new ArrayList<>(Arrays.asList(
            R.drawable.cr_1,R.drawable.cr_2,R.drawable.cr_3,R.drawable.cr_4,R.drawable.cr_5,
            R.drawable.cr_6,R.drawable.cr_7,R.drawable.cr_8,R.drawable.cr_9,R.drawable.cr_10,
            R.drawable.cr_11,R.drawable.cr_12,R.drawable.cr_13,R.drawable.cr_14,R.drawable.cr_15,
            R.drawable.cr_16

    ));

     /**
      * 30 stickers for category 4 (Stick 500).
      */
     public static ArrayList<Integer>StickerGuitar = new ArrayList<>(Arrays.asList(
            R.drawable.gt_guitar1,R.drawable.gt_guitar2,R.drawable.gt_guitar3,R.drawable.gt_guitar4,R.drawable.gt_guitar5,
            R.drawable.gt_guitar6,R.drawable.gt_guitar7,R.drawable.gt_guitar8,R.drawable.gt_guitar9,R.drawable.gt_guitar10,
            R.drawable.gt_guitar11,R.drawable.gt_guitar12,R.drawable.gt_guitar13,R.drawable.gt_guitar14,R.drawable.gt_guitar15,
            R.drawable.gt_guitar16,R.drawable.gt_guitar17,R.drawable.gt_guitar18,R.drawable.gt_guitar19,R.drawable.gt_guitar20,
            R.drawable.gt_guitar21,R.drawable.gt_guitar22,R.drawable.gt_guitar23,R.drawable.gt_guitar24,R.drawable.gt_guitar25,
            R.drawable.gt_guitar26,R.drawable.gt_guitar27,R.drawable.gt_guitar28,R.drawable.gt_guitar29,R.drawable.gt_guitar30
    ));

     /**
      * 22 stickers for category 5 (Stick 600).
      */
     public static ArrayList<Integer>StickerBirds = new ArrayList<>(Arrays.asList(
            R.drawable.br_bird1,R.drawable.br_bird2,R.drawable.br_bird3,R.drawable.br_bird4,R.drawable.br_bird5,
            R.drawable.br_bird6,R.drawable.br_bird7,R.drawable.br_bird8,R.drawable.br_bird9,R.drawable.br_bird10,
            R.drawable.br_bird11,R.drawable.br_bird12,R.drawable.br_bird13,R.drawable.br_bird14,R.drawable.br_bird15,
            R.drawable.br_bird16,R.drawable.br_bird17,R.drawable.br_bird18,R.drawable.br_bird19,R.drawable.br_bird20,
            R.drawable.br_bird21,R.drawable.br_bird22
    ));

     /**
      * 40 stickers for category 6 (Stick 700).
      */
     public static ArrayList<Integer>StickerFire = new ArrayList<>(Arrays.asList(
            R.drawable.fr_fire1,R.drawable.fr_fire2,R.drawable.fr_fire3,R.drawable.fr_fire4,R.drawable.fr_fire5,
            R.drawable.fr_fire6,R.drawable.fr_fire7,R.drawable.fr_fire8,R.drawable.fr_fire9,R.drawable.fr_fire10,
            R.drawable.fr_fire11,R.drawable.fr_fire12,R.drawable.fr_fire13,R.drawable.fr_fire14,R.drawable.fr_fire15,
            R.drawable.fr_fire16,R.drawable.fr_fire17,R.drawable.fr_fire18,R.drawable.fr_fire19,R.drawable.fr_fire20,
            R.drawable.fr_fire21,R.drawable.fr_fire22,R.drawable.fr_fire23,R.drawable.fr_fire24,R.drawable.fr_fire25,
            R.drawable.fr_fire26,R.drawable.fr_fire27,R.drawable.fr_fire28,R.drawable.fr_fire29,R.drawable.fr_fire30,
            R.drawable.fr_fire31,R.drawable.fr_fire32,R.drawable.fr_fire33,R.drawable.fr_fire34,R.drawable.fr_fire35,
            R.drawable.fr_fire36,R.drawable.fr_fire37,R.drawable.fr_fire38,R.drawable.fr_fire39,R.drawable.fr_fire40
    ));

    /**
     * Hides the soft keyboard using the window token of the tapped view. Flag 0 hides it however
     * it was opened.
     */
    private void hideKeybaord(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),0);
    }

    /**
     * Turns raw touches on a RecyclerView into click and long-click callbacks carrying the adapter
     * position of the touched child. Each strip in this activity gets its own instance.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // The detector decides when a gesture counts as a tap or a long press.
            // onInterceptTouchEvent feeds it every event.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes GestureDetector.onTouchEvent return true for the
                    // ACTION_UP that ends a tap, which is the signal onInterceptTouchEvent uses to
                    // fire onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses find the child under the press point on their own and are
                    // dropped when it lands between items.
                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recycleView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Always returns false, so the RecyclerView still gets every event and keeps scrolling
            // while the detector only watches. A touch in empty space finds no child and fires
            // nothing.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * Callbacks supplied by each strip. Every strip in this activity leaves onLongClick empty.
         */
        public interface ClickListener {

            void onClick(View view, int position);

            void onLongClick(View view, int position);
        }

    }

    @Override
    public void onBackPressed() {
        // Lets the default back handling run and then finishes this activity explicitly.
        super.onBackPressed();
        finish();

    }
    /**
     * A null active network means offline. A network that is still connecting counts as online, so
     * the banner can be requested before the link is fully up.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    /**
     * Requests one Google interstitial. It is called only from onCreate, so at most one is shown
     * per creation of this activity.
     */
    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {

                // Stored for the save handler, which shows it only if the field is still set.
                mInterstitialAd = interstitialAd;
                Log.i("TAG123", "onAdLoaded");

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Log.i("TAG123", loadAdError.getMessage());
                // A failed load leaves the field null, so save falls back to the Appnext
                // interstitial or goes straight to the next screen.
                mInterstitialAd = null;

            }
        });

    }
}
