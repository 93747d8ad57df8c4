// Replacement for StickerView's DeleteIconEvent class (written for this project, not the library author's code).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {
    @Override public void onActionDown(StickerView v, MotionEvent e) {}
    @Override public void onActionMove(StickerView v, MotionEvent e) {}

    @Override
    public void onActionUp(StickerView v, MotionEvent e) {
        v.stickers.remove(v.handlingSticker);
        v.handlingSticker = null;
        v.invalidate();
    }
}
