// Replacement for StickerView's TextSticker class (written for this project, not the library author's code).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    String text = "";
    Layout.Alignment align = Layout.Alignment.ALIGN_CENTER;
    private final float sp;

    public TextSticker(Context ctx) {
        drawable = ctx.getDrawable(R.drawable.sticker_transparent_background);
        sp = ctx.getResources().getDisplayMetrics().scaledDensity;
    }

    public TextSticker setText(String t) { text = t; return this; }
    public TextSticker setTextColor(int color) { paint.setColor(color); return this; }
    public TextSticker setTextAlign(Layout.Alignment a) { align = a; return this; }
    public TextSticker setTypeface(Typeface tf) { paint.setTypeface(tf); return this; }
    public TextSticker setDrawable(Drawable d) { drawable = d; return this; }

    public TextSticker resizeText() {
        float lo = 8 * sp, hi = 96 * sp;
        while (hi - lo > 0.5f) {
            float mid = (lo + hi) / 2;
            paint.setTextSize(mid);
            if (layout().getHeight() <= getHeight()) lo = mid; else hi = mid;
        }
        paint.setTextSize(lo);
        return this;
    }

    private StaticLayout layout() {
        return new StaticLayout(text, paint, getWidth(), align, 1f, 0f, false);
    }

    @Override
    void drawContent(Canvas c) {
        StaticLayout l = layout();
        c.translate(0, (getHeight() - l.getHeight()) / 2f);
        l.draw(c);
    }
}
