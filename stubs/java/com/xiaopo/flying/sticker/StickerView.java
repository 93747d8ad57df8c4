// Replacement for StickerView's StickerView class (written for this project, not the library author's code).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    final List<Sticker> stickers = new ArrayList<>();
    List<BitmapStickerIcon> icons = new ArrayList<>();
    Sticker handlingSticker;
    BitmapStickerIcon currentIcon;
    boolean locked;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconBg = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public StickerView(Context context) { this(context, null); }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2);
        border.setColor(0xFFBBBBBB);
        iconBg.setColor(0x99000000);
    }

    public void setIcons(List<BitmapStickerIcon> icons) { this.icons = icons; invalidate(); }

    public void setLocked(boolean locked) { this.locked = locked; invalidate(); }

    public StickerView addSticker(Sticker s) {
        if (getWidth() > 0 && getHeight() > 0) place(s);
        stickers.add(s);
        handlingSticker = s;
        invalidate();
        return this;
    }

    public boolean replace(Sticker s) {
        Sticker old = handlingSticker;
        if (old == null) return false;
        if (s != old) {
            stickers.remove(s);
            s.matrix.set(old.matrix);
            stickers.set(stickers.indexOf(old), s);
            handlingSticker = s;
        }
        invalidate();
        return true;
    }

    private void place(Sticker s) {
        float w = s.getWidth(), h = s.getHeight();
        float k = Math.min(1f, Math.min(getWidth() / w, getHeight() / h));
        s.matrix.setScale(k, k);
        s.matrix.postTranslate((getWidth() - w * k) / 2, (getHeight() - h * k) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if ((oldw == 0 || oldh == 0) && w > 0 && h > 0) {
            for (Sticker s : stickers) place(s);
        }
    }

    @Override
    protected void dispatchDraw(Canvas c) {
        super.dispatchDraw(c);
        for (Sticker s : stickers) s.draw(c);
        if (locked || handlingSticker == null) return;
        RectF r = handlingSticker.bounds();
        c.drawRect(r, border);
        for (BitmapStickerIcon i : icons) {
            i.place(r);
            i.draw(c, iconBg);
        }
    }

    /**
     * Only one-finger drags move a sticker here, while the library's StickerView also zooms and
     * rotates it with a two-finger gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (locked) return false;
        float x = e.getX(), y = e.getY();
        StickerIconEvent ev = currentIcon == null ? null : currentIcon.iconEvent;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    if (currentIcon.iconEvent != null) currentIcon.iconEvent.onActionDown(this, e);
                } else {
                    handlingSticker = null;
                    for (int i = stickers.size() - 1; i >= 0 && handlingSticker == null; i--) {
                        if (stickers.get(i).contains(x, y)) handlingSticker = stickers.get(i);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev != null) ev.onActionMove(this, e);
                else if (currentIcon == null && handlingSticker != null)
                    handlingSticker.matrix.postTranslate(x - lastX, y - lastY);
                break;
            case MotionEvent.ACTION_UP:
                if (ev != null) ev.onActionUp(this, e);
                currentIcon = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                currentIcon = null;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) return null;
        RectF r = handlingSticker.bounds();
        for (BitmapStickerIcon i : icons) {
            i.place(r);
            if (i.hit(x, y)) return i;
        }
        return null;
    }
}
