/*
 * Shared helpers for the screen tests. They build a fixed gradient photo and send raw touch events
 * and taps aimed at a list entry's centre. Another helper checks which screen an activity started
 * and brings it up with the same intent. There is also an interstitial whose show reports failure,
 * and a way to read private fields by reflection. After each step that can post work the main
 * looper is idled, so assertions see settled state.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** What the screen tests share: a made-up photo, touches, and the next screen. */
final class Screens {

    static Bitmap photo(int w, int h) {
        int[] colors = new int[w * h];
        for (int i = 0; i < colors.length; i++) {
            // Red grows along x and green down y, each from 0 up to just under 255, and blue stays
            // 90. In a 40×30 photo, pixel (7,3) has index 127 and colour (7*255/40, 3*255/30, 90)
            // = (44, 25, 90).
            colors[i] = Color.rgb(i % w * 255 / w, i / w * 255 / h, 90);
        }
        return Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both set to now, and metaState is 0. The event is recycled
        // after dispatch because MotionEvent objects come from a pool.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    /** Taps the list's entry at position as a finger would. */
    static void tapItem(RecyclerView list, int position) {
        // Scrolling first lets the layout manager lay out the entry, since findViewByPosition
        // returns null for one not laid out. The tap goes to the list itself at the item's centre
        // in list coordinates, so the list's own touch handling picks the item.
        list.scrollToPosition(position);
        idle();
        View item = list.getLayoutManager().findViewByPosition(position);
        tap(list, item.getX() + item.getWidth() / 2f, item.getY() + item.getHeight() / 2f);
        idle();
    }

    /** The screen that from opened, brought to resumed. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // This throws if nothing was started and asserts the class name. The screen is then built
        // with that same intent, so its extras reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return next;
    }

    /** A loaded full-screen ad that then fails to show, as the ad service reports it. */
    static InterstitialAd adThatFailsToShow() {
        // show posts the failure to the main looper instead of calling it at once, so a test must
        // idle the looper for it to run. setFullScreenContentCallback has to be called before
        // show, or callback is still null when the post runs.
        return new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void show(Activity activity) {
                new Handler(Looper.getMainLooper()).post(
                        () -> callback.onAdFailedToShowFullScreenContent(new AdError(0, "Not shown.", "test")));
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }
        };
    }

    static Object field(Object o, String name) throws Exception {
        // Walks from the object's class up through its superclasses until one declares the field.
        // The NoSuchFieldException from the topmost class is rethrown, so a misspelled name fails
        // the test.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) throw e;
            }
        }
    }
}
