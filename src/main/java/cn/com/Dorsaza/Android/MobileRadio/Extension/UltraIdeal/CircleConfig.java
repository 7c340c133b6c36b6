/*
 * Holds the drawing settings a CircleProgressBar uses: three anti-aliased paints that share one
 * stroke width and one style, the arc start angle, and the oval bounds. The setters change all
 * affected paints together, so fill, progress and track stay consistent. The bounds are recomputed
 * only when updateBounds is called with the view size, so it must run again after padding or
 * stroke width change.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

class CircleConfig {
    public int startAngle;
    public boolean filled;

    public float strokeWidth;
    public float padding;
    public int color;
    /**
     * A single RectF that updateBounds sets in place rather than replaces.
     */
    public RectF bounds;
    public Paint fillPaint;
    public Paint progressPaint;
    public Paint trackPaint;

    final CircleProgressBar bar;

    public CircleConfig(CircleProgressBar circleProgressBar) {
        bar = circleProgressBar;
        bounds = new RectF();
        // Starts filled, so all three paints begin in FILL style; the fill and progress paints
        // start red and the track grey.
        filled = true;
        padding = 0.0F;
        strokeWidth = 0.0F;
        color = Color.RED;
        // -90 degrees is the 12 o'clock position in Canvas arc angles, which count clockwise from
        // 3 o'clock.
        startAngle = -90;
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(android.graphics.Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setColor(color);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(android.graphics.Paint.Style.FILL);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(color);
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(android.graphics.Paint.Style.FILL);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(0xff888888);
    }

    /**
     * Returns the live RectF, so a caller who edits it changes the bounds this config keeps.
     */
    public RectF getBounds() {
        return bounds;
    }

    /**
     * The paints and the strokeWidth field are updated, so the next updateBounds insets by the new
     * width.
     */
    public void setStrokeWidth(float width) {
        strokeWidth = width;
        fillPaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
        trackPaint.setStrokeWidth(width);
    }

    public void setTrackColor(int trackColor) {
        trackPaint.setColor(trackColor);
    }

    /**
     * Each edge is inset by half the stroke width so a centred stroke stays inside the view. A
     * padding of exactly zero falls back to the view's own padding on each side. Example: a
     * 200x200 view with padding 10 and stroke 8 gives bounds 14,14,186,186.
     */
    public void updateBounds(int width, int height) {
        if (padding != 0.0F) {
            bounds.set(padding + strokeWidth / 2.0F, padding + strokeWidth / 2.0F, (float) width - strokeWidth / 2.0F - padding, (float) height - strokeWidth / 2.0F - padding);
        } else {
            int paddingLeft = bar.getPaddingLeft();
            int paddingRight = bar.getPaddingRight();
            int paddingTop = bar.getPaddingTop();
            int paddingBottom = bar.getPaddingBottom();
            bounds.set((float) paddingLeft + strokeWidth / 2.0F, (float) paddingTop + strokeWidth / 2.0F, (float) width - (float) paddingRight - strokeWidth / 2.0F, (float) height - (float) paddingBottom - strokeWidth / 2.0F);
        }
    }

    /**
     * Applies one style to all three paints, so a drawing never mixes filled and stroked parts.
     */
    public void setFilled(boolean filled) {
        this.filled = filled;
        if (this.filled) {
            fillPaint.setStyle(android.graphics.Paint.Style.FILL);
            progressPaint.setStyle(android.graphics.Paint.Style.FILL);
            trackPaint.setStyle(android.graphics.Paint.Style.FILL);
        } else {
            fillPaint.setStyle(android.graphics.Paint.Style.STROKE);
            progressPaint.setStyle(android.graphics.Paint.Style.STROKE);
            trackPaint.setStyle(android.graphics.Paint.Style.STROKE);
        }
    }

    /**
     * Only stores the value; the bounds keep their old size until updateBounds runs.
     */
    public void setPadding(float padding) {
        this.padding = padding;
    }

    /**
     * The mask keeps the RGB bits and the OR sets the alpha, so 0xFF00FF00 becomes 0x6600FF00; the
     * track paint and the color field are left as they are.
     */
    public void setProgressColor(int progressColor) {
        fillPaint.setColor(progressColor);
        // same colour at 40% alpha
        progressPaint.setColor(progressColor & 0xffffff | 0x66000000);
    }

    public boolean isFilled() {
        return this.filled;
    }

    public int getStartAngle() {
        return this.startAngle;
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public Paint getProgressPaint() {
        return progressPaint;
    }

    public Paint getTrackPaint() {
        return trackPaint;
    }
}
