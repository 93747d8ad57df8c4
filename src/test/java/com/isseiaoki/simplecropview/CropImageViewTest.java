package com.isseiaoki.simplecropview;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The frame rule the crop screen relies on: the frame stays inside the photo, at least MIN_SIZE, and is what is cut. */
@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {
    private final CropImageView v = new CropImageView(RuntimeEnvironment.getApplication());

    /**
     * Bitmap pixels are mapped through bitmapToView; one MOVE carries the whole delta.
     */
    private void drag(float bx, float by, float tx, float ty) { // in bitmap pixels
        float[] p = {bx, by, tx, ty};
        v.bitmapToView().mapPoints(p);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, p[2], p[3], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p[2], p[3], 0));
    }

    @Test
    public void frameStaysInsidePhotoAboveMinSizeAndIsWhatIsCropped() {
        int[] px = new int[100 * 80];
        // Channels grow with x and y (at most 198 and 237), so every pixel is distinct.
        for (int i = 0; i < px.length; i++) px[i] = Color.rgb(i % 100 * 2, i / 100 * 3, 128);
        Bitmap photo = Bitmap.createBitmap(px, 100, 80, Bitmap.Config.ARGB_8888);
        v.setImageBitmap(photo);
        // 100x80 fits 300x300 as 300x240, with 30 px bands above and below.
        v.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 300, 300); // photo shown at 3x, letterboxed vertically
        assertTrue(v.getCroppedBitmap().sameAs(photo));

        drag(100, 80, 50, 40); // bottom-right corner in
        assertEquals(new RectF(0, 0, 50, 40), v.frame);
        drag(25, 20, 225, 220); // move far past the bottom-right edge
        // The frame keeps its 50x40 size and stops at left 100-50, top 80-40.
        assertEquals(new RectF(50, 40, 100, 80), v.frame);
        drag(50, 40, 150, 150); // top-left corner past the bottom-right one
        // Left and top stop MIN_SIZE short of right and bottom: (84,64)-(100,80).
        assertEquals(new RectF(100 - CropImageView.MIN_SIZE, 80 - CropImageView.MIN_SIZE, 100, 80), v.frame);

        Bitmap out = v.getCroppedBitmap();
        assertEquals(16, out.getWidth());
        assertEquals(16, out.getHeight());
        // The crop starts at (84,64), so output (3,5) is photo pixel (87,69).
        assertEquals(photo.getPixel(87, 69), out.getPixel(3, 5));
    }
}
