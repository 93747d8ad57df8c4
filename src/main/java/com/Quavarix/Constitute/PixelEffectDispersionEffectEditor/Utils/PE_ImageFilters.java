/*
 * Each public filter copies the source pixels into an ARGB int array, changes the colour channels
 * pixel by pixel and writes the result into a new ARGB_8888 bitmap of the same size. The source
 * stays unchanged, and every filter keeps each pixel's alpha. Channel results pass through clamp
 * into 0..255. The shared Random instance drives the black and flea noise filters, so their output
 * differs on every call.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

public class PE_ImageFilters {

    private final Random random = new Random();

    private static int clamp(double v) {
        // Doubles are truncated after the range check, so 254.9 gives 254 and -3 gives 0.
        return v < 0 ? 0 : (v > 255 ? 255 : (int) v);
    }

    private static int[] pixelsOf(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }

    private static Bitmap toBitmap(Bitmap src, int[] pixels) {
        int w = src.getWidth(), h = src.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    public Bitmap applyBlackFilter(Bitmap src) {
        int[] p = pixelsOf(src);
        for (int i = 0; i < p.length; i++) {
            if (random.nextInt(256) < 50) {
                // About 50 of every 256 pixels, roughly 20%, have their colour bits zeroed and
                // turn black, while alpha stays.
                p[i] &= 0xFF000000;
            }
        }
        return toBitmap(src, p);
    }

    public Bitmap applyBoostEffect(Bitmap src, int type, float percent) {
        int[] p = pixelsOf(src);
        // percent 50 gives f = 1.5, so a red of 200 becomes 300 and is clamped to 255. A type
        // other than 1, 2 or 3 leaves every pixel unchanged.
        double f = 1 + percent / 100.0;
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            if (type == 1) {
                r = clamp(r * f);
            } else if (type == 2) {
                g = clamp(g * f);
            } else if (type == 3) {
                b = clamp(b * f);
            }
            p[i] = Color.argb(Color.alpha(c), r, g, b);
        }
        return toBitmap(src, p);
    }

    public Bitmap applyBrightnessEffect(Bitmap src, int value) {
        int[] p = pixelsOf(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            p[i] = Color.argb(Color.alpha(c), clamp(Color.red(c) + value),
                    clamp(Color.green(c) + value), clamp(Color.blue(c) + value));
        }
        return toBitmap(src, p);
    }

    public Bitmap applyColorFilterEffect(Bitmap src, double red, double green, double blue) {
        int[] p = pixelsOf(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            // A factor of 255 keeps a channel as it is, while 128 about halves it: 200 * 128 / 255
            // = 100.4, stored as 100.
            p[i] = Color.argb(Color.alpha(c), clamp(Color.red(c) * red / 255),
                    clamp(Color.green(c) * green / 255), clamp(Color.blue(c) * blue / 255));
        }
        return toBitmap(src, p);
    }

    private static int depth(int c, int bitOffset) {
        // Rounds to the nearest multiple of bitOffset, then subtracts one. With bitOffset 64, a
        // channel of 100 gives v = 132 and 132 - 4 - 1 = 127, and a channel of 0 gives -1, clamped
        // to 0. bitOffset must be non-zero because it is used with %.
        int v = c + bitOffset / 2;
        return clamp(v - (v % bitOffset) - 1);
    }

    public Bitmap applyDecreaseColorDepthEffect(Bitmap src, int bitOffset) {
        int[] p = pixelsOf(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            p[i] = Color.argb(Color.alpha(c), depth(Color.red(c), bitOffset),
                    depth(Color.green(c), bitOffset), depth(Color.blue(c), bitOffset));
        }
        return toBitmap(src, p);
    }

    public Bitmap applyContrastEffect(Bitmap src, double value) {
        int[] p = pixelsOf(src);
        // value 0 gives factor 1 and no change. value 100 gives 2 squared = 4, so channel 160 maps
        // to ((0.627 - 0.5) * 4 + 0.5) * 255 ≈ 257.5, clamped to 255.
        double contrast = Math.pow((100 + value) / 100, 2);
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = clamp(((i / 255.0 - 0.5) * contrast + 0.5) * 255);
        }
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            p[i] = Color.argb(Color.alpha(c), table[Color.red(c)],
                    table[Color.green(c)], table[Color.blue(c)]);
        }
        return toBitmap(src, p);
    }

    public Bitmap applyFleaEffect(Bitmap src) {
        int[] p = pixelsOf(src);
        for (int i = 0; i < p.length; i++) {
            int r = random.nextInt(256);
            // OR can only raise channels, so each pixel is pushed toward white by a random grey,
            // and a white pixel stays white.
            p[i] |= (r << 16) | (r << 8) | r;
        }
        return toBitmap(src, p);
    }

    private static int[] gammaTable(double gamma) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // The exponent is 1/gamma, so gamma above 1 brightens: with gamma 2, input 64 gives
            // 255 * sqrt(64/255) + 0.5 ≈ 128.2, stored as 128.
            table[i] = Math.min(255, (int) (255 * Math.pow(i / 255.0, 1 / gamma) + 0.5));
        }
        return table;
    }

    public Bitmap applyGammaEffect(Bitmap src, double red, double green, double blue) {
        int[] p = pixelsOf(src);
        int[] tr = gammaTable(red), tg = gammaTable(green), tb = gammaTable(blue);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            p[i] = Color.argb(Color.alpha(c), tr[Color.red(c)],
                    tg[Color.green(c)], tb[Color.blue(c)]);
        }
        return toBitmap(src, p);
    }

    private static int grey(int c) {
        // The weights sum to 1, so the grey stays within 0..255.
        return (int) (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c));
    }

    public Bitmap applyGreyscaleEffect(Bitmap src) {
        int[] p = pixelsOf(src);
        for (int i = 0; i < p.length; i++) {
            int g = grey(p[i]);
            p[i] = Color.argb(Color.alpha(p[i]), g, g, g);
        }
        return toBitmap(src, p);
    }

    public Bitmap applyHueFilter(Bitmap src, int level) {
        int[] p = pixelsOf(src);
        float[] hsv = new float[3];
        for (int i = 0; i < p.length; i++) {
            Color.colorToHSV(p[i], hsv);
            // Hue is multiplied, not shifted: level 2 turns hue 120 into 240, and level 1 leaves
            // colours as they are.
            hsv[0] = (hsv[0] * level) % 360;
            p[i] = Color.HSVToColor(Color.alpha(p[i]), hsv);
        }
        return toBitmap(src, p);
    }

    public Bitmap applyInvertEffect(Bitmap src) {
        int[] p = pixelsOf(src);
        for (int i = 0; i < p.length; i++) {
            p[i] ^= 0x00FFFFFF;
        }
        return toBitmap(src, p);
    }

    public Bitmap applyMeanRemovalEffect(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = pixelsOf(src);
        int[] out = in.clone();
        // Border rows and columns are skipped and keep their source colour through the clone. The
        // kernel is 9 at the centre and -1 around it, summing to 1, so flat areas keep their
        // colour and edges are sharpened.
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int r = 0, g = 0, b = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int c = in[(y + dy) * w + x + dx];
                        int k = (dx == 0 && dy == 0) ? 9 : -1;
                        r += k * Color.red(c);
                        g += k * Color.green(c);
                        b += k * Color.blue(c);
                    }
                }
                int i = y * w + x;
                // Sums can go far past 0..255 at edges, up to 9 * 255 for a bright pixel among
                // black ones, hence the clamp.
                out[i] = Color.argb(Color.alpha(in[i]), clamp(r), clamp(g), clamp(b));
            }
        }
        return toBitmap(src, out);
    }

    public Bitmap applySaturationFilter(Bitmap src, int level) {
        int[] p = pixelsOf(src);
        float[] hsv = new float[3];
        for (int i = 0; i < p.length; i++) {
            Color.colorToHSV(p[i], hsv);
            hsv[1] = Math.min(1f, hsv[1] * level);
            p[i] = Color.HSVToColor(Color.alpha(p[i]), hsv);
        }
        return toBitmap(src, p);
    }

    public Bitmap applySepiaToningEffect(Bitmap src, int depth, double red, double green, double blue) {
        int[] p = pixelsOf(src);
        for (int i = 0; i < p.length; i++) {
            int g = grey(p[i]);
            // Each channel is grey plus depth times its weight: depth 20 with red 1, green 0.5 and
            // blue 0 turns grey 100 into (120, 110, 100).
            p[i] = Color.argb(Color.alpha(p[i]), clamp(g + depth * red),
                    clamp(g + depth * green), clamp(g + depth * blue));
        }
        return toBitmap(src, p);
    }
}
