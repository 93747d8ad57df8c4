// Replacement for StickerView's BitmapStickerIcon class (written for this project, not the library author's code).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    public static final int LEFT_TOP = 0, RIGHT_TOP = 1, LEFT_BOTTOM = 2, RIGHT_BOTOM = 3;

    final Drawable drawable;
    final int gravity;
    StickerIconEvent iconEvent;
    float x, y;

    public BitmapStickerIcon(Drawable d, int gravity) {
        drawable = d;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent e) { iconEvent = e; }

    float radius() { return Math.max(24, drawable.getIntrinsicWidth() / 2f); }

    void place(RectF r) {
        x = (gravity & 1) == 0 ? r.left : r.right;
        y = gravity < 2 ? r.top : r.bottom;
    }

    boolean hit(float px, float py) { return Math.hypot(px - x, py - y) <= radius(); }

    void draw(Canvas c, Paint bg) {
        float r = radius();
        c.drawCircle(x, y, r, bg);
        drawable.setBounds((int) (x - r), (int) (y - r), (int) (x + r), (int) (y + r));
        drawable.draw(c);
    }
}
