/*
 * Robolectric tests of the album screen. One writes three JPEGs into the app's Pictures folder and
 * opens the album. It checks the grid has one cell per file in two columns, and that tapping cell
 * 2 opens the full-image screen with that file's pixels. The other checks that with no saved image
 * the grid gets no adapter, and Back leads home.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PE_ActivityMyAlbumTest {

    private PE_ActivityMyAlbum open() {
        PE_ActivityMyAlbum album = Robolectric.buildActivity(PE_ActivityMyAlbum.class).setup().get();
        Screens.idle();
        return album;
    }

    @Test
    public void savedImagesShowInATwoColumnGridAndATappedOneOpensWhole() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        folder.mkdirs();
        // Widths of 10, 20 and 30 make the three files differ, so the sameAs check can tell which
        // one was opened.
        for (int n = 1; n <= 3; n++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "Image" + n + ".jpg"))) {
                Screens.photo(10 * n, 20).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }

        PE_ActivityMyAlbum album = open();
        RecyclerView grid = album.findViewById(R.id.recyclerView_MyAlbum);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // The shown bitmap is compared with the file at FilePathStrings.get(2), the album's own
        // list, rather than Image3.jpg. The test therefore does not rely on the order in which the
        // album lists files.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        PE_ActivityAlbumOpenImage open = Screens.next(album, PE_ActivityAlbumOpenImage.class);
        Bitmap shown = ((BitmapDrawable) ((ImageView) open.findViewById(R.id.imgOpenImage)).getDrawable()).getBitmap();
        assertTrue(BitmapFactory.decodeFile(album.FilePathStrings.get(2)).sameAs(shown));
    }

    @Test
    public void withNoSavedImageTheGridIsEmptyAndBackGoesHome() {
        PE_ActivityMyAlbum album = open();
        // With nothing saved, a null adapter is expected rather than an empty one.
        assertNull(((RecyclerView) album.findViewById(R.id.recyclerView_MyAlbum)).getAdapter());
        album.findViewById(R.id.btnBackMyCreation).performClick();
        Screens.next(album, PE_MainActivity.class);
    }
}
