// Stand-in for com.veni.tools.widget.ShoppingView: a "−  count  +" quantity stepper built in code (children:
// 0 = minus, 1 = count, 2 = plus). "+" adds one and reports onAddClick(newCount); "−" takes one off, down to
// 0, and reports onMinusClick(newCount); "−" at 0 does nothing.
package com.veni.tools.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShoppingView extends LinearLayout {

    public interface ShoppingClickListener {
        void onAddClick(int currentNum);

        void onMinusClick(int currentNum);
    }

    private final TextView count;
    private int num;
    private ShoppingClickListener listener;

    public ShoppingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = cell("\u2212");
        count = cell("0");
        TextView plus = cell("+");
        minus.setOnClickListener(v -> {
            if (num > 0) {
                setTextNum(num - 1);
                if (listener != null) {
                    listener.onMinusClick(num);
                }
            }
        });
        plus.setOnClickListener(v -> {
            setTextNum(num + 1);
            if (listener != null) {
                listener.onAddClick(num);
            }
        });
        addView(minus);
        addView(count);
        addView(plus);
    }

    public void setTextNum(int n) {
        num = n;
        count.setText(String.valueOf(n));
    }

    public void setOnShoppingClickListener(ShoppingClickListener l) {
        listener = l;
    }

    private TextView cell(String s) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setTextColor(Color.DKGRAY);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad / 2, pad, pad / 2);
        return t;
    }
}
