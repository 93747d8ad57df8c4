// Replacement for SimpleCropView's CropImageView, written for this project (not the library author's code).
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    static final float MIN_SIZE = 16;
    final RectF frame = new RectF();
    Bitmap bitmap;
    int grab = -1; // 0..3 corner (bit0: right, bit1: bottom), 4 move
    private float lastX, lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        if (bm != null) frame.set(0, 0, bm.getWidth(), bm.getHeight());
        grab = -1;
    }

    /** Maps bitmap pixels to view pixels. */
    Matrix bitmapToView() {
        Matrix m = new Matrix();
        Drawable d = getDrawable();
        if (d != null) m.setScale(d.getIntrinsicWidth() / (float) bitmap.getWidth(),
                d.getIntrinsicHeight() / (float) bitmap.getHeight());
        m.postConcat(getImageMatrix());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        int x = Math.round(frame.left), y = Math.round(frame.top);
        return Bitmap.createBitmap(bitmap, x, y, Math.round(frame.right) - x, Math.round(frame.bottom) - y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        Matrix m = bitmapToView();
        RectF b = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), r = new RectF(frame);
        m.mapRect(b);
        m.mapRect(r);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(b.left, b.top, b.right, r.top, paint);
        canvas.drawRect(b.left, r.bottom, b.right, b.bottom, paint);
        canvas.drawRect(b.left, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, b.right, r.bottom, paint);
        paint.setColor(0xFFFFFFFF);
        for (int i = 0; i < 4; i++)
            canvas.drawCircle((i & 1) == 0 ? r.left : r.right, i < 2 ? r.top : r.bottom, 6 * dp, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * dp);
        canvas.drawRect(r, paint);
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null) return false;
        Matrix inv = new Matrix();
        bitmapToView().invert(inv);
        float[] p = {e.getX(), e.getY()};
        inv.mapPoints(p);
        float dx = p[0] - lastX, dy = p[1] - lastY;
        lastX = p[0];
        lastY = p[1];
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float tol = inv.mapRadius(24 * dp);
                grab = frame.contains(p[0], p[1]) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(p[0] - ((i & 1) == 0 ? frame.left : frame.right)) <= tol
                            && Math.abs(p[1] - (i < 2 ? frame.top : frame.bottom)) <= tol) {
                        grab = i;
                        break;
                    }
                }
                return grab >= 0;
            case MotionEvent.ACTION_MOVE:
                if (grab == 4) {
                    float w = frame.width(), h = frame.height();
                    float l = clamp(frame.left + dx, 0, bw - w), t = clamp(frame.top + dy, 0, bh - h);
                    frame.set(l, t, l + w, t + h);
                } else if (grab >= 0) {
                    if ((grab & 1) == 0) frame.left = clamp(frame.left + dx, 0, frame.right - MIN_SIZE);
                    else frame.right = clamp(frame.right + dx, frame.left + MIN_SIZE, bw);
                    if (grab < 2) frame.top = clamp(frame.top + dy, 0, frame.bottom - MIN_SIZE);
                    else frame.bottom = clamp(frame.bottom + dy, frame.top + MIN_SIZE, bh);
                }
                invalidate();
                return grab >= 0;
            default:
                grab = -1;
                return true;
        }
    }
}
