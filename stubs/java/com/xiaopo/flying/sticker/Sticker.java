// Replacement for StickerView's Sticker class (written for this project, not the library author's code).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    final Matrix matrix = new Matrix();
    Drawable drawable;

    public int getWidth() { return drawable.getIntrinsicWidth(); }

    public int getHeight() { return drawable.getIntrinsicHeight(); }

    public void draw(Canvas c) {
        c.save();
        c.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(c);
        drawContent(c);
        c.restore();
    }

    void drawContent(Canvas c) {}

    RectF bounds() {
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(r);
        return r;
    }

    boolean contains(float x, float y) {
        Matrix inv = new Matrix();
        if (!matrix.invert(inv)) return false;
        float[] p = {x, y};
        inv.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }

    void flip() {
        RectF r = bounds();
        matrix.postScale(-1, 1, r.centerX(), r.centerY());
    }
}
