/*
 * Drives a StickerView through Robolectric with synthetic touch events and checks selection,
 * dragging, the three icon actions, locking and what draw() paints. Each test first calls view(),
 * which sets the icons, adds a blue full-size child and lays the view out at 200x200; hit tests
 * and captured pixels depend on that layout. Positions are then read back through Sticker.bounds()
 * and the sticker matrix.
 */
package com.xiaopo.flying.sticker;

import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sticker rules the editor relies on: select/drag, the icon events as the app wires them, lock and Save capture. */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    /**
     * JUnit 4 creates a new test instance for each test method, so no test sees another test's
     * stickers or selection.
     */
    private final StickerView v = new StickerView(RuntimeEnvironment.getApplication());

    private StickerView view() { // icons as PE_ActivityEditImage sets them; 200x200 with a blue child (the photo)
        BitmapStickerIcon del = icon(BitmapStickerIcon.LEFT_TOP, new DeleteIconEvent());
        BitmapStickerIcon zoom = icon(BitmapStickerIcon.RIGHT_BOTOM, new ZoomIconEvent());
        BitmapStickerIcon flip = icon(BitmapStickerIcon.RIGHT_TOP, new FlipHorizontallyEvent());
        v.setIcons(Arrays.asList(del, zoom, flip));
        View photo = new View(v.getContext());
        photo.setBackgroundColor(Color.BLUE);
        // -1 is MATCH_PARENT, so the blue child fills all 200x200 and shows wherever nothing else
        // is drawn.
        v.addView(photo, new FrameLayout.LayoutParams(-1, -1));
        v.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 200, 200);
        return v;
    }

    private static BitmapStickerIcon icon(int gravity, StickerIconEvent e) {
        // ColorDrawable has no intrinsic width (-1), so BitmapStickerIcon.radius() gives 24 and
        // each icon paints a green 48x48 square centred on its corner.
        BitmapStickerIcon i = new BitmapStickerIcon(new ColorDrawable(Color.GREEN), gravity);
        i.setIconEvent(e);
        return i;
    }

    /** A 60x60 opaque sticker; added to the 200x200 view it sits at (70,70)-(130,130). */
    private static Sticker sticker(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setSize(60, 60);
        return new DrawableSticker(d);
    }

    private boolean touch(int action, float x, float y) {
        return v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * No move between down and up, so a tap selects a sticker or fires an icon without shifting
     * anything.
     */
    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void touchSelectsTopmostDragsDeselectsAndReplaceKeepsMatrix() {
        view();
        Sticker a = sticker(Color.RED), b = sticker(Color.YELLOW);
        v.addSticker(a).addSticker(b);
        b.matrix.postTranslate(20, 0); // b: (90,70)-(150,130), over a
        // x=80 lies inside a (70..130) but left of b (90..150), so only a can be hit.
        tap(80, 100);
        assertSame(a, v.handlingSticker);
        touch(MotionEvent.ACTION_DOWN, 110, 100); // both contain it: the topmost wins
        assertSame(b, v.handlingSticker);
        // A drag of (+20,+10) moves b from (90,70)-(150,130) to (110,80)-(170,140), while a stays
        // put.
        touch(MotionEvent.ACTION_MOVE, 130, 110);
        touch(MotionEvent.ACTION_UP, 130, 110);
        assertEquals(new RectF(110, 80, 170, 140), b.bounds());
        assertEquals(new RectF(70, 70, 130, 130), a.bounds());

        // Replacing the selected sticker with itself must return true and keep both its matrix and
        // its list position.
        Matrix m = new Matrix(b.matrix);
        assertTrue(v.replace(b));
        assertEquals(m, b.matrix);
        assertEquals(Arrays.asList(a, b), v.stickers);

        // (20,20) is outside both stickers and far from b's icons, so the tap clears the
        // selection; replace then fails and the list still holds two.
        tap(20, 20);
        assertNull(v.handlingSticker);
        assertFalse(v.replace(sticker(Color.RED)));
        assertEquals(2, v.stickers.size());
    }

    @Test
    public void iconsZoomFlipAndDelete() {
        view();
        Sticker s = sticker(Color.RED);
        v.addSticker(sticker(Color.YELLOW)).addSticker(s);
        // zoom icon at (130,130), 42.4 from the centre; dragged to (160,160), twice as far
        touch(MotionEvent.ACTION_DOWN, 130, 130);
        touch(MotionEvent.ACTION_MOVE, 160, 160);
        touch(MotionEvent.ACTION_UP, 160, 160);
        // Doubling about the centre (100,100) turns 60x60 into 120x120, so the bounds become
        // (40,40)-(160,160).
        RectF r = s.bounds();
        assertEquals(120, r.width(), 0.01);
        assertEquals(120, r.height(), 0.01);
        assertEquals(100, r.centerX(), 0.01);
        assertEquals(100, r.centerY(), 0.01);

        // A local point is mapped before and after the flip; mirroring about x=100 sends x to
        // 200-x.
        float[] p = {10, 5};
        s.matrix.mapPoints(p);
        tap(r.right, r.top); // flip icon
        float[] q = {10, 5};
        s.matrix.mapPoints(q);
        assertEquals(200 - p[0], q[0], 0.01);
        assertEquals(p[1], q[1], 0.01);
        float[] vals = new float[9];
        s.matrix.getValues(vals);
        assertTrue(vals[Matrix.MSCALE_X] < 0);

        // Mirroring a box about its own centre leaves its bounds at (40,40)-(160,160), so the
        // delete icon is at (40,40).
        r = s.bounds();
        tap(r.left, r.top); // delete icon
        assertFalse(v.stickers.contains(s));
        assertEquals(1, v.stickers.size());
        assertNull(v.handlingSticker);
    }

    @Test
    public void lockedIgnoresTouchesDrawsNoIconsAndCaptureDrawsStickerOverPhoto() {
        view();
        Sticker s = sticker(Color.RED);
        v.addSticker(s);
        Bitmap shot = capture();
        assertEquals(Color.RED, shot.getPixel(100, 100));
        assertEquals(Color.GREEN, shot.getPixel(60, 60)); // delete icon around (70,70)
        assertNotEquals(Color.BLUE, shot.getPixel(69, 100)); // border just outside the sticker

        v.setLocked(true);
        shot = capture();
        assertEquals(Color.RED, shot.getPixel(100, 100)); // sticker over the photo child
        assertEquals(Color.BLUE, shot.getPixel(60, 60)); // no icon
        assertEquals(Color.BLUE, shot.getPixel(69, 100)); // no border

        Matrix m = new Matrix(s.matrix);
        // While locked, a touch far outside returns false and does not even clear the selection.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 20, 20));
        assertSame(s, v.handlingSticker);
        v.handlingSticker = null;
        assertFalse(touch(MotionEvent.ACTION_DOWN, 100, 100));
        touch(MotionEvent.ACTION_MOVE, 130, 130);
        touch(MotionEvent.ACTION_UP, 130, 130);
        assertNull(v.handlingSticker);
        assertEquals(m, s.matrix);
    }

    /**
     * draw() runs the whole pass, so the bitmap holds the blue child together with whatever the
     * view itself paints.
     */
    private Bitmap capture() {
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
}
