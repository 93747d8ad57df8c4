/*
 * Robolectric tests of the editor screen, each starting from a 40×30 photo placed in
 * PE_ActivityCropImage.cropped. Small helpers click tools, tap list entries as a finger would, and
 * read which drawable resource or bitmap a view shows. Another helper waits for the filter result,
 * which arrives later through the looper. The tests cover which panel each tool reveals, overlays
 * from the effect lists, and tinting from the colour bars. They also cover a filter, text and
 * picture stickers, and saving a JPEG into the app's Pictures folder before opening it full
 * screen.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.R;
import com.xiaopo.flying.sticker.DrawableSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PE_ActivityEditImageTest {

    private final Bitmap photo = Screens.photo(40, 30);
    private PE_ActivityEditImage editor;

    /**
     * Each test builds a fresh editor. The static cropped field is set first so the new editor has
     * a photo to work on.
     */
    @Before
    public void openTheEditor() {
        PE_ActivityCropImage.cropped = photo;
        editor = Robolectric.buildActivity(PE_ActivityEditImage.class).setup().get();
        Screens.idle();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        Screens.idle();
    }

    private void pick(int list, int position) {
        Screens.tapItem((RecyclerView) editor.findViewById(list), position);
    }

    /**
     * Robolectric's drawable shadow records the resource id a drawable was made from, so an
     * overlay can be compared with the list entry that should have produced it.
     */
    private int shownResource(int id) {
        return shadowOf(((ImageView) editor.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Touches the colour bar a seventh of its way along, where it is blue. */
    private void touchBlue(int bar) {
        View v = editor.findViewById(bar);
        // Only a down event is sent, so the colour is expected to apply on touch down, without any
        // move or up.
        Screens.touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 7f, v.getHeight() / 2f);
    }

    private Bitmap photoShown() {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.cropedImage)).getDrawable()).getBitmap();
    }

    /** Picks a filter entry and waits for its task to show the result. */
    private void filter(int position) throws InterruptedException {
        click(R.id.imgFilter);
        pick(R.id.recyclerFilterEffect, position);
        // Waits up to 500 rounds of 10 ms, about five seconds, until the shown bitmap is no longer
        // the original photo object. Each round idles the looper so the task's posted result can
        // land. If time runs out the loop just ends, and the caller's assertions fail.
        for (int i = 0; i < 500 && photoShown() == photo; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
    }

    @Test
    public void eachToolShowsItsOwnPanelAndBackGoesToTheCropScreen() {
        // Every panel any tool can show. After each tool click all of them are checked, so a panel
        // left visible by an earlier tool fails the test. colorSeekbarText and
        // recyclerViewAllSticker belong to no tool here, so they must stay GONE after every click.
        int[] panels = {R.id.recycler3DEffect, R.id.recyclerPixel, R.id.colorSeekbar, R.id.recyclerglareEffect,
                R.id.recyclerFilterEffect, R.id.Lineartextedit, R.id.recyclerViewText, R.id.recyclerViewStickerCategory,
                R.id.colorSeekbarText, R.id.recyclerViewAllSticker};
        int[][] tools = {{R.id.imgcube, R.id.recycler3DEffect}, {R.id.imgEffect, R.id.recyclerPixel},
                {R.id.imgColor, R.id.colorSeekbar}, {R.id.imgGlare, R.id.recyclerglareEffect},
                {R.id.imgFilter, R.id.recyclerFilterEffect}, {R.id.imgText, R.id.Lineartextedit, R.id.recyclerViewText},
                {R.id.imgSticker, R.id.recyclerViewStickerCategory}};
        for (int[] tool : tools) {
            click(tool[0]);
            for (int panel : panels) {
                // The text tool owns two panels, its input row and its font list, so a third array
                // element names a second panel that must be visible.
                boolean own = panel == tool[1] || (tool.length > 2 && panel == tool[2]);
                assertEquals(own ? View.VISIBLE : View.GONE, editor.findViewById(panel).getVisibility());
            }
        }
        click(R.id.imgBack);
        Screens.next(editor, PE_ActivityCropImage.class);
    }

    @Test
    public void cubePixelAndGlareEntriesLayTheirOverlayAndEntryZeroClearsIt() {
        click(R.id.imgcube);
        pick(R.id.recycler3DEffect, 2);
        // Entry 2 should put CubeEffect's drawable at index 2 on the overlay, and entry 0 should
        // leave the overlay with no drawable. Pixel entries use the same overlay view, while glare
        // has its own.
        assertEquals((int) PE_ActivityEditImage.CubeEffect.get(2), shownResource(R.id.imgEffectCube));
        pick(R.id.recycler3DEffect, 0);
        assertNull(((ImageView) editor.findViewById(R.id.imgEffectCube)).getDrawable());

        click(R.id.imgEffect);
        pick(R.id.recyclerPixel, 3);
        assertEquals((int) PE_ActivityEditImage.PixelEffect.get(3), shownResource(R.id.imgEffectCube));

        click(R.id.imgGlare);
        pick(R.id.recyclerglareEffect, 1);
        assertEquals((int) PE_ActivityEditImage.GlareEffect.get(1), shownResource(R.id.imgGlareEffect));
    }

    @Test
    public void theColourBarTintsTheOverlayWithTheColourUnderTheFinger() {
        click(R.id.imgColor);
        touchBlue(R.id.colorSeekbar);
        // The overlay's filter must match this one in colour and mode: exact blue, applied
        // SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) editor.findViewById(R.id.imgEffectCube)).getColorFilter());
    }

    @Test
    public void aFilterEntryShowsTheFilteredPhoto() throws Exception {
        filter(15);
        Bitmap shown = photoShown();
        // Entry 15 is expected to flip every RGB bit, with alpha masked off on both sides. Pixel
        // (7,3) of the photo is (44, 25, 90), so it must become (211, 230, 165).
        assertEquals(0xFFFFFF - (photo.getPixel(7, 3) & 0xFFFFFF), shown.getPixel(7, 3) & 0xFFFFFF);
    }

    @Test
    public void typedTextBecomesAStickerThatFontsAndTheTextColourBarRestyle() throws Exception {
        click(R.id.imgText);
        pick(R.id.recyclerViewText, 0);
        // Picking a font before any text is typed must not create a sticker.
        assertNull(editor.sticker);

        ((EditText) editor.findViewById(R.id.editText)).setText("Hello");
        click(R.id.textDone);
        // The sticker view's private stickers list must hold exactly the one text sticker the
        // editor keeps, and that sticker's private text must be what was typed.
        assertEquals(List.of(editor.sticker), Screens.field(editor.stickerView1, "stickers"));
        assertEquals("Hello", Screens.field(editor.sticker, "text"));

        pick(R.id.recyclerViewText, 2);
        // The Paint is read once and kept. Later font and colour changes are expected to change
        // this same object, which is why its colour can be checked after the text colour bar is
        // touched.
        Paint paint = (Paint) Screens.field(editor.sticker, "paint");
        assertNotNull(editor.type);
        assertEquals(editor.type, paint.getTypeface());

        click(R.id.textPaint);
        touchBlue(R.id.colorSeekbarText);
        assertEquals(Color.BLUE, paint.getColor());
    }

    @Test
    public void aStickerPickedFromACategoryLandsOnThePhotoAndTheGridHides() throws Exception {
        click(R.id.imgSticker);
        pick(R.id.recyclerViewStickerCategory, 1);
        RecyclerView grid = editor.findViewById(R.id.recyclerViewAllSticker);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Category 1 is expected to open a seven-column grid with one cell per StickerAnimals
        // entry.
        assertEquals(7, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(PE_ActivityEditImage.StickerAnimals.size(), grid.getAdapter().getItemCount());

        pick(R.id.recyclerViewAllSticker, 0);
        List<?> stickers = (List<?>) Screens.field(editor.stickerView1, "stickers");
        assertEquals(1, stickers.size());
        assertTrue(stickers.get(0) instanceof DrawableSticker);
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void saveWritesWhatTheEditorShowsAsAJpegIntoTheAlbumAndShowsIt() throws Exception {
        click(R.id.imgcube);
        pick(R.id.recycler3DEffect, 1);
        filter(15);
        click(R.id.imgSticker);
        pick(R.id.recyclerViewStickerCategory, 0);
        pick(R.id.recyclerViewAllSticker, 0);

        // Saved images are expected in a folder named after the app under the public Pictures
        // directory. The count of one below relies on that folder holding no earlier files in this
        // test.
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                editor.getString(R.string.app_name));
        click(R.id.imgSave);
        File[] saved = album.listFiles();
        assertEquals(1, saved.length);
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        Bitmap shot = PE_ActivityEditImage.bitmapsave;
        // The JPEG must be as wide as the editing area and as tall as the static bitmapsave
        // snapshot.
        assertEquals(editor.findViewById(R.id.EditRelative).getWidth(), jpeg.getWidth());
        assertEquals(shot.getHeight(), jpeg.getHeight());
        int x = jpeg.getWidth() / 2, y = jpeg.getHeight() / 2;
        // Shifts 0, 8 and 16 compare blue, green and red of the centre pixel. Each may differ by
        // up to 8 levels because JPEG is lossy, and alpha is not compared.
        for (int shift = 0; shift < 24; shift += 8) {
            int want = shot.getPixel(x, y) >> shift & 0xFF;
            assertEquals(want, jpeg.getPixel(x, y) >> shift & 0xFF, 8);
        }
        PE_ActivityFullImageSave full = Screens.next(editor, PE_ActivityFullImageSave.class);
        ImageView shown = full.findViewById(R.id.imgFullImage);
        // Reference equality: the full-image screen must show the very bitmap object that was
        // saved.
        assertTrue(shot == ((BitmapDrawable) shown.getDrawable()).getBitmap());

        // A second save must add a second file rather than overwrite the first.
        click(R.id.imgSave);
        assertEquals(2, album.listFiles().length);
    }

    @Test
    public void whenALoadedAdFailsToShowSaveStillShowsTheSavedImage() {
        // Swapping in an ad whose show reports failure checks that saving still reaches the
        // full-image screen through the failure callback.
        editor.mInterstitialAd = Screens.adThatFailsToShow();
        click(R.id.imgSave);
        Screens.next(editor, PE_ActivityFullImageSave.class);
    }
}
