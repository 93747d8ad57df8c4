// Replacement for StickerView's DrawableSticker class (written for this project, not the library author's code).
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    public DrawableSticker(Drawable d) { drawable = d; }
}
