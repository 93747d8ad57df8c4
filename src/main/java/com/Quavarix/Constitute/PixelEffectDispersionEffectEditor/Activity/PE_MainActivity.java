/*
 * Start screen with two paths: the gallery button opens the system image picker, and the album
 * button opens PE_ActivityMyAlbum. When a pick comes back, the chosen image is decoded into the
 * public static bitmapGallary, and only then is PE_ActivityCropImage started. The intent carries
 * no image, so that field is how the bitmap leaves this screen.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.R;

import java.io.IOException;

public class PE_MainActivity extends AppCompatActivity {

    /**
     * Request code checked in onActivityResult so that only the gallery pick's result is decoded.
     */
    private static final int PICK_IMAGE = 100;
    public static Bitmap bitmapGallary;
    Button btnGallery, btnMyAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Removing Title Bar From Your App */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.pe_activity_main);
        // Asked every time the screen is created. This class overrides no permission-result
        // callback, so the buttons stay usable whatever the user answers.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

        btnGallery = findViewById(R.id.btnGallery);
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns the chosen image's content Uri, which onActivityResult reads
                // as data.getData().
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        btnMyAlbum = findViewById(R.id.btnMyAlbum);
        btnMyAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PE_MainActivity.this, PE_ActivityMyAlbum.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick fails the RESULT_OK test, so nothing is decoded and no screen is
        // started.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                // decodeStream gives null for a stream it cannot decode, and the crop screen still
                // starts then. An IOException from openInputStream, such as FileNotFoundException,
                // skips the start.
                bitmapGallary = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                startActivity(new Intent(PE_MainActivity.this, PE_ActivityCropImage.class));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
