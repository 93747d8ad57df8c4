/*
 * Pixel-exact tests of the image filters on bitmaps of one to 400 pixels, each expectation worked
 * out by hand from the filter's formula. The bmp and px helpers turn int arrays into ARGB_8888
 * bitmaps and back. Alpha is checked alongside the colour channels. The random-noise check asserts
 * only what holds for any outcome.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Utils;

import static android.graphics.Color.argb;
import static android.graphics.Color.rgb;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PE_ImageFiltersTest {
    private final PE_ImageFilters f = new PE_ImageFilters();

    private static Bitmap bmp(int w, int h, int... c) {
        return Bitmap.createBitmap(c, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int[] px(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        int[] p = new int[w * h];
        b.getPixels(p, 0, w, 0, 0, w, h);
        return p;
    }

    @Test
    public void invertGreyscaleAndColourDepthMapEachChannel() {
        // The half-transparent pixel must keep alpha 0x80, and inversion maps each channel c to
        // 255 − c, so 100, 150, 200 become 155, 105, 55.
        Bitmap src = bmp(2, 1, argb(0x80, 0, 255, 0), rgb(100, 150, 200));
        assertArrayEquals(new int[]{argb(0x80, 255, 0, 255), rgb(155, 105, 55)}, px(f.applyInvertEffect(src)));
        // The source bitmap must come out unchanged, so each filter returns a new bitmap.
        assertArrayEquals(new int[]{argb(0x80, 0, 255, 0), rgb(100, 150, 200)}, px(src));
        // grey = (int)(0.299r + 0.587g + 0.114b): 149.685 -> 149, 140.75 -> 140
        assertArrayEquals(new int[]{argb(0x80, 149, 149, 149), rgb(140, 140, 140)},
                px(f.applyGreyscaleEffect(src)));
        // v = c + off/2; out = clamp(v - v % off - 1)
        Bitmap d = bmp(2, 1, rgb(0, 100, 200), rgb(255, 0, 100));
        // With off 64: 100 → 132 → 127, 200 → 232 → 191, 0 → 32 → −1 clamped to 0, and 255 → 287 →
        // 255. With 32, 100 → 116 → 95.
        assertArrayEquals(new int[]{rgb(0, 127, 191), rgb(255, 0, 127)}, px(f.applyDecreaseColorDepthEffect(d, 64)));
        assertArrayEquals(new int[]{rgb(0, 95, 191), rgb(255, 0, 95)}, px(f.applyDecreaseColorDepthEffect(d, 32)));
    }

    @Test
    public void brightnessContrastColourFilterAndBoostScaleAndClamp() {
        Bitmap src = bmp(2, 1, rgb(200, 10, 100), argb(0x80, 0, 0, 255));
        // Brightness adds the value to each channel and clamps at 255: 200 + 80 becomes 255, 10
        // becomes 90 and 0 becomes 80. Alpha is kept.
        assertArrayEquals(new int[]{rgb(255, 90, 180), argb(0x80, 80, 80, 255)}, px(f.applyBrightnessEffect(src, 80)));
        // contrast 70: k = 1.7^2 = 2.89; ((c/255 - .5) * k + .5) * 255; 100 -> 48.03, 128 -> 128.95
        assertArrayEquals(new int[]{rgb(255, 0, 48), argb(0x80, 0, 0, 255)}, px(f.applyContrastEffect(src, 70)));
        // Mid-grey 128 gives 128.95, which truncates back to 128, so mid-grey stays fixed under
        // contrast.
        assertArrayEquals(new int[]{rgb(128, 128, 128)}, px(f.applyContrastEffect(bmp(1, 1, rgb(128, 128, 128)), 70)));
        // Each channel is scaled by its factor over 255, so factors of 255, 0, 0 keep red alone.
        // Alpha is kept.
        assertArrayEquals(new int[]{rgb(200, 0, 0), argb(0x80, 0, 0, 0)}, px(f.applyColorFilterEffect(src, 255, 0, 0)));
        // 127.5 / 255 is 0.5, so 200 becomes 100 and 10 becomes 5, while blue is scaled by 0.
        assertArrayEquals(new int[]{rgb(100, 5, 0)}, px(f.applyColorFilterEffect(bmp(1, 1, rgb(200, 10, 100)), 127.5, 127.5, 0)));
        // type 1 = red * (1 + percent/100), clamped; green and blue untouched
        assertArrayEquals(new int[]{rgb(255, 10, 100), argb(0x80, 0, 0, 255)}, px(f.applyBoostEffect(src, 1, 50)));
        // 100 × 1.5 = 150 fits without clamping, while 200 × 1.5 = 300 above was clamped to 255.
        assertArrayEquals(new int[]{rgb(150, 10, 100)}, px(f.applyBoostEffect(bmp(1, 1, rgb(100, 10, 100)), 1, 50)));
    }

    @Test
    public void sepiaAddsDepthTimesFactorToGreyAndGammaUsesPerChannelCurves() {
        // grey(100,150,200) = 140 -> 140 + 20*6 = 260 -> 255, 140 + 20 = 160, 140 - 160 -> 0
        assertArrayEquals(new int[]{rgb(255, 160, 0)},
                px(f.applySepiaToningEffect(bmp(1, 1, rgb(100, 150, 200)), 20, 6, 1, -8)));
        // 255 * (c/255)^(1/gamma) + .5: 64 @2 -> 128, 64 @1 -> 64, 128 @.5 -> 64
        assertArrayEquals(new int[]{argb(0x80, 128, 64, 64)},
                px(f.applyGammaEffect(bmp(1, 1, argb(0x80, 64, 64, 128)), 2, 1, 0.5)));
    }

    @Test
    public void meanRemovalSharpensInteriorAndCopiesBorder() {
        int[] c = new int[9];
        for (int i = 0; i < 9; i++) c[i] = rgb(i + 1, 20, 0); // red 1..9 around centre
        c[4] = rgb(20, 10, 200);
        int[] out = px(f.applyMeanRemovalEffect(bmp(3, 3, c)));
        // red 9*20 - (1+2+3+4+6+7+8+9) = 140; green 90 - 160 -> 0; blue 1800 -> 255
        assertEquals(rgb(140, 0, 255), out[4]);
        // Border pixels lack a full 3×3 neighbourhood and must be copied unchanged.
        for (int i = 0; i < 9; i++) if (i != 4) assertEquals(c[i], out[i]);
    }

    @Test
    public void hueScalesAngleAndSaturationScalesAndCapsAtOne() {
        Bitmap src = bmp(3, 1, rgb(0, 255, 0), argb(0x80, 255, 255, 0), rgb(255, 0, 0));
        // 120 -> 240 (blue), 60 -> 120 (green), 0 stays red
        assertArrayEquals(new int[]{rgb(0, 0, 255), argb(0x80, 0, 255, 0), rgb(255, 0, 0)}, px(f.applyHueFilter(src, 2)));
        // s .25 * 3 = .75 -> min 50; s .5 * 3 caps at 1 -> min 0; grey has s 0
        assertArrayEquals(new int[]{rgb(200, 50, 50), rgb(200, 0, 0), rgb(90, 90, 90)},
                px(f.applySaturationFilter(bmp(3, 1, rgb(200, 150, 150), rgb(200, 100, 100), rgb(90, 90, 90)), 3)));
    }

    @Test
    public void blackFilterOnlyBlackensAndFleaOnlySetsBits() {
        int[] c = new int[400];
        // Alpha alternates between 0x80 and 0xFF. The RGB bits are i times a constant, masked to
        // 24 bits, which spreads varied colours over the 400 pixels.
        for (int i = 0; i < c.length; i++) c[i] = (i % 2 == 0 ? 0x80 : 0xFF) << 24 | (i * 2654435 & 0xFFFFFF);
        int[] s = px(bmp(20, 20, c)); // as stored (premultiplied round trip)
        int[] black = px(f.applyBlackFilter(bmp(20, 20, s)));
        for (int i = 0; i < c.length; i++) c[i] |= 0xFF000000; // opaque: OR-ed bits survive exactly
        int[] flea = px(f.applyFleaEffect(bmp(20, 20, c)));
        int blackened = 0;
        for (int i = 0; i < c.length; i++) {
            if (black[i] != s[i]) {
                // A changed pixel must keep its alpha and have every RGB bit cleared.
                assertEquals(s[i] & 0xFF000000, black[i]);
                blackened++;
            }
            // Flea noise may only set bits, so ANDing its output with the input must give the
            // input back.
            assertEquals(c[i], flea[i] & c[i]);
        }
        // At least one pixel must be blackened, so a filter that changed nothing fails.
        assertTrue(blackened > 0);
    }
}
