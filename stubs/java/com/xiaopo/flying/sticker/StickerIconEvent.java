// Replacement for StickerView's StickerIconEvent interface (written for this project, not the library author's code).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView view, MotionEvent event);
    void onActionMove(StickerView view, MotionEvent event);
    void onActionUp(StickerView view, MotionEvent event);
}
