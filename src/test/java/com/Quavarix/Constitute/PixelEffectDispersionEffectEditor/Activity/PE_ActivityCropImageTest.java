/*
 * Robolectric tests of the crop screen, each opening it with a generated 40×30 photo. They check
 * that dragging the crop frame and pressing Done hands the framed pixels to the editor. They check
 * that Done still leads to the editor when a loaded interstitial fails to show, and that Close
 * goes home. They also check how the banner area looks after the ad request fails, and after the
 * network is gone.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PE_ActivityCropImageTest {

    private final Bitmap photo = Screens.photo(40, 30);

    /**
     * The photo goes into the static gallery field before the screen is built. The main looper is
     * then idled so any work the setup posted has run before the checks.
     */
    private PE_ActivityCropImage open() {
        PE_MainActivity.bitmapGallary = photo;
        PE_ActivityCropImage crop = Robolectric.buildActivity(PE_ActivityCropImage.class).setup().get();
        Screens.idle();
        return crop;
    }

    @Test
    public void doneOpensTheEditorAtOnceWithTheFramedPixels() {
        PE_ActivityCropImage crop = open();
        View frame = crop.findViewById(R.id.cropImageView);
        // The drag runs from image pixel (0,0) to (10,5), and the image matrix turns those points
        // into view coordinates. The frame's top-left corner is thus expected at (10,5), which
        // leaves the 30×25 rest of the 40×30 photo as the crop.
        float[] drag = {0, 0, 10, 5};
        ((ImageView) frame).getImageMatrix().mapPoints(drag);
        Screens.touch(frame, MotionEvent.ACTION_DOWN, drag[0], drag[1]);
        Screens.touch(frame, MotionEvent.ACTION_MOVE, drag[2], drag[3]);
        Screens.touch(frame, MotionEvent.ACTION_UP, drag[2], drag[3]);

        crop.findViewById(R.id.imgDone).performClick();
        PE_ActivityEditImage editor = Screens.next(crop, PE_ActivityEditImage.class);
        ImageView shown = editor.findViewById(R.id.cropedImage);
        assertTrue(Bitmap.createBitmap(photo, 10, 5, 30, 25).sameAs(((BitmapDrawable) shown.getDrawable()).getBitmap()));
    }

    @Test
    public void whenALoadedAdFailsToShowDoneStillOpensTheEditor() {
        PE_ActivityCropImage crop = open();
        crop.mInterstitialAd = Screens.adThatFailsToShow();
        crop.findViewById(R.id.imgDone).performClick();
        Screens.idle();
        Screens.next(crop, PE_ActivityEditImage.class);
    }

    @Test
    public void closeGoesHome() {
        PE_ActivityCropImage crop = open();
        crop.findViewById(R.id.imgClose).performClick();
        Screens.next(crop, PE_MainActivity.class);
    }

    @Test
    public void theAppnextBannerShowsWhenAdMobFailsAndOfflineTheBannerAreaIsHidden() {
        PE_ActivityCropImage crop = open();
        // In this environment the expected state is the banner container shown, the ad view gone
        // and the fallback banner shown. Once the active network is set to none, a freshly opened
        // screen must hide the whole container.
        assertEquals(View.VISIBLE, crop.findViewById(R.id.linerdata).getVisibility());
        assertEquals(View.GONE, crop.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, crop.findViewById(R.id.banner).getVisibility());

        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open().findViewById(R.id.linerdata).getVisibility());
    }
}
