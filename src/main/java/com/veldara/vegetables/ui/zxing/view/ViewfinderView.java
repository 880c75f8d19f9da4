/*
 * Draws the scanner overlay anew in every onDraw from the view's current size: a centred square
 * frame three fifths of the shorter side, four translucent bands that cover everything outside it,
 * then two bars at each corner of the frame. The frame Rect and both paints are reused between
 * draws, so drawing allocates nothing.
 */
package com.veldara.vegetables.ui.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanner overlay: darkens everything around a centred square frame and marks its corners.
 */
public class ViewfinderView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on each draw rather than created inside onDraw.
     */
    private final Rect frame = new Rect();
    /**
     * Turns the dp sizes of the corner marks into pixels.
     */
    private final float density;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Black with alpha 0x60, so the preview stays partly visible under the mask.
        maskPaint.setColor(0x60000000);
        cornerPaint.setColor(0xFF4CAF50);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // For a 1080 by 1920 view: side 648, left 216, top 636, so the frame runs from (216, 636)
        // to (864, 1284).
        int side = Math.min(width, height) * 3 / 5;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        frame.set(left, top, left + side, top + side);

        // Top, left, right and bottom bands: together they cover all but the frame, and they do
        // not overlap one another.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        // Each corner arm is 20 dp long and 4 dp thick; at density 3 that is 60 and 12 pixels.
        int length = (int) (20 * density);
        int thick = (int) (4 * density);
        // Each corner gets one horizontal and one vertical bar, both inside the frame, forming an
        // L.
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, cornerPaint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, cornerPaint);
    }
}
