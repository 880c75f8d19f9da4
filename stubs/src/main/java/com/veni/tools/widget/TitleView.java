// Stand-in for com.veni.tools.widget.TitleView: a toolbar built in code — a back arrow on the left (finishes
// the hosting Activity unless another listener is set), a centred title, and an optional right text action.
package com.veni.tools.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleView extends RelativeLayout {

    private final TextView left;
    private final TextView title;
    private final TextView right;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        setMinimumHeight(dp(48));
        left = text("\u2039", 28);
        left.setPadding(pad, 0, pad, 0);
        left.setOnClickListener(v -> finishHost());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(left, lp);
        title = text("", 18);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(CENTER_IN_PARENT);
        addView(title, lp);
        right = text("", 15);
        right.setPadding(pad, 0, pad, 0);
        right.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(right, lp);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitle(@StringRes int textRes) {
        title.setText(textRes);
    }

    public void setLeftIconOnClickListener(View.OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        right.setText(text);
    }

    public void setRightTextColor(@ColorRes int colorRes) {
        right.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightTextVisibility(boolean visible) {
        right.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        right.setOnClickListener(listener);
    }

    private TextView text(String s, int sp) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(Color.BLACK);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private void finishHost() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            ((Activity) c).finish();
        }
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
