// Stand-in for com.andrognito.patternlockview.PatternLockView: a 3x3 grid of dots drawn in code. A touch
// gesture links the dots it passes over; when the finger lifts, a non-empty pattern is reported to the
// listener as a string of dot indices in drawing order, dots numbered row by row "0".."8" (e.g. "0124").
// Its API here (not the library's): setOnPatternListener(OnPatternListener), clearPattern().
// The drawn pattern stays visible until clearPattern() or the next gesture.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    public interface OnPatternListener {
        /**
         * The library's listener gets the finished pattern as a list of dot objects and also has
         * start, progress and cleared callbacks; this one gets only the finished pattern, as
         * digits.
         */
        void onComplete(String pattern);
    }

    private final List<Integer> dots = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private float fingerX = -1;
    private float fingerY = -1;

    /**
     * The library's own XML attributes (dot count, colours, sizes) are not read here: the grid is
     * always 3x3, in green and grey.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener l) {
        listener = l;
    }

    public void clearPattern() {
        dots.clear();
        fingerX = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (280 * getResources().getDisplayMetrics().density);
        int w = resolveSize(fallback, widthMeasureSpec);
        int h = resolveSize(fallback, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    private float cx(int dot) {
        return getWidth() * (dot % 3 * 2 + 1) / 6f;
    }

    private float cy(int dot) {
        return getHeight() * (dot / 3 * 2 + 1) / 6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            dots.clear();
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float radius = Math.min(getWidth(), getHeight()) / 8f;
            for (int i = 0; i < 9; i++) {
                if (!dots.contains(i) && Math.hypot(e.getX() - cx(i), e.getY() - cy(i)) <= radius) {
                    dots.add(i);
                }
            }
            fingerX = e.getX();
            fingerY = e.getY();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            fingerX = -1;
            if (action == MotionEvent.ACTION_UP && !dots.isEmpty() && listener != null) {
                StringBuilder sb = new StringBuilder();
                for (int d : dots) {
                    sb.append(d);
                }
                listener.onComplete(sb.toString());
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 24f;
        paint.setStrokeWidth(r / 2);
        paint.setColor(Color.rgb(76, 175, 80));
        for (int i = 1; i < dots.size(); i++) {
            canvas.drawLine(cx(dots.get(i - 1)), cy(dots.get(i - 1)), cx(dots.get(i)), cy(dots.get(i)), paint);
        }
        if (fingerX >= 0 && !dots.isEmpty()) {
            int last = dots.get(dots.size() - 1);
            canvas.drawLine(cx(last), cy(last), fingerX, fingerY, paint);
        }
        for (int i = 0; i < 9; i++) {
            paint.setColor(dots.contains(i) ? Color.rgb(76, 175, 80) : Color.GRAY);
            canvas.drawCircle(cx(i), cy(i), dots.contains(i) ? r * 1.5f : r, paint);
        }
    }
}
