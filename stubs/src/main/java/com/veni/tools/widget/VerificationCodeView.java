// Stand-in for com.veni.tools.widget.VerificationCodeView: draws a 4-character code (digits and letters) on
// a canvas, each character tilted and coloured at random, over a few noise lines.
package com.veni.tools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class VerificationCodeView extends View {

    private static final String CHARS = "0123456789abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String vCode;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        vCode = getCharAndNumr();
    }

    /** A new random 4-character code (it is not shown until passed to setvCode). */
    public String getCharAndNumr() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public void setvCode(String code) {
        vCode = code;
        invalidate();
    }

    /** Draws a new random code. */
    public void refreshCode() {
        setvCode(getCharAndNumr());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (100 * d), widthMeasureSpec), resolveSize((int) (40 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(Color.rgb(238, 238, 238));
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(w + 1), random.nextInt(h + 1), random.nextInt(w + 1), random.nextInt(h + 1), paint);
        }
        if (vCode == null || vCode.isEmpty()) {
            return;
        }
        paint.setTextSize(h * 0.6f);
        paint.setFakeBoldText(true);
        float cell = (float) w / vCode.length();
        for (int i = 0; i < vCode.length(); i++) {
            paint.setColor(randomColor());
            canvas.save();
            float x = cell * i + cell * 0.25f;
            float y = h * 0.7f;
            canvas.rotate(random.nextInt(31) - 15, x, y);
            canvas.drawText(String.valueOf(vCode.charAt(i)), x, y, paint);
            canvas.restore();
        }
    }

    private int randomColor() {
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
