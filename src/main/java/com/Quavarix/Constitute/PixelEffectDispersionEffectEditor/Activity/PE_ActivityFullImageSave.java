/*
 * Shows the bitmap held in PE_ActivityEditImage's static bitmapsave field full screen, with no
 * title bar. No image arrives through the intent, so that field must be set before this screen
 * starts.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.R;

public class PE_ActivityFullImageSave extends AppCompatActivity {

    ImageView imageFull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Removing Title Bar From Your App */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.pe_activity_full_image_save);

        imageFull = findViewById(R.id.imgFullImage);
        imageFull.setImageBitmap(PE_ActivityEditImage.bitmapsave);
    }
}
