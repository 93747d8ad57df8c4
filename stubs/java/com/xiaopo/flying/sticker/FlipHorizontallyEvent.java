// Replacement for StickerView's FlipHorizontallyEvent class (written for this project, not the library author's code).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override public void onActionDown(StickerView v, MotionEvent e) {}
    @Override public void onActionMove(StickerView v, MotionEvent e) {}

    @Override
    public void onActionUp(StickerView v, MotionEvent e) {
        if (v.handlingSticker == null) return;
        v.handlingSticker.flip();
        v.invalidate();
    }
}
