/*
 * Shows the images saved in the app's folder under the public Pictures directory as a two-column
 * grid of thumbnails, and opens one full-size when it is tapped. onCreate lists the folder's files
 * into FilePathStrings, which the inner RecyclerView_Adapter reads for both thumbnails and clicks.
 * A tap decodes the chosen file into the static bmp field and starts PE_ActivityAlbumOpenImage. It
 * then sets shareuri to the file's Uri and has the media scanner index the file, and the scanner's
 * callback replaces shareuri with the Uri it reports. The share helpers all send whatever shareuri
 * holds at that moment.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.R;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PE_ActivityMyAlbum extends AppCompatActivity {
    /**
     * Raw result of listFiles on the album folder; its length decides whether an adapter is
     * attached.
     */
    File[] listFile;
    /**
     * Public static holder for the bitmap of the last tapped item, decoded at full size on each
     * tap.
     */
    public static Bitmap bmp;
    AlertDialog adAlertDialog;
    RelativeLayout linerdata;

    RecyclerView_Adapter adapter;
    File file;
    List<String> FilePathStrings;
    RelativeLayout relativeLayout;
    RecyclerView recyclerview;
    ImageView home1;
    private String appname;
    /**
     * Starts null, is set to a file Uri by an item click, and may then be replaced by the Uri the
     * media scanner reports.
     */
    Uri shareuri;
    InterstitialAd mInterstitialAd;

    private AdView adView;
    private FrameLayout adContainerView;
    BannerView Appnextbanner;
    Interstitial interstitial_Ad;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Removing Title Bar From Your App */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.pe_activity_my_album);

        linerdata = findViewById(R.id.linerdata);
        Appnextbanner = findViewById(R.id.banner);
        adView = findViewById(R.id.adView);


        // When offline, the container is hidden and no request is sent, so the Appnext fallback
        // banner in onAdFailedToLoad can only load after an online request fails.
        if (isOnline() == true) {
            linerdata.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            linerdata.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }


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

        relativeLayout = findViewById(R.id.Relativelayout1);
        home1 = findViewById(R.id.btnBackMyCreation);
        home1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PE_ActivityMyAlbum.this, PE_MainActivity.class));

            }
        });

        recyclerview = findViewById(R.id.recyclerView_MyAlbum);
        FilePathStrings = new ArrayList<>();
        appname = getString(R.string.app_name);

        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + "/"
                + getResources().getString(R.string.app_name)).toString());

        FilePathStrings.clear();

        // If the folder is missing or is not a directory, the list stays empty and no adapter is
        // set, so the grid shows nothing.
        if (file.exists()) {
            if (file.isDirectory()) {
                listFile = file.listFiles();
                for (int i = 0; i < listFile.length; i++) {
                    FilePathStrings.add(listFile[i].getAbsolutePath());
                }
                // An empty folder also leaves the RecyclerView without an adapter.
                if (listFile.length != 0) {
                    adapter = new RecyclerView_Adapter(PE_ActivityMyAlbum.this, FilePathStrings);
                    recyclerview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }

            }
        }

        // In onCreate shareuri has not been set yet, so this call returns without scanning.
        GetUriFromPath();
        recyclerview.setHasFixedSize(true);
        // The layout manager is attached after the adapter; each grid row holds two items.
        recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
    }

    /**
     * Resolves shareuri to a filesystem path and has the media scanner index it. The completion
     * callback overwrites shareuri with the scanner's Uri, which is null if the scan failed.
     */
    public void GetUriFromPath() {
        if (shareuri != null) {
            File file = new File(getRealPathFromURI(shareuri));
            Log.e("isFile", String.valueOf(file));
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{file.toString()},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            shareuri = uri;
                        }
                    });
            return;
        }
    }

    /**
     * Returns the DATA column of the first row when the resolver yields a cursor; when the query
     * gives no cursor, the Uri's own path is used instead, which for a file Uri is the file's
     * absolute path.
     */
    private String getRealPathFromURI(Uri contentURI) {
        Cursor cursor = getApplicationContext().getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            return contentURI.getPath();
        } else {
            // Only the first row is read, and the cursor is closed before returning.
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String string = cursor.getString(index);
            cursor.close();
            return string;
        }
    }


    /**
     * Checks for the target package first and shows a toast instead of sending when it is absent.
     * Both version branches send the same image to the same package, but only the M-and-later
     * branch adds the read-permission flag.
     */
    private void InstaShare() {

        Boolean isAppInstalled = verificaInstagram();
        if (!isAppInstalled) {
            Toast.makeText(getApplicationContext(), "Instagram is not installed in device.", Toast.LENGTH_LONG).show();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent instagram = new Intent(Intent.ACTION_SEND);
                instagram.setType("image/*");
                instagram.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                instagram.putExtra(Intent.EXTRA_STREAM, shareuri);
                instagram.setPackage("com.pe_instagram.android");
                startActivity(instagram);

            } else {

                Intent share = new Intent(Intent.ACTION_SEND);

                // Set the MIME type
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, shareuri);
                share.setPackage("com.pe_instagram.android");
                startActivity(share);
            }
        }
    }

    /**
     * Same pattern with the package check done up front; no read-permission flag is added on any
     * version.
     */
    private void FbShare() {
        Boolean isAppInstalled = verificaFacebook();
        if (isAppInstalled) {
            Intent faceook = new Intent(Intent.ACTION_SEND);
            faceook.setType("image/*");
            faceook.setPackage("com.facebook.katana");
            faceook.putExtra(Intent.EXTRA_STREAM, shareuri);
            startActivity(faceook);
        } else {
            Toast.makeText(getApplicationContext(), "Facebook is not installed in device.", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Has no package check up front; a missing target is caught through the
     * ActivityNotFoundException that startActivity throws.
     */
    private void WhatsupShare() {
        Log.e("click", "pe_whatsapp");
        Intent whatsapp = new Intent(Intent.ACTION_SEND);
        whatsapp.setType("image/*");
        whatsapp.setPackage("com.pe_whatsapp");
        whatsapp.putExtra(Intent.EXTRA_STREAM, shareuri);
        try {
            startActivity(whatsapp);
        } catch (ActivityNotFoundException e) {

            Toast.makeText(getApplicationContext(), "WhatsApp is not installed in device.", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, so installed
     * becomes true only if the call returns; flags 0 asks for no extra data.
     */
    private boolean verificaFacebook() {
        boolean installed = false;
        try {
            PackageManager pm = getPackageManager();
            pm.getApplicationInfo("com.facebook.katana", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    /**
     * Same check as verificaFacebook, for the package name passed here.
     */
    private boolean verificaInstagram() {
        boolean installed = false;
        try {
            PackageManager pm = getPackageManager();
            pm.getApplicationInfo("com.pe_instagram.android", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }


    /**
     * Sends shareuri through a system chooser, with appname as both the sms_body and the subject
     * extra when it is set. As in InstaShare, only the M-and-later branch grants read permission
     * on the Uri.
     */
    private void ShareImage() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent share = new Intent(Intent.ACTION_SEND);

            if (appname != null) {
                share.putExtra("sms_body", appname);
                share.putExtra(Intent.EXTRA_SUBJECT, appname);
            }
            share.setType("image/png");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, shareuri);
            startActivity(Intent.createChooser(share, "Share image by..."));
        } else {
            Intent share = new Intent(Intent.ACTION_SEND);

            if (appname != null) {
                share.putExtra("sms_body", appname);
                share.putExtra(Intent.EXTRA_SUBJECT, appname);
            }
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, shareuri);
            startActivity(Intent.createChooser(share, "Share image by..."));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Reads the same FilePathStrings list the activity built, so each position maps directly to a
     * file path.
     */
    public class RecyclerView_Adapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        PE_ActivityMyAlbum activityMyAlbum;
        List<String> filePathStrings;


        public RecyclerView_Adapter(PE_ActivityMyAlbum activityMyAlbum, List<String> filePathStrings) {
            this.activityMyAlbum = activityMyAlbum;
            this.filePathStrings = filePathStrings;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pe_favorite, parent, false);
            final RecyclerViewHolder listHolder = new RecyclerViewHolder(v);

            // The listener is attached once per created holder and reads the holder's adapter
            // position at click time, so a recycled view opens the file it currently shows.
            listHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = listHolder.getAdapterPosition();
                    // bmp is assigned before startActivity is called.
                    bmp = BitmapFactory.decodeFile(filePathStrings.get(position));

                    startActivity(new Intent(PE_ActivityMyAlbum.this, PE_ActivityAlbumOpenImage.class));
                    // shareuri is set after startActivity; GetUriFromPath then scans the file, so
                    // shareuri can change again when the scan completes.
                    shareuri = Uri.fromFile(new File(filePathStrings.get(position)));

                    if (shareuri == null) {
                        Log.e("wrong Uri:", "Please send the hb_imageAdd uri.");
                        PE_ActivityMyAlbum.this.finish();
                        return;
                    }
                    GetUriFromPath();
                }
            });

            return listHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
            // Each bind decodes the whole file from disk, with no size reduction.
            Bitmap myBitmap = BitmapFactory.decodeFile(filePathStrings.get(position));
            holder.imageview.setImageBitmap(myBitmap);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            if (filePathStrings != null)
                return filePathStrings.size();
            return 0;

        }
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageview;


        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder and reused on every bind.
            imageview = itemView.findViewById(R.id.sticker);
        }
    }
}
