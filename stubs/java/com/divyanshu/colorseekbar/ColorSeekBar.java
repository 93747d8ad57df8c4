// Replacement for the ColorSeekBar library's ColorSeekBar, written for this project (not the library author's code).
package com.divyanshu.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    static final int[] COLORS = {Color.BLACK, Color.BLUE, Color.CYAN, Color.GREEN,
            Color.YELLOW, Color.RED, Color.MAGENTA, Color.WHITE};

    public interface OnColorChangeListener {
        void onColorChangeListener(int color);
    }

    float position;
    private OnColorChangeListener listener;
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG), thumb = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener l) {
        listener = l;
    }

    /** Colour at fraction f (0..1, clamped) of the bar. */
    static int colorAt(float f) {
        float s = Math.max(0, Math.min(1, f)) * (COLORS.length - 1);
        int i = Math.min((int) s, COLORS.length - 2);
        float t = s - i;
        int a = COLORS[i], b = COLORS[i + 1], c = 0;
        for (int sh = 0; sh < 32; sh += 8) {
            int x = (a >>> sh) & 0xFF, y = (b >>> sh) & 0xFF;
            c |= Math.round(x + (y - x) * t) << sh;
        }
        return c;
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        bar.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), x = position * w;
        canvas.drawRect(0, h / 3, w, h * 2 / 3, bar);
        thumb.setStyle(Paint.Style.FILL);
        thumb.setColor(colorAt(position));
        canvas.drawCircle(x, h / 2, h / 3, thumb);
        thumb.setStyle(Paint.Style.STROKE);
        thumb.setColor(Color.GRAY);
        canvas.drawCircle(x, h / 2, h / 3, thumb);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int a = e.getActionMasked();
        if (a == MotionEvent.ACTION_DOWN || a == MotionEvent.ACTION_MOVE) {
            position = Math.max(0, Math.min(1, e.getX() / Math.max(1, getWidth())));
            if (listener != null) listener.onColorChangeListener(colorAt(position));
            invalidate();
        }
        return true;
    }
}
