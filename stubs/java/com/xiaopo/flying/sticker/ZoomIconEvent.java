// Replacement for StickerView's ZoomIconEvent class (written for this project, not the library author's code).
package com.xiaopo.flying.sticker;

import android.graphics.RectF;
import android.view.MotionEvent;

public class ZoomIconEvent implements StickerIconEvent {
    private float last;

    @Override
    public void onActionDown(StickerView v, MotionEvent e) {
        if (v.handlingSticker != null) last = dist(v.handlingSticker.bounds(), e);
    }

    /**
     * Only scales the sticker about its centre, while the library's ZoomIconEvent rotates it as
     * well as zooming.
     */
    @Override
    public void onActionMove(StickerView v, MotionEvent e) {
        if (v.handlingSticker == null) return;
        RectF r = v.handlingSticker.bounds();
        float d = dist(r, e);
        if (last > 0 && d > 0) {
            v.handlingSticker.matrix.postScale(d / last, d / last, r.centerX(), r.centerY());
            v.invalidate();
        }
        last = d;
    }

    @Override public void onActionUp(StickerView v, MotionEvent e) {}

    private static float dist(RectF r, MotionEvent e) {
        return (float) Math.hypot(e.getX() - r.centerX(), e.getY() - r.centerY());
    }
}
