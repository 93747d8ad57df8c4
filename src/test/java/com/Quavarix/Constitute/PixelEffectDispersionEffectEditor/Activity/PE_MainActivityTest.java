/*
 * Robolectric tests of the home screen. The gallery button must start an ACTION_PICK intent, and a
 * cancelled result must start nothing. A picked image, served as PNG bytes from a registered
 * content URI, must open the crop screen showing the same pixels. The album button must open the
 * album screen.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PE_MainActivityTest {

    @Test
    public void aPickedPhotoOpensTheCropScreenWithItAndACancelledPickStaysHome() {
        PE_MainActivity home = Robolectric.buildActivity(PE_MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        // Clearing first drops anything started during setup, so the next started intent is the
        // one the gallery button fires.
        shadow.clearNextStartedActivities();
        home.findViewById(R.id.btnGallery).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        Bitmap photo = Screens.photo(40, 30);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver shadow returns these bytes when the app opens the URI. PNG is
        // lossless, so the decoded bitmap can be compared pixel for pixel with sameAs.
        shadowOf(home.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        PE_ActivityCropImage crop = Screens.next(home, PE_ActivityCropImage.class);
        ImageView shown = crop.findViewById(R.id.cropImageView);
        assertTrue(photo.sameAs(((BitmapDrawable) shown.getDrawable()).getBitmap()));
    }

    @Test
    public void myAlbumOpensFromHome() {
        PE_MainActivity home = Robolectric.buildActivity(PE_MainActivity.class).setup().get();
        home.findViewById(R.id.btnMyAlbum).performClick();
        Screens.next(home, PE_ActivityMyAlbum.class);
    }
}
